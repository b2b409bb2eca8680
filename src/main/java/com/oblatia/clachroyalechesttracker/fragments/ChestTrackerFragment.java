/*
 * Drives a chest-tracking screen that follows a cyclic rotation of 240 chest slots, numbered 1 to
 * 240, held by the host activity. The host supplies the screen size, the ad flag, the language,
 * the current position and the rotation, and onCreateView uses them to size a fixed-ratio content
 * box and wire the register, undo and edit buttons. Register and undo move the shared current
 * position forward or back, save it through the activity, and then call updateData,
 * updateRegisterButton and updateUndoButton to redraw the view. Those three refresh methods and
 * updateLanguage each take an explicit view, or fall back to getView() when passed null.
 */
package com.oblatia.clachroyalechesttracker.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblatia.clachroyalechesttracker.MainActivity;
import com.oblatia.clachroyalechesttracker.R;
import com.oblatia.clachroyalechesttracker.support.ResourceRetriever;
import com.oblatia.clachroyalechesttracker.support.TextRetriever;

/**
 * A fragment whose state, apart from the undo counter, lives on the host MainActivity, which is
 * cast from getActivity().
 */
public class ChestTrackerFragment extends Fragment
{
    // Variables
    public MainActivity activity;
    public boolean isFragmentAnimationShown = false;
    /**
     * Counts the registrations made through this fragment instance that can still be undone; it
     * starts at 0 for each instance and only the undo button decrements it.
     */
    public int localRegisterCount = 0;

    // Override method - onCreate
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Caches the host so that the click listeners and refresh methods can read its shared
        // fields.
        activity = (MainActivity) getActivity();
    }

    // Override method - onCreateView
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Fetches the host again so that the layout code below never depends on onCreate having
        // run first.
        activity = (MainActivity) getActivity();
        // Build fragment view
        View view = inflater.inflate(R.layout.chest_tracker_layout, container, false);

        // Set dynamic heights to main sections if no ad is displayed
        float screenWidth = activity.screenWidth;
        float screenHeight = activity.screenHeight;

        // Share of the screen height for the top and centre sections; the centre share is kept as
        // is when an ad is shown and replaced below when none is.
        float chestTrackerMainTopWeight = 0.0771F;
        float chestTrackerMainCenterWeight = 0.8187F;
        float chestTrackerMainBottomWeight;
        // The tallest the centre section may be, scaled from 1463 px at a 1080 px width; for
        // example, a 1440 px wide screen gives 1440 * 1463 / 1080 = 1950.67.
        float chestTrackerCenterMaximumHeight = 1463F * screenWidth / 1080F;

        // The bottom share is only assigned, and the weights only changed, inside this branch;
        // with an ad the layout's own weights and the default centre share remain.
        if(!activity.isAdDisplay)
        {
            // Example for 1080x1800: the target is 0.8729 * 1800 = 1571.22, above the 1463 cap, so
            // the centre share becomes 1463 / 1800 = 0.8128 and the bottom share 1 - 0.0771 -
            // 0.8128 = 0.1101.
            float targetHeight = 0.8729F * screenHeight;

            if(targetHeight > chestTrackerCenterMaximumHeight)
            {
                chestTrackerMainCenterWeight = chestTrackerCenterMaximumHeight / screenHeight;
                chestTrackerMainBottomWeight = 1 - chestTrackerMainTopWeight - chestTrackerMainCenterWeight;
            }
            else
            {
                // Example for 1080x1600: the target is 1396.64, under the 1463 cap, so the centre
                // share stays 0.8729 and the bottom share is 1 - 0.0771 - 0.8729 = 0.05.
                chestTrackerMainCenterWeight = targetHeight / screenHeight;
                chestTrackerMainBottomWeight = 1 - chestTrackerMainTopWeight - chestTrackerMainCenterWeight;
            }

            // Each section's layout weight is set to one minus the share computed for it, and
            // setLayoutParams is called so that the change takes effect.
            LinearLayout ll_chest_tracker_main_top = view.findViewById(R.id.ll_chest_tracker_main_top);
            LinearLayout.LayoutParams lp_chest_tracker_main_top = (LinearLayout.LayoutParams) ll_chest_tracker_main_top.getLayoutParams();
            lp_chest_tracker_main_top.weight = 1 - chestTrackerMainTopWeight;
            ll_chest_tracker_main_top.setLayoutParams(lp_chest_tracker_main_top);
            LinearLayout ll_chest_tracker_main_center = view.findViewById(R.id.ll_chest_tracker_main_center);
            LinearLayout.LayoutParams lp_chest_tracker_main_center = (LinearLayout.LayoutParams) ll_chest_tracker_main_center.getLayoutParams();
            lp_chest_tracker_main_center.weight = 1 - chestTrackerMainCenterWeight;
            ll_chest_tracker_main_center.setLayoutParams(lp_chest_tracker_main_center);
            LinearLayout ll_chest_tracker_main_bottom = view.findViewById(R.id.ll_chest_tracker_main_bottom);
            LinearLayout.LayoutParams lp_chest_tracker_main_bottom = (LinearLayout.LayoutParams) ll_chest_tracker_main_bottom.getLayoutParams();
            lp_chest_tracker_main_bottom.weight = 1 - chestTrackerMainBottomWeight;
            ll_chest_tracker_main_bottom.setLayoutParams(lp_chest_tracker_main_bottom);
        }

        // Calculate content size
        float contentRatio = 0.7382092F;
        // Compares the width-to-height ratio of the centre area with the fixed content ratio to
        // decide whether width or height limits the content box.
        float screenRatio = screenWidth / (screenHeight * chestTrackerMainCenterWeight);
        float widthDisplay = 0;
        float widthGap = 0;
        float heightDisplay = 0;
        float heightGap = 0;

        // Example for 1080x1600 with no ad: the centre is 1396.64 tall, the ratio is 1080 /
        // 1396.64 = 0.773, which is wider than the content, so the width is 1396.64 * 0.7382 =
        // 1031 and each side gap is (1080 - 1031) / 2 = 24.5.
        if(screenRatio > contentRatio) // Screen is too wide --> height fill --> gap on left and right
        {
            heightDisplay = screenHeight * chestTrackerMainCenterWeight;
            widthGap = (screenWidth - heightDisplay * contentRatio) / 2;
            widthDisplay = screenWidth - widthGap - widthGap;
        }
        else if(screenRatio < contentRatio) // Screen is too high/tall --> width fill --> gap at bottom
        {
            // Example for 1080x2400 with an ad: the centre is 0.8187 * 2400 = 1964.88 tall, the
            // ratio is 0.55, so the content is 1080 wide and 1080 / 0.7382 = 1463 tall, which
            // leaves a bottom gap of 501.9.
            widthDisplay = screenWidth;
            heightGap = (screenHeight * chestTrackerMainCenterWeight) - widthDisplay / contentRatio;
            heightDisplay = (screenHeight * chestTrackerMainCenterWeight) - heightGap;
        }
        else if(screenRatio == contentRatio)
        {
            // Exact fit
            widthDisplay = screenWidth;
            // When the ratios match, both gaps keep their initial 0; this branch is reached only
            // when the float values are exactly equal.
            heightDisplay = screenHeight * chestTrackerMainCenterWeight;
        }

        // Set height/width for left spacing
        LinearLayout ll_chest_tracker_content_left_spacing = view.findViewById(R.id.ll_chest_tracker_content_left_spacing);
        LinearLayout.LayoutParams lp_chest_tracker_content_left_spacing = (LinearLayout.LayoutParams) ll_chest_tracker_content_left_spacing.getLayoutParams();
        // The (int) cast truncates the gap, and the same value is used on both sides, so a
        // fractional remainder is dropped on each side.
        lp_chest_tracker_content_left_spacing.width = (int) widthGap;
        ll_chest_tracker_content_left_spacing.setLayoutParams(lp_chest_tracker_content_left_spacing);

        // Set height/width for right spacing
        LinearLayout ll_chest_tracker_content_right_spacing = view.findViewById(R.id.ll_chest_tracker_content_right_spacing);
        LinearLayout.LayoutParams lp_chest_tracker_content_right_spacing = (LinearLayout.LayoutParams) ll_chest_tracker_content_right_spacing.getLayoutParams();
        lp_chest_tracker_content_right_spacing.width = (int) widthGap;
        ll_chest_tracker_content_right_spacing.setLayoutParams(lp_chest_tracker_content_right_spacing);

        // Set height/width for horizontal center
        LinearLayout ll_chest_tracker_content_horizontal_center = view.findViewById(R.id.ll_chest_tracker_content_horizontal_center);
        LinearLayout.LayoutParams lp_chest_tracker_content_horizontal_center = (LinearLayout.LayoutParams) ll_chest_tracker_content_horizontal_center.getLayoutParams();
        lp_chest_tracker_content_horizontal_center.width = (int) widthDisplay;
        ll_chest_tracker_content_horizontal_center.setLayoutParams(lp_chest_tracker_content_horizontal_center);

        // Set height/width for top spacing - content is always aligned to the top
        LinearLayout ll_chest_tracker_content_top_spacing = view.findViewById(R.id.ll_chest_tracker_content_top_spacing);
        LinearLayout.LayoutParams lp_chest_tracker_content_top_spacing = (LinearLayout.LayoutParams) ll_chest_tracker_content_top_spacing.getLayoutParams();
        // The top spacer is always 0, so all vertical slack goes to the bottom spacer, which
        // receives heightGap; the height-fill branch leaves that at 0.
        lp_chest_tracker_content_top_spacing.height = 0;
        ll_chest_tracker_content_top_spacing.setLayoutParams(lp_chest_tracker_content_top_spacing);

        // Set height/width for bottom spacing
        LinearLayout ll_chest_tracker_content_bottom_spacing = view.findViewById(R.id.ll_chest_tracker_content_bottom_spacing);
        LinearLayout.LayoutParams lp_chest_tracker_content_bottom_spacing = (LinearLayout.LayoutParams) ll_chest_tracker_content_bottom_spacing.getLayoutParams();
        lp_chest_tracker_content_bottom_spacing.height = (int) heightGap;
        ll_chest_tracker_content_bottom_spacing.setLayoutParams(lp_chest_tracker_content_bottom_spacing);

        // Set height/width for vertical center
        LinearLayout ll_chest_tracker_content_vertical_center = view.findViewById(R.id.ll_chest_tracker_content_vertical_center);
        LinearLayout.LayoutParams lp_chest_tracker_content_vertical_center = (LinearLayout.LayoutParams) ll_chest_tracker_content_vertical_center.getLayoutParams();
        lp_chest_tracker_content_vertical_center.height = (int) heightDisplay;
        ll_chest_tracker_content_vertical_center.setLayoutParams(lp_chest_tracker_content_vertical_center);

        // Build title overlays
        ImageView iv_chest_tracker_title_overlay = view.findViewById(R.id.iv_chest_tracker_title_overlay);
        // The title images depend on the activity's language; updateLanguage repeats these calls
        // when the language changes.
        iv_chest_tracker_title_overlay.setImageResource(ResourceRetriever.getImage_ChestTrackerTitleOverlay(activity.language));

        ImageView iv_chest_tracker_next_4_chests_title_overlay = view.findViewById(R.id.iv_chest_tracker_next_4_chests_title_overlay);
        iv_chest_tracker_next_4_chests_title_overlay.setImageResource(ResourceRetriever.getImage_ChestTrackerNext4ChestsTitleOverlay(activity.language));

        ImageView iv_chest_tracker_until_receive_title_overlay = view.findViewById(R.id.iv_chest_tracker_until_receive_title_overlay);
        iv_chest_tracker_until_receive_title_overlay.setImageResource(ResourceRetriever.getImage_ChestTrackerUntilReceiveTitleOverlay(activity.language));

        // Set register button
        FrameLayout fl_chest_tracker_register_button = view.findViewById(R.id.fl_chest_tracker_register_button);
        fl_chest_tracker_register_button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Change current chest position
                activity.currentChestPosition++;
                // Wraps the position from 241 back to 1, keeping it within 1..240.
                if(activity.currentChestPosition > 240) { activity.currentChestPosition -= 240; }

                // Save current chest position
                activity.saveCurrentChestPosition();

                // Increase local register count
                localRegisterCount++;

                // Increase register count
                activity.increaseRegisterCount();

                // Update data
                updateData(null);
                // Passing null makes each refresh method look up the view with getView(), which is
                // available once onCreateView has returned.
                updateRegisterButton(null);
                updateUndoButton(null);

                // Show next chest fragment
                int position = activity.currentChestPosition + 1;
                // The chest shown next is the one after the new current position, wrapped from 241
                // to 1; for example, a new position of 240 shows slot 1.
                if(position == 241) { position = 1; }
                activity.showNextChestFragment(activity.chestRotation.get(position));
            }
        });

        // Set undo button
        ImageView iv_chest_tracker_undo_button = view.findViewById(R.id.iv_chest_tracker_undo_button);
        iv_chest_tracker_undo_button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Undo is ignored until this instance has registered at least once, so it can step
                // back only as many times as register was pressed here; it does not call anything
                // on the activity's register count.
                if(localRegisterCount > 0)
                {
                    // Decrease local register count
                    localRegisterCount--;

                    // Change current chest position
                    activity.currentChestPosition--;
                    // Wraps from 0 back to 240, the reverse of the register button's wrap.
                    if(activity.currentChestPosition == 0) { activity.currentChestPosition += 240; }

                    // Save current chest position
                    activity.saveCurrentChestPosition();

                    // Update data
                    updateData(null);
                    updateRegisterButton(null);
                    updateUndoButton(null);
                }
            }
        });

        // Set texts
        TextView tv_chest_tracker_current_position_title = view.findViewById(R.id.tv_chest_tracker_current_position_title);
        tv_chest_tracker_current_position_title.setText(TextRetriever.getString_CurrentChestPosition(activity.language));
        // Text sizes are fixed fractions of the content box height, so they scale with it; for
        // example, a 1463 px box gives count text of 0.064 * 1463 = 93.6.
        activity.setTextHeight(tv_chest_tracker_current_position_title, 0.027F * heightDisplay);
        TextView tv_chest_tracker_current_position_number = view.findViewById(R.id.tv_chest_tracker_current_position_number);
        activity.setTextHeight(tv_chest_tracker_current_position_number, 0.043F * heightDisplay);
        TextView tv_next_golden_count = view.findViewById(R.id.tv_next_golden_count);
        activity.setTextHeight(tv_next_golden_count, 0.064F * heightDisplay);
        TextView tv_next_giant_count = view.findViewById(R.id.tv_next_giant_count);
        activity.setTextHeight(tv_next_giant_count, 0.064F * heightDisplay);
        TextView tv_next_magical_count = view.findViewById(R.id.tv_next_magical_count);
        activity.setTextHeight(tv_next_magical_count, 0.064F * heightDisplay);
        TextView tv_next_golden_text = view.findViewById(R.id.tv_next_golden_text);
        activity.setTextHeight(tv_next_golden_text, 0.022F * heightDisplay);
        TextView tv_next_giant_text = view.findViewById(R.id.tv_next_giant_text);
        activity.setTextHeight(tv_next_giant_text, 0.022F * heightDisplay);
        TextView tv_next_magical_text = view.findViewById(R.id.tv_next_magical_text);
        activity.setTextHeight(tv_next_magical_text, 0.022F * heightDisplay);

        // Set edit button
        ImageView iv_chest_tracker_edit_button = view.findViewById(R.id.iv_chest_tracker_edit_button);
        iv_chest_tracker_edit_button.setImageResource(ResourceRetriever.getImage_ChestTrackerEditButtonButton(activity.language));
        iv_chest_tracker_edit_button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Opens the selection screen in "Edit" mode at the current position.
                activity.showSelectionFragment("Edit", activity.currentChestPosition);
            }
        });

        // Update data/register button/undo button
        updateData(view);
        // The new view is passed in because getView() cannot return it until this method has
        // returned.
        updateRegisterButton(view);
        updateUndoButton(view);

        // Return the fragment view
        return view;
    }

    // Public method - updateLanguage
    public void updateLanguage(View myView)
    {
        View view = myView;
        // A null argument means "use the fragment's current view"; callers outside onCreateView
        // pass null.
        if(view == null) { view = getView(); }

        // Build title overlays
        ImageView iv_chest_tracker_title_overlay = view.findViewById(R.id.iv_chest_tracker_title_overlay);
        iv_chest_tracker_title_overlay.setImageResource(ResourceRetriever.getImage_ChestTrackerTitleOverlay(activity.language));

        ImageView iv_chest_tracker_next_4_chests_title_overlay = view.findViewById(R.id.iv_chest_tracker_next_4_chests_title_overlay);
        iv_chest_tracker_next_4_chests_title_overlay.setImageResource(ResourceRetriever.getImage_ChestTrackerNext4ChestsTitleOverlay(activity.language));

        ImageView iv_chest_tracker_until_receive_title_overlay = view.findViewById(R.id.iv_chest_tracker_until_receive_title_overlay);
        iv_chest_tracker_until_receive_title_overlay.setImageResource(ResourceRetriever.getImage_ChestTrackerUntilReceiveTitleOverlay(activity.language));

        // Set edit button
        ImageView iv_chest_tracker_edit_button = view.findViewById(R.id.iv_chest_tracker_edit_button);
        iv_chest_tracker_edit_button.setImageResource(ResourceRetriever.getImage_ChestTrackerEditButtonButton(activity.language));

        // Set texts
        TextView tv_chest_tracker_current_position_title = view.findViewById(R.id.tv_chest_tracker_current_position_title);
        tv_chest_tracker_current_position_title.setText(TextRetriever.getString_CurrentChestPosition(activity.language));

        // Update data/register button/undo button
        updateData(null);
        updateRegisterButton(null);
        updateUndoButton(null);
    }

    // Public method - updateData
    public void updateData(View myView)
    {
        View view = myView;
        if(view == null) { view = getView(); }

        // Set current position
        int position = activity.currentChestPosition;
        TextView tv_chest_tracker_current_position_number = view.findViewById(R.id.tv_chest_tracker_current_position_number);
        // Shows the current position as a plain number in the range 1..240.
        tv_chest_tracker_current_position_number.setText(position + "");

        // Set next 4 chests
        int next_1 = position + 1;
        // Each step wraps 241 to 1; for example, position 239 gives next slots 240, 1, 2 and 3.
        if(next_1 == 241) { next_1 = 1; }
        int next_2 = next_1 + 1;
        if(next_2 == 241) { next_2 = 1; }
        int next_3 = next_2 + 1;
        if(next_3 == 241) { next_3 = 1; }
        int next_4 = next_3 + 1;
        if(next_4 == 241) { next_4 = 1; }
        ImageView iv_chest_tracker_next_chest_1 = view.findViewById(R.id.iv_chest_tracker_next_chest_1);
        ImageView iv_chest_tracker_next_chest_2 = view.findViewById(R.id.iv_chest_tracker_next_chest_2);
        ImageView iv_chest_tracker_next_chest_3 = view.findViewById(R.id.iv_chest_tracker_next_chest_3);
        ImageView iv_chest_tracker_next_chest_4 = view.findViewById(R.id.iv_chest_tracker_next_chest_4);
        // Chest names from the rotation are mapped to button images for the four upcoming slots.
        iv_chest_tracker_next_chest_1.setImageResource(ResourceRetriever.getChestButton((activity.chestRotation.get(next_1))));
        iv_chest_tracker_next_chest_2.setImageResource(ResourceRetriever.getChestButton((activity.chestRotation.get(next_2))));
        iv_chest_tracker_next_chest_3.setImageResource(ResourceRetriever.getChestButton((activity.chestRotation.get(next_3))));
        iv_chest_tracker_next_chest_4.setImageResource(ResourceRetriever.getChestButton((activity.chestRotation.get(next_4))));

        // Set next duration
        // Find the nearest 3 kinds of chests
        int next_golden_position = 0;
        int next_giant_position = 0;
        int next_magical_position = 0;
        // Scans all 240 slots after the current one, wrapping past 240, and the final step (i =
        // 240) lands on the current position itself.
        for(int i = 1; i <= 240; i++)
        {
            int checkPosition = position + i;
            if(checkPosition > 240) { checkPosition -= 240; }
            String chestName = activity.chestRotation.get(checkPosition);

            // The "== 0" guard keeps only the first match of each kind in scan order, which is the
            // nearest one ahead.
            if(chestName.equals("Golden") && next_golden_position == 0)
            { next_golden_position = checkPosition; }
            if(chestName.equals("Giant") && next_giant_position == 0)
            { next_giant_position = checkPosition; }
            if(chestName.equals("Magical") && next_magical_position == 0)
            { next_magical_position = checkPosition; }
        }

        // Calculate number of chests until next special chest
        int numberOfChestsUntilNextGolden;
        // Counts the chests strictly between the current position and the target; for example,
        // position 238 with a Golden at 2 gives 2 + 240 - 238 - 1 = 3 (slots 239, 240 and 1), and
        // position 10 with a Golden at 13 gives 2.
        if(next_golden_position < position)
        { numberOfChestsUntilNextGolden = (next_golden_position + 240 - position) - 1; }
        else
        { numberOfChestsUntilNextGolden = (next_golden_position - position) - 1; }

        int numberOfChestsUntilNextGiant;
        if(next_giant_position < position)
        { numberOfChestsUntilNextGiant = (next_giant_position + 240 - position) - 1; }
        else
        { numberOfChestsUntilNextGiant = (next_giant_position - position) - 1; }

        int numberOfChestsUntilNextMagical;
        if(next_magical_position < position)
        { numberOfChestsUntilNextMagical = (next_magical_position + 240 - position) - 1; }
        else
        { numberOfChestsUntilNextMagical = (next_magical_position - position) - 1; }

        // Set number of chests until next special chest
        TextView tv_next_golden_count = view.findViewById(R.id.tv_next_golden_count);
        // A count of 0 means the very next chest is of this kind, so "Next" is shown instead of a
        // number.
        if(numberOfChestsUntilNextGolden == 0)
        { tv_next_golden_count.setText("Next"); }
        else
        { tv_next_golden_count.setText(numberOfChestsUntilNextGolden + ""); }

        TextView tv_next_giant_count = view.findViewById(R.id.tv_next_giant_count);
        if(numberOfChestsUntilNextGiant == 0)
        { tv_next_giant_count.setText("Next"); }
        else
        { tv_next_giant_count.setText(numberOfChestsUntilNextGiant + ""); }

        TextView tv_next_magical_count = view.findViewById(R.id.tv_next_magical_count);
        if(numberOfChestsUntilNextMagical == 0)
        { tv_next_magical_count.setText("Next"); }
        else
        { tv_next_magical_count.setText(numberOfChestsUntilNextMagical + ""); }

        // Calculate time until next special chest
        int timeToNextGolden = 0;
        int timeToNextGiant = 0;
        int timeToNextMagical = 0;
        // Sums the chest hours from the current slot through the slot just before the target,
        // wrapping indices above 240; for example, position 10 with a count of 2 sums slots 10, 11
        // and 12.
        for(int i = position; i <= position + numberOfChestsUntilNextGolden; i++)
        {
            int checkPosition = i;
            if(checkPosition > 240) { checkPosition -= 240; }
            String chestName = activity.chestRotation.get(checkPosition);

            // The hours per chest are Wooden 0, Silver 3, Golden 8, and 12 for both Giant and
            // Magical; any other name adds nothing.
            if(chestName.equals("Wooden"))
            { timeToNextGolden += 0; }
            else if(chestName.equals("Silver"))
            { timeToNextGolden += 3; }
            else if(chestName.equals("Golden"))
            { timeToNextGolden += 8; }
            else if(chestName.equals("Giant"))
            { timeToNextGolden += 12; }
            else if(chestName.equals("Magical"))
            { timeToNextGolden += 12; }
        }
        // Same summation as the Golden loop, bounded by the Giant count.
        for(int i = position; i <= position + numberOfChestsUntilNextGiant; i++)
        {
            int checkPosition = i;
            if(checkPosition > 240) { checkPosition -= 240; }
            String chestName = activity.chestRotation.get(checkPosition);

            if(chestName.equals("Wooden"))
            { timeToNextGiant += 0; }
            else if(chestName.equals("Silver"))
            { timeToNextGiant += 3; }
            else if(chestName.equals("Golden"))
            { timeToNextGiant += 8; }
            else if(chestName.equals("Giant"))
            { timeToNextGiant += 12; }
            else if(chestName.equals("Magical"))
            { timeToNextGiant += 12; }
        }
        // Same summation again, bounded by the Magical count.
        for(int i = position; i <= position + numberOfChestsUntilNextMagical; i++)
        {
            int checkPosition = i;
            if(checkPosition > 240) { checkPosition -= 240; }
            String chestName = activity.chestRotation.get(checkPosition);

            if(chestName.equals("Wooden"))
            { timeToNextMagical += 0; }
            else if(chestName.equals("Silver"))
            { timeToNextMagical += 3; }
            else if(chestName.equals("Golden"))
            { timeToNextMagical += 8; }
            else if(chestName.equals("Giant"))
            { timeToNextMagical += 12; }
            else if(chestName.equals("Magical"))
            { timeToNextMagical += 12; }
        }

        // Set time until next special chest
        TextView tv_next_golden_text = view.findViewById(R.id.tv_next_golden_text);
        // Each label is the localized prefix, then a new line, then the formatted hour total in
        // parentheses.
        tv_next_golden_text.setText(TextRetriever.getString_ShortestTime(activity.language) + "\n(" + getShortestTimeText(timeToNextGolden) + ")");
        TextView tv_next_giant_text = view.findViewById(R.id.tv_next_giant_text);
        tv_next_giant_text.setText(TextRetriever.getString_ShortestTime(activity.language) + "\n(" + getShortestTimeText(timeToNextGiant) + ")");
        TextView tv_next_magical_text = view.findViewById(R.id.tv_next_magical_text);
        tv_next_magical_text.setText(TextRetriever.getString_ShortestTime(activity.language) + "\n(" + getShortestTimeText(timeToNextMagical) + ")");
    }

    // Public method - getShortestTimeText
    public String getShortestTimeText(int timeInHours)
    {
        int hours = timeInHours;
        String timeText;

        // Values below 24 use "Hour" with no space, even for 0 or for several hours; for example,
        // 14 gives "14Hour".
        if(hours < 24)
        {
            timeText = hours + "Hour";
        }
        else
        {
            // Examples: 24 gives "1Day", 48 gives "2Days", 30 gives "1Day 6H" and 50 gives "2Days
            // 2H".
            int days = hours / 24;
            int remainHours = hours % 24;

            if(remainHours == 0)
            {
                if(days == 1)
                {
                    timeText = days + "Day";
                }
                else
                {
                    timeText = days + "Days";
                }
            }
            else
            {
                if(days == 1)
                {
                    timeText = days + "Day " + remainHours + "H";
                }
                else
                {
                    timeText = days + "Days " + remainHours + "H";
                }
            }
        }

        return timeText;
    }

    // Public method - updateRegisterButton
    public void updateRegisterButton(View myView)
    {
        View view = myView;
        if(view == null) { view = getView(); }

        // Update register button overlay
        ImageView iv_chest_tracker_register_button_overlay = view.findViewById(R.id.iv_chest_tracker_register_button_overlay);
        int nextPosition = activity.currentChestPosition + 1;
        // Wraps from 241 back to 1, in the same way as the register click.
        if(nextPosition > 240) { nextPosition -= 240; }
        String nextChestName = activity.chestRotation.get(nextPosition);
        // Only Silver, Golden, Giant and Magical have overlays; for any other name, such as
        // Wooden, the image set earlier stays in place.
        if(nextChestName.equals("Silver"))
        {
            iv_chest_tracker_register_button_overlay.setImageResource(ResourceRetriever.getImage_ChestTrackerRegisterSilverButtonOverlay(activity.language));
        }
        else if(nextChestName.equals("Golden"))
        {
            iv_chest_tracker_register_button_overlay.setImageResource(ResourceRetriever.getImage_ChestTrackerRegisterGoldenButtonOverlay(activity.language));
        }
        else if(nextChestName.equals("Giant"))
        {
            iv_chest_tracker_register_button_overlay.setImageResource(ResourceRetriever.getImage_ChestTrackerRegisterGiantButtonOverlay(activity.language));
        }
        else if(nextChestName.equals("Magical"))
        {
            iv_chest_tracker_register_button_overlay.setImageResource(ResourceRetriever.getImage_ChestTrackerRegisterMagicalButtonOverlay(activity.language));
        }
    }

    // Public method - updateUndoButton
    public void updateUndoButton(View myView)
    {
        View view = myView;
        if(view == null) { view = getView(); }

        // Update undo button
        ImageView iv_chest_tracker_undo_button = view.findViewById(R.id.iv_chest_tracker_undo_button);
        // The drawable set depends on the language: English and Unknown use one set and every
        // other language uses the "_others" set.
        if(localRegisterCount == 0)
        {
            if(activity.language.equals("English") || activity.language.equals("Unknown"))
            { iv_chest_tracker_undo_button.setImageResource(R.drawable.chest_tracker_undo_button_inactive); }
            else
            { iv_chest_tracker_undo_button.setImageResource(R.drawable.chest_tracker_undo_button_others_inactive); }
            // An alpha of 175 out of 255 dims the inactive button, and the active branch restores
            // full opacity.
            iv_chest_tracker_undo_button.setImageAlpha(175);
        }
        else
        {
            if(activity.language.equals("English") || activity.language.equals("Unknown"))
            { iv_chest_tracker_undo_button.setImageResource(R.drawable.chest_tracker_undo_button); }
            else
            { iv_chest_tracker_undo_button.setImageResource(R.drawable.chest_tracker_undo_button_others); }
            iv_chest_tracker_undo_button.setImageAlpha(255);
        }
    }

    // Override method - onDestroyView
    @Override
    public void onDestroyView()
    {
        // The view is torn down here, after which getView()-based refreshes have no view to
        // update.
        super.onDestroyView();

        // activity is set in onCreate and onCreateView, and cleared here.
        activity = null;
    }
}
