/*
 * Shows a full-screen picker of 240 numbered chest slots drawn from the activity's chest rotation,
 * and stores the chosen slot as the activity's current chest position. onCreateView reads the mode
 * and the starting slot from the arguments. It sizes spacer layouts so the picker keeps a 540 by
 * 700 shape, sets up the back, next and close buttons for the mode, and fills the grid through
 * ImageAdapter. Tapping a cell sets selectedPosition, refreshes the next button and redraws the
 * grid; next then saves the choice and opens the chest tracker. Back, next and close all leave by
 * popping the back stack entry named SelectionBackStack.
 */
package com.oblatia.clachroyalechesttracker.fragments;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblatia.clachroyalechesttracker.MainActivity;
import com.oblatia.clachroyalechesttracker.R;
import com.oblatia.clachroyalechesttracker.support.ResourceRetriever;

public class SelectionFragment extends Fragment
{
    // Control Variables
    public GridView gridView;
    /**
     * Cast from getActivity() in onCreate and onCreateView, and cleared in onDestroyView; the
     * adapter and every button handler read it.
     */
    public MainActivity activity;
    /**
     * Overwritten from the "Mode" argument in onCreateView. Setup shows the back button and hides
     * the close button; Edit and Switch do the reverse.
     */
    public String mode = "Setup";             // Other modes are 'Edit' and 'Switch'
    /**
     * 0 means no slot is chosen; grid taps set it to a 1-based slot from 1 to 240, which is the
     * grid position plus one.
     */
    public int selectedPosition = 0;
    /**
     * Copied from the activity in onCreateView; the adapter uses screenWidth to size the cell
     * numbers.
     */
    public int screenWidth = 0;
    public int screenHeight = 0;

    /**
     * Keeps the entry animation to the first layout pass of this instance.
     */
    public boolean isFragmentAnimationShown = false;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        activity = (MainActivity)getActivity();
    }


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Assigned again here because onDestroyView clears the field.
        activity = (MainActivity)getActivity();
        // Retrieve Navigation Information
        mode = (String)getArguments().get("Mode");
        // Both arguments must be present: getArguments() is null without a Bundle, and the
        // unboxing cast throws when InitialPosition is missing.
        selectedPosition = (int)getArguments().get("InitialPosition");


        View myView = inflater.inflate(R.layout.selection_layout, container, false);

        // Split Space
        screenWidth = activity.screenWidth;
        screenHeight = activity.screenHeight;

        // Target shape of the picker is 540 wide by 700 high, about 0.771. The space available is
        // the full screen width and 83.5% of the screen height.
        float selectionImageWidthToHeightRatio = (float)((float)540 / (float)700);
        float availableWidthToHeightRatio = (float)((float)screenWidth / (float)(screenHeight * 0.835F));

        float tempWidth = 0;
        float tempHeight = 0;

        float tempLeftMarginWidth = 0;
        float tempRightMarginWidth = 0;
        float tempCenterWidth = 0;
        float tempTopMarginHeight = 0;
        float tempBottomMarginHeight = 0;
        float tempCenterHeight = 0;

        // More Width Than Height
        if (availableWidthToHeightRatio > selectionImageWidthToHeightRatio)
        {
            // The space is wider than the image, so the full height is used and equal side margins
            // take the rest. For 1920 x 1080, the height is 901.8 and the image width is 901.8 *
            // 0.771 = 695.7, so each side margin is (1920 - 695.7) / 2 = 612.2, cast to 612 below.
            tempWidth = (float)(screenWidth);
            tempHeight = (float)(screenHeight * 0.835F);

            tempLeftMarginWidth = (float)((tempWidth - (tempHeight * selectionImageWidthToHeightRatio)) / 2);
            tempRightMarginWidth = (float)((tempWidth - (tempHeight * selectionImageWidthToHeightRatio)) / 2);
            tempCenterWidth = (float)((tempWidth - tempLeftMarginWidth - tempRightMarginWidth));

            tempTopMarginHeight = 0;
            tempBottomMarginHeight = 0;
            tempCenterHeight = tempHeight;
        }

        // Height More Than Width
        else if (availableWidthToHeightRatio < selectionImageWidthToHeightRatio)
        {
            // The space is taller than the image, so the full width is used and equal top and
            // bottom margins take the rest. For 1080 x 1920, the height is 1603.2 and the image
            // height is 1080 / 0.771 = 1400, so each margin is (1603.2 - 1400) / 2 = 101.6, cast
            // to 101.
            tempWidth = (float)(screenWidth);
            tempHeight = (float)(screenHeight * 0.835F);

            tempLeftMarginWidth = 0;
            tempRightMarginWidth = 0;
            tempCenterWidth = tempWidth;

            tempTopMarginHeight = (float)((tempHeight - (tempWidth / selectionImageWidthToHeightRatio)) / 2);
            tempBottomMarginHeight = (float)((tempHeight - (tempWidth / selectionImageWidthToHeightRatio)) / 2);
            tempCenterHeight = (float)((tempHeight - tempTopMarginHeight - tempBottomMarginHeight));
        }

        // Equal
        else if (availableWidthToHeightRatio == selectionImageWidthToHeightRatio)
        {
            // An exact match needs no margins. If the ratio is NaN, as when both screen sizes are
            // 0, no branch runs and every size stays 0.
            tempWidth = (float)(screenWidth);
            tempHeight = (float)(screenHeight * 0.835F);

            tempLeftMarginWidth = 0;
            tempRightMarginWidth = 0;
            tempCenterWidth = tempWidth;

            tempTopMarginHeight = 0;
            tempBottomMarginHeight = 0;
            tempCenterHeight = tempHeight;
        }

        LinearLayout ll_selection_left_spacing = myView.findViewById(R.id.ll_selection_left_spacing);
        LinearLayout.LayoutParams ll_selection_left_lp = (LinearLayout.LayoutParams)ll_selection_left_spacing.getLayoutParams();
        // The casts truncate, so the three widths can sum to a pixel or two less than the screen,
        // as in 612 + 695 + 612 = 1919.
        ll_selection_left_lp.width = (int)tempLeftMarginWidth;
        ll_selection_left_spacing.setLayoutParams(ll_selection_left_lp);

        LinearLayout ll_selection_right_spacing = myView.findViewById(R.id.ll_selection_right_spacing);
        LinearLayout.LayoutParams ll_selection_right_lp = (LinearLayout.LayoutParams)ll_selection_right_spacing.getLayoutParams();
        ll_selection_right_lp.width = (int)tempRightMarginWidth;
        ll_selection_right_spacing.setLayoutParams(ll_selection_right_lp);

        LinearLayout ll_selection_horizontal_center = myView.findViewById(R.id.ll_selection_horizontal_center);
        LinearLayout.LayoutParams ll_selection_horizontal_lp = (LinearLayout.LayoutParams)ll_selection_horizontal_center.getLayoutParams();
        ll_selection_horizontal_lp.width = (int)tempCenterWidth;
        ll_selection_horizontal_center.setLayoutParams(ll_selection_horizontal_lp);

        LinearLayout ll_selection_top_spacing = myView.findViewById(R.id.ll_selection_top_spacing);
        LinearLayout.LayoutParams ll_selection_top_lp = (LinearLayout.LayoutParams)ll_selection_top_spacing.getLayoutParams();
        ll_selection_top_lp.height = (int)tempTopMarginHeight;
        ll_selection_top_spacing.setLayoutParams(ll_selection_top_lp);

        LinearLayout ll_selection_bottom_spacing = myView.findViewById(R.id.ll_selection_bottom_spacing);
        LinearLayout.LayoutParams ll_selection_bottom_lp = (LinearLayout.LayoutParams)ll_selection_bottom_spacing.getLayoutParams();
        ll_selection_bottom_lp.height = (int)tempBottomMarginHeight;
        ll_selection_bottom_spacing.setLayoutParams(ll_selection_bottom_lp);

        LinearLayout ll_selection_vertical_center = myView.findViewById(R.id.ll_selection_vertical_center);
        LinearLayout.LayoutParams ll_selection_vertical_lp = (LinearLayout.LayoutParams)ll_selection_vertical_center.getLayoutParams();
        ll_selection_vertical_lp.height = (int)tempCenterHeight;
        ll_selection_vertical_center.setLayoutParams(ll_selection_vertical_lp);


        // Set Overlay Background
        LinearLayout ll_selection_overlay = myView.findViewById(R.id.ll_selection_overlay);
        // The overlay background is chosen by language through ResourceRetriever.
        ll_selection_overlay.setBackgroundResource(ResourceRetriever.getImage_SelectionOverlay(activity.language));


        // Back Button
        ImageView iv_selection_back_button = myView.findViewById(R.id.iv_selection_back_button);
        iv_selection_back_button.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // The picker is popped first, then the activity is asked for its confirmation
                // screen.
                dismissSelectionFragment();

                activity.showConfirmationFragment();
            }
        });

        // Invisible for Edit / Switch Mode
        if ((mode.equals("Edit")) || (mode.equals("Switch")))
        {
            // Invisible views receive no clicks, so the back handler above only runs in Setup.
            iv_selection_back_button.setVisibility(View.INVISIBLE);

        }

        // Set Text
        if ((activity.language.equals("English")) || (activity.language.equals("Unknown")))
        {
            // English and Unknown share one set of button images; every other language uses the
            // alternate set, here and in updateNextButton.
            iv_selection_back_button.setImageResource(R.drawable.introduction_back_button);
        }
        else
        {
            iv_selection_back_button.setImageResource(R.drawable.introduction_back_button_others);
        }


        // Next Button
        ImageView iv_selection_next_button = myView.findViewById(R.id.iv_selection_next_button);
        iv_selection_next_button.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Does nothing until a slot is picked, so this handler never sets
                // currentChestPosition to 0.
                if (selectedPosition != 0)
                {
                    // Update Display
                    activity.currentChestPosition = selectedPosition;
                    // The new slot is stored in the activity and saved before the picker closes
                    // and the tracker is requested.
                    activity.saveCurrentChestPosition();

                    dismissSelectionFragment();

                    activity.showChestTrackerFragment();
                }
            }
        });

        // Initialize Text
        if ((mode.equals("Edit")) || (mode.equals("Switch")))
        {
            // Edit and Switch always show the OK image, even before a slot is chosen; only Setup
            // switches between the inactive and active next images.
            iv_selection_next_button.setImageResource(R.drawable.introduction_ok_button);
        }
        else
        {
            // The view is passed in because getView() stays null until onCreateView returns.
            updateNextButton(myView);
        }


        // Close Button
        ImageView iv_selection_close_button = myView.findViewById(R.id.iv_selection_close_button);
        iv_selection_close_button.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                dismissSelectionFragment();
            }
        });

        // Invisible for Setup Mode
        if (mode.equals("Setup"))
        {
            // Setup offers no way to close the picker without choosing, only back or next.
            iv_selection_close_button.setVisibility(View.INVISIBLE);
        }


        // Grid View
        gridView = myView.findViewById(R.id.gv_chest_selection);
        // One ImageAdapter per view; it reads activity and selectedPosition from the enclosing
        // fragment.
        gridView.setAdapter(new ImageAdapter());


        // Add Listener
        ViewTreeObserver vto = myView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                myView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (! isFragmentAnimationShown)
                {
                    animateShowFragment();

                    isFragmentAnimationShown = true;
                }
            }
        });


        return myView;
    }


    public void updateNextButton(View myView)
    {
        // Only Setup changes the next image; in the other modes the call does nothing.
        if (mode.equals("Setup"))
        {
            if (myView == null)
            {
                // Grid taps pass null; by then the view is attached and getView() returns it.
                myView = getView();
            }

            ImageView iv_selection_next_button = myView.findViewById(R.id.iv_selection_next_button);

            // Slot 0 means nothing is picked, so the inactive image is shown.
            if (selectedPosition == 0)
            {
                if ((activity.language.equals("English")) || (activity.language.equals("Unknown")))
                {
                    iv_selection_next_button.setImageResource(R.drawable.introduction_next_button_inactive);
                }
                else
                {
                    iv_selection_next_button.setImageResource(R.drawable.introduction_next_button_others_inactive);
                }
            }
            else
            {
                if ((activity.language.equals("English")) || (activity.language.equals("Unknown")))
                {
                    iv_selection_next_button.setImageResource(R.drawable.introduction_next_button);
                }
                else
                {
                    iv_selection_next_button.setImageResource(R.drawable.introduction_next_button_others);
                }
            }
        }
    }


    /**
     * Feeds the grid one cell per slot, using the fragment's activity, selectedPosition and
     * screenWidth, so it only works while activity is set.
     */
    public class ImageAdapter extends BaseAdapter
    {
        @Override
        public int getCount()
        {
            // A fixed 240 cells: grid positions 0 to 239 stand for slots 1 to 240.
            return 240;
        }

        @Override
        public Object getItem(int position)
        {
            return getCount();
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent)
        {
            // The rotation is read with 1-based slot numbers, so position 0 shows slot 1.
            String currentChest = activity.chestRotation.get(position + 1);


            LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            RelativeLayout relativeLayout;
            if (convertView != null)
            {
                // A recycled cell is reused; its background, click listener and number are set
                // again below for the new position.
                relativeLayout = (RelativeLayout)convertView;
            }
            else
            {
                relativeLayout = (RelativeLayout)inflater.inflate(R.layout.chest_bar_item, parent, false);
            }


            // ChestBarItem Background
            ImageView iv_chest_bar_item_background = relativeLayout.findViewById(R.id.iv_chest_bar_item_background);
            // A new listener on each bind captures this cell's position, since a recycled view may
            // have shown another slot.
            iv_chest_bar_item_background.setOnClickListener(new View.OnClickListener()
            {
                public void onClick(View v)
                {
                    selectedPosition = position + 1;

                    updateNextButton(null);

                    // invalidateViews redraws every visible cell, which clears the old highlight
                    // and shows the new one.
                    gridView.invalidateViews();
                }
            });

            // Only the cell whose slot equals selectedPosition gets the selected background.
            if (position + 1 == selectedPosition)
            {
                iv_chest_bar_item_background.setImageResource(ResourceRetriever.getChestBarSelectedImage(currentChest));
            }
            else
            {
                iv_chest_bar_item_background.setImageResource(ResourceRetriever.getChestBarImage(currentChest));
            }


            // ChestBarItem Overlay
            ImageView iv_chest_bar_item_overlay = relativeLayout.findViewById(R.id.iv_chest_bar_item_overlay);

            // Only these four chest names get a language-specific overlay; any other name sets
            // none.
            if (currentChest.equals("Silver"))
            {
                iv_chest_bar_item_overlay.setImageResource(ResourceRetriever.getImage_ChestBarSilverOverlay(activity.language));
            }
            else if (currentChest.equals("Golden"))
            {
                iv_chest_bar_item_overlay.setImageResource(ResourceRetriever.getImage_ChestBarGoldenOverlay(activity.language));
            }
            else if (currentChest.equals("Giant"))
            {
                iv_chest_bar_item_overlay.setImageResource(ResourceRetriever.getImage_ChestBarGiantOverlay(activity.language));
            }
            else if (currentChest.equals("Magical"))
            {
                iv_chest_bar_item_overlay.setImageResource(ResourceRetriever.getImage_ChestBarMagicalOverlay(activity.language));
            }


            // ChestBarItem Number
            TextView tv_chest_bar_item_number = relativeLayout.findViewById(R.id.tv_chest_bar_item_number);
            // The number height is 7.5% of the screen width, for example 81 px on a 1080 px wide
            // screen.
            setTextHeight(tv_chest_bar_item_number, (float)(screenWidth * 0.075F));

            // Shows the 1-based slot number, matching the value stored on tap.
            tv_chest_bar_item_number.setText("" + (position + 1));


            return relativeLayout;
        }
    }


    /**
     * Sets the text size so the rendered size in pixels equals height, whatever the display scale.
     * setTextSize takes sp and getTextSize returns px, so setting 30 and reading it back gives the
     * pixels per 30 sp. With a scale of 3, 30 sp reads as 90 px, and a height of 81 gives 30 / 90
     * * 81 = 27 sp, which is 81 px.
     */
    public void setTextHeight(TextView tv, float height)
    {
        // Set a New Font
        Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/supercell_magic_0.ttf");
        // The font is loaded from assets on every call, which means once per cell bind.
        tv.setTypeface(tf);
        tv.setTextSize(30);

        // Resize
        float testTextSize = tv.getTextSize();
        float changedTextSize = (30 / testTextSize) * height;
        tv.setTextSize(changedTextSize);
    }


    // Animation
    public void animateShowFragment()
    {
        View view = getView();

        if (view != null)
        {
            LinearLayout ll_selection_horizontal_center = view.findViewById(R.id.ll_selection_horizontal_center);
            LinearLayout ll_selection_background = view.findViewById(R.id.ll_selection_background);

            // ArgbEvaluator blends each colour channel separately; a plain int animation would
            // pass through unrelated colours. The background fades from transparent to black at
            // alpha 0x77 over 500 ms.
            ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_selection_background, "backgroundColor", 0x00000000, 0x77000000);
            animator_background.setDuration(500);
            animator_background.setEvaluator(new ArgbEvaluator());

            // Scales from 97% to full size over 300 ms; the overshoot interpolator with tension 4
            // goes briefly past 1 before settling.
            ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_selection_horizontal_center, View.SCALE_X, 0.970f, 1.000f);
            animator_scaleX.setDuration(300);
            animator_scaleX.setInterpolator(new OvershootInterpolator((float)4));

            ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_selection_horizontal_center, View.SCALE_Y, 0.970f, 1.000f);
            animator_scaleY.setDuration(300);
            animator_scaleY.setInterpolator(new OvershootInterpolator((float)4));

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator_background, animator_scaleX, animator_scaleY);
            animatorSet.start();
        }
    }


    public void dismissSelectionFragment()
    {
        FragmentManager fm = getFragmentManager();

        if (fm != null)
        {
            // Pops the entry named SelectionBackStack and every entry above it, so removal depends
            // on this fragment having been added under that back stack name. When no such entry
            // exists, nothing is popped. The pop is queued and does not run at once.
            fm.popBackStack("SelectionBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }


    @Override
    public void onDestroyView()
    {
        // Control Variables
        gridView = null;
        // Cleared together with gridView; onCreateView sets both again for a new view.
        activity = null;


        super.onDestroyView();
    }
}
