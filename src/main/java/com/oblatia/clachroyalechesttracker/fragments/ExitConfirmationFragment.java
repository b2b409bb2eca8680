/*
 * Shows a confirmation overlay before the app exits. onCreateView inflates the layout and sizes
 * six spacer and centre views so a 1.5:1 content area sits centred inside the full screen width
 * and 75% of the screen height. It also loads images for activity.language and wires the taps.
 * After the first layout pass, animateShowFragment dims and fades in the background and springs
 * the content to full size. Only when that animation set ends does completeLoading turn true, and
 * only then does the yes button set activity.isExiting and finish the activity. Tapping the
 * background or cancel pops the "ExitConfirmationBackStack" entry instead.
 */
package com.oblatia.clachroyalechesttracker.fragments;

import android.animation.Animator;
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

public class ExitConfirmationFragment extends Fragment {

    /**
     * Host activity, cast from getActivity(). It supplies screenWidth, screenHeight and language.
     * It is set in onCreate and again in onCreateView, and cleared in onDestroyView.
     */
    public MainActivity activity;
    /**
     * Stays false until the entrance AnimatorSet reports onAnimationEnd. It gates the yes button,
     * so taps during the animation do nothing.
     */
    public boolean completeLoading = false;
    /**
     * Per-instance flag. Once the entrance animation has started, a later view of this same
     * fragment instance does not replay it.
     */
    public boolean isFragmentAnimationShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host is not a MainActivity.
        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Re-read here because onDestroyView nulls the field, and a view can be recreated without
        // onCreate running again.
        activity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.exit_confirmation_layout, container, false);

        float widthPercentage = 1f;
        // The available area is the whole screen width and three quarters of its height.
        float heightPercentage = 0.75f;

        float contentPortionWidth = 0f;
        float contentPortionHeight = 0f;
        float contentSpacingWidth = 0f;
        float contentSpacingHeight = 0f;

        // Only the ratio of these two numbers is used: the content is 1.5 times as wide as it is
        // tall.
        float imageWidth = 1.5f;
        float imageHeight = 1f;

        float displayWidth = activity.screenWidth * widthPercentage;
        float displayHeight = activity.screenHeight * heightPercentage;

        float actualWidth = 0f;
        float actualHeight = 0f;
        float spacingWidth = 0f;
        float spacingHeight = 0f;

        // Fit the content's aspect ratio into the available area and centre it with spacers
        if (displayWidth / displayHeight > imageWidth / imageHeight) {
            // The area is wider than 1.5:1, so height limits the content. For a 1920x1080 screen
            // the area is 1920x810, the width is 810*1.5 = 1215, and each side spacer is
            // (1920-1215)/2 = 352.5.
            actualWidth = displayHeight * (imageWidth / imageHeight);
            actualHeight = displayHeight;

            spacingWidth = (displayWidth - actualWidth) / 2;
            spacingHeight = 0;

            // The content portion is what is left after both spacers, so it equals actualWidth and
            // actualHeight.
            contentPortionWidth = displayWidth - spacingWidth - spacingWidth;
            contentPortionHeight = displayHeight - spacingHeight - spacingHeight;
            contentSpacingWidth = spacingWidth;
            contentSpacingHeight = spacingHeight;
        } else if (displayWidth / displayHeight < imageWidth / imageHeight) {
            // The area is narrower than 1.5:1, so width limits the content. For a 1080x1920 screen
            // the area is 1080x1440, the height is 1080/1.5 = 720, and the top and bottom spacers
            // are (1440-720)/2 = 360 each.
            actualWidth = displayWidth;
            actualHeight = displayWidth / (imageWidth / imageHeight);

            spacingWidth = 0;
            spacingHeight = (displayHeight - actualHeight) / 2;

            contentPortionWidth = displayWidth - spacingWidth - spacingWidth;
            contentPortionHeight = displayHeight - spacingHeight - spacingHeight;
            contentSpacingWidth = spacingWidth;
            contentSpacingHeight = spacingHeight;
        } else if (displayWidth / displayHeight == imageWidth / imageHeight) {
            actualWidth = displayWidth;
            actualHeight = displayHeight;

            spacingWidth = 0;
            spacingHeight = 0;

            contentPortionWidth = displayWidth - spacingWidth - spacingWidth;
            contentPortionHeight = displayHeight - spacingHeight - spacingHeight;
            contentSpacingWidth = spacingWidth;
            contentSpacingHeight = spacingHeight;
        }

        LinearLayout ll_exit_confirmation_content_left_spacing = view.findViewById(R.id.ll_exit_confirmation_content_left_spacing);
        LinearLayout.LayoutParams lp_exit_confirmation_content_left_spacing = (LinearLayout.LayoutParams) ll_exit_confirmation_content_left_spacing.getLayoutParams();
        // The (int) cast truncates: 352.5 becomes 352 on each side. The spacers and centre
        // together can therefore fall a pixel or so short of the area.
        lp_exit_confirmation_content_left_spacing.width = (int) contentSpacingWidth;
        ll_exit_confirmation_content_left_spacing.setLayoutParams(lp_exit_confirmation_content_left_spacing);

        LinearLayout ll_exit_confirmation_content_right_spacing = view.findViewById(R.id.ll_exit_confirmation_content_right_spacing);
        LinearLayout.LayoutParams lp_exit_confirmation_content_right_spacing = (LinearLayout.LayoutParams) ll_exit_confirmation_content_right_spacing.getLayoutParams();
        lp_exit_confirmation_content_right_spacing.width = (int) contentSpacingWidth;
        ll_exit_confirmation_content_right_spacing.setLayoutParams(lp_exit_confirmation_content_right_spacing);

        LinearLayout ll_exit_confirmation_content_horizontal_center = view.findViewById(R.id.ll_exit_confirmation_content_horizontal_center);
        LinearLayout.LayoutParams lp_exit_confirmation_content_horizontal_center = (LinearLayout.LayoutParams) ll_exit_confirmation_content_horizontal_center.getLayoutParams();
        lp_exit_confirmation_content_horizontal_center.width = (int) contentPortionWidth;
        ll_exit_confirmation_content_horizontal_center.setLayoutParams(lp_exit_confirmation_content_horizontal_center);

        LinearLayout ll_exit_confirmation_content_top_spacing = view.findViewById(R.id.ll_exit_confirmation_content_top_spacing);
        LinearLayout.LayoutParams lp_exit_confirmation_content_top_spacing = (LinearLayout.LayoutParams) ll_exit_confirmation_content_top_spacing.getLayoutParams();
        lp_exit_confirmation_content_top_spacing.height = (int) contentSpacingHeight;
        ll_exit_confirmation_content_top_spacing.setLayoutParams(lp_exit_confirmation_content_top_spacing);

        LinearLayout ll_exit_confirmation_content_bottom_spacing = view.findViewById(R.id.ll_exit_confirmation_content_bottom_spacing);
        LinearLayout.LayoutParams lp_exit_confirmation_content_bottom_spacing = (LinearLayout.LayoutParams) ll_exit_confirmation_content_bottom_spacing.getLayoutParams();
        lp_exit_confirmation_content_bottom_spacing.height = (int) contentSpacingHeight;
        ll_exit_confirmation_content_bottom_spacing.setLayoutParams(lp_exit_confirmation_content_bottom_spacing);

        LinearLayout ll_exit_confirmation_content_vertical_center = view.findViewById(R.id.ll_exit_confirmation_content_vertical_center);
        LinearLayout.LayoutParams lp_exit_confirmation_content_vertical_center = (LinearLayout.LayoutParams) ll_exit_confirmation_content_vertical_center.getLayoutParams();
        lp_exit_confirmation_content_vertical_center.height = (int) contentPortionHeight;
        ll_exit_confirmation_content_vertical_center.setLayoutParams(lp_exit_confirmation_content_vertical_center);

        LinearLayout ll_exit_confirmation_overlay = view.findViewById(R.id.ll_exit_confirmation_overlay);
        // The overlay artwork is picked per language through ResourceRetriever.
        ll_exit_confirmation_overlay.setBackgroundResource(ResourceRetriever.getImage_ExitConfirmationOverlay(activity.language));

        LinearLayout ll_exit_confirmation_background = view.findViewById(R.id.ll_exit_confirmation_background);
        // Tapping the dimmed backdrop behaves like cancel.
        ll_exit_confirmation_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissExitConfirmationFragment();
            }
        });

        ImageView iv_exit_confirmation_cancel_button_overlay = view.findViewById(R.id.iv_exit_confirmation_cancel_button_overlay);
        iv_exit_confirmation_cancel_button_overlay.setImageResource(ResourceRetriever.getImage_ConfirmationCancelButtonOverlay(activity.language));

        ImageView iv_exit_confirmation_yes_button_overlay = view.findViewById(R.id.iv_exit_confirmation_yes_button_overlay);
        iv_exit_confirmation_yes_button_overlay.setImageResource(ResourceRetriever.getImage_ConfirmationYesButtonOverlay(activity.language));

        FrameLayout fl_exit_confirmation_cancel_button = view.findViewById(R.id.fl_exit_confirmation_cancel_button);
        fl_exit_confirmation_cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissExitConfirmationFragment();
            }
        });

        FrameLayout fl_exit_confirmation_yes_button = view.findViewById(R.id.fl_exit_confirmation_yes_button);
        fl_exit_confirmation_yes_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that arrive before the entrance animation has ended are ignored.
                if (completeLoading) {
                    // The activity's isExiting flag is set before finish() is called.
                    activity.isExiting = true;
                    activity.finish();
                }
            }
        });

        ViewTreeObserver vto = view.getViewTreeObserver();
        // The listener removes itself on the first layout pass, once the views have real sizes. The
        // flag makes the animation start only once per instance.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first, so later layout passes never reach this listener again.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (!isFragmentAnimationShown) {
                    animateShowFragment();
                    isFragmentAnimationShown = true;
                }
            }
        });

        return view;
    }

    public void animateShowFragment() {
        // getView() is null if the view is gone before this runs. Then nothing animates and
        // completeLoading stays false.
        View view = getView();
        if (view != null) {
            LinearLayout ll_exit_confirmation_content_horizontal_center = view.findViewById(R.id.ll_exit_confirmation_content_horizontal_center);
            LinearLayout ll_exit_confirmation_background = view.findViewById(R.id.ll_exit_confirmation_background);

            // backgroundColor is animated as an int from fully transparent to semi-transparent
            // black. ArgbEvaluator blends each colour channel separately, so the shade stays black
            // while only alpha rises; plain int interpolation would mix the channels.
            ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_exit_confirmation_background, "backgroundColor", 0x00000000, 0x77000000);
            animator_background.setDuration(800);
            animator_background.setEvaluator(new ArgbEvaluator());

            // Fades the whole background view, and anything drawn inside it, from invisible to
            // opaque over the same 800 ms.
            ObjectAnimator animator_alpha = ObjectAnimator.ofFloat(ll_exit_confirmation_background, View.ALPHA, 0, 1);
            animator_alpha.setDuration(800);

            // Tension 4 makes the scale pass beyond 1 and settle back, so the content springs from
            // 95% to full size.
            ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_exit_confirmation_content_horizontal_center, View.SCALE_X, 0.95f, 1f);
            animator_scaleX.setDuration(750);
            animator_scaleX.setInterpolator(new OvershootInterpolator(4f));

            ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_exit_confirmation_content_horizontal_center, View.SCALE_Y, 0.95f, 1f);
            animator_scaleY.setDuration(750);
            animator_scaleY.setInterpolator(new OvershootInterpolator(4f));

            AnimatorSet animatorSet = new AnimatorSet();
            // All four run at once. The set ends when the longest (800 ms) finishes, so the yes
            // button enables about 800 ms after the first layout.
            animatorSet.playTogether(animator_background, animator_alpha, animator_scaleX, animator_scaleY);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {}

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Android also calls onAnimationEnd after a cancel, so a cancelled set still
                    // enables the yes button.
                    completeLoading = true;
                }

                @Override
                public void onAnimationCancel(Animator animation) {}

                @Override
                public void onAnimationRepeat(Animator animation) {}
            });
            animatorSet.start();
        }
    }

    public void dismissExitConfirmationFragment() {
        FragmentManager fm = getFragmentManager();
        // Pops the named entry and every entry above it. getFragmentManager() is null once the
        // fragment is detached, and then nothing happens.
        if (fm != null) fm.popBackStack("ExitConfirmationBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the host reference with the view. onCreateView sets it again if a new view is
        // built.
        activity = null;
    }
}
