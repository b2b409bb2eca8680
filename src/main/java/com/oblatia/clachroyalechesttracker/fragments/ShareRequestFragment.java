/*
 * Shows a share-request dialog centred on the screen, keeping a fixed width-to-height ratio inside
 * the full screen width and 0.835 of the screen height. It fits the dialog by sizing empty spacer
 * layouts on each side of a centre container. A promotion-date image is chosen from the current
 * calendar day, with a fallback image for days outside the listed ranges. Tapping the background
 * dismisses the dialog. Tapping share, only when no fragment is tagged "MenuFragment", marks the
 * request as no longer available, saves that, starts sharing and dismisses. After the first layout
 * the dialog animates in, and only when that animation ends is the menu fragment told to hide.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.oblatia.clachroyalechesttracker.MainActivity;
import com.oblatia.clachroyalechesttracker.R;

import java.util.Calendar;

public class ShareRequestFragment extends Fragment {

    /**
     * Set in onCreate and onCreateView and nulled in onDestroyView; the share listener reads it,
     * so it only works while the view exists.
     */
    public MainActivity activity;
    /**
     * Stops the entrance animation from running a second time for this fragment instance.
     */
    public boolean isFragmentAnimationShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed again because onDestroyView clears the field, and the sizing below reads the
        // screen size from the activity.
        activity = (MainActivity) getActivity();
        View view =  inflater.inflate(R.layout.share_request_layout, container, false);

        // Resize the dialog according to its aspect ratio (floated in the center)
        float left_spacing = 0, right_spacing = 0, horizontal_center = 0;
        float top_spacing = 0, bottom_spacing = 0, vertical_center = 0;

        // width / height ratio of the dialog content
        float final_aspect_ratio = 0.75261325f;

        float clientWidth = activity.screenWidth;
        float clientHeight = activity.screenHeight * 0.835f;
        // Both sides are measured as width / height, so a larger value means a relatively wider
        // area.
        float clientAspectRatio = clientWidth / clientHeight;



        // the client screen is wider than the content
        if (clientAspectRatio > final_aspect_ratio)
        {
            top_spacing = 0;
            bottom_spacing = 0;
            vertical_center = clientHeight;

            left_spacing = (clientWidth - clientHeight * final_aspect_ratio) / 2;
            right_spacing = left_spacing;
            horizontal_center = clientWidth - left_spacing - right_spacing;
        }

        // the client screen is taller than the content
        else if (clientAspectRatio < final_aspect_ratio)
        {
            left_spacing = 0;
            right_spacing = 0;
            horizontal_center = clientWidth;

            top_spacing = (clientHeight - clientWidth / final_aspect_ratio) / 2;
            bottom_spacing = top_spacing;
            vertical_center = clientHeight - top_spacing - bottom_spacing;
        }

        // the client screen is perfect fit with the content
        else if (clientAspectRatio == final_aspect_ratio)
        {
            left_spacing = 0;
            right_spacing = 0;
            horizontal_center = clientWidth;

            top_spacing = 0;
            bottom_spacing = 0;
            vertical_center = clientHeight;
        }


        // resize the left spacing
        LinearLayout ll_share_request_left_spacing = view.findViewById(R.id.ll_share_request_left_spacing);
        // Each spacer's layout params are cast to LinearLayout.LayoutParams, so every spacer must
        // sit directly inside a LinearLayout.
        LinearLayout.LayoutParams lp_share_request_left_spacing = (LinearLayout.LayoutParams) ll_share_request_left_spacing.getLayoutParams();
        // The int cast drops fractions, so 217.2 becomes 217. Spacers and content can therefore
        // total a pixel or two less than the client size.
        lp_share_request_left_spacing.width = (int) left_spacing;
        ll_share_request_left_spacing.setLayoutParams(lp_share_request_left_spacing);

        // resize the right spacing
        LinearLayout ll_share_request_right_spacing = view.findViewById(R.id.ll_share_request_right_spacing);
        LinearLayout.LayoutParams lp_share_request_right_spacing = (LinearLayout.LayoutParams) ll_share_request_right_spacing.getLayoutParams();
        lp_share_request_right_spacing.width = (int) right_spacing;
        ll_share_request_right_spacing.setLayoutParams(lp_share_request_right_spacing);

        // resize content width
        LinearLayout ll_share_request_horizontal_center = view.findViewById(R.id.ll_share_request_horizontal_center);
        LinearLayout.LayoutParams lp_share_request_horizontal_center = (LinearLayout.LayoutParams) ll_share_request_horizontal_center.getLayoutParams();
        // The centre container gets the computed content width; the horizontal animation below
        // scales this same view.
        lp_share_request_horizontal_center.width = (int) horizontal_center;
        ll_share_request_horizontal_center.setLayoutParams(lp_share_request_horizontal_center);

        // resize the top spacing
        LinearLayout ll_share_request_top_spacing = view.findViewById(R.id.ll_share_request_top_spacing);
        LinearLayout.LayoutParams lp_share_request_top_spacing = (LinearLayout.LayoutParams) ll_share_request_top_spacing.getLayoutParams();
        lp_share_request_top_spacing.height = (int) top_spacing;
        ll_share_request_top_spacing.setLayoutParams(lp_share_request_top_spacing);

        // resize the bottom spacing
        LinearLayout ll_share_request_bottom_spacing = view.findViewById(R.id.ll_share_request_bottom_spacing);
        LinearLayout.LayoutParams lp_share_request_bottom_spacing = (LinearLayout.LayoutParams) ll_share_request_bottom_spacing.getLayoutParams();
        lp_share_request_bottom_spacing.height = (int) bottom_spacing;
        ll_share_request_bottom_spacing.setLayoutParams(lp_share_request_bottom_spacing);

        // resize the content height
        LinearLayout ll_share_request_vertical_center = view.findViewById(R.id.ll_share_request_vertical_center);
        LinearLayout.LayoutParams lp_share_request_vertical_center = (LinearLayout.LayoutParams) ll_share_request_vertical_center.getLayoutParams();
        // The vertical centre gets the content height, which is the full client height when the
        // screen is wider than the content.
        lp_share_request_vertical_center.height = (int) vertical_center;
        ll_share_request_vertical_center.setLayoutParams(lp_share_request_vertical_center);


        // Set the promotion date string
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives months 1 to 12 to match the comparisons
        // below; Calendar.DATE is the day of the month.
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DATE);

        ImageView iv_share_request_promotion_date = view.findViewById(R.id.iv_share_request_promotion_date);
        // The day ranges are hard-coded within one year and do not overlap, so at most one branch
        // matches. Any other day, including every other year, falls through to the special-event
        // image.
        if (year == 2016 && month == 10 && day >= 17 && day <= 24) {
            iv_share_request_promotion_date.setImageResource(R.drawable.share_request_promotion_date_17oct_to_24oct);
        } else if (year == 2016 && month == 10 && day >= 25 && day <= 31) {
            iv_share_request_promotion_date.setImageResource(R.drawable.share_request_promotion_date_25oct_to_31oct);
        } else if (year == 2016 && month == 11 && day >= 1 && day <= 7) {
            iv_share_request_promotion_date.setImageResource(R.drawable.share_request_promotion_date_1nov_to_7nov);
        } else if (year == 2016 && month == 11 && day >= 8 && day <= 15) {
            iv_share_request_promotion_date.setImageResource(R.drawable.share_request_promotion_date_8nov_to_15nov);
        } else if (year == 2016 && month == 11 && day >= 16 && day <= 23) {
            iv_share_request_promotion_date.setImageResource(R.drawable.share_request_promotion_date_16nov_to_23nov);
        } else if (year == 2016 && month == 11 && day >= 24 && day <= 30) {
            iv_share_request_promotion_date.setImageResource(R.drawable.share_request_promotion_date_24nov_to_30nov);
        }
        else if (year == 2016 && month == 12 && day >= 1 && day <= 7) {
            iv_share_request_promotion_date.setImageResource(R.drawable.share_request_promotion_date_1dec_to_7dec);
        }
        else if (year == 2016 && month == 12 && day >= 8 && day <= 15) {
            iv_share_request_promotion_date.setImageResource(R.drawable.share_request_promotion_date_8dec_to_15dec);
        }
        else if (year == 2016 && month == 12 && day >= 16 && day <= 23) {
            iv_share_request_promotion_date.setImageResource(R.drawable.share_request_promotion_date_16dec_to_23dec);
        }
        else if (year == 2016 && month == 12 && day >= 24 && day <= 31) {
            iv_share_request_promotion_date.setImageResource(R.drawable.share_request_promotion_date_24dec_to_31dec);
        }
        else {
            iv_share_request_promotion_date.setImageResource(R.drawable.share_request_promotion_date_special_event);
        }


        // Clicking on the background closes the dialog
        LinearLayout ll_share_request_background = view.findViewById(R.id.ll_share_request_background);
        ll_share_request_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses through the same back-stack pop that the share button uses.
                dismissShareRequestFragment();
            }
        });

        ImageView iv_share_request_share_button = view.findViewById(R.id.iv_share_request_share_button);
        iv_share_request_share_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing goes ahead only when no fragment is tagged "MenuFragment"; while one is
                // found, the tap does nothing. The availability flag is cleared and saved before
                // sharing starts, and the dialog is dismissed last.
                MenuFragment menuFragment = (MenuFragment)getFragmentManager().findFragmentByTag("MenuFragment");
                if (menuFragment == null) {
                    activity.isShareRequestDisplayAvailable = false;
                    activity.saveShareRequestDisplayAvailable();
                    activity.shareToFriend(true);

                    dismissShareRequestFragment();
                }
            }
        });

        ViewTreeObserver vto = view.getViewTreeObserver();
        // Runs the entrance once after the first layout. The listener then removes itself.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first layout pass so that later relayouts, such as those caused
                // by the spacer changes above, do not call it again.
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
     * Same entrance as the settings panel: a 500 ms background fade and a 300 ms overshoot scale
     * from 0.97, here applied to the horizontal centre container. Does nothing if the view is
     * gone.
     */
    public void animateShowFragment() {
        View view = getView();
        if (view != null) {
            LinearLayout ll_share_request_horizontal_center = view.findViewById(R.id.ll_share_request_horizontal_center);
            LinearLayout ll_share_request_background = view.findViewById(R.id.ll_share_request_background);

            ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_share_request_background, "backgroundColor", 0x0, 0x77000000);
            animator_background.setDuration(500);
            animator_background.setEvaluator(new ArgbEvaluator());

            ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_share_request_horizontal_center, View.SCALE_X, 0.97f, 1);
            animator_scaleX.setDuration(300);
            animator_scaleX.setInterpolator(new OvershootInterpolator(4));

            ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_share_request_horizontal_center, View.SCALE_Y, 0.97f, 1);
            animator_scaleY.setDuration(300);
            animator_scaleY.setInterpolator(new OvershootInterpolator(4));

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator_background, animator_scaleX, animator_scaleY);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                // The menu is hidden only after the entrance finishes. The manager is checked for
                // null because the fragment may have been detached during the animation.
                @Override
                public void onAnimationEnd(Animator animation) {
                    FragmentManager fm = getFragmentManager();
                    if (fm != null) {
                        MenuFragment fragment = (MenuFragment) fm.findFragmentByTag("MenuFragment");
                        if (fragment != null) {
                            fragment.animateHideFragment();
                        }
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
    }


    /**
     * Pops the entry named "ShareRequestBackStack" and everything above it; if no entry has that
     * name, nothing is popped.
     */
    public void dismissShareRequestFragment() {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.popBackStack("ShareRequestBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view; onCreateView sets it again before any listener can run.
        activity = null;
    }
}
