/*
 * Builds a full-screen overlay that shows a grid of app posters, sizes it to the screen, and opens
 * each poster's store listing when tapped. onCreateView reads the "Mode" argument and computes
 * spacer sizes from the activity's screen dimensions so the poster image keeps its aspect ratio.
 * It then registers a one-shot layout listener that runs animateShowFragment. When that show
 * animation ends, it asks the fragment tagged "MenuFragment" to hide. Tapping the background pops
 * the back stack entry named "MoreAppsBackStack", which removes this overlay.
 */
package com.oblatia.clachroyalechesttracker.fragments;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.oblatia.clachroyalechesttracker.MainActivity;
import com.oblatia.clachroyalechesttracker.R;
import com.oblatia.clachroyalechesttracker.support.ResourceRetriever;
import com.oblatia.clachroyalechesttracker.support.TextRetriever;

public class MoreAppsFragment extends Fragment {

    /**
     * Host activity, read for screenWidth, screenHeight and language. onDestroyView clears it and
     * onCreateView sets it again, so it is present whenever a view exists.
     */
    public MainActivity activity;

    // Mode can be either "Menu" or "Exit".
    public String mode = "Menu";

    // Ensure the fragment animation only shows once when created.
    public boolean isFragmentAnimationShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast throws ClassCastException if the hosting activity is not a MainActivity.
        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = (MainActivity) getActivity();

        // Callers must supply a "Mode" argument. Without arguments, getArguments() returns null
        // and this line throws; a null mode would make the mode.equals checks in
        // animateShowFragment throw.
        mode = getArguments().getString("Mode");

        final View view = inflater.inflate(R.layout.more_apps_layout, container, false);

        // Compute padding sizes in real time.
        float screenWidth = activity.screenWidth;
        float screenHeight = activity.screenHeight;
        // Width divided by height of the poster image; the padding branches below compare the
        // screen ratio against it.
        float imageAspectRatio = 0.6878981f;
        float availableWidth = screenWidth;
        // Only this fraction of the screen height is given to the poster area, while the full
        // width is used.
        float availableHeight = screenHeight * 0.8426f;
        float screenAspectRatio = availableWidth / availableHeight;
        float paddingLeft = 0f;
        float paddingTop = 0f;
        float paddingRight = 0f;
        float paddingBottom = 0f;
        float horizontalCenter = 0f;
        float verticalCenter = 0f;
        // Example: on a 1200x1600 screen, availableHeight is about 1348.2 and the ratio is about
        // 0.89, so this branch runs. The fitted width is about 1348.2 × 0.688 ≈ 927.4, which makes
        // paddingLeft and paddingRight each about 136.3 and horizontalCenter about 927.4.
        if (screenAspectRatio > imageAspectRatio) {   // Screen too wide, need horizontal padding.
            paddingTop = 0f;
            paddingBottom = 0f;
            verticalCenter = availableHeight;
            paddingLeft = (availableWidth - (availableHeight * imageAspectRatio)) / 2f;
            paddingRight = paddingLeft;
            horizontalCenter = availableWidth - paddingLeft - paddingRight;
        }
        else if (screenAspectRatio < imageAspectRatio) {  // Screen too tall, need vertical padding.
            paddingLeft = 0f;
            paddingRight = 0f;
            horizontalCenter = availableWidth;
            paddingTop = (availableHeight - (availableWidth / imageAspectRatio)) / 2f;
            paddingBottom = paddingTop;
            verticalCenter = availableHeight - paddingTop - paddingBottom;
        }
        else if (screenAspectRatio == imageAspectRatio) {  // Screen has the same ratio as the image.
            paddingLeft = 0f;
            paddingRight = 0f;
            horizontalCenter = availableWidth;
            paddingTop = 0f;
            paddingBottom = 0f;
            verticalCenter = availableHeight;
        }

        // Set layout params to the computed paddings.
        LinearLayout ll_more_apps_left_spacing = view.findViewById(R.id.ll_more_apps_left_spacing);
        LinearLayout.LayoutParams lp_more_apps_left_spacing = (LinearLayout.LayoutParams) ll_more_apps_left_spacing.getLayoutParams();
        // Each (int) cast truncates toward zero, so the 136.3 in the wide example becomes 136.
        // Widths are written to the left, right and center spacers.
        lp_more_apps_left_spacing.width = (int) paddingLeft;
        ll_more_apps_left_spacing.setLayoutParams(lp_more_apps_left_spacing);

        LinearLayout ll_more_apps_right_spacing = view.findViewById(R.id.ll_more_apps_right_spacing);
        LinearLayout.LayoutParams lp_more_apps_right_spacing = (LinearLayout.LayoutParams) ll_more_apps_right_spacing.getLayoutParams();
        lp_more_apps_right_spacing.width = (int) paddingRight;
        ll_more_apps_right_spacing.setLayoutParams(lp_more_apps_right_spacing);

        LinearLayout ll_more_apps_horizontal_center = view.findViewById(R.id.ll_more_apps_horizontal_center);
        LinearLayout.LayoutParams lp_more_apps_horizontal_center = (LinearLayout.LayoutParams) ll_more_apps_horizontal_center.getLayoutParams();
        lp_more_apps_horizontal_center.width = (int) horizontalCenter;
        ll_more_apps_horizontal_center.setLayoutParams(lp_more_apps_horizontal_center);

        LinearLayout ll_more_apps_top_spacing = view.findViewById(R.id.ll_more_apps_top_spacing);
        LinearLayout.LayoutParams lp_more_apps_top_spacing = (LinearLayout.LayoutParams) ll_more_apps_top_spacing.getLayoutParams();
        // Heights are written to the top, bottom and vertical center spacers the same way. The
        // center spacer takes the image's fitted size, so the spacers around it together fill the
        // available area, give or take the truncated fractions.
        lp_more_apps_top_spacing.height = (int) paddingTop;
        ll_more_apps_top_spacing.setLayoutParams(lp_more_apps_top_spacing);

        LinearLayout ll_more_apps_bottom_spacing = view.findViewById(R.id.ll_more_apps_bottom_spacing);
        LinearLayout.LayoutParams lp_more_apps_bottom_spacing = (LinearLayout.LayoutParams) ll_more_apps_bottom_spacing.getLayoutParams();
        lp_more_apps_bottom_spacing.height = (int) paddingBottom;
        ll_more_apps_bottom_spacing.setLayoutParams(lp_more_apps_bottom_spacing);

        LinearLayout ll_more_apps_vertical_center = view.findViewById(R.id.ll_more_apps_vertical_center);
        LinearLayout.LayoutParams lp_more_apps_vertical_center = (LinearLayout.LayoutParams) ll_more_apps_vertical_center.getLayoutParams();
        lp_more_apps_vertical_center.height = (int) verticalCenter;
        ll_more_apps_vertical_center.setLayoutParams(lp_more_apps_vertical_center);

        // Set text overlays according to the current language.
        ImageView iv_more_apps_title = view.findViewById(R.id.iv_more_apps_title);
        // Both overlays are picked by activity.language, so the text drawn on the posters matches
        // the app's current language.
        iv_more_apps_title.setImageResource(ResourceRetriever.getImage_MoreAppsTitleOverlay(activity.language));

        ImageView iv_more_apps_for_lovers = view.findViewById(R.id.iv_more_apps_for_lovers);
        iv_more_apps_for_lovers.setImageResource(ResourceRetriever.getImage_MoreAppsForLovers(activity.language));

        // Set OnClickListener to dismiss when the user clicks the background.
        LinearLayout ll_more_apps_background = view.findViewById(R.id.ll_more_apps_background);
        // A tap on the dim background pops this overlay via dismissMoreAppsFragment.
        ll_more_apps_background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissMoreAppsFragment();
            }
        });

        // Set OnClickListeners to open the poster apps.
        ImageView iv_poster_counter_deck_calculator_button = view.findViewById(R.id.iv_poster_counter_deck_calculator_button);
        iv_poster_counter_deck_calculator_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every poster button follows this pattern. It builds an ACTION_VIEW intent for a
                // market: URI that holds a package id. If no installed app handles that scheme,
                // startActivity throws ActivityNotFoundException. That exception is caught here
                // and turned into a long toast in the current language, so the tap does not crash
                // the app.
                Uri uri = Uri.parse("market://details?id=com.gameclash.chestgems.royalsimulator");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, TextRetriever.getString_FailedToOpenAppMarket(activity.language), Toast.LENGTH_LONG).show();
                }
            }
        });

        // The only difference from the previous listener is the package id in the URI; the
        // catch-and-toast handling is the same.
        ImageView iv_poster_deck_advisor_button = view.findViewById(R.id.iv_poster_deck_advisor_button);
        iv_poster_deck_advisor_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=com.freegamesclash.royalgemsprank");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, TextRetriever.getString_FailedToOpenAppMarket(activity.language), Toast.LENGTH_LONG).show();
                }
            }
        });

        // The pattern is the same again with its own package id. Editing one listener does not
        // change the others, because each has its own copy.
        ImageView iv_poster_deck_analyzer_button = view.findViewById(R.id.iv_poster_deck_analyzer_button);
        iv_poster_deck_analyzer_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=com.gamesclash.royalgemsprank");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, TextRetriever.getString_FailedToOpenAppMarket(activity.language), Toast.LENGTH_LONG).show();
                }
            }
        });

        ImageView iv_poster_battle_result_predictor_button = view.findViewById(R.id.iv_poster_battle_result_predictor_button);
        iv_poster_battle_result_predictor_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=com.fansclash.royaleresultspredictor");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, TextRetriever.getString_FailedToOpenAppMarket(activity.language), Toast.LENGTH_LONG).show();
                }
            }
        });

        ImageView iv_poster_chest_tracker_button = view.findViewById(R.id.iv_poster_chest_tracker_button);
        iv_poster_chest_tracker_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This id matches the Java package of this code, so the poster links to this app's
                // own listing.
                Uri uri = Uri.parse("market://details?id=com.oblatia.clachroyalechesttracker");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, TextRetriever.getString_FailedToOpenAppMarket(activity.language), Toast.LENGTH_LONG).show();
                }
            }
        });

        ImageView iv_poster_reminder_button = view.findViewById(R.id.iv_poster_reminder_button);
        iv_poster_reminder_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=com.clashroyale.gamesforclashroyale");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, TextRetriever.getString_FailedToOpenAppMarket(activity.language), Toast.LENGTH_LONG).show();
                }
            }
        });

        // This is the last poster button. It is wired the same way as the ones above.
        ImageView iv_poster_card_creator_button = view.findViewById(R.id.iv_poster_card_creator_button);
        iv_poster_card_creator_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("market://details?id=com.clash.chest.royalsimulator");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, TextRetriever.getString_FailedToOpenAppMarket(activity.language), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Run the show animation only once, after the first layout pass.
        ViewTreeObserver vto = view.getViewTreeObserver();
        // The listener removes itself on the first layout pass. The flag below stops the
        // animation from being restarted on a recreated view.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed before anything else, so later layout passes on the same
                // view never call it again.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The flag is a field on the fragment instance rather than the view. It stays true
                // after the view is destroyed and rebuilt, so a new view appears without replaying
                // the animation.
                if (!isFragmentAnimationShown) {
                    animateShowFragment();
                    isFragmentAnimationShown = true;
                }
            }
        });

        return view;
    }

    // When shown, this fragment will dim the background.
    // When shown, also starts hiding the menu fragment.
    public void animateShowFragment() {
        // getView() returns null once the view has been destroyed; in that case the method does
        // nothing and the menu is not hidden.
        View view = getView();
        if (view != null) {
            LinearLayout ll_more_apps_horizontal_center = view.findViewById(R.id.ll_more_apps_horizontal_center);

            LinearLayout ll_more_apps_background = view.findViewById(R.id.ll_more_apps_background);
            // Both colours are packed ARGB ints. ArgbEvaluator blends each channel separately
            // instead of interpolating the raw integer, so the background fades from fully
            // transparent to translucent black over 500 ms.
            ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_more_apps_background, "backgroundColor", 0x00000000, 0x77000000);
            animator_background.setDuration(500);
            animator_background.setEvaluator(new ArgbEvaluator());
            // This alpha animator is started on its own here and is also added to the set in both
            // modes below.
            ObjectAnimator animator_alpha = ObjectAnimator.ofFloat(ll_more_apps_background, View.ALPHA, 0.0f, 1.0f);
            animator_alpha.setDuration(500);
            animator_alpha.start();
            ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_more_apps_horizontal_center, View.SCALE_X, 0.96f, 1.0f);
            animator_scaleX.setDuration(500);
            // OvershootInterpolator(4f) pushes the scale past 1.0 before it settles, so the poster
            // area pops out from 96% size. Both axes use the same settings, which keeps the aspect
            // ratio during the pop.
            animator_scaleX.setInterpolator(new OvershootInterpolator(4f));
            ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_more_apps_horizontal_center, View.SCALE_Y, 0.96f, 1.0f);
            animator_scaleY.setDuration(500);
            animator_scaleY.setInterpolator(new OvershootInterpolator(4f));

            AnimatorSet animatorSet = new AnimatorSet();
            // "Menu" mode adds the background dimming. "Exit" mode leaves the colour animator out,
            // so only the fade and the scale pop play. Any other mode adds no animators to the
            // set.
            if (mode.equals("Menu")) {
                animatorSet.playTogether(animator_background, animator_alpha, animator_scaleX, animator_scaleY);
            }
            else if (mode.equals("Exit")) {
                animatorSet.playTogether(animator_alpha, animator_scaleX, animator_scaleY);
            }
            // Hides the menu fragment when this fragment finishes showing.
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // The fragment may have been detached by the time the animation ends, in which
                    // case getFragmentManager() returns null and the hide step is skipped.
                    FragmentManager fm = getFragmentManager();
                    if (fm != null) {
                        // The lookup uses the "MenuFragment" tag. If no fragment is registered
                        // under that tag, nothing is hidden. This hide runs only after the show
                        // animation has ended, so the menu stays visible underneath until the
                        // overlay is fully shown.
                        MenuFragment fragment = (MenuFragment) getFragmentManager().findFragmentByTag("MenuFragment");
                        if (fragment != null) {
                            fragment.animateHideFragment();
                        }
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animatorSet.start();
        }
    }

    /**
     * POP_BACK_STACK_INCLUSIVE removes the entry named "MoreAppsBackStack" and every entry above
     * it. If no entry has that name, the stack is left unchanged.
     */
    public void dismissMoreAppsFragment() {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            fm.popBackStack("MoreAppsBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The activity reference is dropped while no view exists. onCreateView assigns it again if
        // the view is rebuilt.
        activity = null;
    }
}
