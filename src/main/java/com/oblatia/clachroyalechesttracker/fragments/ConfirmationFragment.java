/*
 * Shows a confirmation panel with yes, no and close buttons, held at a 585:520 aspect ratio and
 * centred in the top 83.5% of the screen. onCreateView reads the screen size and language from the
 * hosting MainActivity, sizes six spacer and centre layouts to letterbox the panel, loads
 * language-specific overlay images and wires the three buttons. Each button first pops this
 * fragment's named back-stack entry through dismissConfirmationFragment. It then asks the activity
 * for another screen: the introduction, the selection screen with "Setup", or the position finder.
 * A one-shot layout listener plays the entrance animation once per instance.
 */
package com.oblatia.clachroyalechesttracker.fragments;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.oblatia.clachroyalechesttracker.MainActivity;
import com.oblatia.clachroyalechesttracker.R;
import com.oblatia.clachroyalechesttracker.support.ResourceRetriever;

public class ConfirmationFragment extends Fragment {

    /**
     * Host activity; the button listeners call into it. It is cast again in onCreateView because
     * onDestroyView clears it, and the cast throws ClassCastException for a host that is not a
     * MainActivity.
     */
    public MainActivity activity;

    /**
     * Kept when the view is rebuilt, so a second view built by the same instance appears without
     * the entrance animation.
     */
    public boolean isFragmentAnimationShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();

        View view = inflater.inflate(R.layout.confirmation_layout, container, false);

        // Held as floats here, so all the size arithmetic below stays in float until the int
        // casts.
        float screenWidth = activity.screenWidth;
        float screenHeight = activity.screenHeight;

        // The target width-to-height ratio is 585 / 520 = 1.125, so the panel is wider than it is
        // tall.
        float targetAspectRatioWidth = 585f;
        float targetAspectRatioHeight = 520f;
        float targetAspectRatio = targetAspectRatioWidth / targetAspectRatioHeight;

        // available width and height for the content
        float availableLayoutWidth = screenWidth;
        float availableLayoutHeight = screenHeight * (1f - 0.165f);

        // do aspect ratio calculation
        float availableLayoutAspectRatio = availableLayoutWidth / availableLayoutHeight;

        // initialize the widths and heights
        float leftSpacingWidth = 0f;
        float rightSpacingWidth = 0f;
        float horizontalCenterWidth = 0f;
        float topSpacingHeight = 0f;
        float bottomSpacingHeight = 0f;
        float verticalCenterHeight = 0f;

        // compare aspect ratios and set values accordingly
        if (availableLayoutAspectRatio > targetAspectRatio) {
            // take the available height and calculate width
            topSpacingHeight = 0f;
            bottomSpacingHeight = 0f;
            verticalCenterHeight = availableLayoutHeight;

            // Example, 2000x1200 screen: height 1002, ratio about 2.0, panel width 1002 * 1.125 =
            // 1127.25 and each side margin (2000 - 1127.25) / 2 = 436.4.
            leftSpacingWidth = (availableLayoutWidth - (availableLayoutHeight * targetAspectRatio)) / 2f;
            rightSpacingWidth = leftSpacingWidth;
            horizontalCenterWidth = availableLayoutWidth - leftSpacingWidth - rightSpacingWidth;
        } else if (availableLayoutAspectRatio < targetAspectRatio) {
            // take the available width and calculate height
            leftSpacingWidth = 0f;
            rightSpacingWidth = 0f;
            horizontalCenterWidth = availableLayoutWidth;

            topSpacingHeight = (availableLayoutHeight - (availableLayoutWidth / targetAspectRatio)) / 2f;
            bottomSpacingHeight = topSpacingHeight;
            verticalCenterHeight = availableLayoutHeight - topSpacingHeight - bottomSpacingHeight;
        } else if (availableLayoutAspectRatio == targetAspectRatio) {
            // take both values and calculate the rest (set spacing to 0)
            leftSpacingWidth = 0f;
            rightSpacingWidth = 0f;
            horizontalCenterWidth = availableLayoutWidth;

            topSpacingHeight = 0f;
            bottomSpacingHeight = 0f;
            verticalCenterHeight = availableLayoutHeight;
        }

        // Each size is cut to an int before it is applied, e.g. the 321.6 margin becomes 321. The
        // casts require LinearLayout parents.
        LinearLayout ll_confirmation_left_spacing = view.findViewById(R.id.ll_confirmation_left_spacing);
        LinearLayout.LayoutParams lp_confirmation_left_spacing = (LinearLayout.LayoutParams) ll_confirmation_left_spacing.getLayoutParams();
        lp_confirmation_left_spacing.width = (int) leftSpacingWidth;
        ll_confirmation_left_spacing.setLayoutParams(lp_confirmation_left_spacing);

        LinearLayout ll_confirmation_right_spacing = view.findViewById(R.id.ll_confirmation_right_spacing);
        LinearLayout.LayoutParams lp_confirmation_right_spacing = (LinearLayout.LayoutParams) ll_confirmation_right_spacing.getLayoutParams();
        lp_confirmation_right_spacing.width = (int) rightSpacingWidth;
        ll_confirmation_right_spacing.setLayoutParams(lp_confirmation_right_spacing);

        LinearLayout ll_confirmation_horizontal_center = view.findViewById(R.id.ll_confirmation_horizontal_center);
        LinearLayout.LayoutParams lp_confirmation_horizontal_center = (LinearLayout.LayoutParams) ll_confirmation_horizontal_center.getLayoutParams();
        lp_confirmation_horizontal_center.width = (int) horizontalCenterWidth;
        ll_confirmation_horizontal_center.setLayoutParams(lp_confirmation_horizontal_center);

        LinearLayout ll_confirmation_top_spacing = view.findViewById(R.id.ll_confirmation_top_spacing);
        LinearLayout.LayoutParams lp_confirmation_top_spacing = (LinearLayout.LayoutParams) ll_confirmation_top_spacing.getLayoutParams();
        lp_confirmation_top_spacing.height = (int) topSpacingHeight;
        ll_confirmation_top_spacing.setLayoutParams(lp_confirmation_top_spacing);

        LinearLayout ll_confirmation_bottom_spacing = view.findViewById(R.id.ll_confirmation_bottom_spacing);
        LinearLayout.LayoutParams lp_confirmation_bottom_spacing = (LinearLayout.LayoutParams) ll_confirmation_bottom_spacing.getLayoutParams();
        lp_confirmation_bottom_spacing.height = (int) bottomSpacingHeight;
        ll_confirmation_bottom_spacing.setLayoutParams(lp_confirmation_bottom_spacing);

        LinearLayout ll_confirmation_vertical_center = view.findViewById(R.id.ll_confirmation_vertical_center);
        LinearLayout.LayoutParams lp_confirmation_vertical_center = (LinearLayout.LayoutParams) ll_confirmation_vertical_center.getLayoutParams();
        lp_confirmation_vertical_center.height = (int) verticalCenterHeight;
        ll_confirmation_vertical_center.setLayoutParams(lp_confirmation_vertical_center);

        LinearLayout ll_confirmation_overlay = view.findViewById(R.id.ll_confirmation_overlay);
        // The overlay and both button overlays carry artwork chosen from activity.language.
        ll_confirmation_overlay.setBackgroundResource(ResourceRetriever.getImage_ConfirmationOverlay(activity.language));

        ImageView iv_confirmation_yes_button_overlay = view.findViewById(R.id.iv_confirmation_yes_button_overlay);
        iv_confirmation_yes_button_overlay.setImageResource(ResourceRetriever.getImage_ConfirmationLayoutYesButtonOverlay(activity.language));

        ImageView iv_confirmation_no_button_overlay = view.findViewById(R.id.iv_confirmation_no_button_overlay);
        iv_confirmation_no_button_overlay.setImageResource(ResourceRetriever.getImage_ConfirmationLayoutNoButtonOverlay(activity.language));

        ImageView iv_confirmation_close_button = view.findViewById(R.id.iv_confirmation_close_button);
        iv_confirmation_close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing pops this fragment's entry first, then asks the activity for the
                // introduction screen.
                dismissConfirmationFragment();
                activity.showIntroductionFragment();
            }
        });

        FrameLayout fl_confirmation_yes_button = view.findViewById(R.id.fl_confirmation_yes_button);
        fl_confirmation_yes_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissConfirmationFragment();
                // A yes answer moves on through showSelectionFragment with "Setup" and 0.
                activity.showSelectionFragment("Setup", 0);
            }
        });

        FrameLayout fl_confirmation_no_button = view.findViewById(R.id.fl_confirmation_no_button);
        fl_confirmation_no_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissConfirmationFragment();
                // A no answer opens the position finder instead.
                activity.showPositionFinderFragment();
            }
        });

        // This fires on the first layout pass, after getView() is set, and then removes itself. The
        // flag keeps the entrance animation to one run per instance.
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (!isFragmentAnimationShown) {
                    animateShowFragment();
                    isFragmentAnimationShown = true;
                }
            }
        });

        return view;
    }

    /**
     * Plays the entrance animation. The background fades to black at alpha 0x77 over 500 ms while
     * the panel scales from 97% to 100% over 300 ms. Nothing happens if the view is already gone.
     */
    public void animateShowFragment () {
        View view = getView();
        if (view != null) {
            // access views
            LinearLayout ll_confirmation_horizontal_center = view.findViewById(R.id.ll_confirmation_horizontal_center);
            LinearLayout ll_confirmation_background = view.findViewById(R.id.ll_confirmation_background);

            // background fade
            ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_confirmation_background, "backgroundColor", 0, 0x77000000);
            animator_background.setDuration(500);
            animator_background.setEvaluator(new ArgbEvaluator());

            // animate scale X
            ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_confirmation_horizontal_center, View.SCALE_X, 0.97f, 1f);
            animator_scaleX.setDuration(300);
            // Tension 4 carries the scale briefly past 1 before it settles.
            animator_scaleX.setInterpolator(new OvershootInterpolator(4.0f));

            // animate scale Y
            ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_confirmation_horizontal_center, View.SCALE_Y, 0.97f, 1f);
            animator_scaleY.setDuration(300);
            animator_scaleY.setInterpolator(new OvershootInterpolator(4.0f));

            // add and play all animations
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator_background, animator_scaleX, animator_scaleY);

            // start animation
            animatorSet.start();
        }
    }

    /**
     * Pops down to and including the entry named ConfirmationBackStack. The FragmentManager queues
     * the pop, and nothing happens when there is no FragmentManager.
     */
    public void dismissConfirmationFragment () {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.popBackStack("ConfirmationBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // activity stays null until onCreateView runs again.
        activity = null;
    }
}
