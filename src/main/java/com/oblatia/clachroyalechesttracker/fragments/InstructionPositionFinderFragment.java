/*
 * Shows a full-screen instruction overlay for the position finder. Its layout is computed from the
 * host activity's screen size and it fades in after the first layout pass. onCreateView divides
 * the screen height into top, center and bottom bands. It then fits a 1080x1530 content area into
 * the center band, padding either the two sides or the bottom, and applies each size to the layout
 * params of spacer and content views. A self-removing global-layout listener runs the 400 ms fade
 * once, and the OK button pops a named back-stack entry. The activity reference, which must be a
 * MainActivity, is taken in onCreate and onCreateView and dropped in onDestroyView.
 */
package com.oblatia.clachroyalechesttracker.fragments;

import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.oblatia.clachroyalechesttracker.MainActivity;
import com.oblatia.clachroyalechesttracker.R;
import com.oblatia.clachroyalechesttracker.support.ResourceRetriever;

public class InstructionPositionFinderFragment extends Fragment {
    /**
     * Host activity providing the language, the screen dimensions and the ad flag used to size the
     * layout. It is null from onDestroyView until the view is created again.
     */
    public MainActivity activity;
    /**
     * Guards the fade-in so it runs only on the first global layout pass, even if the view is
     * recreated.
     */
    public boolean isFragmentAnimationShown = false;
    public int localRegisterCount = 0;

    public InstructionPositionFinderFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast throws ClassCastException when the fragment is hosted by an activity other than
        // MainActivity.
        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reassigned because onDestroyView clears it, and the lines below read the language and
        // screen size through it.
        activity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.instruction_position_finder_layout, container, false);

        LinearLayout ll_instruction_position_finder_overlay = view.findViewById(R.id.ll_instruction_position_finder_overlay);
        // Selects the overlay image for the activity's current language value.
        ll_instruction_position_finder_overlay.setBackgroundResource(ResourceRetriever.getImage_InstructionPositionFinderOverlay(activity.language));

        int screenWidth = activity.screenWidth;
        int screenHeight = activity.screenHeight;

        // Default band split, kept while ads are displayed: 7.71% top and 81.87% center, with the
        // bottom as the remainder so truncation never leaves the total short of screenHeight. For
        // 1080x1600: top = (int) 123.36 = 123, center = (int) 1309.92 = 1309, bottom = 168.
        int mainTopHeight = (int) (screenHeight*0.0771f);
        int mainCenterHeight = (int) (screenHeight*0.8187f);
        int mainBottomHeight = screenHeight - mainTopHeight - mainCenterHeight;

        // Without ads, the center band is capped at both the full-width content height and 87.19%
        // of the screen, whichever is smaller, and the bottom absorbs the rest. For 1080x1600:
        // ideal 1530, available (int) 1395.04 = 1395, so center = 1395 and bottom = 1600 - 123 -
        // 1395 = 82.
        if(!activity.isAdDisplay) {
            // Multiplying before dividing keeps integer precision; width 1080 gives exactly 1530.
            int idealCenterActionHeight = screenWidth*1530/1080;
            int availableCenterActionHeight = (int) (0.87189996f*screenHeight);
            if(availableCenterActionHeight > idealCenterActionHeight) {
                mainCenterHeight = idealCenterActionHeight;
                mainBottomHeight = screenHeight - mainTopHeight - mainCenterHeight;
            }
            else {
                mainCenterHeight = availableCenterActionHeight;
                mainBottomHeight = screenHeight - mainTopHeight - mainCenterHeight;
            }
        }

        int horizontalCenterSpacing;

        // width/height ratio of the 1080x1530 content
        float ratioInstructionPositionFinderFullContent = 0.7058824f;
        // Width-to-height ratio of the center band. Comparing it with the content ratio picks the
        // dimension the content fills.
        float ratioAvailableScreen = screenWidth/(mainCenterHeight*1.0f);
        int instruction_position_finder_content_left_spacing = 0;
        int instruction_position_finder_content_right_spacing = 0;
        int instruction_position_finder_content_horizontal_center = 0;
        // Every branch leaves this at 0, so the top spacer always has zero height.
        int instruction_position_finder_content_top_spacing = 0;
        int instruction_position_finder_content_bottom_spacing = 0;
        int instruction_position_finder_content_vertical_center = 0;
        // The band is relatively wider, so the content uses the full band height and the spare
        // width is halved into the two side spacers. An odd spare pixel goes to the content width.
        // For 1080x1600 without ads: center = 1395, spacing = (int)(1080 - 984.7) = 95, sides 47
        // each, content width 1080 - 94 = 986.
        if(ratioAvailableScreen > ratioInstructionPositionFinderFullContent) { // top to bottom full
            horizontalCenterSpacing = (int) (screenWidth - mainCenterHeight*ratioInstructionPositionFinderFullContent);
            instruction_position_finder_content_vertical_center = mainCenterHeight;
            instruction_position_finder_content_left_spacing = horizontalCenterSpacing/2;
            instruction_position_finder_content_right_spacing = horizontalCenterSpacing/2;
            instruction_position_finder_content_horizontal_center = screenWidth - instruction_position_finder_content_left_spacing - instruction_position_finder_content_right_spacing;
        } else if(ratioAvailableScreen < ratioInstructionPositionFinderFullContent) { // left to right full
            // The band is relatively taller, so the content uses the full width and its height
            // comes from the ratio. The whole spare height goes to the bottom spacer, keeping the
            // content at the top. For 700x1500 with ads: center = 1228, height =
            // (int)(700/0.7058824) = 991, bottom spacing = 1228 - 991 = 237.
            instruction_position_finder_content_horizontal_center = screenWidth;
            instruction_position_finder_content_vertical_center = (int) (screenWidth/ratioInstructionPositionFinderFullContent);
            instruction_position_finder_content_bottom_spacing = mainCenterHeight - instruction_position_finder_content_vertical_center;
        } else if(ratioAvailableScreen == ratioInstructionPositionFinderFullContent) { // best choice
            // When the ratios are exactly equal the content covers the band in both directions and
            // no spacer gets any size.
            instruction_position_finder_content_horizontal_center = screenWidth;
            instruction_position_finder_content_vertical_center = mainCenterHeight;
        }

        // Each block below puts one computed size into the view's current params and assigns them
        // back so the next layout uses it. The casts need each view's parent to be a LinearLayout.
        LinearLayout ll_instruction_position_finder_main_top = view.findViewById(R.id.ll_instruction_position_finder_main_top);
        LinearLayout.LayoutParams lp_instruction_position_finder_main_top = (LinearLayout.LayoutParams) ll_instruction_position_finder_main_top.getLayoutParams();
        lp_instruction_position_finder_main_top.height = mainTopHeight;
        ll_instruction_position_finder_main_top.setLayoutParams(lp_instruction_position_finder_main_top);

        LinearLayout ll_instruction_position_finder_main_center = view.findViewById(R.id.ll_instruction_position_finder_main_center);
        LinearLayout.LayoutParams lp_instruction_position_finder_main_center = (LinearLayout.LayoutParams) ll_instruction_position_finder_main_center.getLayoutParams();
        lp_instruction_position_finder_main_center.height = mainCenterHeight;
        ll_instruction_position_finder_main_center.setLayoutParams(lp_instruction_position_finder_main_center);

        LinearLayout ll_instruction_position_finder_main_bottom = view.findViewById(R.id.ll_instruction_position_finder_main_bottom);
        LinearLayout.LayoutParams lp_instruction_position_finder_main_bottom = (LinearLayout.LayoutParams) ll_instruction_position_finder_main_bottom.getLayoutParams();
        lp_instruction_position_finder_main_bottom.height = mainBottomHeight;
        ll_instruction_position_finder_main_bottom.setLayoutParams(lp_instruction_position_finder_main_bottom);

        // Widths here divide the center band horizontally, and the heights that follow divide it
        // vertically.
        LinearLayout ll_instruction_position_finder_content_left_spacing = view.findViewById(R.id.ll_instruction_position_finder_content_left_spacing);
        LinearLayout.LayoutParams lp_instruction_position_finder_content_left_spacing = (LinearLayout.LayoutParams) ll_instruction_position_finder_content_left_spacing.getLayoutParams();
        lp_instruction_position_finder_content_left_spacing.width = instruction_position_finder_content_left_spacing;
        ll_instruction_position_finder_content_left_spacing.setLayoutParams(lp_instruction_position_finder_content_left_spacing);

        LinearLayout ll_instruction_position_finder_content_right_spacing = view.findViewById(R.id.ll_instruction_position_finder_content_right_spacing);
        LinearLayout.LayoutParams lp_instruction_position_finder_content_right_spacing = (LinearLayout.LayoutParams) ll_instruction_position_finder_content_right_spacing.getLayoutParams();
        lp_instruction_position_finder_content_right_spacing.width = instruction_position_finder_content_right_spacing;
        ll_instruction_position_finder_content_right_spacing.setLayoutParams(lp_instruction_position_finder_content_right_spacing);

        LinearLayout ll_instruction_position_finder_content_horizontal_center = view.findViewById(R.id.ll_instruction_position_finder_content_horizontal_center);
        LinearLayout.LayoutParams lp_instruction_position_finder_content_horizontal_center = (LinearLayout.LayoutParams) ll_instruction_position_finder_content_horizontal_center.getLayoutParams();
        lp_instruction_position_finder_content_horizontal_center.width = instruction_position_finder_content_horizontal_center;
        ll_instruction_position_finder_content_horizontal_center.setLayoutParams(lp_instruction_position_finder_content_horizontal_center);

        LinearLayout ll_instruction_position_finder_content_top_spacing = view.findViewById(R.id.ll_instruction_position_finder_content_top_spacing);
        LinearLayout.LayoutParams lp_instruction_position_finder_content_top_spacing = (LinearLayout.LayoutParams) ll_instruction_position_finder_content_top_spacing.getLayoutParams();
        lp_instruction_position_finder_content_top_spacing.height = instruction_position_finder_content_top_spacing;
        ll_instruction_position_finder_content_top_spacing.setLayoutParams(lp_instruction_position_finder_content_top_spacing);

        LinearLayout ll_instruction_position_finder_content_bottom_spacing = view.findViewById(R.id.ll_instruction_position_finder_content_bottom_spacing);
        LinearLayout.LayoutParams lp_instruction_position_finder_content_bottom_spacing = (LinearLayout.LayoutParams) ll_instruction_position_finder_content_bottom_spacing.getLayoutParams();
        lp_instruction_position_finder_content_bottom_spacing.height = instruction_position_finder_content_bottom_spacing;
        ll_instruction_position_finder_content_bottom_spacing.setLayoutParams(lp_instruction_position_finder_content_bottom_spacing);

        LinearLayout ll_instruction_position_finder_content_vertical_center = view.findViewById(R.id.ll_instruction_position_finder_content_vertical_center);
        LinearLayout.LayoutParams lp_instruction_position_finder_content_vertical_center = (LinearLayout.LayoutParams) ll_instruction_position_finder_content_vertical_center.getLayoutParams();
        lp_instruction_position_finder_content_vertical_center.height = instruction_position_finder_content_vertical_center;
        ll_instruction_position_finder_content_vertical_center.setLayoutParams(lp_instruction_position_finder_content_vertical_center);

        ImageView iv_instruction_position_finder_ok_button = view.findViewById(R.id.iv_instruction_position_finder_ok_button);
        iv_instruction_position_finder_ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInstructionPositionFinderFragment();
            }
        });

        // The fade is deferred until layout has completed so that getView() returns the inflated
        // view. The listener then removes itself, and the flag stops repeat runs.
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if(!isFragmentAnimationShown) {
                    animateShowFragment();
                    isFragmentAnimationShown = true;
                }
            }
        });

        return view;
    }

    /**
     * Animates the background container's alpha from 0 to 1 over 400 ms. It is skipped whenever
     * getView() returns null.
     */
    public void animateShowFragment() {
        View view = getView();
        if(view != null) {
            LinearLayout ll_instruction_position_finder_background = view.findViewById(R.id.ll_instruction_position_finder_background);
            ObjectAnimator animator_alpha = ObjectAnimator.ofFloat(ll_instruction_position_finder_background, View.ALPHA, 0f, 1f);
            animator_alpha.setDuration(400);
            animator_alpha.start();
        }
    }

    /**
     * Pops back to and including the entry named InstructionPositionFinderBackStack, taking every
     * entry above it as well. If no entry carries that name nothing is popped. The call is skipped
     * when the fragment is not attached to a manager.
     */
    public void dismissInstructionPositionFinderFragment() {
        FragmentManager fm = getFragmentManager();
        if(fm != null)
            fm.popBackStack("InstructionPositionFinderBackStack",FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The activity reference is released with the view. A later onCreateView sets it again.
        activity = null;
    }
}
