/*
 * Shows the About Us panel over the screen at a fixed aspect ratio, padding it with spacer layouts
 * so it fits inside most of the screen height. Its feedback, rate and close buttons act only when
 * no fragment is registered under the "MenuFragment" tag. On the first layout pass a fade and
 * scale animation runs, and when it ends any MenuFragment is asked to hide itself. Dismissal shows
 * an interstitial ad through MainActivity and then pops the back stack by name.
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

/**
 * This class handles the "About Us" fragment.
 */

public class AboutUsFragment extends Fragment
{
    public MainActivity activity;

    /**
     * Set to true only by the layout listener and never reset, so the flag lasts as long as this
     * fragment instance.
     */
    public boolean isFragmentAnimationShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // getActivity must return a MainActivity, or the cast throws.
        activity = (MainActivity)getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Fetched again here because onDestroyView sets the field to null, and a view rebuilt from
        // the back stack runs onCreateView without a new onCreate.
        activity = (MainActivity)getActivity();
        // Inflate the layout for this fragment
        // Always pass "false" as third parameter otherwise exception will be thrown
        View view = inflater.inflate(R.layout.about_us_layout, container, false);

        // Compute layout width/height depending on screen aspect ratio

        float availableWidth = activity.screenWidth;
        // Only 83.5% of the screen height is used for the panel area.
        float availableHeight = activity.screenHeight * 0.835f;
        float currentRatio = availableWidth / availableHeight;
        // The panel's width-to-height ratio; the branches below letterbox whichever side is too
        // long.
        float targetRatio = 0.7448275862f;

        float leftPadding = 0;
        float rightPadding = 0;
        float horizontalCenter = 0;
        float topPadding = 0;
        float bottomPadding = 0;
        float verticalCenter = 0;

        // Wider than the target, so the height is kept and the sides are padded. For 1600 by 1200
        // the height is 1002, the panel width is about 746.3 and each side gets about 426.8.
        if(currentRatio > targetRatio)
        {
            topPadding = 0;
            bottomPadding = 0;
            verticalCenter = availableHeight;

            leftPadding = (availableWidth - availableHeight * targetRatio)*0.5f;
            rightPadding = leftPadding;
            horizontalCenter = availableWidth - leftPadding - rightPadding;
        }
        else if(currentRatio < targetRatio)
        {
            leftPadding = 0;
            rightPadding = 0;
            horizontalCenter = availableWidth;

            topPadding = (availableHeight - availableWidth / targetRatio)*0.5f;
            bottomPadding = topPadding;
            verticalCenter = availableHeight - topPadding - bottomPadding;
        }
        else if(currentRatio == targetRatio)
        {
            leftPadding = 0;
            rightPadding = 0;
            horizontalCenter = availableWidth;

            topPadding = 0;
            bottomPadding = 0;
            verticalCenter = availableHeight;
        }

        // Each float is truncated by the int cast, so the three widths can add up to a pixel or
        // two less than the available width.
        LinearLayout ll_about_us_left_spacing = view.findViewById(R.id.ll_about_us_left_spacing);
        LinearLayout.LayoutParams lp_about_us_left_spacing = (LinearLayout.LayoutParams) ll_about_us_left_spacing.getLayoutParams();
        lp_about_us_left_spacing.width = (int) leftPadding;
        ll_about_us_left_spacing.setLayoutParams(lp_about_us_left_spacing);

        LinearLayout ll_about_us_right_spacing = view.findViewById(R.id.ll_about_us_right_spacing);
        LinearLayout.LayoutParams lp_about_us_right_spacing = (LinearLayout.LayoutParams) ll_about_us_right_spacing.getLayoutParams();
        lp_about_us_right_spacing.width = (int) rightPadding;
        ll_about_us_right_spacing.setLayoutParams(lp_about_us_right_spacing);

        LinearLayout ll_about_us_horizontal_center = view.findViewById(R.id.ll_about_us_horizontal_center);
        LinearLayout.LayoutParams lp_about_us_horizontal_center = (LinearLayout.LayoutParams) ll_about_us_horizontal_center.getLayoutParams();
        lp_about_us_horizontal_center.width = (int) horizontalCenter;
        ll_about_us_horizontal_center.setLayoutParams(lp_about_us_horizontal_center);

        // The top, bottom and vertical centre heights are applied in the same way as the widths
        // above.
        LinearLayout ll_about_us_top_spacing = view.findViewById(R.id.ll_about_us_top_spacing);
        LinearLayout.LayoutParams lp_about_us_top_spacing = (LinearLayout.LayoutParams) ll_about_us_top_spacing.getLayoutParams();
        lp_about_us_top_spacing.height = (int) topPadding;
        ll_about_us_top_spacing.setLayoutParams(lp_about_us_top_spacing);

        LinearLayout ll_about_us_bottom_spacing = view.findViewById(R.id.ll_about_us_bottom_spacing);
        LinearLayout.LayoutParams lp_about_us_bottom_spacing = (LinearLayout.LayoutParams) ll_about_us_bottom_spacing.getLayoutParams();
        lp_about_us_bottom_spacing.height = (int) bottomPadding;
        ll_about_us_bottom_spacing.setLayoutParams(lp_about_us_bottom_spacing);

        LinearLayout ll_about_us_vertical_center = view.findViewById(R.id.ll_about_us_vertical_center);
        LinearLayout.LayoutParams lp_about_us_vertical_center = (LinearLayout.LayoutParams) ll_about_us_vertical_center.getLayoutParams();
        lp_about_us_vertical_center.height = (int) verticalCenter;
        ll_about_us_vertical_center.setLayoutParams(lp_about_us_vertical_center);

        // Button captions and the panel background are images chosen by the activity's language,
        // not text views.
        ImageView feedbackButtonOverlay = view.findViewById(R.id.iv_about_us_feedback_button_overlay);
        feedbackButtonOverlay.setImageResource(ResourceRetriever.getImage_FeedbackButtonOverlay(activity.language));

        ImageView rateUsButtonOverlay = view.findViewById(R.id.iv_about_us_rate_us_button_overlay);
        rateUsButtonOverlay.setImageResource(ResourceRetriever.getImage_RateusButtonOverlay(activity.language));

        LinearLayout menuBackgroundLayout = view.findViewById(R.id.ll_about_us_overlay);
        menuBackgroundLayout.setBackgroundResource(ResourceRetriever.getImage_AboutUsOverlay(activity.language));

        FrameLayout menu_feedback_button = view.findViewById(R.id.fl_about_us_feedback_button);
        menu_feedback_button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only react when the menu fragment is not active
                MenuFragment menuFragment = (MenuFragment) getFragmentManager().findFragmentByTag("MenuFragment");
                if (menuFragment == null)
                {
                    // Feedback is sent before the panel is closed, and closing also shows the
                    // interstitial ad.
                    activity.sendFeedback();
                    dismissAboutUsFragment();
                }
            }
        });

        FrameLayout menu_rate_us_button = view.findViewById(R.id.fl_about_us_rate_us_button);
        menu_rate_us_button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only react when the menu fragment is not active
                MenuFragment menuFragment = (MenuFragment) getFragmentManager().findFragmentByTag("MenuFragment");
                if (menuFragment == null)
                {
                    // Opens the store page, then closes the panel the same way as the feedback
                    // button.
                    activity.openGooglePlay();
                    dismissAboutUsFragment();
                }
            }
        });

        ImageView closeButton = view.findViewById(R.id.iv_about_us_close_button);
        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only react when the menu fragment is not active
                MenuFragment menuFragment = (MenuFragment) getFragmentManager().findFragmentByTag("MenuFragment");
                if (menuFragment == null)
                {
                    dismissAboutUsFragment();
                }
            }
        });



        // The listener removes itself on the first layout pass, and the flag keeps a recreated view
        // from replaying the show animation.
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if(!isFragmentAnimationShown)
                {
                    // The listener runs only after onCreateView has returned, so getView inside
                    // the animation method is not null here.
                    animateShowFragment();
                    isFragmentAnimationShown = true;
                }
            }
        });


        return view;
    }

    public void animateShowFragment()
    {
        // Returns null when called before the view exists or after it is destroyed, in which case
        // nothing is animated.
        View view = getView();

        if(view != null)
        {
            LinearLayout ll_about_us_horizontal_center = view.findViewById(R.id.ll_about_us_horizontal_center);
            LinearLayout ll_about_us_background = view.findViewById(R.id.ll_about_us_background);

            // Fade-in Animation
            ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_about_us_background, "backgroundColor", 0, 0x77000000);
            animator_background.setDuration(500);
            animator_background.setEvaluator(new ArgbEvaluator());

            // Scale-up Animations
            ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_about_us_horizontal_center, View.SCALE_X, 0.97f, 1);
            animator_scaleX.setDuration(300);
            animator_scaleX.setInterpolator(new OvershootInterpolator(4.0f));

            ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_about_us_horizontal_center, View.SCALE_Y, 0.97f, 1);
            animator_scaleY.setDuration(300);
            animator_scaleY.setInterpolator(new OvershootInterpolator(4.0f));

            AnimatorSet animatorSet = new AnimatorSet();
            // The scales take 300 ms and the fade 500 ms, so the end callback fires after the fade
            // finishes.
            animatorSet.playTogether(animator_background, animator_scaleX, animator_scaleY);
            animatorSet.addListener(new Animator.AnimatorListener()
            {
                @Override
                public void onAnimationStart(Animator animation)
                {

                }

                @Override
                public void onAnimationEnd(Animator animation)
                {
                    FragmentManager fragmentManager = getFragmentManager();

                    // The fragment may be detached by the time the animation ends, and then
                    // getFragmentManager returns null.
                    if(fragmentManager != null)
                    {
                        // Hide MenuFragment if it is still active
                        MenuFragment fragment = (MenuFragment) getFragmentManager().findFragmentByTag("MenuFragment");

                        if(fragment != null)
                        {
                            // The menu is hidden only after the panel has fully appeared, so it
                            // stays visible underneath during the fade.
                            fragment.animateHideFragment();
                        }
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation)
                {

                }

                @Override
                public void onAnimationRepeat(Animator animation)
                {

                }
            });
            animatorSet.start();
        }
    }

    public void dismissAboutUsFragment()
    {
        FragmentManager fragmentManager = getFragmentManager();

        // Nothing happens once the fragment is detached: no ad and no pop.
        if(fragmentManager != null)
        {
            activity.showInterstitialAd();

            // The inclusive flag removes the entry named "AboutUsBackStack" as well as every entry
            // above it, which takes this fragment off the screen.
            fragmentManager.popBackStack("AboutUsBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Drops the Activity reference while no view exists; onCreateView sets it again.
        activity = null;
    }

}
