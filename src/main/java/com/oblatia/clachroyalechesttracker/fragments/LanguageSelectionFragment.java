/*
 * Shows a full-screen language picker over the activity, sized to keep a fixed width-to-height
 * ratio inside the space it is given. onCreateView computes spacer sizes from the activity's
 * screen dimensions, fills in the title, and wires one button per language plus a close button. It
 * schedules a one-time entrance animation for after the first layout. Picking a language writes it
 * to the shared MainActivity, saves it, and pops this fragment's back stack entry before the
 * activity refreshes its texts. The end of the entrance animation may also open an update log
 * screen, driven by a flag stored on the activity.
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
import com.oblatia.clachroyalechesttracker.support.TextRetriever;

public class LanguageSelectionFragment extends Fragment {

    /**
     * Host activity whose language, screen size and update-log flag this fragment reads and
     * writes; it is reassigned in both onCreate and onCreateView and cleared in onDestroyView, so
     * callbacks that run after the view is gone must check it for null.
     */
    public MainActivity activity = null;

    /**
     * Pixel size of the centred content box, set on each onCreateView; contentWidth also scales
     * the title text size.
     */
    public float contentWidth = 0;
    public float contentHeight = 0;

    /**
     * Kept on the instance rather than in the saved Bundle, so it lasts only as long as this
     * fragment object.
     */
    public boolean isFragmentAnimationShown = false;

    /**
     * Caches the host early; the cast fails with ClassCastException if the fragment is attached to
     * any activity other than MainActivity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = (MainActivity) getActivity();
    }

    /**
     * Inflates the layout, letterboxes the content to a 0.72 width/height ratio, localises the
     * title, and connects every button; the returned view is animated only once the first layout
     * pass has run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.activity = (MainActivity) getActivity();
        final View view = inflater.inflate(R.layout.language_selection_layout, container, false);

        float rawW = activity.screenWidth;
        // Only 83.5% of the screen height is treated as usable; for a 1920 px screen that gives
        // rawH = 1603.2.
        float rawH = activity.screenHeight * .835f;
        float contentRatio = 0.72f; //this relates to language_selection_layout.xml
        float displayRatio = rawW / rawH;

        float leftSpacing = 0;
        float rightSpacing = 0;
        float horizontalCenter = 0;

        float topSpacing = 0;
        float bottomSpacing = 0;
        float verticalCenter = 0;

        // A display wider than the content ratio gets side spacers. For example, 1200x1200 gives
        // rawH 1002 and a ratio of about 1.198, so the content width is 1002 * 0.72 = 721.44 and
        // each side spacer is (1200 - 721.44) / 2 = 239.28. The top and bottom spacers stay 0.
        if (displayRatio > contentRatio) {
            horizontalCenter = rawH * contentRatio;
            leftSpacing = (rawW - horizontalCenter) / 2;
            rightSpacing = leftSpacing;
            verticalCenter = rawH;
            // Recomputing the width from the spacers yields the same 721.44 here; the content
            // width is always rawW minus both side spacers.
            horizontalCenter = rawW - leftSpacing - rightSpacing;

            contentWidth = horizontalCenter;
            contentHeight = verticalCenter;
        } else if (displayRatio < contentRatio) {
            leftSpacing = 0;
            rightSpacing = 0;
            horizontalCenter = rawW;

            verticalCenter = rawW / contentRatio;
            topSpacing = (rawH - verticalCenter) / 2;
            bottomSpacing = topSpacing;
            verticalCenter = rawH - topSpacing - bottomSpacing;

            contentWidth = horizontalCenter;
            contentHeight = verticalCenter;
        } else if (displayRatio == contentRatio) {
            leftSpacing = 0;
            rightSpacing = 0;
            horizontalCenter = rawW;

            topSpacing = 0;
            bottomSpacing = 0;
            verticalCenter = rawH;

            contentWidth = horizontalCenter;
            contentHeight = verticalCenter;
        }

        // The six blocks below push the computed sizes into the layout's LinearLayout params. The
        // int casts truncate, so 51.6 becomes 51 px and a pixel may be lost at each edge.
        LinearLayout ll_language_selection_left_spacing = view.findViewById(R.id.ll_language_selection_left_spacing);
        LinearLayout.LayoutParams lp_language_selection_left_spacing = (LinearLayout.LayoutParams)ll_language_selection_left_spacing.getLayoutParams();
        lp_language_selection_left_spacing.width = (int)leftSpacing;
        ll_language_selection_left_spacing.setLayoutParams(lp_language_selection_left_spacing);

        LinearLayout ll_language_selection_right_spacing = view.findViewById(R.id.ll_language_selection_right_spacing);
        LinearLayout.LayoutParams lp_language_selection_right_spacing = (LinearLayout.LayoutParams)ll_language_selection_right_spacing.getLayoutParams();
        lp_language_selection_right_spacing.width = (int)rightSpacing;
        ll_language_selection_right_spacing.setLayoutParams(lp_language_selection_right_spacing);

        LinearLayout ll_language_selection_horizontal_center = view.findViewById(R.id.ll_language_selection_horizontal_center);
        LinearLayout.LayoutParams lp_language_selection_horizontal_center = (LinearLayout.LayoutParams)ll_language_selection_horizontal_center.getLayoutParams();
        lp_language_selection_horizontal_center.width = (int)horizontalCenter;
        ll_language_selection_horizontal_center.setLayoutParams(lp_language_selection_horizontal_center);

        LinearLayout ll_language_selection_top_spacing = view.findViewById(R.id.ll_language_selection_top_spacing);
        LinearLayout.LayoutParams lp_language_selection_top_spacing = (LinearLayout.LayoutParams)ll_language_selection_top_spacing.getLayoutParams();
        lp_language_selection_top_spacing.height = (int)topSpacing;
        ll_language_selection_top_spacing.setLayoutParams(lp_language_selection_top_spacing);

        LinearLayout ll_language_selection_bottom_spacing = view.findViewById(R.id.ll_language_selection_bottom_spacing);
        LinearLayout.LayoutParams lp_language_selection_bottom_spacing = (LinearLayout.LayoutParams)ll_language_selection_bottom_spacing.getLayoutParams();
        lp_language_selection_bottom_spacing.height = (int)bottomSpacing;
        ll_language_selection_bottom_spacing.setLayoutParams(lp_language_selection_bottom_spacing);

        LinearLayout ll_language_selection_vertical_center = view.findViewById(R.id.ll_language_selection_vertical_center);
        LinearLayout.LayoutParams lp_language_selection_vertical_center = (LinearLayout.LayoutParams)ll_language_selection_vertical_center.getLayoutParams();
        lp_language_selection_vertical_center.height = (int)verticalCenter;
        ll_language_selection_vertical_center.setLayoutParams(lp_language_selection_vertical_center);

        // The title is taken from the saved language. While none is saved ("Unknown"), the phone
        // language is used if it is one of the ten supported names, and any other value falls back
        // to English.
        String title = "";
        if (!activity.language.equals("Unknown")) {
            title = TextRetriever.getString_Langauge(activity.language);
        } else {
            if (activity.phoneLanguage.equals("English")) title = TextRetriever.getString_Langauge("English");
            else if (activity.phoneLanguage.equals("Spanish")) title = TextRetriever.getString_Langauge("Spanish");
            else if (activity.phoneLanguage.equals("Italian")) title = TextRetriever.getString_Langauge("Italian");
            else if (activity.phoneLanguage.equals("French")) title = TextRetriever.getString_Langauge("French");
            else if (activity.phoneLanguage.equals("German")) title = TextRetriever.getString_Langauge("German");
            else if (activity.phoneLanguage.equals("Portuguese")) title = TextRetriever.getString_Langauge("Portuguese");
            else if (activity.phoneLanguage.equals("Russian")) title = TextRetriever.getString_Langauge("Russian");
            else if (activity.phoneLanguage.equals("ChineseSimplify")) title = TextRetriever.getString_Langauge("ChineseSimplify");
            else if (activity.phoneLanguage.equals("ChineseTraditional")) title = TextRetriever.getString_Langauge("ChineseTraditional");
            else if (activity.phoneLanguage.equals("Japanese")) title = TextRetriever.getString_Langauge("Japanese");
            else title = TextRetriever.getString_Langauge("English");
        }

        final TextView tv_language_selection_title = view.findViewById(R.id.tv_language_selection_title);
        // Passes 7% of the content width as the target text height; for a content width of 1080
        // that is 75.6.
        activity.setTextHeight(tv_language_selection_title, contentWidth * .07f);
        tv_language_selection_title.setText(title);

        ImageView iv_langauge_selection_close_button = view.findViewById(R.id.iv_langauge_selection_close_button);
        // Closing without a choice leaves activity.language unchanged and only pops the back
        // stack.
        iv_langauge_selection_close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissLanguageSelectionFragment();
            }
        });

        // With no saved language the close button is hidden. INVISIBLE keeps its space in the
        // layout, so the title does not shift, and the user is left with the language buttons to
        // leave this screen.
        if (activity.language.equals("Unknown")) iv_langauge_selection_close_button.setVisibility(View.INVISIBLE);

        // Each language button passes a fixed name to changeLanguage. These strings must match the
        // names compared elsewhere in this class, or the highlight and title lookups will not
        // recognise the choice.
        FrameLayout fl_language_selection_language_button_english = view.findViewById(R.id.fl_language_selection_language_button_english);
        fl_language_selection_language_button_english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeLanguage("English");
            }
        });

        FrameLayout fl_language_selection_language_button_spanish = view.findViewById(R.id.fl_language_selection_language_button_spanish);
        fl_language_selection_language_button_spanish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeLanguage("Spanish");
            }
        });

        FrameLayout fl_language_selection_language_button_italian = view.findViewById(R.id.fl_language_selection_language_button_italian);
        fl_language_selection_language_button_italian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeLanguage("Italian");
            }
        });

        FrameLayout fl_language_selection_language_button_french = view.findViewById(R.id.fl_language_selection_language_button_french);
        fl_language_selection_language_button_french.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeLanguage("French");
            }
        });

        FrameLayout fl_language_selection_language_button_german = view.findViewById(R.id.fl_language_selection_language_button_german);
        fl_language_selection_language_button_german.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeLanguage("German");
            }
        });

        FrameLayout fl_language_selection_language_button_portuguese = view.findViewById(R.id.fl_language_selection_language_button_portuguese);
        fl_language_selection_language_button_portuguese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeLanguage("Portuguese");
            }
        });

        FrameLayout fl_language_selection_language_button_russian = view.findViewById(R.id.fl_language_selection_language_button_russian);
        fl_language_selection_language_button_russian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeLanguage("Russian");
            }
        });

        FrameLayout fl_language_selection_language_button_chinese_simplify = view.findViewById(R.id.fl_language_selection_language_button_chinese_simplify);
        fl_language_selection_language_button_chinese_simplify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeLanguage("ChineseSimplify");
            }
        });

        FrameLayout fl_language_selection_language_button_japanese = view.findViewById(R.id.fl_language_selection_language_button_japanese);
        fl_language_selection_language_button_japanese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeLanguage("Japanese");
            }
        });

        FrameLayout fl_language_selection_language_button_chinese_traditional = view.findViewById(R.id.fl_language_selection_language_button_chinese_traditional);
        fl_language_selection_language_button_chinese_traditional.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeLanguage("ChineseTraditional");
            }
        });

        // Only the background of the currently saved language is switched to the selected
        // drawable. When the language is "Unknown" or unrecognised, no button is highlighted.
        ImageView iv_language_button_background_english = view.findViewById(R.id.iv_language_button_background_english);
        ImageView iv_language_button_background_spanish = view.findViewById(R.id.iv_language_button_background_spanish);
        ImageView iv_language_button_background_italian = view.findViewById(R.id.iv_language_button_background_italian);
        ImageView iv_language_button_background_french = view.findViewById(R.id.iv_language_button_background_french);
        ImageView iv_language_button_background_german = view.findViewById(R.id.iv_language_button_background_german);
        ImageView iv_language_button_background_portuguese = view.findViewById(R.id.iv_language_button_background_portuguese);
        ImageView iv_language_button_background_russian = view.findViewById(R.id.iv_language_button_background_russian);
        ImageView iv_language_button_background_chinese_simplify = view.findViewById(R.id.iv_language_button_background_chinese_simplify);
        ImageView iv_language_button_background_japanese = view.findViewById(R.id.iv_language_button_background_japanese);
        ImageView iv_language_button_background_chinese_traditional = view.findViewById(R.id.iv_language_button_background_chinese_traditional);
        if (activity.language.equals("English")) iv_language_button_background_english.setImageResource(R.drawable.language_button_selected);
        else if (activity.language.equals("Spanish")) iv_language_button_background_spanish.setImageResource(R.drawable.language_button_selected);
        else if (activity.language.equals("Italian")) iv_language_button_background_italian.setImageResource(R.drawable.language_button_selected);
        else if (activity.language.equals("French")) iv_language_button_background_french.setImageResource(R.drawable.language_button_selected);
        else if (activity.language.equals("German")) iv_language_button_background_german.setImageResource(R.drawable.language_button_selected);
        else if (activity.language.equals("Portuguese")) iv_language_button_background_portuguese.setImageResource(R.drawable.language_button_selected);
        else if (activity.language.equals("Russian")) iv_language_button_background_russian.setImageResource(R.drawable.language_button_selected);
        else if (activity.language.equals("ChineseSimplify")) iv_language_button_background_chinese_simplify.setImageResource(R.drawable.language_button_selected);
        else if (activity.language.equals("Japanese")) iv_language_button_background_japanese.setImageResource(R.drawable.language_button_selected);
        else if (activity.language.equals("ChineseTraditional")) iv_language_button_background_chinese_traditional.setImageResource(R.drawable.language_button_selected);

        // Play the show animation once, after the first layout pass
        final ViewTreeObserver vto = view.getViewTreeObserver();
        // The listener removes itself on the first layout pass; the flag limits the animation to
        // one run per instance, so a recreated view does not replay it.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (!isFragmentAnimationShown) {
                    animateShowFragment();

                    // Set after animateShowFragment so that the check at the top of this listener
                    // skips a recreated view.
                    isFragmentAnimationShown = true;
                }
            }
        });

        return view;
    }

    /**
     * Applies a choice in a fixed order: the field is set first so that saveLanguage stores the
     * new value, then the picker is popped, and only then does the activity refresh its texts for
     * the new language.
     */
    public void changeLanguage(String inLanguage) {
        this.activity.language = inLanguage;
        this.activity.saveLanguage();
        dismissLanguageSelectionFragment();
        activity.updateLanguage();
    }

    /**
     * Fades a dark overlay in while the content box springs up from 92% scale, all over 500 ms. If
     * the view is already gone, nothing runs, including the update log check.
     */
    public void animateShowFragment() {
        View view = getView();
        if (view != null) {
            LinearLayout ll_language_selection_horizontal_center = view.findViewById(R.id.ll_language_selection_horizontal_center);
            LinearLayout ll_language_selection_background = view.findViewById(R.id.ll_language_selection_background);

            // ArgbEvaluator blends each colour channel separately. Plain int interpolation between
            // 0x00000000 and 0x88000000 would step through unrelated colours; here the alpha rises
            // to 0x88 over black.
            ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_language_selection_background, "backgroundColor", 0x00000000, 0x88000000);
            animator_background.setDuration(500);
            animator_background.setEvaluator(new ArgbEvaluator());

            // With an OvershootInterpolator of tension 4, the scale passes beyond 1 before
            // settling back to exactly 1. Only the horizontal centre container is scaled, so the
            // spacers and background stay fixed.
            ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_language_selection_horizontal_center, View.SCALE_X, 0.92f, 1);
            animator_scaleX.setDuration(500);
            animator_scaleX.setInterpolator(new OvershootInterpolator(4));

            ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_language_selection_horizontal_center, View.SCALE_Y, 0.92f, 1);
            animator_scaleY.setDuration(500);
            animator_scaleY.setInterpolator(new OvershootInterpolator(4));

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The null check covers a view destroyed while the animation was running,
                    // since onDestroyView clears activity. The flag is cleared and saved before
                    // the update log is shown, so the log opens at most once for each time the
                    // stored flag is true.
                    if (activity != null && activity.isUpdateLogVersionCode2DisplayAvailable) {
                        activity.isUpdateLogVersionCode2DisplayAvailable = false;
                        activity.saveUpdateLogVersionCode2DisplayAvailable();

                        activity.showUpdateLogVersionCode2Fragment();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            // playTogether starts all three animators at once, and because they share the 500 ms
            // duration, onAnimationEnd fires once after all of them finish.
            animatorSet.playTogether(animator_background, animator_scaleX, animator_scaleY);
            animatorSet.start();
        }
    }

    /**
     * Pops the entry named "LanguageSelectionBackStack" and, because of the inclusive flag, every
     * entry stacked above it. getFragmentManager returns null once the fragment is detached, so
     * the call is skipped in that case.
     */
    public void dismissLanguageSelectionFragment() {
        FragmentManager fm = getFragmentManager();
        if (fm != null) fm.popBackStack("LanguageSelectionBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Drops the activity reference together with the view; onCreateView sets it again if the view
     * is rebuilt, while contentWidth, contentHeight and the animation flag are kept.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity = null;
    }
}
