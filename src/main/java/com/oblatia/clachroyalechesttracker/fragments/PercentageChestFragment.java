/*
 * Shows a full-screen popup listing four chest percentages, laid out in the largest square that
 * fits the screen width and 83.5% of the screen height. onCreateView copies four int arguments
 * into fields, sizes the spacer and center views, fills and sizes the four percentage labels, sets
 * the title overlay, wires the OK button and registers a one-shot layout listener that calls
 * animateShowFragment. Tapping OK calls dismissPercentageChestFragment, which requests an
 * interstitial ad from the activity and then removes the fragment tagged
 * "PercentageChestFragment". The activity field is valid only between view creation and
 * onDestroyView.
 */
package com.oblatia.clachroyalechesttracker.fragments;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblatia.clachroyalechesttracker.MainActivity;
import com.oblatia.clachroyalechesttracker.R;
import com.oblatia.clachroyalechesttracker.support.ResourceRetriever;

public class PercentageChestFragment extends Fragment {
    /**
     * Host activity, used for screen size, language, text sizing and ads. onDestroyView nulls it,
     * and onCreateView assigns it again.
     */
    public MainActivity activity;

    /**
     * These are zero only until onCreateView reads them from the arguments. A key that is absent
     * also yields 0, which shows as "0%".
     */
    public int nextSilverPercentage = 0, nextGoldenPercentage = 0, nextGiantPercentage = 0, nextMagicalPercentage = 0;

    /**
     * Set when the entrance animation starts, so a view rebuilt for the same instance skips the
     * animation.
     */
    public boolean isFragmentAnimationShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) this.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reassigned because onDestroyView may have cleared it before a new view is built.
        activity = (MainActivity) this.getActivity();
        // getArguments() must be non-null before the view is created or this call throws. Each key
        // defaults to 0 on its own.
        nextSilverPercentage = this.getArguments().getInt("NextSilverPercentage", 0);
        nextGoldenPercentage = this.getArguments().getInt("NextGoldenPercentage", 0);
        nextGiantPercentage = this.getArguments().getInt("NextGiantPercentage", 0);
        nextMagicalPercentage = this.getArguments().getInt("NextMagicalPercentage", 0);

        View view = inflater.inflate(R.layout.percentage_chest_layout, container, false);

        // Equal width and height ratios make the target square, so maxContentRatio is 1.
        float maxContentWidthRatio = 1F, maxContentHeightRatio = 1F;
        float maxContentRatio = maxContentWidthRatio / maxContentHeightRatio;

        // The usable height is 83.5% of the screen. A 1080 by 1920 screen gives 1080 by 1603.2, a
        // ratio of about 0.674.
        float availableWidth = activity.screenWidth, availableHeight = activity.screenHeight * 0.835F;
        float availableRatio = availableWidth / availableHeight;

        float leftPadding = 0, rightPadding = 0, topPadding = 0, bottomPadding = 0;
        float horizontalCenterWidth = 0, verticalCenterHeight = 0;

        // Landscape-like space: the full height is used and the extra width is split evenly. For
        // 1920 by 901.8 each side gets 509.1 and the center is 901.8 square.
        if (availableRatio > maxContentRatio) {
            topPadding = 0;
            bottomPadding = 0;
            verticalCenterHeight = availableHeight;
            leftPadding = (availableWidth - verticalCenterHeight * maxContentRatio) / 2;
            rightPadding = leftPadding;
            horizontalCenterWidth = availableWidth - leftPadding - rightPadding;
        } else if (availableRatio < maxContentRatio) {
            leftPadding = 0;
            rightPadding = 0;
            horizontalCenterWidth = availableWidth;
            topPadding = (availableHeight - horizontalCenterWidth / maxContentRatio) / 2;
            bottomPadding = topPadding;
            verticalCenterHeight = availableHeight - topPadding - bottomPadding;
        } else if (availableRatio == maxContentRatio) {
            leftPadding = 0;
            rightPadding = 0;
            horizontalCenterWidth = availableWidth;
            topPadding = 0;
            bottomPadding = 0;
            verticalCenterHeight = availableHeight;
        }

        // The float-to-int cast truncates, so 261.6 becomes 261 and the pieces can total slightly
        // less than the available size. These views need LinearLayout.LayoutParams in the layout,
        // or the cast fails.
        LinearLayout ll_percentage_chest_left_spacing = view.findViewById(R.id.ll_percentage_chest_left_spacing);
        LinearLayout.LayoutParams lp_percentage_chest_left_spacing = (LinearLayout.LayoutParams) ll_percentage_chest_left_spacing.getLayoutParams();
        lp_percentage_chest_left_spacing.width = (int) leftPadding;
        ll_percentage_chest_left_spacing.setLayoutParams(lp_percentage_chest_left_spacing);

        LinearLayout ll_percentage_chest_right_spacing = view.findViewById(R.id.ll_percentage_chest_right_spacing);
        LinearLayout.LayoutParams lp_percentage_chest_right_spacing = (LinearLayout.LayoutParams) ll_percentage_chest_right_spacing.getLayoutParams();
        lp_percentage_chest_right_spacing.width = (int) rightPadding;
        ll_percentage_chest_right_spacing.setLayoutParams(lp_percentage_chest_right_spacing);

        LinearLayout ll_percentage_chest_horizontal_center = view.findViewById(R.id.ll_percentage_chest_horizontal_center);
        LinearLayout.LayoutParams lp_percentage_chest_horizontal_center = (LinearLayout.LayoutParams) ll_percentage_chest_horizontal_center.getLayoutParams();
        lp_percentage_chest_horizontal_center.width = (int) horizontalCenterWidth;
        ll_percentage_chest_horizontal_center.setLayoutParams(lp_percentage_chest_horizontal_center);

        LinearLayout ll_percentage_chest_top_spacing = view.findViewById(R.id.ll_percentage_chest_top_spacing);
        LinearLayout.LayoutParams lp_percentage_chest_top_spacing = (LinearLayout.LayoutParams) ll_percentage_chest_top_spacing.getLayoutParams();
        lp_percentage_chest_top_spacing.height = (int) topPadding;
        ll_percentage_chest_top_spacing.setLayoutParams(lp_percentage_chest_top_spacing);

        LinearLayout ll_percentage_chest_bottom_spacing = view.findViewById(R.id.ll_percentage_chest_bottom_spacing);
        LinearLayout.LayoutParams lp_percentage_chest_bottom_spacing = (LinearLayout.LayoutParams) ll_percentage_chest_bottom_spacing.getLayoutParams();
        lp_percentage_chest_bottom_spacing.height = (int) bottomPadding;
        ll_percentage_chest_bottom_spacing.setLayoutParams(lp_percentage_chest_bottom_spacing);

        LinearLayout ll_percentage_chest_vertical_center = view.findViewById(R.id.ll_percentage_chest_vertical_center);
        LinearLayout.LayoutParams lp_percentage_chest_vertical_center = (LinearLayout.LayoutParams) ll_percentage_chest_vertical_center.getLayoutParams();
        lp_percentage_chest_vertical_center.height = (int) verticalCenterHeight;
        ll_percentage_chest_vertical_center.setLayoutParams(lp_percentage_chest_vertical_center);

        ImageView iv_percentage_chest_title_overlay = view.findViewById(R.id.iv_percentage_chest_title_overlay);
        // This uses the same title overlay lookup as the next-chest popup, keyed by the activity's
        // language.
        iv_percentage_chest_title_overlay.setImageResource(ResourceRetriever.getImage_NextChestTitleOverlay(activity.language));

        TextView tv_next_silver_percentage = view.findViewById(R.id.tv_next_silver_percentage);
        // The int is concatenated with "%", so 42 becomes "42%". The value is shown as given, with
        // no range check.
        tv_next_silver_percentage.setText(nextSilverPercentage + "%");
        // The size is based on the full available width, not on the center width. A 1080-wide
        // screen passes 75.6 and a 1920-wide one passes 134.4, so in landscape the labels grow
        // even though the square does not.
        activity.setTextHeight(tv_next_silver_percentage, availableWidth * 0.07F);

        TextView tv_next_golden_percentage = view.findViewById(R.id.tv_next_golden_percentage);
        tv_next_golden_percentage.setText(nextGoldenPercentage + "%");
        activity.setTextHeight(tv_next_golden_percentage, availableWidth * 0.07F);

        TextView tv_next_giant_percentage = view.findViewById(R.id.tv_next_giant_percentage);
        tv_next_giant_percentage.setText(nextGiantPercentage + "%");
        activity.setTextHeight(tv_next_giant_percentage, availableWidth * 0.07F);

        TextView tv_next_magical_percentage = view.findViewById(R.id.tv_next_magical_percentage);
        tv_next_magical_percentage.setText(nextMagicalPercentage + "%");
        activity.setTextHeight(tv_next_magical_percentage, availableWidth * 0.07F);

        // This click is the only route to dismissPercentageChestFragment in this class.
        ImageView iv_percentage_chest_ok_button = view.findViewById(R.id.iv_percentage_chest_ok_button);
        iv_percentage_chest_ok_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismissPercentageChestFragment();
            }
        });

        // Starts the entrance animation on the first layout pass, once getView() is non-null. The
        // listener then removes itself, and the flag keeps it to one run.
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
     * Does nothing when getView() is null. The set runs the background color and alpha fades for
     * 800 ms alongside a 750 ms scale of the center from 0.97 to 1.
     */
    public void animateShowFragment() {
        View view = this.getView();

        if (view != null) {
            LinearLayout ll_percentage_chest_horizontal_center = view.findViewById(R.id.ll_percentage_chest_horizontal_center);
            LinearLayout ll_percentage_chest_background = view.findViewById(R.id.ll_percentage_chest_background);

            ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_percentage_chest_background, "backgroundColor",
                    Color.TRANSPARENT, 0x77000000);
            animator_background.setDuration(800);
            // Without ArgbEvaluator, the packed color int would be interpolated as one number and
            // pass through unrelated colors.
            animator_background.setEvaluator(new ArgbEvaluator());
            ObjectAnimator animator_alpha = ObjectAnimator.ofFloat(ll_percentage_chest_background, View.ALPHA, 0F, 1F);
            animator_alpha.setDuration(800);
            // OvershootInterpolator(4) carries each axis beyond 1 before it returns, and both axes
            // use identical settings so the center keeps its shape.
            ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_percentage_chest_horizontal_center, View.SCALE_X, 0.97F, 1F);
            animator_scaleX.setDuration(750);
            animator_scaleX.setInterpolator(new OvershootInterpolator(4));
            ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_percentage_chest_horizontal_center, View.SCALE_Y, 0.97F, 1F);
            animator_scaleY.setDuration(750);
            animator_scaleY.setInterpolator(new OvershootInterpolator(4));

            // playTogether starts all four at once, so the scale finishes 50 ms before the fades.
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator_background, animator_alpha, animator_scaleX, animator_scaleY);
            animatorSet.start();
        }
    }

    /**
     * The ad request happens before the fragment lookup, so it fires even when no fragment holds
     * the tag. The fragment removed is the one added under "PercentageChestFragment", which need
     * not be this object.
     */
    public void dismissPercentageChestFragment() {
        FragmentManager fragmentManager = this.getFragmentManager();
        if (fragmentManager != null) {
            activity.showInterstitialAd();

            PercentageChestFragment percentageChestFragment = (PercentageChestFragment) fragmentManager.findFragmentByTag("PercentageChestFragment");
            if (percentageChestFragment != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(percentageChestFragment);
                fragmentTransaction.commit();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the activity once the view is destroyed, so the host can be collected; a later
        // onCreateView restores it.
        activity = null;
    }
}
