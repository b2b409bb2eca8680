/*
 * Shows a slide-in menu on the right with three entries that switch the host activity between its
 * chest tracker, position finder and chest rotation screens. onCreateView picks the entry overlays
 * for the activity's language, wires the click handlers and waits for the first layout pass to run
 * animateShowFragment. Every click, on an entry or on the background, ends in animateHideFragment.
 * When that slide-out finishes it calls dismissRightMenuFragment, so the fragment removes itself
 * only after the animation. The two boolean flags keep the slide-in and the slide-out to one run
 * each per fragment instance.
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

public class RightMenuFragment extends Fragment
{
    // Control Variables
    MainActivity activity;
    /**
     * Set once the first layout pass has started the slide-in, so a recreated view does not
     * restart it.
     */
    public boolean isFragmentAnimationShown = false;
    /**
     * Set by the first animateHideFragment call, so further taps during the slide-out start no
     * second animation and no second removal; nothing in this class clears it again.
     */
    public boolean isFragmentDismissing = false;


    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The cast requires the host to be a MainActivity; any other host throws
        // ClassCastException here.
        activity = (MainActivity)getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Assigned again because onDestroyView nulls the field while the fragment instance can
        // outlive its view, so a recreated view gets the activity back.
        activity = (MainActivity)getActivity();
        View view = inflater.inflate(R.layout.right_menu_layout, container, false);

        ImageView iv_right_menu_chest_tracker_overlay = view.findViewById(R.id.iv_right_menu_chest_tracker_overlay);
        // Each overlay image is chosen by ResourceRetriever from the activity's current language.
        iv_right_menu_chest_tracker_overlay.setImageResource(ResourceRetriever.getImage_RightMenuChestTrackerOverlay(activity.language));

        ImageView iv_right_menu_position_finder_overlay = view.findViewById(R.id.iv_right_menu_position_finder_overlay);
        iv_right_menu_position_finder_overlay.setImageResource(ResourceRetriever.getImage_RightMenuPositionFinderOverlay(activity.language));

        ImageView iv_right_menu_chest_rotation_overlay = view.findViewById(R.id.iv_right_menu_chest_rotation_overlay);
        iv_right_menu_chest_rotation_overlay.setImageResource(ResourceRetriever.getImage_RightMenuChestRotationOverlay(activity.language));

        LinearLayout ll_right_menu_background = view.findViewById(R.id.ll_right_menu_background);
        // Tapping the area around the menu closes it without changing the screen.
        ll_right_menu_background.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                animateHideFragment();
            }
        });

        FrameLayout fl_right_menu_chest_tracker = view.findViewById(R.id.fl_right_menu_chest_tracker);
        fl_right_menu_chest_tracker.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only switches when another mode is active; tapping the entry for the current
                // mode just closes the menu.
                if (! activity.mode.equals("ChestTracker"))
                {
                    if (activity.currentChestPosition == 0)
                    {
                        // No current position yet: let the user choose a starting spot first
                        activity.showSelectionFragment("Switch", 0);
                    }
                    else
                    {
                        // A position is already known, so the tracker is shown directly.
                        activity.showChestTrackerFragment();
                    }
                }

                // Runs whether or not a switch was requested, so every tap on an entry closes the
                // menu.
                animateHideFragment();
            }
        });

        FrameLayout fl_right_menu_position_finder = view.findViewById(R.id.fl_right_menu_position_finder);
        fl_right_menu_position_finder.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (! activity.mode.equals("PositionFinder"))
                {
                    activity.showPositionFinderFragment();
                }

                animateHideFragment();
            }
        });

        FrameLayout fl_right_menu_chest_rotation = view.findViewById(R.id.fl_right_menu_chest_rotation);
        fl_right_menu_chest_rotation.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Unlike the other two entries, this one calls the activity without checking
                // activity.mode.
                activity.showChestRotationFragment();

                animateHideFragment();
            }
        });


        // Sizes for the animation are only final after layout, so the slide-in waits for the first
        // global layout callback. The listener then removes itself, and the flag keeps it to one run.
        ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (! isFragmentAnimationShown)
                {
                    animateShowFragment();

                    isFragmentAnimationShown = true;
                }
            }
        });

        return view;
    }


    // Animation: Slide in from the right
    public void animateShowFragment()
    {
        View view = getView();

        if (view != null)
        {
            float screenWidth = activity.screenWidth;
            float screenHeight = activity.screenHeight;
            // The menu width follows from the screen height alone: 55.16% of it, truncated, gives
            // the image height, and 272/1059 in integer math gives the width. For a 1920 px tall
            // screen, 1920 * 0.5516 = 1059.07, cast to 1059, and 1059 * 272 / 1059 = 272 px. For
            // 1280 px, the height is 706 and 706 * 272 / 1059 = 181 px.
            int menuImageHeight = (int)(screenHeight * 0.5516);
            int menuImageWidth = menuImageHeight * 272 / 1059;

            ImageView iv_right_menu_popup_background = view.findViewById(R.id.iv_right_menu_popup_background);
            FrameLayout fl_right_menu_chest_tracker = view.findViewById(R.id.fl_right_menu_chest_tracker);
            FrameLayout fl_right_menu_position_finder = view.findViewById(R.id.fl_right_menu_position_finder);
            FrameLayout fl_right_menu_chest_rotation = view.findViewById(R.id.fl_right_menu_chest_rotation);

            // The entries are placed off to the right, where their delayed animators begin, so
            // they stay out of view during their start delay.
            fl_right_menu_chest_tracker.setTranslationX(menuImageWidth);
            fl_right_menu_position_finder.setTranslationX(menuImageWidth);
            fl_right_menu_chest_rotation.setTranslationX(menuImageWidth);

            // The background slides in over 200 ms with no delay. The three entries follow for 100
            // ms each, starting at 150, 200 and 250 ms, so the whole slide-in ends at 350 ms.
            ObjectAnimator animator_background_translation = ObjectAnimator.ofFloat(iv_right_menu_popup_background, "translationX", menuImageWidth, 0);
            animator_background_translation.setDuration(200);

            ObjectAnimator animator_chest_tracker_translation = ObjectAnimator.ofFloat(fl_right_menu_chest_tracker, "translationX", menuImageWidth, 0);
            animator_chest_tracker_translation.setDuration(100);
            animator_chest_tracker_translation.setStartDelay(150);

            ObjectAnimator animator_position_finder_translation = ObjectAnimator.ofFloat(fl_right_menu_position_finder, "translationX", menuImageWidth, 0);
            animator_position_finder_translation.setDuration(100);
            animator_position_finder_translation.setStartDelay(200);

            ObjectAnimator animator_chest_rotation_translation = ObjectAnimator.ofFloat(fl_right_menu_chest_rotation, "translationX", menuImageWidth, 0);
            animator_chest_rotation_translation.setDuration(100);
            animator_chest_rotation_translation.setStartDelay(250);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator_background_translation, animator_chest_tracker_translation, animator_position_finder_translation, animator_chest_rotation_translation);
            animatorSet.start();
        }
    }


    // Animation: Slide out to the right
    public void animateHideFragment()
    {
        View view = getView();

        // A null view means there is nothing to animate, and a set flag means a slide-out is
        // already running; in either case the call does nothing.
        if ((view != null) && (! isFragmentDismissing))
        {
            isFragmentDismissing = true;

            float screenWidth = activity.screenWidth;
            float screenHeight = activity.screenHeight;
            int menuImageHeight = (int)(screenHeight * 0.5516);
            int menuImageWidth = menuImageHeight * 272 / 1059;

            ImageView iv_right_menu_popup_background = view.findViewById(R.id.iv_right_menu_popup_background);
            FrameLayout fl_right_menu_chest_tracker = view.findViewById(R.id.fl_right_menu_chest_tracker);
            FrameLayout fl_right_menu_position_finder = view.findViewById(R.id.fl_right_menu_position_finder);
            FrameLayout fl_right_menu_chest_rotation = view.findViewById(R.id.fl_right_menu_chest_rotation);

            // Reverses the slide-in order: the entries leave at 0, 50 and 100 ms for 150 ms each,
            // then the background at 200 ms, so the set ends at 350 ms.
            ObjectAnimator animator_background_translation = ObjectAnimator.ofFloat(iv_right_menu_popup_background, "translationX", 0, menuImageWidth);
            animator_background_translation.setDuration(150);
            animator_background_translation.setStartDelay(200);

            ObjectAnimator animator_chest_tracker_translation = ObjectAnimator.ofFloat(fl_right_menu_chest_tracker, "translationX", 0, menuImageWidth);
            animator_chest_tracker_translation.setDuration(150);
            animator_chest_tracker_translation.setStartDelay(0);

            ObjectAnimator animator_position_finder_translation = ObjectAnimator.ofFloat(fl_right_menu_position_finder, "translationX", 0, menuImageWidth);
            animator_position_finder_translation.setDuration(150);
            animator_position_finder_translation.setStartDelay(50);

            ObjectAnimator animator_chest_rotation_translation = ObjectAnimator.ofFloat(fl_right_menu_chest_rotation, "translationX", 0, menuImageWidth);
            animator_chest_rotation_translation.setDuration(150);
            animator_chest_rotation_translation.setStartDelay(100);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(animator_chest_tracker_translation, animator_position_finder_translation, animator_chest_rotation_translation, animator_background_translation);
            animatorSet.addListener(new Animator.AnimatorListener()
            {
                @Override
                public void onAnimationStart(Animator animation)
                {

                }

                @Override
                public void onAnimationEnd(Animator animation)
                {
                    // An AnimatorSet reports its end only after all its children have finished, so
                    // removal waits for the background, which ends last.
                    dismissRightMenuFragment();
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


    public void dismissRightMenuFragment()
    {
        // getFragmentManager() is null once the fragment is detached, and then nothing is removed.
        FragmentManager fm = getFragmentManager();

        if (fm != null)
        {
            // Finds the fragment by the tag it was added with, not by this, so nothing happens
            // when no fragment with that tag is present.
            RightMenuFragment fragment = (RightMenuFragment)fm.findFragmentByTag("RightMenuFragment");

            if (fragment != null)
            {
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove(fragment);
                // commit() schedules the removal; it does not run at once.
                ft.commit();
            }
        }
    }


    @Override
    public void onDestroyView()
    {
        // Activity Cleared
        activity = null;

        // The field is cleared before the super call; a later onCreateView assigns it again.
        super.onDestroyView();
    }
}
