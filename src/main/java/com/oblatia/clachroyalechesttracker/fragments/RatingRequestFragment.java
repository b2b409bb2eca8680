/*
 * Shows a rating prompt as a panel over the activity and takes it away again. onCreateView fits a
 * content area of 27:31 shape into the full screen width and 83.5% of the screen height. It loads
 * the panel and button images for the activity's language and wires four tap targets, each ending
 * in dismissRatingRequestFragment, which pops a named back-stack entry. Rate and Never also clear
 * and save the activity's rating-display flag, and Rate opens Google Play. After the first layout
 * pass, animateShowFragment fades in a dim backdrop and springs the content in, once per instance.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.oblatia.clachroyalechesttracker.MainActivity;
import com.oblatia.clachroyalechesttracker.R;
import com.oblatia.clachroyalechesttracker.support.ResourceRetriever;

public class RatingRequestFragment extends Fragment
{
	/**
	 * Assigned in onCreate and onCreateView, and set to null in onDestroyView.
	 */
	public MainActivity activity;

	/**
	 * Guards the opening animation so it runs once per instance, even if the view is recreated.
	 */
	@SuppressWarnings("FieldCanBeLocal")
	public boolean isFragmentAnimationShown = false;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The cast requires the host to be MainActivity; any other host throws ClassCastException
		// here.
		activity = (MainActivity) getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Read again because onDestroyView nulls the field, and a view can be rebuilt without
		// another onCreate.
		activity = (MainActivity) getActivity();
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.rating_request_layout, container, false);

		// Sizes
		float screenWidth = activity.screenWidth;
		float screenHeight = activity.screenHeight;
		float primaryLayoutWidth = 27.0f; // For reference only
		float primaryLayoutHeight = 31.0f; // For reference only
		// Width over height, 27 / 31 ≈ 0.871; the panel keeps this shape on any screen.
		float primaryLayoutRatio = primaryLayoutWidth / primaryLayoutHeight;
		float fullScreenWidth = screenWidth;
		// The box available to the panel is the whole screen width by 83.5% of its height.
		float fullScreenHeight = screenHeight * 0.835f;
		float fullScreenRatio = fullScreenWidth / fullScreenHeight;
		float leftSpacingWidth = 0;
		float rightSpacingWidth = 0;
		float horizontalCenterWidth = 0;
		float topSpacingHeight = 0;
		float bottomSpacingHeight = 0;
		float verticalCenterHeight = 0;

		// The box is wider than the panel, so it fills the height and splits the spare width into
		// two equal side gaps; for 1920x1080 the box is 1920x901.8, the panel 901.8 × 27/31 ≈
		// 785.4 wide, and each side gap (1920 − 785.4) / 2 ≈ 567.3.
		if (fullScreenRatio > primaryLayoutRatio)
		{
			leftSpacingWidth = (fullScreenWidth - (fullScreenHeight * primaryLayoutRatio)) / 2;
			rightSpacingWidth = leftSpacingWidth;
			horizontalCenterWidth = fullScreenWidth - leftSpacingWidth - rightSpacingWidth;
			topSpacingHeight = 0;
			bottomSpacingHeight = 0;
			verticalCenterHeight = fullScreenHeight;
		}
		else if (fullScreenRatio < primaryLayoutRatio)
		{
			leftSpacingWidth = 0;
			rightSpacingWidth = 0;
			horizontalCenterWidth = fullScreenWidth;
			topSpacingHeight = (fullScreenHeight - (fullScreenWidth / primaryLayoutRatio)) / 2;
			bottomSpacingHeight = topSpacingHeight;
			verticalCenterHeight = fullScreenHeight - topSpacingHeight - bottomSpacingHeight;
		}
		else if (fullScreenRatio == primaryLayoutRatio)
		{
			leftSpacingWidth = 0;
			rightSpacingWidth = 0;
			horizontalCenterWidth = fullScreenWidth;
			topSpacingHeight = 0;
			bottomSpacingHeight = 0;
			verticalCenterHeight = fullScreenHeight;
		}

		// Refine padding of the full screen layout
		LinearLayout ll_rating_request_left_spacing = view.findViewById(R.id.ll_rating_request_left_spacing);
		LinearLayout.LayoutParams lp_rating_request_left_spacing = (LinearLayout.LayoutParams) ll_rating_request_left_spacing.getLayoutParams();
		// The int casts truncate, so in the landscape case the pieces become 567 + 785 + 567 =
		// 1919 pixels of a 1920 width.
		lp_rating_request_left_spacing.width = (int) leftSpacingWidth;
		ll_rating_request_left_spacing.setLayoutParams(lp_rating_request_left_spacing);

		LinearLayout ll_rating_request_right_spacing = view.findViewById(R.id.ll_rating_request_right_spacing);
		LinearLayout.LayoutParams lp_rating_request_right_spacing = (LinearLayout.LayoutParams) ll_rating_request_right_spacing.getLayoutParams();
		lp_rating_request_right_spacing.width = (int) rightSpacingWidth;
		ll_rating_request_right_spacing.setLayoutParams(lp_rating_request_right_spacing);

		LinearLayout ll_rating_request_horizontal_center = view.findViewById(R.id.ll_rating_request_horizontal_center);
		LinearLayout.LayoutParams lp_rating_request_horizontal_center = (LinearLayout.LayoutParams) ll_rating_request_horizontal_center.getLayoutParams();
		lp_rating_request_horizontal_center.width = (int) horizontalCenterWidth;
		ll_rating_request_horizontal_center.setLayoutParams(lp_rating_request_horizontal_center);

		LinearLayout ll_rating_request_top_spacing = view.findViewById(R.id.ll_rating_request_top_spacing);
		LinearLayout.LayoutParams lp_rating_request_top_spacing = (LinearLayout.LayoutParams) ll_rating_request_top_spacing.getLayoutParams();
		lp_rating_request_top_spacing.height = (int) topSpacingHeight;
		ll_rating_request_top_spacing.setLayoutParams(lp_rating_request_top_spacing);

		LinearLayout ll_rating_request_bottom_spacing = view.findViewById(R.id.ll_rating_request_bottom_spacing);
		LinearLayout.LayoutParams lp_rating_request_bottom_spacing = (LinearLayout.LayoutParams) ll_rating_request_bottom_spacing.getLayoutParams();
		lp_rating_request_bottom_spacing.height = (int) bottomSpacingHeight;
		ll_rating_request_bottom_spacing.setLayoutParams(lp_rating_request_bottom_spacing);

		LinearLayout ll_rating_request_vertical_center = view.findViewById(R.id.ll_rating_request_vertical_center);
		LinearLayout.LayoutParams lp_rating_request_vertical_center = (LinearLayout.LayoutParams) ll_rating_request_vertical_center.getLayoutParams();
		lp_rating_request_vertical_center.height = (int) verticalCenterHeight;
		ll_rating_request_vertical_center.setLayoutParams(lp_rating_request_vertical_center);

		ImageView iv_rating_request_rate_button_overlay = view.findViewById(R.id.iv_rating_request_rate_button_overlay);
		// Each overlay image is picked by the activity's language, so the text drawn on the panel
		// matches it.
		iv_rating_request_rate_button_overlay.setImageResource(ResourceRetriever.getImage_RateusButtonOverlay(activity.language));

		ImageView iv_rating_request_never_button_overlay = view.findViewById(R.id.iv_rating_request_never_button_overlay);
		iv_rating_request_never_button_overlay.setImageResource(ResourceRetriever.getImage_RatingNeverButtonOverlay(activity.language));

		ImageView iv_rating_request_later_button_overlay = view.findViewById(R.id.iv_rating_request_later_button_overlay);
		iv_rating_request_later_button_overlay.setImageResource(ResourceRetriever.getImage_RatingLaterButtonOverlay(activity.language));

		LinearLayout ll_rating_request_overlay = view.findViewById(R.id.ll_rating_request_overlay);
		ll_rating_request_overlay.setBackgroundResource(ResourceRetriever.getImage_RatingRequestOverlay(activity.language));

		LinearLayout ll_rating_request_background = view.findViewById(R.id.ll_rating_request_background);
		// A tap on the dimmed backdrop closes the prompt without touching the display flag, the
		// same as Later.
		ll_rating_request_background.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dismissRatingRequestFragment();
			}
		});

		FrameLayout fl_rating_request_rate_button = view.findViewById(R.id.fl_rating_request_rate_button);
		fl_rating_request_rate_button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The flag is set to false before the save call, so that call runs with the new
				// value in place; then Google Play opens and the prompt is popped.
				activity.isRatingRequestDisplayAvailable = false;
				activity.saveRatingRequestDisplayAvailable();
				activity.openGooglePlay();
				dismissRatingRequestFragment();
			}
		});

		FrameLayout fl_rating_request_never_button = view.findViewById(R.id.fl_rating_request_never_button);
		fl_rating_request_never_button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Same as Rate but without opening Google Play.
				activity.isRatingRequestDisplayAvailable = false;
				activity.saveRatingRequestDisplayAvailable();
				dismissRatingRequestFragment();
			}
		});

		FrameLayout fl_rating_request_later_button = view.findViewById(R.id.fl_rating_request_later_button);
		fl_rating_request_later_button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Later only closes the prompt; the display flag keeps its current value.
				dismissRatingRequestFragment();
			}
		});

		// Do opening animation to the fragment
		ViewTreeObserver vto = view.getViewTreeObserver();
		// The animation waits for the first layout, when getView() is non-null and the views have
		// sizes. The listener then removes itself; the flag stops repeats.
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout()
			{
				// Removed first, so later layout passes, which happen often, never reach this code
				// again.
				view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				if (!isFragmentAnimationShown)
				{
					animateShowFragment();
					isFragmentAnimationShown = true;
				}
			}
		});

		return view;
	}

	public void animateShowFragment()
	{
		// Null once the view is destroyed, in which case nothing is animated.
		View view = getView();

		if (view != null)
		{
			LinearLayout ll_rating_request_horizontal_center = view.findViewById(R.id.ll_rating_request_horizontal_center);
			LinearLayout ll_rating_request_background = view.findViewById(R.id.ll_rating_request_background);

			// ArgbEvaluator blends each colour channel on its own; a plain int blend of 0x0 to
			// 0x77000000 would not pass through correct colours. The end is black at alpha 0x77,
			// about 47% opaque.
			ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_rating_request_background, "backgroundColor", 0x0, 0x77000000);
			animator_background.setDuration(500);
			animator_background.setEvaluator(new ArgbEvaluator());

			ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_rating_request_horizontal_center, View.SCALE_X, 0.97f, 1.0f);
			animator_scaleX.setDuration(300);
			// A tension of 4 carries the scale past 1.0 before it settles back; one instance
			// serves both axes, so they move in step.
			OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);
			animator_scaleX.setInterpolator(overshootInterpolator);

			ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_rating_request_horizontal_center, View.SCALE_Y, 0.97f, 1.0f);
			animator_scaleY.setDuration(300);
			animator_scaleY.setInterpolator(overshootInterpolator);

			AnimatorSet animatorSet = new AnimatorSet();
			// All three start at once; the 500 ms fade keeps going after the 300 ms scale ends.
			animatorSet.playTogether(animator_background, animator_scaleX, animator_scaleY);
			animatorSet.start();
		}
	}

	public void dismissRatingRequestFragment()
	{
		FragmentManager fm = getFragmentManager();

		// Null when the fragment is not attached. Inclusive popping removes the entry named
		// RatingRequestBackStack and every entry above it.
		if (fm != null)
			fm.popBackStack("RatingRequestBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Drops the activity reference while the view is gone; onCreateView sets it again.
		activity = null;
	}
}
