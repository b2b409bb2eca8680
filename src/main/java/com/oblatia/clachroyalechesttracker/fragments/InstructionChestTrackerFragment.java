/*
 * Shows a full-screen instruction overlay for the chest tracker. The overlay is sized from the
 * host activity's screen dimensions and fades in once it has been laid out. onCreateView splits
 * the screen height into top, center and bottom bands. It then fits a 1080x1463 content area
 * inside the center band by padding either its sides or its bottom, and writes those sizes into
 * the layout params of the spacer and content views. A global-layout listener starts a single 400
 * ms fade, and the OK button pops a named back-stack entry. The host must be MainActivity, and the
 * reference to it is cleared in onDestroyView.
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

public class InstructionChestTrackerFragment extends Fragment {
    /**
     * Host activity, which supplies the language, the screen size and the ad flag read while the
     * view is built. It is null between onDestroyView and the next onCreateView.
     */
    public MainActivity activity;
    /**
     * Set on the first global layout pass so the fade-in runs once, even if the view is
     * recreated.
     */
    public boolean isFragmentAnimationShown = false;
    public int localRegisterCount = 0;

    public InstructionChestTrackerFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast throws ClassCastException if the host activity is not a MainActivity.
        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Assigned again here because onDestroyView nulls it, and a recreated view reads language
        // and screen size through this reference.
        activity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.instruction_chest_tracker_layout, container, false);

        LinearLayout ll_instruction_chest_tracker_overlay = view.findViewById(R.id.ll_instruction_chest_tracker_overlay);
        // The overlay image is picked by the activity's language value, so the instruction art
        // follows the selected language.
        ll_instruction_chest_tracker_overlay.setBackgroundResource(ResourceRetriever.getImage_InstructionChestTrackerOverlay(activity.language));

        int screenWidth = activity.screenWidth;
        int screenHeight = activity.screenHeight;

        // This is the default split, which stays in place while ads are displayed: 7.71% top and
        // 81.87% center, with the bottom taking the remainder so the three bands always sum to
        // screenHeight despite truncation. For 720x1280: top = (int) 98.688 = 98, center = (int)
        // 1047.936 = 1047, bottom = 1280 - 98 - 1047 = 135.
        int mainTopHeight = (int) (screenHeight*0.0771);
        int mainCenterHeight = (int) (screenHeight*0.8187);
        int mainBottomHeight = screenHeight - mainTopHeight - mainCenterHeight;

        // Without ads, the center band becomes the smaller of the content height at full width and
        // 87.29% of the screen, and the bottom again takes what is left. For 1080x1920: ideal
        // 1463, available (int) 1675.968 = 1675, so center = 1463 and bottom = 1920 - 148 - 1463 =
        // 309.
        if(!activity.isAdDisplay) {
            // Multiplying before dividing keeps integer precision: width 720 gives 720*1463/1080 =
            // 975.
            int idealCenterActionHeight = screenWidth*1463/1080;
            int availableCenterActionHeight = (int) (0.8729f*screenHeight);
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

        // width/height ratio of the 1080x1463 content
        float ratioInstructionChestTrackerFullContent = 0.7382092f;
        // Width-to-height ratio of the center band, compared with the content ratio to decide
        // whether the content fills the height or the width.
        float ratioAvailableScreen = screenWidth/(mainCenterHeight*1.0f);
        int instruction_chest_tracker_content_left_spacing = 0;
        int instruction_chest_tracker_content_right_spacing = 0;
        int instruction_chest_tracker_content_horizontal_center = 0;
        // No branch below changes this value, so the top spacer always gets height 0.
        int instruction_chest_tracker_content_top_spacing = 0;
        int instruction_chest_tracker_content_bottom_spacing = 0;
        int instruction_chest_tracker_content_vertical_center = 0;
        // The band is relatively wider than the content, so the content takes the full band height
        // and the spare width is split into two equal side spacers. An odd spare pixel ends up in
        // the content width. For 1080x1600 with ads: center = 1309, spacing = (int)(1080 - 966.3)
        // = 113, sides 56 each, content width 1080 - 112 = 968.
        if(ratioAvailableScreen > ratioInstructionChestTrackerFullContent) { // top to bottom full
            horizontalCenterSpacing = (int) (screenWidth - mainCenterHeight*ratioInstructionChestTrackerFullContent);
            instruction_chest_tracker_content_vertical_center = mainCenterHeight;
            instruction_chest_tracker_content_left_spacing = horizontalCenterSpacing/2;
            instruction_chest_tracker_content_right_spacing = horizontalCenterSpacing/2;
            instruction_chest_tracker_content_horizontal_center = screenWidth - instruction_chest_tracker_content_left_spacing - instruction_chest_tracker_content_right_spacing;
        } else if(ratioAvailableScreen < ratioInstructionChestTrackerFullContent) { // left to right full
            // The band is relatively taller, so the content takes the full width and its height
            // follows from the ratio. All spare height goes to the bottom spacer, which keeps the
            // content at the top. For 720x1280 with ads: height = (int)(720/0.7382092) = 975 and
            // bottom spacing = 1047 - 975 = 72.
            instruction_chest_tracker_content_horizontal_center = screenWidth;
            instruction_chest_tracker_content_vertical_center = (int) (screenWidth/ratioInstructionChestTrackerFullContent);
            instruction_chest_tracker_content_bottom_spacing = mainCenterHeight - instruction_chest_tracker_content_vertical_center;
        } else if(ratioAvailableScreen == ratioInstructionChestTrackerFullContent) { // best choice
            // On an exact ratio match the content fills the band both ways and every spacer stays
            // 0.
            instruction_chest_tracker_content_horizontal_center = screenWidth;
            instruction_chest_tracker_content_vertical_center = mainCenterHeight;
        }

        // Each block below writes one computed size into the view's existing params and sets them
        // back so the new size is applied on the next layout. The casts require each view's parent
        // to be a LinearLayout.
        LinearLayout ll_instruction_chest_tracker_main_top = view.findViewById(R.id.ll_instruction_chest_tracker_main_top);
        LinearLayout.LayoutParams lp_instruction_chest_tracker_main_top = (LinearLayout.LayoutParams) ll_instruction_chest_tracker_main_top.getLayoutParams();
        lp_instruction_chest_tracker_main_top.height = mainTopHeight;
        ll_instruction_chest_tracker_main_top.setLayoutParams(lp_instruction_chest_tracker_main_top);

        LinearLayout ll_instruction_chest_tracker_main_center = view.findViewById(R.id.ll_instruction_chest_tracker_main_center);
        LinearLayout.LayoutParams lp_instruction_chest_tracker_main_center = (LinearLayout.LayoutParams) ll_instruction_chest_tracker_main_center.getLayoutParams();
        lp_instruction_chest_tracker_main_center.height = mainCenterHeight;
        ll_instruction_chest_tracker_main_center.setLayoutParams(lp_instruction_chest_tracker_main_center);

        LinearLayout ll_instruction_chest_tracker_main_bottom = view.findViewById(R.id.ll_instruction_chest_tracker_main_bottom);
        LinearLayout.LayoutParams lp_instruction_chest_tracker_main_bottom = (LinearLayout.LayoutParams) ll_instruction_chest_tracker_main_bottom.getLayoutParams();
        lp_instruction_chest_tracker_main_bottom.height = mainBottomHeight;
        ll_instruction_chest_tracker_main_bottom.setLayoutParams(lp_instruction_chest_tracker_main_bottom);

        // These widths set the horizontal split of the center band, and the heights further down
        // set its vertical split.
        LinearLayout ll_instruction_chest_tracker_content_left_spacing = view.findViewById(R.id.ll_instruction_chest_tracker_content_left_spacing);
        LinearLayout.LayoutParams lp_instruction_chest_tracker_content_left_spacing = (LinearLayout.LayoutParams) ll_instruction_chest_tracker_content_left_spacing.getLayoutParams();
        lp_instruction_chest_tracker_content_left_spacing.width = instruction_chest_tracker_content_left_spacing;
        ll_instruction_chest_tracker_content_left_spacing.setLayoutParams(lp_instruction_chest_tracker_content_left_spacing);

        LinearLayout ll_instruction_chest_tracker_content_right_spacing = view.findViewById(R.id.ll_instruction_chest_tracker_content_right_spacing);
        LinearLayout.LayoutParams lp_instruction_chest_tracker_content_right_spacing = (LinearLayout.LayoutParams) ll_instruction_chest_tracker_content_right_spacing.getLayoutParams();
        lp_instruction_chest_tracker_content_right_spacing.width = instruction_chest_tracker_content_right_spacing;
        ll_instruction_chest_tracker_content_right_spacing.setLayoutParams(lp_instruction_chest_tracker_content_right_spacing);

        LinearLayout ll_instruction_chest_tracker_content_horizontal_center = view.findViewById(R.id.ll_instruction_chest_tracker_content_horizontal_center);
        LinearLayout.LayoutParams lp_instruction_chest_tracker_content_horizontal_center = (LinearLayout.LayoutParams) ll_instruction_chest_tracker_content_horizontal_center.getLayoutParams();
        lp_instruction_chest_tracker_content_horizontal_center.width = instruction_chest_tracker_content_horizontal_center;
        ll_instruction_chest_tracker_content_horizontal_center.setLayoutParams(lp_instruction_chest_tracker_content_horizontal_center);

        LinearLayout ll_instruction_chest_tracker_content_top_spacing = view.findViewById(R.id.ll_instruction_chest_tracker_content_top_spacing);
        LinearLayout.LayoutParams lp_instruction_chest_tracker_content_top_spacing = (LinearLayout.LayoutParams) ll_instruction_chest_tracker_content_top_spacing.getLayoutParams();
        lp_instruction_chest_tracker_content_top_spacing.height = instruction_chest_tracker_content_top_spacing;
        ll_instruction_chest_tracker_content_top_spacing.setLayoutParams(lp_instruction_chest_tracker_content_top_spacing);

        LinearLayout ll_instruction_chest_tracker_content_bottom_spacing = view.findViewById(R.id.ll_instruction_chest_tracker_content_bottom_spacing);
        LinearLayout.LayoutParams lp_instruction_chest_tracker_content_bottom_spacing = (LinearLayout.LayoutParams) ll_instruction_chest_tracker_content_bottom_spacing.getLayoutParams();
        lp_instruction_chest_tracker_content_bottom_spacing.height = instruction_chest_tracker_content_bottom_spacing;
        ll_instruction_chest_tracker_content_bottom_spacing.setLayoutParams(lp_instruction_chest_tracker_content_bottom_spacing);

        LinearLayout ll_instruction_chest_tracker_content_vertical_center = view.findViewById(R.id.ll_instruction_chest_tracker_content_vertical_center);
        LinearLayout.LayoutParams lp_instruction_chest_tracker_content_vertical_center = (LinearLayout.LayoutParams) ll_instruction_chest_tracker_content_vertical_center.getLayoutParams();
        lp_instruction_chest_tracker_content_vertical_center.height = instruction_chest_tracker_content_vertical_center;
        ll_instruction_chest_tracker_content_vertical_center.setLayoutParams(lp_instruction_chest_tracker_content_vertical_center);

        ImageView iv_instruction_chest_tracker_ok_button = view.findViewById(R.id.iv_instruction_chest_tracker_ok_button);
        iv_instruction_chest_tracker_ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissInstructionChestTrackerFragment();
            }
        });

        // Runs after the view is attached and laid out, so getView() is non-null when the fade
        // starts. The listener then removes itself.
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
     * Fades the background container from alpha 0 to 1 over 400 ms. It does nothing when the
     * fragment currently has no view.
     */
    public void animateShowFragment() {
        View view = getView();
        if(view != null) {
            LinearLayout ll_instruction_chest_tracker_background = view.findViewById(R.id.ll_instruction_chest_tracker_background);
            ObjectAnimator animator_alpha = ObjectAnimator.ofFloat(ll_instruction_chest_tracker_background, View.ALPHA, 0f, 1f);
            animator_alpha.setDuration(400);
            animator_alpha.start();
        }
    }

    /**
     * Pops every back-stack entry down to and including the one named
     * InstructionChestTrackerBackStack. That removes this fragment when it was added under that
     * name; if no entry has the name, nothing is popped. The pop is skipped when the fragment has
     * no manager.
     */
    public void dismissInstructionChestTrackerFragment() {
        FragmentManager fm = getFragmentManager();
        if(fm != null)
            fm.popBackStack("InstructionChestTrackerBackStack",FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Drops the activity reference along with the view. A later onCreateView sets it again.
        activity = null;
    }
}
