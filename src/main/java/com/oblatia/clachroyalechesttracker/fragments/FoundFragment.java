/*
 * Shows an overlay announcing a found chest with its position number. The layout sizes its spacers
 * so a 1.2:1 content area sits centred inside the full screen width and 83.5% of the screen
 * height, and it loads artwork for activity.language. The text shows
 * activity.currentChestPosition. After the first layout pass, the background darkens and the
 * content springs to full size. The start button pops the "FoundBackStack" entry and then asks the
 * activity to show the chest tracker; nothing waits for the animation to finish.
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
import android.widget.TextView;

import com.oblatia.clachroyalechesttracker.MainActivity;
import com.oblatia.clachroyalechesttracker.R;
import com.oblatia.clachroyalechesttracker.support.ResourceRetriever;

public class FoundFragment extends Fragment {

    /**
     * Host activity, set in onCreate and onCreateView and cleared in onDestroyView. It supplies
     * screen size, language, position and text sizing.
     */
    public MainActivity activity;
    /**
     * Keeps the entrance animation to one run per fragment instance.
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
        View view = inflater.inflate(R.layout.found_layout, container, false);

        float widthPercentage = 1f;
        // The available area is the full width and 83.5% of the screen height.
        float heightPercentage = 0.835f;

        float contentPortionWidth = 0f;
        float contentPortionHeight = 0f;
        float contentSpacingWidth = 0f;
        float contentSpacingHeight = 0f;

        // Only the ratio is used: the content is 1.2 times as wide as it is tall.
        float imageWidth = 1.2f;
        float imageHeight = 1f;

        float displayWidth = activity.screenWidth * widthPercentage;
        float displayHeight = activity.screenHeight * heightPercentage;

        float actualWidth = 0f;
        float actualHeight = 0f;
        float spacingWidth = 0f;
        float spacingHeight = 0f;

        // Fit the content's aspect ratio into the available area and centre it with spacers
        if (displayWidth / displayHeight > imageWidth / imageHeight) {
            // The area is wider than 1.2:1. For a 1920x1080 screen the area is 1920x901.8, the
            // width is 901.8*1.2 = 1082.16, and each side spacer is about 418.92.
            actualWidth = displayHeight * (imageWidth / imageHeight);
            actualHeight = displayHeight;

            spacingWidth = (displayWidth - actualWidth) / 2;
            spacingHeight = 0;

            contentPortionWidth = displayWidth - spacingWidth - spacingWidth;
            contentPortionHeight = displayHeight - spacingHeight - spacingHeight;
            contentSpacingWidth = spacingWidth;
            contentSpacingHeight = spacingHeight;
        } else if (displayWidth / displayHeight < imageWidth / imageHeight) {
            // The area is narrower than 1.2:1. For a 1080x1920 screen the area is 1080x1603.2, the
            // height is 1080/1.2 = 900, and the top and bottom spacers are (1603.2-900)/2 = 351.6
            // each.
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

        LinearLayout ll_found_left_spacing = view.findViewById(R.id.ll_found_left_spacing);
        LinearLayout.LayoutParams lp_found_left_spacing = (LinearLayout.LayoutParams) ll_found_left_spacing.getLayoutParams();
        // The fractional pixels of the spacer width are dropped by the (int) cast.
        lp_found_left_spacing.width = (int) contentSpacingWidth;
        ll_found_left_spacing.setLayoutParams(lp_found_left_spacing);

        LinearLayout ll_found_right_spacing = view.findViewById(R.id.ll_found_right_spacing);
        LinearLayout.LayoutParams lp_found_right_spacing = (LinearLayout.LayoutParams) ll_found_right_spacing.getLayoutParams();
        lp_found_right_spacing.width = (int) contentSpacingWidth;
        ll_found_right_spacing.setLayoutParams(lp_found_right_spacing);

        LinearLayout ll_found_horizontal_center = view.findViewById(R.id.ll_found_horizontal_center);
        LinearLayout.LayoutParams lp_found_horizontal_center = (LinearLayout.LayoutParams) ll_found_horizontal_center.getLayoutParams();
        lp_found_horizontal_center.width = (int) contentPortionWidth;
        ll_found_horizontal_center.setLayoutParams(lp_found_horizontal_center);

        LinearLayout ll_found_top_spacing = view.findViewById(R.id.ll_found_top_spacing);
        LinearLayout.LayoutParams lp_found_top_spacing = (LinearLayout.LayoutParams) ll_found_top_spacing.getLayoutParams();
        lp_found_top_spacing.height = (int) contentSpacingHeight;
        ll_found_top_spacing.setLayoutParams(lp_found_top_spacing);

        LinearLayout ll_found_bottom_spacing = view.findViewById(R.id.ll_found_bottom_spacing);
        LinearLayout.LayoutParams lp_found_bottom_spacing = (LinearLayout.LayoutParams) ll_found_bottom_spacing.getLayoutParams();
        lp_found_bottom_spacing.height = (int) contentSpacingHeight;
        ll_found_bottom_spacing.setLayoutParams(lp_found_bottom_spacing);

        LinearLayout ll_found_vertical_center = view.findViewById(R.id.ll_found_vertical_center);
        LinearLayout.LayoutParams lp_found_vertical_center = (LinearLayout.LayoutParams) ll_found_vertical_center.getLayoutParams();
        lp_found_vertical_center.height = (int) contentPortionHeight;
        ll_found_vertical_center.setLayoutParams(lp_found_vertical_center);

        LinearLayout ll_found_overlay = view.findViewById(R.id.ll_found_overlay);
        ll_found_overlay.setBackgroundResource(ResourceRetriever.getImage_FoundOverlay(activity.language));

        ImageView iv_found_start_chest_tracker_button_overlay = view.findViewById(R.id.iv_found_start_chest_tracker_button_overlay);
        iv_found_start_chest_tracker_button_overlay.setImageResource(ResourceRetriever.getImage_FoundStartChestTrackerButtonOverlay(activity.language));

        FrameLayout fl_found_start_chest_tracker_button = view.findViewById(R.id.fl_found_start_chest_tracker_button);
        fl_found_start_chest_tracker_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // popBackStack is asynchronous, so the pop is only queued when
                // showChestTrackerFragment is called.
                dismissFoundFragment();
                activity.showChestTrackerFragment();
            }
        });

        TextView tv_found_chest_position = view.findViewById(R.id.tv_found_chest_position);
        // Concatenation turns the position into a String. If an int were passed, setText would
        // read it as a resource id.
        tv_found_chest_position.setText("" + activity.currentChestPosition);
        // The position text is sized by the activity's helper to 20% of the screen width.
        activity.setTextHeight(tv_found_chest_position, activity.screenWidth * 0.2f);

        ViewTreeObserver vto = view.getViewTreeObserver();
        // The listener removes itself on the first layout pass; the flag keeps the animation to one run.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Unregisters on the first layout pass, when the views have their assigned sizes.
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
        // Nothing animates if the view has already been destroyed.
        View view = getView();
        if (view != null) {
            LinearLayout ll_found_horizontal_center = view.findViewById(R.id.ll_found_horizontal_center);
            LinearLayout ll_found_background = view.findViewById(R.id.ll_found_background);

            // Fades from transparent to semi-transparent black over 500 ms. ArgbEvaluator blends
            // each channel separately.
            ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_found_background, "backgroundColor", 0x00000000, 0x77000000);
            animator_background.setDuration(500);
            animator_background.setEvaluator(new ArgbEvaluator());

            // Grows from 80% to full size in 300 ms. Tension 2 gives a milder overshoot than a
            // higher value.
            ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_found_horizontal_center, View.SCALE_X, 0.8f, 1f);
            animator_scaleX.setDuration(300);
            animator_scaleX.setInterpolator(new OvershootInterpolator(2f));

            ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_found_horizontal_center, View.SCALE_Y, 0.8f, 1f);
            animator_scaleY.setDuration(300);
            animator_scaleY.setInterpolator(new OvershootInterpolator(2f));

            AnimatorSet animatorSet = new AnimatorSet();
            // No listener is attached. The set simply runs for its longest member, 500 ms.
            animatorSet.playTogether(animator_background, animator_scaleX, animator_scaleY);
            animatorSet.start();
        }
    }

    public void dismissFoundFragment() {
        FragmentManager fm = getFragmentManager();
        // Pops the named entry inclusively, or does nothing when the fragment is detached.
        if (fm != null) fm.popBackStack("FoundBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The host reference is released with the view.
        activity = null;
    }
}
