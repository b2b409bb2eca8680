/*
 * Shows a dismissible share prompt whose content box keeps a fixed width-to-height ratio inside an
 * area 0.835 times the screen height tall, with spacer views filling the leftover space.
 * onCreateView reads screen size and language from the host MainActivity, sizes the spacers, sets
 * the language-specific images and wires the clicks, then waits for the first global layout to run
 * animateShowFragment. When that animation ends, any fragment tagged MenuFragment is asked to
 * hide. Tapping the background, or a share press once no MenuFragment remains, closes the prompt
 * through dismissShareRequestSimpleFragment; the share button first turns off and saves the
 * activity's share-request flag and calls shareToFriend.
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

public class ShareRequestSimpleFragment extends Fragment {

    /**
     * Set in onCreate and onCreateView, and cleared in onDestroyView, so it holds the host
     * activity only while the view exists.
     */
    public MainActivity activity;

    /**
     * Guards the show animation so it runs once per instance, even if the view is recreated.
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
        // language from the host.
        activity = (MainActivity) this.getActivity();
        final View view = inflater.inflate(R.layout.share_request_simple_layout, container, false);

        // Aspect ratio of the available area, full width over 0.835 of the height; comparing it
        // with fragmentRatio decides whether height or width limits the content box.
        float actualRatio = (float) activity.screenWidth / (activity.screenHeight * 0.835f);
        float fragmentRatio = 1.0485437f;
        float left_spacing = 0;
        float right_spacing = 0;
        float horizontal_center = 0;
        float top_spacing = 0;
        float bottom_spacing = 0;
        float vertical_center = 0;
        // Area wider than the box: the box takes the full usable height and side spacers share the
        // rest, e.g. 2000x1000 gives height 835, box width 835*1.0485437=875.53, left and right
        // 562.23 each.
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

        // The int casts truncate (286.6 becomes 286), so the spacers and box can total a pixel or
        // two less than the area; each spacer's parent must be a LinearLayout or the LayoutParams
        // cast throws.
        LinearLayout ll_share_request_simple_left_spacing = view.findViewById(R.id.ll_share_request_simple_left_spacing);
        LinearLayout.LayoutParams lp_share_request_simple_left_spacing = (LinearLayout.LayoutParams) ll_share_request_simple_left_spacing.getLayoutParams();
        lp_share_request_simple_left_spacing.width = (int) left_spacing;
        ll_share_request_simple_left_spacing.setLayoutParams(lp_share_request_simple_left_spacing);

        LinearLayout ll_share_request_simple_right_spacing = view.findViewById(R.id.ll_share_request_simple_right_spacing);
        LinearLayout.LayoutParams lp_share_request_simple_right_spacing = (LinearLayout.LayoutParams) ll_share_request_simple_right_spacing.getLayoutParams();
        lp_share_request_simple_right_spacing.width = (int) right_spacing;
        ll_share_request_simple_right_spacing.setLayoutParams(lp_share_request_simple_right_spacing);

        LinearLayout ll_share_request_simple_horizontal_center = view.findViewById(R.id.ll_share_request_simple_horizontal_center);
        LinearLayout.LayoutParams lp_share_request_simple_horizontal_center = (LinearLayout.LayoutParams) ll_share_request_simple_horizontal_center.getLayoutParams();
        lp_share_request_simple_horizontal_center.width = (int) horizontal_center;
        ll_share_request_simple_horizontal_center.setLayoutParams(lp_share_request_simple_horizontal_center);

        LinearLayout ll_share_request_simple_top_spacing = view.findViewById(R.id.ll_share_request_simple_top_spacing);
        LinearLayout.LayoutParams lp_share_request_simple_top_spacing = (LinearLayout.LayoutParams) ll_share_request_simple_top_spacing.getLayoutParams();
        lp_share_request_simple_top_spacing.height = (int) top_spacing;
        ll_share_request_simple_top_spacing.setLayoutParams(lp_share_request_simple_top_spacing);

        LinearLayout ll_share_request_simple_bottom_spacing = view.findViewById(R.id.ll_share_request_simple_bottom_spacing);
        LinearLayout.LayoutParams lp_share_request_simple_bottom_spacing = (LinearLayout.LayoutParams) ll_share_request_simple_bottom_spacing.getLayoutParams();
        lp_share_request_simple_bottom_spacing.height = (int) bottom_spacing;
        ll_share_request_simple_bottom_spacing.setLayoutParams(lp_share_request_simple_bottom_spacing);

        LinearLayout ll_share_request_simple_vertical_center = view.findViewById(R.id.ll_share_request_simple_vertical_center);
        LinearLayout.LayoutParams lp_share_request_simple_vertical_center = (LinearLayout.LayoutParams) ll_share_request_simple_vertical_center.getLayoutParams();
        lp_share_request_simple_vertical_center.height = (int) vertical_center;
        ll_share_request_simple_vertical_center.setLayoutParams(lp_share_request_simple_vertical_center);

        LinearLayout ll_share_request_simple_background = view.findViewById(R.id.ll_share_request_simple_background);
        // A tap anywhere on the dimmed background closes the prompt without sharing.
        ll_share_request_simple_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissShareRequestSimpleFragment();
            }
        });

        ImageView iv_share_request_simple_share_button_overlay = view.findViewById(R.id.iv_share_request_simple_share_button_overlay);
        // Both images are picked by activity.language, so the text drawn in them follows the app's
        // language setting.
        iv_share_request_simple_share_button_overlay.setImageResource(ResourceRetriever.getImage_ShareButtonOverlay(activity.language));

        LinearLayout ll_share_request_simple_overlay = view.findViewById(R.id.ll_share_request_simple_overlay);
        ll_share_request_simple_overlay.setBackgroundResource(ResourceRetriever.getImage_ShareRequestSimpleOverlay(activity.language));

        FrameLayout fl_share_request_simple_share_button = view.findViewById(R.id.fl_share_request_simple_share_button);
        fl_share_request_simple_share_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignore the click while the MenuFragment is still present.
                MenuFragment menuFragment = (MenuFragment) getFragmentManager().findFragmentByTag("MenuFragment");
                if(menuFragment != null) { return; }

                // The flag is cleared and saved before shareToFriend is called, so the stored
                // value is already off whatever that call then does.
                activity.isShareRequestDisplayAvailable = false;
                activity.saveShareRequestDisplayAvailable();

                activity.shareToFriend(false);

                dismissShareRequestSimpleFragment();
            }
        });

        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first call so later layout passes do not run it again; the flag
                // below then stops a recreated view from replaying the animation.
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
     * Fades in the dim background over 500 ms while the content box springs from 97% to full scale
     * over 300 ms, then asks a present MenuFragment to hide once all three finish.
     */
    public void animateShowFragment() {
        View view = getView();
        // Returns quietly if the view was already destroyed before the layout callback fired.
        if(view == null) { return; }

        LinearLayout ll_share_request_simple_horizontal_center = view.findViewById(R.id.ll_share_request_simple_horizontal_center);
        LinearLayout ll_share_request_simple_background = view.findViewById(R.id.ll_share_request_simple_background);

        // ArgbEvaluator blends each colour channel separately; without it ofInt would step the
        // packed int linearly and flash wrong colours on the way to 0x77 alpha black.
        ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_share_request_simple_background, "backgroundColor", 0x00000000, 0x77000000);
        animator_background.setDuration(500);
        animator_background.setEvaluator(new ArgbEvaluator());

        // Only the content box scales; an OvershootInterpolator with tension 4 lets it pass full
        // size briefly before settling at 1.
        ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_share_request_simple_horizontal_center, View.SCALE_X, 0.97f, 1f);
        animator_scaleX.setDuration(300);
        animator_scaleX.setInterpolator(new OvershootInterpolator(4f));
        ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_share_request_simple_horizontal_center, View.SCALE_Y, 0.97f, 1f);
        animator_scaleY.setDuration(300);
        animator_scaleY.setInterpolator(new OvershootInterpolator(4f));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator_background, animator_scaleX, animator_scaleY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The animation can end after the fragment is detached, when getFragmentManager
                // returns null.
                FragmentManager fragmentManager = getFragmentManager();
                if(fragmentManager == null) { return; }

                MenuFragment menuFragment = (MenuFragment) getFragmentManager().findFragmentByTag("MenuFragment");
                if(menuFragment != null) {
                    menuFragment.animateHideFragment();
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    /**
     * POP_BACK_STACK_INCLUSIVE removes the transaction named ShareRequestSimpleBackStack and every
     * one added after it; does nothing if the fragment is no longer attached.
     */
    public void dismissShareRequestSimpleFragment() {
        FragmentManager fragmentManager = getFragmentManager();
        if(fragmentManager == null) { return; }

        fragmentManager.popBackStack("ShareRequestSimpleBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        activity = null;
    }
}
