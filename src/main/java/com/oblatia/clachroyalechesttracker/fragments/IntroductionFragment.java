/*
 * Shows a dimmed introduction overlay whose content panel is sized to a fixed width-to-height
 * ratio, using the screen size and language read from the hosting MainActivity. onCreateView
 * computes spacer sizes and picks localized images. It then waits for the first layout pass to run
 * a one-time entrance animation. updateLanguage repeats the image choice on an existing view.
 * Tapping the next button pops this fragment's back-stack entry and asks the activity to show its
 * confirmation screen.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.oblatia.clachroyalechesttracker.MainActivity;
import com.oblatia.clachroyalechesttracker.R;
import com.oblatia.clachroyalechesttracker.support.ResourceRetriever;

public class IntroductionFragment extends Fragment {
    /**
     * Set in onCreate and again in onCreateView, and cleared in onDestroyView. The click handler
     * and updateLanguage read it, so they only work while the fragment has a view.
     */
    public MainActivity activity;
    /**
     * Becomes true once the entrance animation has started and is never reset.
     */
    public boolean isFragmentAnimationShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reassigned here because onDestroyView nulls the field, and onCreate does not run again
        // when only the view is recreated.
        activity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.introduction_layout, container, false);
        // Letterbox the content to a fixed aspect ratio within 83.5% of the screen height
        float spacing_left = 0.0f;
        float spacing_right = 0.0f;
        float horizontal_center = 0.0f;
        float spacing_top = 0.0f;
        float spacing_bottom = 0.0f;
        float vertical_center = 0.0f;
        // Compares the available width-to-height ratio against the target 0.7714286. For a
        // 1080x1920 screen, 1080 / 1603.2 ≈ 0.674, which is below the target, so the second branch
        // is taken.
        float ratio_width = activity.screenWidth / (activity.screenHeight * 0.835f);
        // The area is wider than the target, so the panel takes the full 83.5% height, its width
        // is 0.7714286 times that height, and the remainder is split equally left and right. For
        // 1200x1280, the height is 1068.8, the width ≈ 824.5, and each side ≈ 187.75.
        if (ratio_width > 0.7714286f) {
            vertical_center = activity.screenHeight * 0.835f;
            spacing_left = (activity.screenWidth - (0.7714286f * vertical_center)) / 2.0f;
            spacing_right = spacing_left;
            horizontal_center = (activity.screenWidth - spacing_left) - spacing_right;
        } else if (ratio_width < 0.7714286f) {
            horizontal_center = activity.screenWidth;
            spacing_top = (0.835f * activity.screenHeight) - (horizontal_center / 0.7714286f);
            spacing_top /= 2.0f;
            spacing_bottom = spacing_top;
            vertical_center = ((activity.screenHeight * 0.835f) - spacing_top) - spacing_bottom;
        } else if (ratio_width == 0.7714286f) {
            horizontal_center = activity.screenWidth;
            vertical_center = activity.screenHeight * 0.835f;
        }
        LinearLayout ll_introduction_left_spacing = view.findViewById(R.id.ll_introduction_left_spacing);
        LinearLayout.LayoutParams lp_introduction_left_spacing = (LinearLayout.LayoutParams) ll_introduction_left_spacing.getLayoutParams();
        // The int cast truncates, so a computed 101.6 becomes 101 pixels. The same applies to
        // every width and height set below.
        lp_introduction_left_spacing.width = (int) spacing_left;
        ll_introduction_left_spacing.setLayoutParams(lp_introduction_left_spacing);
        LinearLayout ll_introduction_right_spacing = view.findViewById(R.id.ll_introduction_right_spacing);
        LinearLayout.LayoutParams lp_introduction_right_spacing = (LinearLayout.LayoutParams) ll_introduction_right_spacing.getLayoutParams();
        lp_introduction_right_spacing.width = (int) spacing_right;
        ll_introduction_right_spacing.setLayoutParams(lp_introduction_right_spacing);
        LinearLayout ll_introduction_horizontal_center = view.findViewById(R.id.ll_introduction_horizontal_center);
        LinearLayout.LayoutParams lp_introduction_horizontal_center = (LinearLayout.LayoutParams) ll_introduction_horizontal_center.getLayoutParams();
        lp_introduction_horizontal_center.width = (int) horizontal_center;
        ll_introduction_horizontal_center.setLayoutParams(lp_introduction_horizontal_center);
        LinearLayout ll_introduction_top_spacing = view.findViewById(R.id.ll_introduction_top_spacing);
        LinearLayout.LayoutParams lp_introduction_top_spacing = (LinearLayout.LayoutParams) ll_introduction_top_spacing.getLayoutParams();
        lp_introduction_top_spacing.height = (int) spacing_top;
        ll_introduction_top_spacing.setLayoutParams(lp_introduction_top_spacing);
        LinearLayout ll_introduction_bottom_spacing = view.findViewById(R.id.ll_introduction_bottom_spacing);
        LinearLayout.LayoutParams lp_introduction_bottom_spacing = (LinearLayout.LayoutParams) ll_introduction_bottom_spacing.getLayoutParams();
        lp_introduction_bottom_spacing.height = (int) spacing_bottom;
        ll_introduction_bottom_spacing.setLayoutParams(lp_introduction_bottom_spacing);
        LinearLayout ll_introduction_vertical_center = view.findViewById(R.id.ll_introduction_vertical_center);
        LinearLayout.LayoutParams lp_introduction_vertical_center = (LinearLayout.LayoutParams) ll_introduction_vertical_center.getLayoutParams();
        lp_introduction_vertical_center.height = (int) vertical_center;
        ll_introduction_vertical_center.setLayoutParams(lp_introduction_vertical_center);
        LinearLayout ll_introduction_overlay = view.findViewById(R.id.ll_introduction_overlay);
        // The overlay artwork is chosen per language by ResourceRetriever. updateLanguage applies
        // the same choice when the language changes later.
        ll_introduction_overlay.setBackgroundResource(ResourceRetriever.getImage_WelcomeChestTrackerOverlay(activity.language));
        ImageView iv_introduction_next_button = view.findViewById(R.id.iv_introduction_next_button);
        iv_introduction_next_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops this fragment's back-stack entry first, then has the activity show the
                // confirmation fragment.
                dismissIntroductionFragment();
                activity.showConfirmationFragment();
            }
        });
        // "English" and "Unknown" share the default button image, and every other language value
        // gets the alternate drawable. This test must stay in step with the copy in
        // updateLanguage.
        if (activity.language.equals("English") || activity.language.equals("Unknown")) {
            iv_introduction_next_button.setImageResource(R.drawable.introduction_next_button);
        } else {
            iv_introduction_next_button.setImageResource(R.drawable.introduction_next_button_others);
        }
        // Deferring to the first global layout makes the scale animation start on a view that has
        // already been measured and laid out.
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The listener removes itself on the first layout pass; this flag keeps the entrance
                // animation to one run. The flag lives on the fragment, not the view, and
                // onDestroyView never resets it. So a recreated view is not animated again.
                if (!isFragmentAnimationShown) {
                    animateShowFragment();
                    isFragmentAnimationShown = true;
                }
            }
        });
        return view;
    }

    public void updateLanguage(View myView) {
        // A null argument falls back to getView(), so a caller must either pass a view or call
        // this while the fragment has one.
        if (myView == null) {
            myView = getView();
        }
        myView.findViewById(R.id.ll_introduction_overlay).setBackgroundResource(ResourceRetriever.getImage_WelcomeChestTrackerOverlay(activity.language));
        ImageView iv_introduction_next_button = myView.findViewById(R.id.iv_introduction_next_button);
        if (activity.language.equals("English") || activity.language.equals("Unknown")) {
            iv_introduction_next_button.setImageResource(R.drawable.introduction_next_button);
        } else {
            iv_introduction_next_button.setImageResource(R.drawable.introduction_next_button_others);
        }
    }

    public void animateShowFragment() {
        View view = getView();
        // Returns without animating when the fragment has no view.
        if (view != null) {
            LinearLayout ll_introduction_horizontal_center = view.findViewById(R.id.ll_introduction_horizontal_center);
            LinearLayout ll_introduction_background = view.findViewById(R.id.ll_introduction_background);
            // The ArgbEvaluator animates each colour channel from fully transparent to black with
            // alpha 0x77. Without it, ofInt would interpolate the packed integer and pass through
            // unrelated colours.
            ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_introduction_background, "backgroundColor", 0, 0x77000000);
            animator_background.setDuration(650);
            animator_background.setEvaluator(new ArgbEvaluator());
            // The panel grows from 85% to full size. OvershootInterpolator with tension 2.0
            // carries it past 1.0 before it settles back.
            ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_introduction_horizontal_center, View.SCALE_X, 0.85f, 1.0f);
            animator_scaleX.setDuration(650);
            animator_scaleX.setInterpolator(new OvershootInterpolator(2.0f));
            ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_introduction_horizontal_center, View.SCALE_Y, 0.85f, 1.0f);
            animator_scaleY.setDuration(650);
            animator_scaleY.setInterpolator(new OvershootInterpolator(2.0f));
            AnimatorSet animatorSet = new AnimatorSet();
            // The background fade and both scale animations start together and share the same 650
            // ms duration.
            animatorSet.playTogether(animator_background, animator_scaleX, animator_scaleY);
            animatorSet.start();
        }
    }

    public void dismissIntroductionFragment() {
        // getFragmentManager returns null when the fragment is not attached, and in that case the
        // call does nothing. popBackStack is asynchronous, so the removal happens after this
        // method returns.
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            // POP_BACK_STACK_INCLUSIVE pops the "IntroductionBackStack" entry itself as well as
            // anything above it.
            fm.popBackStack("IntroductionBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared together with the view. onCreateView sets it again if a new view is built.
        activity = null;
    }
}
