/*
 * Shows a slide-out side menu over the host MainActivity and removes itself once it has slid back
 * out. onCreateView inflates the layout and loads a language-specific overlay image for each of
 * the five items. It also makes a background tap start the hide animation and each item call a
 * matching screen method on the activity. The slide-in runs once, after the first layout pass. The
 * slide-out runs at most once per instance and ends by removing the fragment registered under the
 * tag "MenuFragment". Both animations work out the same off-screen offset from the activity's
 * screen height.
 */
package com.oblatia.clachroyalechesttracker.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.oblatia.clachroyalechesttracker.MainActivity;
import com.oblatia.clachroyalechesttracker.R;
import com.oblatia.clachroyalechesttracker.support.ResourceRetriever;

public class MenuFragment extends Fragment {

    /**
     * Set after the first slide-in and never cleared. If this instance later builds a new view,
     * its layout listener sees the flag and skips the animation, so the menu appears already in
     * place.
     */
    public boolean isFragmentAnimationShown = false;
    /**
     * Set when the slide-out starts and never reset, so this instance can run its hide animation
     * and the removal that follows it only once.
     */
    public boolean isFragmentDismissing = false;
    /**
     * Host activity, cast to MainActivity. The cast throws ClassCastException if the fragment is
     * attached elsewhere. It is nulled in onDestroyView, and every click listener and both
     * animations read it.
     */
    MainActivity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned again here because onDestroyView nulls the field and onCreate does not run
        // again when only the view is rebuilt.
        activity = (MainActivity) getActivity();
        View view = inflater.inflate(R.layout.menu_layout, container, false);
        ImageView iv_menu_share_icon_overlay = view.findViewById(R.id.iv_menu_share_icon_overlay);
        // The overlay images are chosen from activity.language through ResourceRetriever. Each
        // result is passed to setImageResource, so it must be a drawable resource id.
        iv_menu_share_icon_overlay.setImageResource(ResourceRetriever.getImage_MenuShareIconOverlay(activity.language));
        ImageView iv_menu_help_icon_overlay = view.findViewById(R.id.iv_menu_help_icon_overlay);
        iv_menu_help_icon_overlay.setImageResource(ResourceRetriever.getImage_MenuHelpIconOverlay(activity.language));
        ImageView iv_menu_settings_icon_overlay = view.findViewById(R.id.iv_menu_settings_icon_overlay);
        iv_menu_settings_icon_overlay.setImageResource(ResourceRetriever.getImage_MenuSettingsIconOverlay(activity.language));
        ImageView iv_menu_about_icon_overlay = view.findViewById(R.id.iv_menu_about_icon_overlay);
        iv_menu_about_icon_overlay.setImageResource(ResourceRetriever.getImage_MenuAboutIconOverlay(activity.language));
        ImageView iv_menu_moreapps_icon_overlay = view.findViewById(R.id.iv_menu_moreapps_icon_overlay);
        iv_menu_moreapps_icon_overlay.setImageResource(ResourceRetriever.getImage_MenuMoreAppsIconOverlay(activity.language));

        LinearLayout ll_menu_background = view.findViewById(R.id.ll_menu_background);
        // A tap on the background only starts the slide-out. The fragment is removed later, from
        // the animation's end callback.
        ll_menu_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateHideFragment();
            }
        });

        // The item taps open other screens through the activity but do not hide the menu. Any
        // closing of the menu is left to the activity methods.
        FrameLayout fl_menu_share = view.findViewById(R.id.fl_menu_share);
        fl_menu_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showShareRequestSimpleFragment();
            }
        });

        FrameLayout fl_menu_settings = view.findViewById(R.id.fl_menu_settings);
        fl_menu_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showSettingsFragment();
            }
        });

        FrameLayout fl_menu_help = view.findViewById(R.id.fl_menu_help);
        fl_menu_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showUserManualFragment();
            }
        });

        FrameLayout fl_menu_about = view.findViewById(R.id.fl_menu_about);
        fl_menu_about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showAboutUsFragment();
            }
        });

        FrameLayout fl_menu_moreapps = view.findViewById(R.id.fl_menu_moreapps);
        fl_menu_moreapps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other items, this one passes the literal "Menu" to the activity
                // method.
                activity.showMoreAppsFragment("Menu");
            }
        });

        ViewTreeObserver vto = view.getViewTreeObserver();
        // The layout listener delays the slide-in until the view has been measured and attached,
        // so getView() inside animateShowFragment is non-null.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The listener removes itself on the first layout pass. The flag makes the
                // slide-in run only once, after the view is laid out and getView() returns it.
                if (!isFragmentAnimationShown) {
                    animateShowFragment();
                    isFragmentAnimationShown = true;
                }
            }
        });

        return view;
    }

    /**
     * Does nothing when the fragment has no view. The background slides in from the left over 200
     * ms with no delay. The five items follow, each taking 100 ms, starting at 150 ms and
     * staggered 50 ms apart from top to bottom. The last item settles at 350 + 100 = 450 ms.
     */
    public void animateShowFragment() {
        View view = getView();
        if (view != null) {
            float screenWidth = activity.screenWidth;
            float screenHeight = activity.screenHeight;

            // Menu width follows the popup background's 272:1459 aspect ratio
            int menuHeight = (int)(0.7599 * screenHeight);
            // The multiply is done before the integer divide so no precision is lost. For a screen
            // height of 1920: 0.7599 * 1920 = 1459.008, truncated to 1459, and 1459 * 272 / 1459 =
            // 272 px. Overflow would need a height over about 7.9 million pixels.
            int menuWidth = (menuHeight * 272) / 1459;

            ImageView iv_menu_popup_background = view.findViewById(R.id.iv_menu_popup_background);
            FrameLayout fl_menu_share = view.findViewById(R.id.fl_menu_share);
            FrameLayout fl_menu_settings = view.findViewById(R.id.fl_menu_settings);
            FrameLayout fl_menu_help = view.findViewById(R.id.fl_menu_help);
            FrameLayout fl_menu_about = view.findViewById(R.id.fl_menu_about);
            FrameLayout fl_menu_moreapps = view.findViewById(R.id.fl_menu_moreapps);

            // The items are moved off screen before their animators start. A delayed
            // ObjectAnimator does not apply its start value until the delay ends, so without this
            // each item would flash at its final place first. The background needs no such step
            // because it has no delay.
            fl_menu_share.setTranslationX(-menuWidth);
            fl_menu_settings.setTranslationX(-menuWidth);
            fl_menu_help.setTranslationX(-menuWidth);
            fl_menu_about.setTranslationX(-menuWidth);
            fl_menu_moreapps.setTranslationX(-menuWidth);

            // The background travels the same distance as the items, so the panel and its items
            // move as one width.
            ObjectAnimator animator_background_translation = ObjectAnimator.ofFloat(iv_menu_popup_background, "translationX", -menuWidth, 0);
            animator_background_translation.setDuration(200);

            ObjectAnimator animator_share_translation = ObjectAnimator.ofFloat(fl_menu_share, "translationX", -menuWidth, 0);
            animator_share_translation.setDuration(100);
            animator_share_translation.setStartDelay(150);

            ObjectAnimator animator_settings_translation = ObjectAnimator.ofFloat(fl_menu_settings, "translationX", -menuWidth, 0);
            animator_settings_translation.setDuration(100);
            animator_settings_translation.setStartDelay(200);

            ObjectAnimator animator_help_translation = ObjectAnimator.ofFloat(fl_menu_help, "translationX", -menuWidth, 0);
            animator_help_translation.setDuration(100);
            animator_help_translation.setStartDelay(250);

            ObjectAnimator animator_about_translation = ObjectAnimator.ofFloat(fl_menu_about, "translationX", -menuWidth, 0);
            animator_about_translation.setDuration(100);
            animator_about_translation.setStartDelay(300);

            ObjectAnimator animator_moreapps_translation = ObjectAnimator.ofFloat(fl_menu_moreapps, "translationX", -menuWidth, 0);
            animator_moreapps_translation.setDuration(100);
            animator_moreapps_translation.setStartDelay(350);

            AnimatorSet animatorSet = new AnimatorSet();
            // playTogether starts all six animators at once. The staggered order comes only from
            // the start delays set above.
            animatorSet.playTogether(animator_background_translation, animator_share_translation, animator_settings_translation,
                                     animator_help_translation, animator_about_translation, animator_moreapps_translation);
            animatorSet.start();
        }
    }

    /**
     * Runs only when a view exists and no slide-out has started. The items leave in the same
     * top-to-bottom order, each taking 150 ms, with delays of 0, 50, 100, 150 and 200 ms. The
     * background starts at 200 ms with the last item, so it trails behind the items. The whole set
     * ends at 350 ms and then calls dismissMenuFragment.
     */
    public void animateHideFragment() {
        View view = getView();
        if (view != null && !isFragmentDismissing) {
            // The flag is set before the animators are built, so extra background taps during the
            // 350 ms slide-out return at once instead of stacking animations.
            isFragmentDismissing = true;
            float screenWidth = activity.screenWidth;
            float screenHeight = activity.screenHeight;

            int menuHeight = (int)(0.7599 * screenHeight);
            int menuWidth = (menuHeight * 272) / 1459;

            ImageView iv_menu_popup_background = view.findViewById(R.id.iv_menu_popup_background);
            FrameLayout fl_menu_share = view.findViewById(R.id.fl_menu_share);
            FrameLayout fl_menu_settings = view.findViewById(R.id.fl_menu_settings);
            FrameLayout fl_menu_help = view.findViewById(R.id.fl_menu_help);
            FrameLayout fl_menu_about = view.findViewById(R.id.fl_menu_about);
            FrameLayout fl_menu_moreapps = view.findViewById(R.id.fl_menu_moreapps);

            // The background starts last so it stays on screen behind the items until they have
            // moved away.
            ObjectAnimator animator_background_translation = ObjectAnimator.ofFloat(iv_menu_popup_background, "translationX", 0, -menuWidth);
            animator_background_translation.setDuration(150);
            animator_background_translation.setStartDelay(200);

            ObjectAnimator animator_share_translation = ObjectAnimator.ofFloat(fl_menu_share, "translationX", 0, -menuWidth);
            animator_share_translation.setDuration(150);
            animator_share_translation.setStartDelay(0);

            ObjectAnimator animator_settings_translation = ObjectAnimator.ofFloat(fl_menu_settings, "translationX", 0, -menuWidth);
            animator_settings_translation.setDuration(150);
            animator_settings_translation.setStartDelay(50);

            ObjectAnimator animator_help_translation = ObjectAnimator.ofFloat(fl_menu_help, "translationX", 0, -menuWidth);
            animator_help_translation.setDuration(150);
            animator_help_translation.setStartDelay(100);

            ObjectAnimator animator_about_translation = ObjectAnimator.ofFloat(fl_menu_about, "translationX", 0, -menuWidth);
            animator_about_translation.setDuration(150);
            animator_about_translation.setStartDelay(150);

            ObjectAnimator animator_moreapps_translation = ObjectAnimator.ofFloat(fl_menu_moreapps, "translationX", 0, -menuWidth);
            animator_moreapps_translation.setDuration(150);
            animator_moreapps_translation.setStartDelay(200);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator_share_translation, animator_settings_translation, animator_help_translation,
                                     animator_about_translation, animator_moreapps_translation, animator_background_translation);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // This fires once, after the last animator in the set finishes, which is the
                    // background and the last item at 350 ms.
                    dismissMenuFragment();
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
     * Removes the fragment found under the tag "MenuFragment", not necessarily this instance. The
     * cast requires that tag to hold a MenuFragment. Nothing happens when the fragment manager is
     * null or no fragment carries the tag.
     */
    public void dismissMenuFragment() {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            MenuFragment fragment = (MenuFragment)fm.findFragmentByTag("MenuFragment");
            if (fragment != null) {
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(fragment);
                // commit() schedules the removal and does not run it at once. This fragment's
                // onDestroyView and later callbacks follow once the transaction executes.
                ft.commit();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The cached activity is cleared after the view is torn down. If the view is rebuilt,
        // onCreateView sets it again before any listener can use it.
        super.onDestroyView();
        activity = null;
    }

}
