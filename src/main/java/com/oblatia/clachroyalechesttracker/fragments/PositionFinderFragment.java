/*
 * Narrows down where a player stands in the activity's chest rotation from the sequence of chests
 * they report, and lays out the screen that collects that sequence. onCreateView sizes the
 * sections, wires one button per chest type plus delete and reset, loads the saved history from
 * SharedPreferences and then renders through updateData. Each history change is saved and then fed
 * to updateData. updateData rebuilds possiblePositionList by matching the history against the
 * rotation, dims chest types no candidate can produce next, estimates how many more chests are
 * needed, and refreshes the percentage, progress bar and history grid. When one candidate remains,
 * checkIfPositionFound hands it to the activity, which stores it and shows its found screen.
 */
package com.oblatia.clachroyalechesttracker.fragments;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblatia.clachroyalechesttracker.MainActivity;
import com.oblatia.clachroyalechesttracker.R;
import com.oblatia.clachroyalechesttracker.customviews.ProgressBarView;
import com.oblatia.clachroyalechesttracker.support.ResourceRetriever;
import com.oblatia.clachroyalechesttracker.support.TextRetriever;

import java.util.ArrayList;

public class PositionFinderFragment extends Fragment
{
    /**
     * Host activity supplying screen size, language, ad state and the chestRotation lookup; set in
     * onCreate and again in onCreateView, because onDestroyView nulls it while the fragment
     * instance can be reused.
     */
    public MainActivity activity;

    /**
     * Percentage from 0 to 100 computed by updateProgress and pushed into the label and
     * progressBarView by updateData.
     */
    public int progress = 0;
    public ProgressBarView progressBarView;

    /**
     * Rotation indices of the latest registered chest, one per start offset whose following chests
     * match the whole history; rebuilt from scratch by setupPossiblePositionList on every
     * updateData. Its size drives the screen: 1 means found, under 20 enables the estimate, 20 or
     * more asks for more data.
     */
    public ArrayList<Integer> possiblePositionList;

    public ImageView iv_position_finder_wooden_chest;
    public ImageView iv_position_finder_silver_chest;
    public ImageView iv_position_finder_golden_chest;
    public ImageView iv_position_finder_giant_chest;
    public ImageView iv_position_finder_magical_chest;

    public GridView gridView;
    /**
     * Chest names in the order the player registered them, oldest first; mirrored to
     * SharedPreferences as one dash-joined string by saveChestHistoryList.
     */
    public ArrayList<String> chestHistoryList;

    /**
     * Starting values for the min/max search in updateEstimatedChestNumber, which resets them to
     * these same values before each pass; they are shown only while 2 to 19 candidates remain.
     */
    public int estimatedMin = 240;
    public int estimatedMax = 0;
    public int initialMax = 0;

    public boolean isFragmentAnimationShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Re-read because onDestroyView clears activity, and everything below reads screen size
        // and language from it.
        activity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.position_finder_layout, container, false);

        float screenWidth = activity.screenWidth;
        float screenHeight = activity.screenHeight;

        // Fractions of the screen height given to the top bar and the centre area; the centre
        // fraction is kept when ads are shown and also scales realScreenHeight below.
        float topActionHeight = 0.0771f;
        float centerActionHeight = 0.8187f;

        //SUBSTITUTE FAKE HEIGHT AS REAL HEIGHT ON AD OFF
        if (!activity.isAdDisplay)
        {
            // Height the centre would need at a 1530:1080 height-to-width shape for this width;
            // e.g. a 1080-pixel-wide screen gives 1530.
            float idealCenterActionHeight = (1530f * screenWidth) / 1080f;
            float bottomActionHeight;

            // Cap on the centre height, a fixed share of the full screen; on a 1080x1920 screen it
            // is about 1674, so the ideal 1530 fits.
            float realScreenHeightToEndOnAdDisplay = 0.87189996f * screenHeight;

            if (realScreenHeightToEndOnAdDisplay > idealCenterActionHeight) //enough room for the ideal center height
            {
                // Same 1080x1920 example: the centre becomes 1530/1920 = 0.796875 and the bottom 1
                // - 0.0771 - 0.796875 = 0.126025.
                centerActionHeight = idealCenterActionHeight / screenHeight;
                bottomActionHeight = 1f - topActionHeight - centerActionHeight;
            }
            else //limit the center to the available height
            {
                centerActionHeight = realScreenHeightToEndOnAdDisplay / screenHeight;
                bottomActionHeight = 1f - topActionHeight - centerActionHeight;
            }

            LinearLayout ll_position_finder_main_top = view.findViewById(R.id.ll_position_finder_main_top);
            LinearLayout.LayoutParams lp_position_finder_main_top = (LinearLayout.LayoutParams) ll_position_finder_main_top.getLayoutParams();
            // Each section's weight is set to one minus its height fraction, so the example gives
            // top 0.9229, centre 0.203125 and bottom 0.873975.
            lp_position_finder_main_top.weight = (1f - topActionHeight);
            ll_position_finder_main_top.setLayoutParams(lp_position_finder_main_top);

            LinearLayout ll_position_finder_main_center = view.findViewById(R.id.ll_position_finder_main_center);
            LinearLayout.LayoutParams lp_position_finder_main_center = (LinearLayout.LayoutParams) ll_position_finder_main_center.getLayoutParams();
            lp_position_finder_main_center.weight = (1f - centerActionHeight);
            ll_position_finder_main_center.setLayoutParams(lp_position_finder_main_center);

            LinearLayout ll_position_finder_main_bottom = view.findViewById(R.id.ll_position_finder_main_bottom);
            LinearLayout.LayoutParams lp_position_finder_main_bottom = (LinearLayout.LayoutParams) ll_position_finder_main_bottom.getLayoutParams();
            lp_position_finder_main_bottom.weight = (1f - bottomActionHeight);
            ll_position_finder_main_bottom.setLayoutParams(lp_position_finder_main_bottom);
        }
        //SUBSTITUTE FAKE HEIGHT AS REAL HEIGHT ON AD OFF - END

        //SPACING CONFIGURATION
        float ratio = 0.7058824f;

        // Size of the inner drawing area that keeps a fixed width-to-height ratio inside the
        // centre section; the leftover goes to the side or bottom spacers.
        float drawing_width = 0f;
        float drawing_height = 0f;

        float realScreenWidth = screenWidth;
        // Only the centre section is fitted, so its height is the screen height times the fraction
        // chosen above.
        float realScreenHeight = screenHeight * centerActionHeight;
        float realScreenRatio = realScreenWidth / realScreenHeight;

        float spacing_left = 0f;
        float spacing_right = 0f;
        float spacing_top = 0f;
        float spacing_bottom = 0f;

        //screen is too wide, add spacing on the sides
        if (realScreenRatio > ratio)
        {
            spacing_top = 0f;
            spacing_bottom = 0f;
            drawing_height = realScreenHeight;

            // The width the ratio allows at full height is taken out, and the rest is split evenly
            // between both sides; e.g. a 1080x1600 screen with ads gives a centre about 1309.9
            // high, an allowed width near 924.6 and about 77.7 per side.
            spacing_left = (realScreenWidth - (realScreenHeight * ratio)) / 2f;
            spacing_right = spacing_left;
            drawing_width = realScreenWidth - spacing_left - spacing_right;
        }
        //screen is too tall, add spacing at the bottom
        else if (realScreenRatio < ratio)
        {
            spacing_left = 0f;
            spacing_right = 0f;
            drawing_width = realScreenWidth;

            spacing_top = 0f;
            // The height the ratio allows at full width stays on top and the rest goes below; e.g.
            // 1080x1920 with ads gives a centre about 1571.9 high, a drawing height of about 1530
            // and a bottom spacer near 41.9.
            spacing_bottom = realScreenHeight - (realScreenWidth / ratio);
            drawing_height = realScreenHeight - spacing_bottom;
        }
        //screen is fine
        else if (realScreenRatio == ratio)
        {
            // Exact float equality is rare, so this branch only applies when the shapes already
            // match and no spacer is needed.
            spacing_left = 0f;
            spacing_right = 0f;
            drawing_width = realScreenWidth;

            spacing_top = 0f;
            spacing_bottom = 0f;
            drawing_height = realScreenHeight;
        }
        //SPACING CONFIGURATION - END

        //WORK ON CURRENT STATUS
        LinearLayout ll_position_finder_content_left_spacing = view.findViewById(R.id.ll_position_finder_content_left_spacing);
        // Spacer and centre sizes are cast to int, so fractions of a pixel are dropped and the
        // three widths can sum to slightly less than the screen width.
        LinearLayout.LayoutParams lp_position_finder_content_left_spacing = (LinearLayout.LayoutParams) ll_position_finder_content_left_spacing.getLayoutParams();
        lp_position_finder_content_left_spacing.width = (int) spacing_left;
        ll_position_finder_content_left_spacing.setLayoutParams(lp_position_finder_content_left_spacing);

        LinearLayout ll_position_finder_content_right_spacing = view.findViewById(R.id.ll_position_finder_content_right_spacing);
        LinearLayout.LayoutParams lp_position_finder_content_right_spacing = (LinearLayout.LayoutParams) ll_position_finder_content_right_spacing.getLayoutParams();
        lp_position_finder_content_right_spacing.width = (int) spacing_right;
        ll_position_finder_content_right_spacing.setLayoutParams(lp_position_finder_content_right_spacing);

        LinearLayout ll_position_finder_content_horizontal_center = view.findViewById(R.id.ll_position_finder_content_horizontal_center);
        LinearLayout.LayoutParams lp_position_finder_content_horizontal_center = (LinearLayout.LayoutParams) ll_position_finder_content_horizontal_center.getLayoutParams();
        lp_position_finder_content_horizontal_center.width = (int) drawing_width;
        ll_position_finder_content_horizontal_center.setLayoutParams(lp_position_finder_content_horizontal_center);


        LinearLayout ll_position_finder_content_top_spacing = view.findViewById(R.id.ll_position_finder_content_top_spacing);
        LinearLayout.LayoutParams lp_position_finder_content_top_spacing = (LinearLayout.LayoutParams) ll_position_finder_content_top_spacing.getLayoutParams();
        lp_position_finder_content_top_spacing.height = (int) spacing_top;
        ll_position_finder_content_top_spacing.setLayoutParams(lp_position_finder_content_top_spacing);

        LinearLayout ll_position_finder_content_bottom_spacing = view.findViewById(R.id.ll_position_finder_content_bottom_spacing);
        LinearLayout.LayoutParams lp_position_finder_content_bottom_spacing = (LinearLayout.LayoutParams) ll_position_finder_content_bottom_spacing.getLayoutParams();
        lp_position_finder_content_bottom_spacing.height = (int) spacing_bottom;
        ll_position_finder_content_bottom_spacing.setLayoutParams(lp_position_finder_content_bottom_spacing);

        LinearLayout ll_position_finder_content_vertical_center = view.findViewById(R.id.ll_position_finder_content_vertical_center);
        LinearLayout.LayoutParams lp_position_finder_content_vertical_center = (LinearLayout.LayoutParams) ll_position_finder_content_vertical_center.getLayoutParams();
        lp_position_finder_content_vertical_center.height = (int) drawing_height;
        ll_position_finder_content_vertical_center.setLayoutParams(lp_position_finder_content_vertical_center);
        //WORK ON CURRENT STATUS- END

        //TEXT, BOUTON AND IMAGE SIZE CONFIGURATION
        float text_size_percentage_ratio = 0.042f;
        float text_size_progress_history_ratio = 0.028f;

        // Title and button overlay images are picked per language; updateLanguage repeats these
        // same six assignments when the language changes.
        ImageView iv_position_finder_title_overlay = view.findViewById(R.id.iv_position_finder_title_overlay);
        iv_position_finder_title_overlay.setImageResource(ResourceRetriever.getImage_PositionFinderTitleOverlay(activity.language));

        ImageView iv_position_finder_chest_history_title_overlay = view.findViewById(R.id.iv_position_finder_chest_history_title_overlay);
        iv_position_finder_chest_history_title_overlay.setImageResource(ResourceRetriever.getImage_PositionFinderChestHistoryTitleOverlay(activity.language));

        ImageView iv_position_finder_finding_progress_title_overlay = view.findViewById(R.id.iv_position_finder_finding_progress_title_overlay);
        iv_position_finder_finding_progress_title_overlay.setImageResource(ResourceRetriever.getImage_PositionFinderFindingProgressTitleOverlay(activity.language));

        ImageView iv_position_finder_i_got_a_chest_title_overlay = view.findViewById(R.id.iv_position_finder_i_got_a_chest_title_overlay);
        iv_position_finder_i_got_a_chest_title_overlay.setImageResource(ResourceRetriever.getImage_PositionFinderIGotAChestTitleOverlay(activity.language));

        ImageView iv_position_finder_delete_button_overlay = view.findViewById(R.id.iv_position_finder_delete_button_overlay);
        iv_position_finder_delete_button_overlay.setImageResource(ResourceRetriever.getImage_PositionFinderDeleteButtonOverlay(activity.language));

        ImageView iv_position_finder_reset_button_overlay = view.findViewById(R.id.iv_position_finder_reset_button_overlay);
        iv_position_finder_reset_button_overlay.setImageResource(ResourceRetriever.getImage_PositionFinderResetButtonOverlay(activity.language));

        TextView tv_position_finder_progress_percentage = view.findViewById(R.id.tv_position_finder_progress_percentage);
        // Text heights scale with the fitted drawing height rather than the full screen.
        activity.setTextHeight(tv_position_finder_progress_percentage, text_size_percentage_ratio * drawing_height);

        TextView tv_position_finder_estimate = view.findViewById(R.id.tv_position_finder_estimate);
        activity.setTextHeight(tv_position_finder_estimate, text_size_progress_history_ratio * drawing_height);
        //TEXT, BOUTON AND IMAGE SIZE CONFIGURATION - END

        //PROGRESS BAR
        double progress_bar_width = (drawing_width * 0.6644);
        // The progress bar is sized from the drawing area and built in code rather than inflated
        // from the layout.
        double progress_bar_height = (drawing_height * 0.017);

        progressBarView = new ProgressBarView(activity, (int) progress_bar_width, (int) progress_bar_height);
        // This 60 is replaced by the real progress when updateData runs at the end of this method.
        progressBarView.setProgress(60);
        LinearLayout ll_position_finder_progress_bar_content = view.findViewById(R.id.ll_position_finder_progress_bar_content);
        ll_position_finder_progress_bar_content.addView(progressBarView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        //PROGRESS BAR - END

        //CHEST REGISTERING
        iv_position_finder_wooden_chest = view.findViewById(R.id.iv_position_finder_wooden_chest);
        // Wooden runs the same save, recompute, found check and register count as registerChest,
        // but does not end with the percentage breakdown that registerChest shows.
        iv_position_finder_wooden_chest.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                chestHistoryList.add("Wooden");
                saveChestHistoryList();
                updateData(null);
                checkIfPositionFound();

                // Only registrations that still leave more than one candidate raise the activity's
                // count; the one that finds the position does not.
                if(possiblePositionList.size() > 1)
                {
                    activity.increaseRegisterCount();
                }
            }
        });

        iv_position_finder_silver_chest = view.findViewById(R.id.iv_position_finder_silver_chest);
        iv_position_finder_silver_chest.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                registerChest("Silver");
            }
        });

        iv_position_finder_golden_chest = view.findViewById(R.id.iv_position_finder_golden_chest);
        iv_position_finder_golden_chest.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                registerChest("Golden");
            }
        });

        iv_position_finder_giant_chest = view.findViewById(R.id.iv_position_finder_giant_chest);
        iv_position_finder_giant_chest.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                registerChest("Giant");
            }
        });

        iv_position_finder_magical_chest = view.findViewById(R.id.iv_position_finder_magical_chest);
        iv_position_finder_magical_chest.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                registerChest("Magical");
            }
        });

        //DELETE BUTTON
        FrameLayout fl_position_finder_delete_button = view.findViewById(R.id.fl_position_finder_delete_button);
        fl_position_finder_delete_button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // With an empty history there is nothing to undo, so the click does nothing.
                if (chestHistoryList.size() >= 1)
                {
                    chestHistoryList.remove(chestHistoryList.size() - 1);
                    saveChestHistoryList();
                    // Removing the newest chest drops one constraint, so every start offset that
                    // matched before still matches and the rebuilt candidate list can only keep or
                    // grow its size.
                    updateData(null);
                }
            }
        });
        //DELETE BUTTON - END

        //RESET BUTTON
        FrameLayout fl_position_finder_reset_button = view.findViewById(R.id.fl_position_finder_reset_button);
        fl_position_finder_reset_button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The history here is left untouched; resetChestHistoryList is what clears it.
                activity.showResetConfirmationFragment();
            }
        });
        //RESET BUTTON - END
        //CHEST REGISTERING - END

        setupChestHistoryList();

        //LOAD GRID VIEW
        gridView = view.findViewById(R.id.gv_position_finder_history);
        // The adapter reads chestHistoryList on every draw, so setupChestHistoryList must have
        // loaded it first.
        gridView.setAdapter(new ImageAdapter());

        // The inflated view is passed in because getView() returns null until onCreateView has
        // returned; this call also needs the chest image fields, progressBarView and gridView
        // assigned above.
        updateData(view);

        return view;
    }

    /**
     * Appends a chest, saves, recomputes and checks for a found position; then, while several
     * candidates remain, shows how likely each non-wooden chest is to come next.
     */
    public void registerChest(String chestName)
    {
        chestHistoryList.add(chestName);
        saveChestHistoryList();
        updateData(null);
        // Must follow updateData, which rebuilt possiblePositionList from the new history.
        checkIfPositionFound();

        if (possiblePositionList.size() > 1)
        {
            activity.increaseRegisterCount();
        }

        int silverCount = 0;
        int goldenCount = 0;
        int giantCount = 0;
        int magicalCount = 0;

        if (possiblePositionList != null && possiblePositionList.size() > 1)
        {
            for (int i = 0; i < possiblePositionList.size(); i++)
            {
                // Each candidate is the rotation index of the latest chest, so the next chest is
                // one step further, wrapping past 240 back to the start.
                int currentPositionFinderPibot = possiblePositionList.get(i);
                int nextChest = currentPositionFinderPibot + 1;

                if (nextChest > 240)
                {
                    nextChest = nextChest - 240;
                }

                // Wooden entries match none of these branches, so they count toward no share and
                // are left out of totalCount.
                if (activity.chestRotation.get(nextChest).equals("Silver"))
                {
                    silverCount++;
                }
                else if (activity.chestRotation.get(nextChest).equals("Golden"))
                {
                    goldenCount++;
                }
                else if (activity.chestRotation.get(nextChest).equals("Giant"))
                {
                    giantCount++;
                }
                else if (activity.chestRotation.get(nextChest).equals("Magical"))
                {
                    magicalCount++;
                }
            }
            int totalCount = silverCount + goldenCount + giantCount + magicalCount;

            // Shares are taken over non-wooden next chests only; e.g. next chests Silver, Silver,
            // Golden, Wooden give totalCount 3, silver 66.67 and golden 33.33, passed on as 66 and
            // 33 after truncation. If every next chest is Wooden, totalCount is 0, each share is
            // NaN and the int cast makes it 0.
            double percentSilver = silverCount * 1.0 / totalCount * 100;
            double percentGolden = goldenCount * 1.0 / totalCount * 100;
            double percentGiant = giantCount * 1.0 / totalCount * 100;
            double percentMagical = magicalCount * 1.0 / totalCount * 100;

            activity.showPercentageChestFragment((int) percentSilver, (int) percentGolden, (int) percentGiant, (int) percentMagical);
        }
    }

    /**
     * Swaps every language-dependent overlay image and re-renders the texts via updateData; when
     * myView is null, getView() supplies the view, so the view must already exist.
     */
    public void updateLanguage(View myView)
    {
        View view = null;

        if (myView == null)
        {
            view = getView();
        }
        else
        {
            view = myView;
        }

        ImageView iv_position_finder_title_overlay = view.findViewById(R.id.iv_position_finder_title_overlay);
        iv_position_finder_title_overlay.setImageResource(ResourceRetriever.getImage_PositionFinderTitleOverlay(activity.language));

        ImageView iv_position_finder_chest_history_title_overlay = view.findViewById(R.id.iv_position_finder_chest_history_title_overlay);
        iv_position_finder_chest_history_title_overlay.setImageResource(ResourceRetriever.getImage_PositionFinderChestHistoryTitleOverlay(activity.language));

        ImageView iv_position_finder_finding_progress_title_overlay = view.findViewById(R.id.iv_position_finder_finding_progress_title_overlay);
        iv_position_finder_finding_progress_title_overlay.setImageResource(ResourceRetriever.getImage_PositionFinderFindingProgressTitleOverlay(activity.language));

        ImageView iv_position_finder_i_got_a_chest_title_overlay = view.findViewById(R.id.iv_position_finder_i_got_a_chest_title_overlay);
        iv_position_finder_i_got_a_chest_title_overlay.setImageResource(ResourceRetriever.getImage_PositionFinderIGotAChestTitleOverlay(activity.language));

        ImageView iv_position_finder_delete_button_overlay = view.findViewById(R.id.iv_position_finder_delete_button_overlay);
        iv_position_finder_delete_button_overlay.setImageResource(ResourceRetriever.getImage_PositionFinderDeleteButtonOverlay(activity.language));

        ImageView iv_position_finder_reset_button_overlay = view.findViewById(R.id.iv_position_finder_reset_button_overlay);
        iv_position_finder_reset_button_overlay.setImageResource(ResourceRetriever.getImage_PositionFinderResetButtonOverlay(activity.language));

        updateData(null);
    }

    /**
     * Rebuilds chestHistoryList from the saved dash-joined string, e.g. "Silver-Golden" becomes
     * [Silver, Golden].
     */
    public void setupChestHistoryList()
    {
        chestHistoryList = new ArrayList<String>();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
        String chestRotationPref = pref.getString(MainActivity.CHEST_HISTORY_PREF, "");

        // Splitting an empty string would yield one empty name, so an empty preference leaves the
        // list empty instead.
        if (!chestRotationPref.equals(""))
        {
            String[] chestArray = chestRotationPref.split("-");

            for (int i = 0; i < chestArray.length; i++)
            {
                chestHistoryList.add(chestArray[i]);
            }
        }
    }

    /**
     * Clears the history in place, persists the empty string and re-renders, which restores all
     * 246 candidates and enables every chest button; it does nothing before setupChestHistoryList
     * has run.
     */
    public void resetChestHistoryList()
    {
        if (chestHistoryList != null)
        {
            chestHistoryList.clear();
            saveChestHistoryList();
            updateData(null);
        }
    }

    public void saveChestHistoryList() //call every chest registered and on reset
    {
        if (chestHistoryList != null)
        {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
            SharedPreferences.Editor editor = pref.edit();

            // Builds the inverse of setupChestHistoryList's split: names joined by dashes with
            // none after the last, e.g. [Silver, Golden] gives "Silver-Golden" and an empty list
            // gives an empty string.
            String chestHistoryPref = "";

            for (int i = 0; i < chestHistoryList.size(); i++)
            {
                String chestName = chestHistoryList.get(i);

                if (i != chestHistoryList.size() - 1)
                {
                    chestHistoryPref += chestName + "-";
                }
                else
                {
                    chestHistoryPref += chestName;
                }
            }

            editor.putString(MainActivity.CHEST_HISTORY_PREF, chestHistoryPref);
            // commit writes synchronously, so the history is stored before updateData runs.
            editor.commit();
        }
    }

    /**
     * Tries each start offset from -5 to 240 and keeps those where the rotation, read forward from
     * the start, matches every registered chest in order.
     */
    public void setupPossiblePositionList() //call every chest registered and on reset
    {
        // The list object is reused and cleared, so references to it stay valid across rebuilds.
        if (possiblePositionList == null)
        {
            possiblePositionList = new ArrayList<Integer>();
        }
        else
        {
            possiblePositionList.clear();
        }

        if (chestHistoryList.size() == 0)
        {
            // With no history every offset counts, giving 246 candidates, which keeps the estimate
            // text on the more-data-needed message.
            for (int i = -5; i <= 240; i++)
            {
                possiblePositionList.add(i);
            }
        }
        else
        {
            for (int i = -5; i <= 240; i++)
            {
                boolean isMatch = true;

                for (int j = 0; j < chestHistoryList.size(); j++)
                {
                    // History item j is compared with the rotation entry j steps after the start.
                    int comparePosition = i + j;

                    if (comparePosition > 240) //wrap around the rotation
                    {
                        comparePosition = comparePosition - 240;
                    }

                    // The loop keeps comparing after a mismatch; isMatch only ever goes from true
                    // to false.
                    if (!chestHistoryList.get(j).equals(activity.chestRotation.get(comparePosition)))
                    {
                        isMatch = false;
                    }
                }

                if (isMatch)
                {
                    // The stored value is the index of the last registered chest, not the start;
                    // e.g. start 10 with three chests in history gives 12.
                    int currentPositionFinderPibot = i + chestHistoryList.size() - 1;

                    if (currentPositionFinderPibot > 240) //wrap around the rotation
                    {
                        currentPositionFinderPibot = currentPositionFinderPibot - 240;
                    }

                    possiblePositionList.add(currentPositionFinderPibot);
                }
            }
        }
    }

    /**
     * Once one candidate remains, stores it as the activity's current chest position and switches
     * to the found screen.
     */
    public void checkIfPositionFound() //call every chest registered to check if position found
    {
        if (possiblePositionList.size() == 1) // position localized
        {
            activity.currentChestPosition = possiblePositionList.get(0);
            activity.saveCurrentChestPosition();
            activity.showFoundFragment();
        }
    }

    /**
     * Enables only chest types that could come next: all five before any history, none once at
     * most one candidate is left, and otherwise the types found one step after some candidate.
     */
    public void updateChestRegisterAvailability() //call every chest registered to update availability
    {
        boolean availableWooden;
        boolean availableSilver;
        boolean availableGolden;
        boolean availableGiant;
        boolean availableMagical;

        if (chestHistoryList.size() > 0)
        {
            if (possiblePositionList.size() > 1)
            {
                availableWooden = false;
                availableSilver = false;
                availableGolden = false;
                availableGiant = false;
                availableMagical = false;

                // e.g. candidates whose next chests are Silver and Golden leave only those two
                // buttons enabled.
                for (int i = 0; i < possiblePositionList.size(); i++)
                {
                    int compareWithArrayPosition = possiblePositionList.get(i);

                    int nextChestPosition = compareWithArrayPosition + 1;

                    if (nextChestPosition > 240) //wrap around the rotation
                    {
                        nextChestPosition = nextChestPosition - 240;
                    }

                    if (activity.chestRotation.get(nextChestPosition).equals("Wooden"))
                    {
                        availableWooden = true;
                    }
                    else if (activity.chestRotation.get(nextChestPosition).equals("Silver"))
                    {
                        availableSilver = true;
                    }
                    else if (activity.chestRotation.get(nextChestPosition).equals("Golden"))
                    {
                        availableGolden = true;
                    }
                    else if (activity.chestRotation.get(nextChestPosition).equals("Giant"))
                    {
                        availableGiant = true;
                    }
                    else if (activity.chestRotation.get(nextChestPosition).equals("Magical"))
                    {
                        availableMagical = true;
                    }
                }
            }
            else
            {
                availableWooden = false;
                availableSilver = false;
                availableGolden = false;
                availableGiant = false;
                availableMagical = false;
            }
        }
        else
        {
            availableWooden = true;
            availableSilver = true;
            availableGolden = true;
            availableGiant = true;
            availableMagical = true;
        }

        // Disabled buttons are dimmed to alpha 80 of 255 and stop taking clicks; enabled ones are
        // fully opaque and clickable.
        if (!availableWooden)
        {
            iv_position_finder_wooden_chest.setImageAlpha(80);
            iv_position_finder_wooden_chest.setClickable(false);
        }
        else
        {
            iv_position_finder_wooden_chest.setImageAlpha(255);
            iv_position_finder_wooden_chest.setClickable(true);
        }

        if (!availableSilver)
        {
            iv_position_finder_silver_chest.setImageAlpha(80);
            iv_position_finder_silver_chest.setClickable(false);
        }
        else
        {
            iv_position_finder_silver_chest.setImageAlpha(255);
            iv_position_finder_silver_chest.setClickable(true);
        }

        if (!availableGolden)
        {
            iv_position_finder_golden_chest.setImageAlpha(80);
            iv_position_finder_golden_chest.setClickable(false);
        }
        else
        {
            iv_position_finder_golden_chest.setImageAlpha(255);
            iv_position_finder_golden_chest.setClickable(true);
        }

        if (!availableGiant)
        {
            iv_position_finder_giant_chest.setImageAlpha(80);
            iv_position_finder_giant_chest.setClickable(false);
        }
        else
        {
            iv_position_finder_giant_chest.setImageAlpha(255);
            iv_position_finder_giant_chest.setClickable(true);
        }

        if (!availableMagical)
        {
            iv_position_finder_magical_chest.setImageAlpha(80);
            iv_position_finder_magical_chest.setClickable(false);
        }
        else
        {
            iv_position_finder_magical_chest.setImageAlpha(255);
            iv_position_finder_magical_chest.setClickable(true);
        }
    }

    /**
     * For each candidate, finds how many upcoming chests it takes before no other candidate shares
     * the same sequence, and keeps the smallest and largest of those counts.
     */
    public void updateEstimatedChestNumber() //call every chest registered to update estimated chest to finish
    {
        estimatedMax = 0;
        estimatedMin = 240;

        for (int i = 0; i < possiblePositionList.size(); i++)
        {
            int currentPossiblePibot = possiblePositionList.get(i);

            int sameCount = 0;

            // Starts at 1 and is raised before the first check, so each pass compares offsets 1 up
            // to nextChestToTest - 1, beginning with one chest ahead.
            int nextChestToTest = 1; //next chest

            //extend the compared sequence until no other possible position shares it
            while(true)
            {
                nextChestToTest++;
                sameCount = 0;

                for (int j = 0; j < possiblePositionList.size(); j++)
                {
                    int currentPossiblePibotToTest = possiblePositionList.get(j);

                    if (currentPossiblePibotToTest != currentPossiblePibot)
                    {
                        boolean isSame = true;

                        // Both sequences are read forward from their own candidate and wrap past
                        // 240 independently.
                        for (int k = 1; k < nextChestToTest; k++)
                        {
                            int currentNextPibot = currentPossiblePibotToTest + k;

                            if (currentNextPibot > 240)
                            {
                                currentNextPibot = currentNextPibot - 240;
                            }

                            int possiblePibotNextPibot = currentPossiblePibot + k;

                            if (possiblePibotNextPibot > 240)
                            {
                                possiblePibotNextPibot = possiblePibotNextPibot - 240;
                            }

                            if (!activity.chestRotation.get(currentNextPibot).equals(activity.chestRotation.get(possiblePibotNextPibot)))
                            {
                                isSame = false;
                            }
                        }

                        if (isSame)
                        {
                            sameCount++;
                        }
                    }
                }

                // Stops at the first length at which this candidate's upcoming chests differ from
                // those of every other candidate.
                if(sameCount == 0)
                {
                    break;
                }
            }

            // e.g. if another candidate shares the next chest but not the one after, the loop
            // stops at nextChestToTest 3 and this candidate needs 2 more chests; with a single
            // candidate the loop stops at once and gives 1.
            int chestsToComplete = nextChestToTest - 1;

            if(chestsToComplete > estimatedMax)
            {
                estimatedMax = chestsToComplete;
            }

            if(chestsToComplete < estimatedMin)
            {
                estimatedMin = chestsToComplete;
            }
        }
    }

    /**
     * Reports 100 once the position is found, and otherwise the history length as a share of 48
     * chests, clamped to 0 to 100; e.g. 12 chests give 25, and 48 or more give 100 even before the
     * position is found.
     */
    public void updateProgress() //call every chest registered to update progress percentage
    {
        if (possiblePositionList.size() == 1)
        {
            progress = 100;
        }
        else
        {
            double division = chestHistoryList.size() / 48.0f;

            if (division < 0)
            {
                division = 0;
            }

            if (division > 1)
            {
                division = 1;
            }

            progress = (int) (division * 100);

            if (progress < 0)
            {
                progress = 0;
            }

            if (progress > 100)
            {
                progress = 100;
            }
        }
    }

    /**
     * Central refresh after any history change: recomputes candidates, button states, estimate and
     * progress, then writes them into the view. myView is needed only during onCreateView, when
     * getView() is still null.
     */
    public void updateData(View myView) //call every chest registered to update
    {
        // Runs first because every following step reads possiblePositionList.
        setupPossiblePositionList();
        updateChestRegisterAvailability();

        // The estimate compares every candidate with every other at growing lengths, so it is
        // skipped while 20 or more remain; estimatedMin and estimatedMax then keep older values,
        // which the text below does not show.
        if (possiblePositionList.size() < 20) //if close enough to position
        {
            updateEstimatedChestNumber();
        }

        updateProgress();

        View view = null;

        if (myView == null)
        {
            view = getView();
        }
        else
        {
            view = myView;
        }

        TextView tv_position_finder_progress_percentage = view.findViewById(R.id.tv_position_finder_progress_percentage);
        tv_position_finder_progress_percentage.setText(progress + "%");

        TextView tv_position_finder_estimate = view.findViewById(R.id.tv_position_finder_estimate);

        // With an empty list none of these branches runs, and the estimate text keeps whatever it
        // showed before.
        if (possiblePositionList.size() >= 20) //if not close enough to position
        {
            tv_position_finder_estimate.setText(TextRetriever.getString_MoreChestDataIsNeeded(activity.language));
        }
        else if (possiblePositionList.size() > 1 && possiblePositionList.size() < 20) //if close enough to position
        {
            // A single number is shown when every candidate needs the same count, otherwise the
            // range, e.g. "2-4".
            if (estimatedMin == estimatedMax)
            {
                tv_position_finder_estimate.setText(TextRetriever.getString_AroundMoreChestsIsNeeded(activity.language, "" + estimatedMax));
            }
            else
            {
                tv_position_finder_estimate.setText(TextRetriever.getString_AroundMoreChestsIsNeeded(activity.language, estimatedMin + "-" + estimatedMax));
            }
        }
        else if (possiblePositionList.size() == 1)
        {
            tv_position_finder_estimate.setText(TextRetriever.getString_ChestPositionFound(activity.language, possiblePositionList.get(0)));
        }

        progressBarView.setProgress(progress);

        //REFRESH GRID VIEW
        gridView.invalidateViews();
    }

    /**
     * Feeds chestHistoryList to the history grid, one chest icon per registered chest in
     * registration order; updateData calls invalidateViews to redraw it after each change.
     */
    public class ImageAdapter extends BaseAdapter
    {
        @Override
        public int getCount()
        {
            return chestHistoryList.size();
        }

        @Override
        public Object getItem(int position)
        {
            return chestHistoryList.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            String chestName = chestHistoryList.get(position);

            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
            View gridView;

            // Recycled cells are reused and only their image changes; both paths cast to
            // ImageView, so history_grid_item's root must be an ImageView or the cast throws
            // ClassCastException.
            if (convertView != null)
            {
                gridView = (ImageView) convertView;
            }
            else
            {
                gridView = (ImageView) inflater.inflate(R.layout.history_grid_item, parent, false);
            }

            ((ImageView) gridView).setImageResource(ResourceRetriever.getChestIcon(chestName));

            return gridView;
        }
    }

    /**
     * Drops references to views and the activity; the fragment must go through onCreateView again
     * before updateData or any click handler runs, since those read these fields.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        progressBarView = null;
        gridView = null;

        activity = null;
    }
}
