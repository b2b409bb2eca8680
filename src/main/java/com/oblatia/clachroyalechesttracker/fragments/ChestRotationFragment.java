/*
 * Shows a 240-cell grid of chest slots inside a panel held at a 270:350 aspect ratio and centred
 * in the top 83.5% of the screen. onCreateView reads the screen size and language from the hosting
 * MainActivity. It then sizes six spacer and centre layouts to letterbox the panel, wires the
 * close button and attaches ImageAdapter, which reads activity.chestRotation and
 * activity.currentChestPosition each time it builds a cell. A one-shot layout listener plays
 * animateShowFragment once per instance. Closing goes through dismissChestRotationFragment, which
 * asks the activity for an interstitial ad and then pops the named back-stack entry.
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

public class ChestRotationFragment extends Fragment {

    /**
     * Host activity, cast from getActivity(). It is cast again in onCreateView because
     * onDestroyView clears it, and the adapter and setTextHeight read it while the view exists.
     * The cast throws ClassCastException if the host is not a MainActivity.
     */
    public MainActivity activity;

    public GridView gridView;

    /**
     * Copied from the activity in onCreateView and used directly as LayoutParams sizes, so they
     * are treated as pixels. The adapter uses screenWidth to size each cell number.
     */
    public int screenWidth = 0;
    public int screenHeight = 0;

    /**
     * Not reset in onDestroyView, so when the same instance builds its view again the entrance
     * animation is skipped.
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

        View view = inflater.inflate(R.layout.chest_rotation_layout, container, false);

        screenWidth = activity.screenWidth;
        screenHeight = activity.screenHeight;

        // The panel keeps a 270:350 width-to-height ratio, about 0.771.
        float targetAspectRatioWidth = 270f;
        float targetAspectRatioHeight = 350f;
        float targetAspectRatio = targetAspectRatioWidth / targetAspectRatioHeight;

        // available width and height for the content
        float availableLayoutWidth = screenWidth;
        // The panel gets the full screen width but only 83.5% of the screen height.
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

            // Example, 1600x1200 screen: height 1002, ratio 1.60 > 0.771, so the panel width is
            // 1002 * 0.771 = 773 and each side margin is (1600 - 773) / 2 = 413.5.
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

        // Sizes are truncated to int, so margins plus centre can fall a pixel or two short of the
        // available size, e.g. 101 + 1400 + 101 = 1602 of 1603.2. Each cast needs the view to sit
        // in a LinearLayout parent.
        LinearLayout ll_chest_rotation_left_spacing = view.findViewById(R.id.ll_chest_rotation_left_spacing);
        LinearLayout.LayoutParams lp_chest_rotation_left_spacing = (LinearLayout.LayoutParams) ll_chest_rotation_left_spacing.getLayoutParams();
        lp_chest_rotation_left_spacing.width = (int) leftSpacingWidth;
        ll_chest_rotation_left_spacing.setLayoutParams(lp_chest_rotation_left_spacing);

        LinearLayout ll_chest_rotation_right_spacing = view.findViewById(R.id.ll_chest_rotation_right_spacing);
        LinearLayout.LayoutParams lp_chest_rotation_right_spacing = (LinearLayout.LayoutParams) ll_chest_rotation_right_spacing.getLayoutParams();
        lp_chest_rotation_right_spacing.width = (int) rightSpacingWidth;
        ll_chest_rotation_right_spacing.setLayoutParams(lp_chest_rotation_right_spacing);

        LinearLayout ll_chest_rotation_horizontal_center = view.findViewById(R.id.ll_chest_rotation_horizontal_center);
        LinearLayout.LayoutParams lp_chest_rotation_horizontal_center = (LinearLayout.LayoutParams) ll_chest_rotation_horizontal_center.getLayoutParams();
        lp_chest_rotation_horizontal_center.width = (int) horizontalCenterWidth;
        ll_chest_rotation_horizontal_center.setLayoutParams(lp_chest_rotation_horizontal_center);

        LinearLayout ll_chest_rotation_top_spacing = view.findViewById(R.id.ll_chest_rotation_top_spacing);
        LinearLayout.LayoutParams lp_chest_rotation_top_spacing = (LinearLayout.LayoutParams) ll_chest_rotation_top_spacing.getLayoutParams();
        lp_chest_rotation_top_spacing.height = (int) topSpacingHeight;
        ll_chest_rotation_top_spacing.setLayoutParams(lp_chest_rotation_top_spacing);

        LinearLayout ll_chest_rotation_bottom_spacing = view.findViewById(R.id.ll_chest_rotation_bottom_spacing);
        LinearLayout.LayoutParams lp_chest_rotation_bottom_spacing = (LinearLayout.LayoutParams) ll_chest_rotation_bottom_spacing.getLayoutParams();
        lp_chest_rotation_bottom_spacing.height = (int) bottomSpacingHeight;
        ll_chest_rotation_bottom_spacing.setLayoutParams(lp_chest_rotation_bottom_spacing);

        LinearLayout ll_chest_rotation_vertical_center = view.findViewById(R.id.ll_chest_rotation_vertical_center);
        LinearLayout.LayoutParams lp_chest_rotation_vertical_center = (LinearLayout.LayoutParams) ll_chest_rotation_vertical_center.getLayoutParams();
        lp_chest_rotation_vertical_center.height = (int) verticalCenterHeight;
        ll_chest_rotation_vertical_center.setLayoutParams(lp_chest_rotation_vertical_center);

        ImageView iv_chest_rotation_title_overlay = view.findViewById(R.id.iv_chest_rotation_title_overlay);
        // The title image is chosen from the activity's current language.
        iv_chest_rotation_title_overlay.setImageResource(ResourceRetriever.getImage_ChestRotationTitleOverlay(activity.language));

        ImageView iv_chest_rotation_close_button = view.findViewById(R.id.iv_chest_rotation_close_button);
        iv_chest_rotation_close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissChestRotationFragment();
            }
        });

        gridView = view.findViewById(R.id.gv_chest_rotation);
        gridView.setAdapter(new ImageAdapter());

        // This fires on the first layout pass, by which time getView() returns this view, and then
        // removes itself. The flag limits the entrance animation to one run per instance.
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
     * Sets the font from assets, then picks a size so the rendered text size in pixels equals
     * textHeight. setTextSize(30) is in scaled pixels and getTextSize() reports pixels, so 30 /
     * testTextSize is scaled pixels per pixel. With a scale of 3, getTextSize() is 90 and a 32.4
     * px target gives 30 / 90 * 32.4 = 10.8, which renders at 32.4 px.
     */
    public void setTextHeight (TextView tv, float textHeight) {
        Typeface tf = Typeface.createFromAsset(activity.getAssets(), "fonts/supercell_magic_0.ttf");
        tv.setTypeface(tf);
        tv.setTextSize(30);
        float testTextSize = tv.getTextSize();
        float newTextSize = 30f / testTextSize * textHeight;
        tv.setTextSize(newTextSize);
    }

    /**
     * Gives the grid a fixed 240 cells and stores no items of its own. Each cell's contents are
     * read from the activity when getView runs.
     */
    public class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return 240;
        }

        @Override
        public Object getItem(int i) {
            return 240;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // get the chest name at this position
            String chestName = activity.chestRotation.get(i + 1);

            LayoutInflater mInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            RelativeLayout layoutItem;

            // A recycled cell is reused as it is. Both the image and the number are set again
            // below, so a reused cell drops the previous slot's highlight and number.
            if (view != null) {
                layoutItem = (RelativeLayout) view;
            } else {
                layoutItem = (RelativeLayout) mInflater.inflate(R.layout.chest_rotation_item, viewGroup, false);
            }

            ImageView iv_chest_rotation_item_background = layoutItem.findViewById(R.id.iv_chest_rotation_item_background);
            // Only the slot equal to currentChestPosition gets the highlighted image; the chest
            // name picks the image in both cases.
            if (i + 1 == activity.currentChestPosition) {
                iv_chest_rotation_item_background.setImageResource(ResourceRetriever.getChestRotationItem(chestName,true));
            } else {
                iv_chest_rotation_item_background.setImageResource(ResourceRetriever.getChestRotationItem(chestName,false));
            }

            TextView tv_chest_rotation_item_number = layoutItem.findViewById(R.id.tv_chest_rotation_item_number);
            // Cell numbers are sized to 3% of the screen width, e.g. 32.4 px on a 1080 px wide
            // screen.
            setTextHeight(tv_chest_rotation_item_number, screenWidth * 0.03f);
            tv_chest_rotation_item_number.setText("" + (i + 1));

            return layoutItem;
        }
    }

    /**
     * Plays the entrance animation on the current view, or does nothing if the view is gone.
     */
    public void animateShowFragment () {
        View view = getView();
        if (view != null) {
            // access views
            LinearLayout ll_chest_rotation_horizontal_center = view.findViewById(R.id.ll_chest_rotation_horizontal_center);
            LinearLayout ll_chest_rotation_background = view.findViewById(R.id.ll_chest_rotation_background);

            // background fade
            ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_chest_rotation_background, "backgroundColor", 0, 0x77000000);
            animator_background.setDuration(500);
            animator_background.setEvaluator(new ArgbEvaluator());

            // animate scale X
            ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_chest_rotation_horizontal_center, View.SCALE_X, 0.97f, 1f);
            animator_scaleX.setDuration(300);
            // Tension 4 carries the scale past 1 before it settles, so the panel pops from 97% to
            // full size.
            animator_scaleX.setInterpolator(new OvershootInterpolator(4.0f));

            // animate scale Y
            ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_chest_rotation_horizontal_center, View.SCALE_Y, 0.97f, 1f);
            animator_scaleY.setDuration(300);
            animator_scaleY.setInterpolator(new OvershootInterpolator(4.0f));

            // add and play all animations
            AnimatorSet animatorSet = new AnimatorSet();
            // The fade lasts 500 ms and both scales last 300 ms, all started at the same moment.
            animatorSet.playTogether(animator_background, animator_scaleX, animator_scaleY);

            // start animation
            animatorSet.start();
        }
    }

    /**
     * Does nothing when there is no FragmentManager. Otherwise it asks the activity for an
     * interstitial ad first, then pops the back stack down to and including the entry named
     * ChestRotationBackStack.
     */
    public void dismissChestRotationFragment () {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            activity.showInterstitialAd();
            fm.popBackStack("ChestRotationBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both references are dropped with the view. onCreateView sets activity again.
        gridView = null;
        activity = null;
    }
}
