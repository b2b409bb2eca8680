/*
 * Shows a panel whose content box keeps a fixed width-to-height ratio inside an area 0.835 times
 * the screen height tall, with spacer views filling the leftover space. onCreateView reads screen
 * size and phoneLanguage from the host MainActivity, sizes the spacers, sets the overlay image and
 * wires the OK button, then waits for the first global layout to run animateShowFragment. The OK
 * button is the only click wired here, and it pops the back stack entry named
 * UpdateLogVersionCode2BackStack through dismissUpdateLogVersionCode2Fragment.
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

public class UpdateLogVersionCode2Fragment extends Fragment {

    /**
     * Set in onCreate and onCreateView, and cleared in onDestroyView, so it holds the host
     * activity only while the view exists.
     */
    public MainActivity activity;

    /**
     * Ensures the show animation runs once per instance, even if the view is recreated.
     */
    public boolean isFragmentAnimationShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        activity = (MainActivity) this.getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Must run before the sizing math below, which reads screenWidth, screenHeight and
        // phoneLanguage from the host.
        activity = (MainActivity) this.getActivity();
        final View view = inflater.inflate(R.layout.update_log_versioncode2_layout, container, false);

        // Aspect ratio of the available area, full width over 0.835 of the height; this box is
        // taller than wide, so portrait screens can still fall on either side of fragmentRatio.
        float actualRatio = (float) activity.screenWidth / (activity.screenHeight * 0.835f);
        float fragmentRatio = 0.87096775f;
        float left_spacing = 0;
        float right_spacing = 0;
        float horizontal_center = 0;
        float top_spacing = 0;
        float bottom_spacing = 0;
        float vertical_center = 0;
        // Area wider than the box: the box takes the full usable height and side spacers share the
        // remaining width equally.
        if(actualRatio > fragmentRatio) {
            top_spacing = 0;
            bottom_spacing = 0;
            vertical_center = (activity.screenHeight * 0.835f);
            left_spacing = (activity.screenWidth - (vertical_center * fragmentRatio)) / 2;
            right_spacing = left_spacing;
            horizontal_center = activity.screenWidth - left_spacing - right_spacing;
        } else if(actualRatio < fragmentRatio) {
            left_spacing = 0;
            right_spacing = 0;
            horizontal_center = activity.screenWidth;
            top_spacing = (activity.screenHeight * 0.835f - (horizontal_center / fragmentRatio)) / 2;
            bottom_spacing = top_spacing;
            vertical_center = activity.screenHeight * 0.835f - top_spacing - bottom_spacing;

        } else if(actualRatio == fragmentRatio) {
            left_spacing = 0;
            right_spacing = 0;
            horizontal_center = activity.screenWidth;
            top_spacing = 0;
            bottom_spacing = 0;
            vertical_center = (activity.screenHeight * 0.835f);
        }

        // Each spacer's parent must be a LinearLayout or the LayoutParams cast throws; the int
        // casts truncate, so sizes can fall a pixel short of the area.
        LinearLayout ll_update_log_versioncode2_left_spacing = view.findViewById(R.id.ll_update_log_versioncode2_left_spacing);
        LinearLayout.LayoutParams lp_update_log_versioncode2_left_spacing = (LinearLayout.LayoutParams) ll_update_log_versioncode2_left_spacing.getLayoutParams();
        lp_update_log_versioncode2_left_spacing.width = (int) left_spacing;
        ll_update_log_versioncode2_left_spacing.setLayoutParams(lp_update_log_versioncode2_left_spacing);

        LinearLayout ll_update_log_versioncode2_right_spacing = view.findViewById(R.id.ll_update_log_versioncode2_right_spacing);
        LinearLayout.LayoutParams lp_update_log_versioncode2_right_spacing = (LinearLayout.LayoutParams) ll_update_log_versioncode2_right_spacing.getLayoutParams();
        lp_update_log_versioncode2_right_spacing.width = (int) right_spacing;
        ll_update_log_versioncode2_right_spacing.setLayoutParams(lp_update_log_versioncode2_right_spacing);

        LinearLayout ll_update_log_versioncode2_horizontal_center = view.findViewById(R.id.ll_update_log_versioncode2_horizontal_center);
        LinearLayout.LayoutParams lp_update_log_versioncode2_horizontal_center = (LinearLayout.LayoutParams) ll_update_log_versioncode2_horizontal_center.getLayoutParams();
        lp_update_log_versioncode2_horizontal_center.width = (int) horizontal_center;
        ll_update_log_versioncode2_horizontal_center.setLayoutParams(lp_update_log_versioncode2_horizontal_center);

        LinearLayout ll_update_log_versioncode2_top_spacing = view.findViewById(R.id.ll_update_log_versioncode2_top_spacing);
        LinearLayout.LayoutParams lp_update_log_versioncode2_top_spacing = (LinearLayout.LayoutParams) ll_update_log_versioncode2_top_spacing.getLayoutParams();
        lp_update_log_versioncode2_top_spacing.height = (int) top_spacing;
        ll_update_log_versioncode2_top_spacing.setLayoutParams(lp_update_log_versioncode2_top_spacing);

        LinearLayout ll_update_log_versioncode2_bottom_spacing = view.findViewById(R.id.ll_update_log_versioncode2_bottom_spacing);
        LinearLayout.LayoutParams lp_update_log_versioncode2_bottom_spacing = (LinearLayout.LayoutParams) ll_update_log_versioncode2_bottom_spacing.getLayoutParams();
        lp_update_log_versioncode2_bottom_spacing.height = (int) bottom_spacing;
        ll_update_log_versioncode2_bottom_spacing.setLayoutParams(lp_update_log_versioncode2_bottom_spacing);

        LinearLayout ll_update_log_versioncode2_vertical_center = view.findViewById(R.id.ll_update_log_versioncode2_vertical_center);
        LinearLayout.LayoutParams lp_update_log_versioncode2_vertical_center = (LinearLayout.LayoutParams) ll_update_log_versioncode2_vertical_center.getLayoutParams();
        lp_update_log_versioncode2_vertical_center.height = (int) vertical_center;
        ll_update_log_versioncode2_vertical_center.setLayoutParams(lp_update_log_versioncode2_vertical_center);

        LinearLayout ll_update_log_versioncode2_overlay = view.findViewById(R.id.ll_update_log_versioncode2_overlay);
        // Chosen by phoneLanguage rather than the app-level language field used elsewhere in this
        // package.
        ll_update_log_versioncode2_overlay.setBackgroundResource(ResourceRetriever.getImage_UpdateLogVersionCode2Overlay(activity.phoneLanguage));

        ImageView iv_update_log_versioncode2_ok_button = view.findViewById(R.id.iv_update_log_versioncode2_ok_button);
        iv_update_log_versioncode2_ok_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissUpdateLogVersionCode2Fragment();
            }
        });


        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first call so later layout passes do not run it again; the flag
                // then keeps a recreated view from replaying the animation.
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
     * Fades the background to a light 0x22 alpha black over 500 ms while the content box springs
     * from 97% to full scale over 600 ms; no listener is attached, so nothing runs when it ends.
     */
    public void animateShowFragment() {
        View view = getView();
        // Returns quietly if the view was destroyed before the layout callback fired.
        if(view == null) { return; }

        LinearLayout ll_update_log_versioncode2_horizontal_center = view.findViewById(R.id.ll_update_log_versioncode2_horizontal_center);
        LinearLayout ll_update_log_versioncode2_background = view.findViewById(R.id.ll_update_log_versioncode2_background);

        // ArgbEvaluator blends each colour channel separately; a plain int interpolation of the
        // packed colour would pass through wrong colours.
        ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_update_log_versioncode2_background, "backgroundColor", 0x00000000, 0x22000000);
        animator_background.setDuration(500);
        animator_background.setEvaluator(new ArgbEvaluator());

        // Only the content box scales; tension 4 makes it overshoot full size briefly before
        // settling at 1.
        ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_update_log_versioncode2_horizontal_center, View.SCALE_X, 0.97f, 1f);
        animator_scaleX.setDuration(600);
        animator_scaleX.setInterpolator(new OvershootInterpolator(4f));
        ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_update_log_versioncode2_horizontal_center, View.SCALE_Y, 0.97f, 1f);
        animator_scaleY.setDuration(600);
        animator_scaleY.setInterpolator(new OvershootInterpolator(4f));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator_background, animator_scaleX, animator_scaleY);
        animatorSet.start();
    }

    /**
     * POP_BACK_STACK_INCLUSIVE removes the named transaction and every one added after it; does
     * nothing if the fragment is no longer attached.
     */
    public void dismissUpdateLogVersionCode2Fragment() {
        FragmentManager fragmentManager = getFragmentManager();
        if(fragmentManager == null) { return; }

        fragmentManager.popBackStack("UpdateLogVersionCode2BackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Every use of activity in this class is in onCreateView itself, so nothing here reads the
        // cleared field before onCreateView sets it again.
        activity = null;
    }
}
