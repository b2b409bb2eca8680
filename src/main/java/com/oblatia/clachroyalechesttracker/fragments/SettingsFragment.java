/*
 * Builds the settings panel and its controls, then runs a one-time entrance animation. The header
 * and option labels are images picked for the host activity's current language. The shortcut-icon
 * checkbox toggles `activity.isShowShortcutIcon`, shows or removes the notification-bar icon, and
 * saves the flag to the default SharedPreferences. The language and close buttons both leave by
 * popping the "SettingsBackStack" entry. After the first layout pass the panel fades and scales
 * in, and any fragment tagged "MenuFragment" is told to hide at the same moment.
 */
package com.oblatia.clachroyalechesttracker.fragments;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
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

public class SettingsFragment extends Fragment {

    /**
     * Set in onCreate and onCreateView, and cleared in onDestroyView. The click listeners read it,
     * so they assume the view is still attached.
     */
    public MainActivity activity;
    /**
     * Guards the global-layout listener so the entrance animation and the menu hide run once per
     * fragment instance, not again for a recreated view.
     */
    public boolean isFragmentAnimationShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the host is a MainActivity; any other host throws ClassCastException
        // here.
        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is reassigned because onDestroyView nulls the field, while onCreate does not run
        // again when only the view is rebuilt (for example on return from the back stack). Without
        // it, the language lookup below and every click listener would use null.
        activity = (MainActivity) getActivity();
        View view =  inflater.inflate(R.layout.settings_layout, container, false);

        // Display strings
        ImageView iv_settings_top_bar_overlay = view.findViewById(R.id.iv_settings_top_bar_overlay);
        // `activity.language` picks each overlay image, so the labels follow the language chosen
        // in the activity.
        iv_settings_top_bar_overlay.setImageResource(ResourceRetriever.getImage_SettingsTopBarOverlay(activity.language));

        ImageView iv_settings_shortcut_icon_overlay = view.findViewById(R.id.iv_settings_shortcut_icon_overlay);
        iv_settings_shortcut_icon_overlay.setImageResource(ResourceRetriever.getImage_SettingsShortcutIconOverlay(activity.language));

        ImageView iv_settings_language_overlay = view.findViewById(R.id.iv_settings_language_overlay);
        iv_settings_language_overlay.setImageResource(ResourceRetriever.getImage_SettingsLanguageOverlay(activity.language));

        ImageView iv_settings_language_button = view.findViewById(R.id.iv_settings_language_button);
        iv_settings_language_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // `popBackStack` only queues the pop, so onDestroyView has not yet cleared
                // `activity` when the next line calls it.
                dismissSettingsFragment();
                activity.showLanguageSelectionFragment();
            }
        });

        final ImageView iv_settings_shortcut_icon_check = view.findViewById(R.id.iv_settings_shortcut_icon_check);
        // The checkbox image starts from the activity's current flag rather than from the saved
        // preference.
        if (!activity.isShowShortcutIcon) {
            iv_settings_shortcut_icon_check.setImageResource(R.drawable.settings_check_no);
        } else {
            iv_settings_shortcut_icon_check.setImageResource(R.drawable.settings_check_yes);
        }
        iv_settings_shortcut_icon_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag and the notification-bar icon together, so the two cannot drift
                // apart on each tap.
                if (activity.isShowShortcutIcon) {
                    activity.isShowShortcutIcon = false;
                    activity.dismissNotificationBarIcon();
                } else {
                    activity.isShowShortcutIcon = true;
                    MainActivity.initiateNotificationBarIcon(activity);
                }

                // The image is redrawn from the flag after the flip, so it always shows the new
                // state.
                if (!activity.isShowShortcutIcon) {
                    iv_settings_shortcut_icon_check.setImageResource(R.drawable.settings_check_no);
                } else {
                    iv_settings_shortcut_icon_check.setImageResource(R.drawable.settings_check_yes);
                }

                // Save the settings
                SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(activity);
                SharedPreferences.Editor pref_editor = pref.edit();
                // Saved under the activity's preference key; `commit` writes synchronously before
                // the listener returns.
                pref_editor.putBoolean(MainActivity.IS_SHOW_SHORTCUT_ICON_PREF,activity.isShowShortcutIcon);
                pref_editor.commit();
            }
        });

        ImageView iv_settings_close_button = view.findViewById(R.id.iv_settings_close_button);
        iv_settings_close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSettingsFragment();
            }
        });


        ViewTreeObserver vto = view.getViewTreeObserver();
        // Animating needs the measured layout. This listener removes itself on the first layout
        // pass, and the flag keeps a recreated view from running it again.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed before anything else, so later layout passes never call
                // it again.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (!isFragmentAnimationShown) {
                    animateShowFragment();
                    isFragmentAnimationShown = true;

                    // The menu is looked up by its tag; if no fragment has that tag the lookup
                    // gives null and nothing is hidden.
                    MenuFragment fragment = (MenuFragment)getFragmentManager().findFragmentByTag("MenuFragment");
                    if (fragment != null) {
                        fragment.animateHideFragment();
                    }
                }
            }
        });

        return view;
    }



    /**
     * Does nothing if the view is not created yet. The background fades over 500 ms while the
     * content scales from 0.97 to 1 over 300 ms. The overshoot tension of 4 makes the content pass
     * full size briefly before it settles.
     */
    public void animateShowFragment() {
        View view = getView();
        if (view != null) {
            final LinearLayout ll_settings_content = view.findViewById(R.id.ll_settings_content);
            LinearLayout ll_settings_background = view.findViewById(R.id.ll_settings_background);

            ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_settings_background, "backgroundColor", 0x0, 0x77000000);
            animator_background.setDuration(500);
            // ArgbEvaluator blends alpha, red, green and blue separately. Plain int interpolation
            // would pass through unrelated colours between 0x0 and 0x77000000.
            animator_background.setEvaluator(new ArgbEvaluator());

            ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_settings_content, View.SCALE_X, 0.97f, 1);
            animator_scaleX.setDuration(300);
            animator_scaleX.setInterpolator(new OvershootInterpolator(4));

            ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_settings_content, View.SCALE_Y, 0.97f, 1);
            animator_scaleY.setDuration(300);
            animator_scaleY.setInterpolator(new OvershootInterpolator(4));

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator_background, animator_scaleX, animator_scaleY);
            animatorSet.start();
        }
    }



    /**
     * Pops the entry named "SettingsBackStack" and every entry above it. If no entry has that name
     * nothing is popped, and if the fragment is detached the manager is null and the call is
     * skipped.
     */
    public void dismissSettingsFragment() {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.popBackStack("SettingsBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView, the click listeners must not run, since they read
        // this field.
        activity = null;
    }
}
