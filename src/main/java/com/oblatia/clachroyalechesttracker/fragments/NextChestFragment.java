/*
 * Shows a full-screen popup for the chest named in the "NextChest" argument, inside the largest
 * square that fits the screen width and 83.5% of the screen height. onCreateView reads the
 * argument, sizes the spacer and center views, picks the icon and the title overlay, wires the OK
 * button and registers a one-shot layout listener that runs animateShowFragment. Tapping OK calls
 * dismissNextChestFragment, which asks the activity for an interstitial ad and removes the
 * fragment tagged "NextChestFragment". The activity reference is held only from view creation
 * until onDestroyView.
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

import com.oblatia.clachroyalechesttracker.MainActivity;
import com.oblatia.clachroyalechesttracker.R;
import com.oblatia.clachroyalechesttracker.support.ResourceRetriever;

public class NextChestFragment extends Fragment {
    /**
     * Host activity, giving screen size, language and the ad call. It is set in onCreate and set
     * again in onCreateView because onDestroyView clears it.
     */
    public MainActivity activity;

    /**
     * "Silver" is only the starting value; onCreateView overwrites it from the arguments each time
     * the view is built.
     */
    public String nextChest = "Silver";

    /**
     * Set once the show animation has started, so a recreated view does not replay it.
     */
    public boolean isFragmentAnimationShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) this.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fetched again because onDestroyView nulls the field, so a rebuilt view would otherwise
        // see null.
        activity = (MainActivity) this.getActivity();
        // getArguments() must be non-null here or this line throws; a missing "NextChest" key
        // falls back to "Silver".
        nextChest = this.getArguments().getString("NextChest", "Silver");

        View view = inflater.inflate(R.layout.next_chest_layout, container, false);

        // A 1 by 1 target gives maxContentRatio 1, so the center becomes the largest square that
        // fits the available area.
        float maxContentWidthRatio = 1F, maxContentHeightRatio = 1F;
        float maxContentRatio = maxContentWidthRatio / maxContentHeightRatio;

        // Only 83.5% of the height counts as usable. For example, a 1080 by 1920 screen gives 1080
        // by 1603.2, a ratio of about 0.674.
        float availableWidth = activity.screenWidth, availableHeight = activity.screenHeight * 0.835F;
        float availableRatio = availableWidth / availableHeight;

        float leftPadding = 0, rightPadding = 0, topPadding = 0, bottomPadding = 0;
        float horizontalCenterWidth = 0, verticalCenterHeight = 0;

        // Wider than square: the height fills and the leftover width is split. For 1920 by 901.8,
        // left and right are each 509.1 and the center is 901.8 wide.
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

        // The int cast truncates, so 509.1 becomes 509 and the spacers plus the center can come
        // out a pixel short of the available size. The layout must give these views
        // LinearLayout.LayoutParams, or the casts throw.
        LinearLayout ll_next_chest_left_spacing = view.findViewById(R.id.ll_next_chest_left_spacing);
        LinearLayout.LayoutParams lp_next_chest_left_spacing = (LinearLayout.LayoutParams) ll_next_chest_left_spacing.getLayoutParams();
        lp_next_chest_left_spacing.width = (int) leftPadding;
        ll_next_chest_left_spacing.setLayoutParams(lp_next_chest_left_spacing);

        LinearLayout ll_next_chest_right_spacing = view.findViewById(R.id.ll_next_chest_right_spacing);
        LinearLayout.LayoutParams lp_next_chest_right_spacing = (LinearLayout.LayoutParams) ll_next_chest_right_spacing.getLayoutParams();
        lp_next_chest_right_spacing.width = (int) rightPadding;
        ll_next_chest_right_spacing.setLayoutParams(lp_next_chest_right_spacing);

        LinearLayout ll_next_chest_horizontal_center = view.findViewById(R.id.ll_next_chest_horizontal_center);
        LinearLayout.LayoutParams lp_next_chest_horizontal_center = (LinearLayout.LayoutParams) ll_next_chest_horizontal_center.getLayoutParams();
        lp_next_chest_horizontal_center.width = (int) horizontalCenterWidth;
        ll_next_chest_horizontal_center.setLayoutParams(lp_next_chest_horizontal_center);

        LinearLayout ll_next_chest_top_spacing = view.findViewById(R.id.ll_next_chest_top_spacing);
        LinearLayout.LayoutParams lp_next_chest_top_spacing = (LinearLayout.LayoutParams) ll_next_chest_top_spacing.getLayoutParams();
        lp_next_chest_top_spacing.height = (int) topPadding;
        ll_next_chest_top_spacing.setLayoutParams(lp_next_chest_top_spacing);

        LinearLayout ll_next_chest_bottom_spacing = view.findViewById(R.id.ll_next_chest_bottom_spacing);
        LinearLayout.LayoutParams lp_next_chest_bottom_spacing = (LinearLayout.LayoutParams) ll_next_chest_bottom_spacing.getLayoutParams();
        lp_next_chest_bottom_spacing.height = (int) bottomPadding;
        ll_next_chest_bottom_spacing.setLayoutParams(lp_next_chest_bottom_spacing);

        LinearLayout ll_next_chest_vertical_center = view.findViewById(R.id.ll_next_chest_vertical_center);
        LinearLayout.LayoutParams lp_next_chest_vertical_center = (LinearLayout.LayoutParams) ll_next_chest_vertical_center.getLayoutParams();
        lp_next_chest_vertical_center.height = (int) verticalCenterHeight;
        ll_next_chest_vertical_center.setLayoutParams(lp_next_chest_vertical_center);

        ImageView iv_next_chest_title_overlay = view.findViewById(R.id.iv_next_chest_title_overlay);
        // The title artwork depends on the activity's language.
        iv_next_chest_title_overlay.setImageResource(ResourceRetriever.getImage_NextChestTitleOverlay(activity.language));

        ImageView iv_next_chest_icon = view.findViewById(R.id.iv_next_chest_icon);
        // The match is exact and case-sensitive. Any name other than these four keeps whatever
        // icon the layout defines.
        if (nextChest.equals("Silver")) {
            iv_next_chest_icon.setImageResource(R.drawable.next_silver_chest);
        } else if (nextChest.equals("Golden")) {
            iv_next_chest_icon.setImageResource(R.drawable.next_golden_chest);
        } else if (nextChest.equals("Magical")) {
            iv_next_chest_icon.setImageResource(R.drawable.next_magical_chest);
        } else if (nextChest.equals("Giant")) {
            iv_next_chest_icon.setImageResource(R.drawable.next_giant_chest);
        }

        ImageView iv_next_chest_ok_button = view.findViewById(R.id.iv_next_chest_ok_button);
        iv_next_chest_ok_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismissNextChestFragment();
            }
        });

        // The animation waits for the first global layout, because getView() is null until
        // onCreateView returns and sizes are not final before layout. The listener removes
        // itself on the first layout. The flag stops repeat runs.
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
     * Returns without effect once the view is gone. All four animators start together: the
     * background color and alpha fade in over 800 ms while the center grows from 97% over 750 ms.
     */
    public void animateShowFragment() {
        View view = this.getView();

        if (view != null) {
            LinearLayout ll_next_chest_horizontal_center = view.findViewById(R.id.ll_next_chest_horizontal_center);
            LinearLayout ll_next_chest_background = view.findViewById(R.id.ll_next_chest_background);

            ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_next_chest_background, "backgroundColor",
                    Color.TRANSPARENT, 0x77000000);
            animator_background.setDuration(800);
            // ArgbEvaluator blends each color channel separately. Plain int stepping would pass
            // through unrelated colors.
            animator_background.setEvaluator(new ArgbEvaluator());
            ObjectAnimator animator_alpha = ObjectAnimator.ofFloat(ll_next_chest_background, View.ALPHA, 0F, 1F);
            animator_alpha.setDuration(800);
            // A tension of 4 pushes the scale past 1 before it settles, which gives a small
            // bounce.
            ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_next_chest_horizontal_center, View.SCALE_X, 0.97F, 1F);
            animator_scaleX.setDuration(750);
            animator_scaleX.setInterpolator(new OvershootInterpolator(4));
            ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_next_chest_horizontal_center, View.SCALE_Y, 0.97F, 1F);
            animator_scaleY.setDuration(750);
            animator_scaleY.setInterpolator(new OvershootInterpolator(4));

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator_background, animator_alpha, animator_scaleX, animator_scaleY);
            animatorSet.start();
        }
    }

    /**
     * The ad call comes before the lookup, so it runs even when no fragment holds the tag. Removal
     * targets whatever instance was added under "NextChestFragment".
     */
    public void dismissNextChestFragment() {
        FragmentManager fragmentManager = this.getFragmentManager();
        if (fragmentManager != null) {
            activity.showInterstitialAd();

            NextChestFragment nextChestFragment = (NextChestFragment) fragmentManager.findFragmentByTag("NextChestFragment");
            if (nextChestFragment != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(nextChestFragment);
                fragmentTransaction.commit();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the reference once the view is destroyed; onCreateView fetches it again for a new
        // view.
        activity = null;
    }
}
