/*
 * Shows a full-screen user manual dialog with four question-and-answer pairs, using the language
 * held by the hosting MainActivity. onCreateView fills in the title image and texts, sizes each
 * text from the screen width, and wires up the close button. It then waits for the first layout
 * pass before running a pop-in animation. When that animation ends, any fragment tagged
 * "MenuFragment" is asked to hide itself. Closing shows an interstitial ad and pops the back stack
 * back past the "UserManualBackStack" entry.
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
import android.widget.TextView;

import com.oblatia.clachroyalechesttracker.MainActivity;
import com.oblatia.clachroyalechesttracker.R;
import com.oblatia.clachroyalechesttracker.support.ResourceRetriever;
import com.oblatia.clachroyalechesttracker.support.TextRetriever;

public class UserManualFragment extends Fragment {
    /**
     * Host activity, which supplies the language, screen size, text sizing and ads; it is null
     * between onDestroyView and the next onCreateView.
     */
    public MainActivity activity;

    public boolean isFragmentAnimationShown = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the host is always a MainActivity; any other host throws
        // ClassCastException here.
        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set again here because onDestroyView clears it, so a recreated view still has a non-null
        // activity.
        activity = (MainActivity) getActivity();

        float screenWidth = ((MainActivity) getActivity()).screenWidth;
        float screenHeight = ((MainActivity) getActivity()).screenHeight;

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.user_manual_layout, container, false);

        ImageView iv_user_manual_title_overlay = view.findViewById(R.id.iv_user_manual_title_overlay);
        // The title overlay image is chosen by language, so the title can differ per locale.
        iv_user_manual_title_overlay.setImageResource(ResourceRetriever.getImage_UserManualTitleOverlay(activity.language));

        TextView tv_user_manual_question_1 = view.findViewById(R.id.tv_user_manual_question_1);
        // Questions use 0.046 of the screen width and answers use 0.040; on a 1080-wide screen
        // that passes 49.68 and 43.2 to setTextHeight.
        activity.setTextHeight(tv_user_manual_question_1, 0.046f * screenWidth);
        tv_user_manual_question_1.setText(TextRetriever.getString_Question1(activity.language));

        TextView tv_user_manual_answer_1 = view.findViewById(R.id.tv_user_manual_answer_1);
        activity.setTextHeight(tv_user_manual_answer_1, 0.040f * screenWidth);
        tv_user_manual_answer_1.setText(TextRetriever.getString_Answer1(activity.language));

        TextView tv_user_manual_question_2 = view.findViewById(R.id.tv_user_manual_question_2);
        activity.setTextHeight(tv_user_manual_question_2, 0.046f * screenWidth);
        tv_user_manual_question_2.setText(TextRetriever.getString_Question2(activity.language));

        TextView tv_user_manual_answer_2 = view.findViewById(R.id.tv_user_manual_answer_2);
        activity.setTextHeight(tv_user_manual_answer_2, 0.040f * screenWidth);
        tv_user_manual_answer_2.setText(TextRetriever.getString_Answer2(activity.language));

        TextView tv_user_manual_question_3 = view.findViewById(R.id.tv_user_manual_question_3);
        activity.setTextHeight(tv_user_manual_question_3, 0.046f * screenWidth);
        tv_user_manual_question_3.setText(TextRetriever.getString_Question3(activity.language));

        TextView tv_user_manual_answer_3 = view.findViewById(R.id.tv_user_manual_answer_3);
        activity.setTextHeight(tv_user_manual_answer_3, 0.040f * screenWidth);
        tv_user_manual_answer_3.setText(TextRetriever.getString_Answer3(activity.language));

        TextView tv_user_manual_question_4 = view.findViewById(R.id.tv_user_manual_question_4);
        activity.setTextHeight(tv_user_manual_question_4, 0.046f * screenWidth);
        tv_user_manual_question_4.setText(TextRetriever.getString_Question4(activity.language));

        TextView tv_user_manual_answer_4 = view.findViewById(R.id.tv_user_manual_answer_4);
        activity.setTextHeight(tv_user_manual_answer_4, 0.040f * screenWidth);
        tv_user_manual_answer_4.setText(TextRetriever.getString_Answer4(activity.language));

        ImageView iv_user_manual_close_button = view.findViewById(R.id.iv_user_manual_close_button);
        iv_user_manual_close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The manual closes only when no fragment tagged "MenuFragment" is found; while
                // the menu is still present, the tap does nothing.
                MenuFragment menuFragment = (MenuFragment)
                        getFragmentManager().findFragmentByTag("MenuFragment");

                if (menuFragment == null) {
                    dismissUserManualFragment();
                }
            }
        });

        // The animation is deferred to the first global layout because getView() in
        // animateShowFragment is still null until onCreateView has returned.
        final ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener at once stops the callback from firing again on every
                // later relayout.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // The listener removes itself on the first layout pass; this flag limits the entrance
                // animation to once per fragment instance.
                if (!isFragmentAnimationShown) {
                    animateShowFragment();
                    isFragmentAnimationShown = true;
                }
            }
        });

        return view;
    }

    public void animateShowFragment() {

        // This returns early with no effect if the view is gone, for example when the fragment was
        // destroyed before layout.
        View view = getView();
        if (view != null) {
            FrameLayout fl_user_manual_dialog = view.findViewById(R.id.fl_user_manual_dialog);
            LinearLayout ll_user_manual_background = view.findViewById(R.id.ll_user_manual_background);

            // ArgbEvaluator blends the alpha and colour channels separately, from fully
            // transparent to semi-transparent black; a plain int interpolation would pass through
            // unrelated colours.
            final ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_user_manual_background, "backgroundColor",
                    0x00000000, 0x77000000);
            animator_background.setDuration(500);
            animator_background.setEvaluator(new ArgbEvaluator());

            final ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(fl_user_manual_dialog, View.SCALE_X, 0.97f, 1.0f);
            animator_scaleX.setDuration(300);
            // A tension of 4 makes the scale pass beyond 1.0 and settle back, which gives the
            // dialog a short bounce after growing from 0.97.
            animator_scaleX.setInterpolator(new OvershootInterpolator(4));

            final ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(fl_user_manual_dialog, View.SCALE_Y, 0.97f, 1.0f);
            animator_scaleY.setDuration(300);
            animator_scaleY.setInterpolator(new OvershootInterpolator(4));

            final AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // This checks for a null manager because the animation can end after the
                    // fragment has been detached.
                    FragmentManager fm = getFragmentManager();
                    if (fm != null) {
                        MenuFragment fragment = (MenuFragment)
                                getFragmentManager().findFragmentByTag("MenuFragment");
                        if (fragment != null) {
                            // The menu starts hiding only after the pop-in has finished, so the
                            // two fragments do not animate at the same time.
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

            // Both axes share a duration and interpolator and run together, so the dialog scales
            // evenly.
            animatorSet.playTogether(animator_scaleX, animator_scaleY);
            animatorSet.start();
        }
    }

    public void dismissUserManualFragment() {
        FragmentManager fm = getFragmentManager();
        if (fm != null) {
            // The ad is requested only when a fragment manager exists, so a detached fragment
            // neither shows an ad nor pops the stack.
            activity.showInterstitialAd();
            // The inclusive flag removes the named entry along with everything above it; if no
            // entry has that name, the back stack is left unchanged.
            fm.popBackStack("UserManualBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The reference is released together with the view and is set again in onCreateView.
        activity = null;
    }
}
