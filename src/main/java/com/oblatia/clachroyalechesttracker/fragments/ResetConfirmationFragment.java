/*
 * Asks the user to confirm a reset, shown as a panel over the activity. onCreateView fits a
 * content area of 3:2 shape into the full screen width and 75% of the screen height. It loads the
 * panel and button images for the activity's language and wires three tap targets, each of which
 * pops the named back-stack entry through dismissResetConfirmationFragment. Yes also finds the
 * fragment tagged "PositionFinderFragment" and calls its resetChestHistoryList. After the first
 * layout pass, animateShowFragment fades in a dim backdrop and springs the content in, once per
 * instance.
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

public class ResetConfirmationFragment extends Fragment
{
	/**
	 * Assigned in onCreate and onCreateView, and set to null in onDestroyView.
	 */
	public MainActivity activity;

	/**
	 * Makes the opening animation run once, even if the view is recreated.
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
		View view = inflater.inflate(R.layout.reset_confirmation_layout, container, false);

		// Sizes
		float screenWidth = activity.screenWidth;
		float screenHeight = activity.screenHeight;
		float primaryLayoutWidth = 36.0f; // For reference only
		float primaryLayoutHeight = 24.0f; // For reference only
		// Width over height, 36 / 24 = 1.5; the panel keeps this shape on any screen.
		float primaryLayoutRatio = primaryLayoutWidth / primaryLayoutHeight;
		float fullScreenWidth = screenWidth;
		// The box available to the panel is the whole screen width by 75% of its height.
		float fullScreenHeight = screenHeight * 0.75f;
		float fullScreenRatio = fullScreenWidth / fullScreenHeight;
		float leftSpacingWidth = 0;
		float rightSpacingWidth = 0;
		float horizontalCenterWidth = 0;
		float topSpacingHeight = 0;
		float bottomSpacingHeight = 0;
		float verticalCenterHeight = 0;

		// The box is wider than the panel, so the panel fills the height and the spare width is
		// split into equal side gaps; for 1920x1080 the box is 1920x810, the panel 810 × 1.5 =
		// 1215 wide, and each side gap (1920 − 1215) / 2 = 352.5.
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
		LinearLayout ll_reset_confirmation_content_left_spacing = view.findViewById(R.id.ll_reset_confirmation_content_left_spacing);
		LinearLayout.LayoutParams lp_reset_confirmation_content_left_spacing = (LinearLayout.LayoutParams) ll_reset_confirmation_content_left_spacing.getLayoutParams();
		// The int casts truncate, so in the landscape case the widths become 352 + 1215 + 352 =
		// 1919 of 1920 pixels.
		lp_reset_confirmation_content_left_spacing.width = (int) leftSpacingWidth;
		ll_reset_confirmation_content_left_spacing.setLayoutParams(lp_reset_confirmation_content_left_spacing);

		LinearLayout ll_reset_confirmation_content_right_spacing = view.findViewById(R.id.ll_reset_confirmation_content_right_spacing);
		LinearLayout.LayoutParams lp_reset_confirmation_content_right_spacing = (LinearLayout.LayoutParams) ll_reset_confirmation_content_right_spacing.getLayoutParams();
		lp_reset_confirmation_content_right_spacing.width = (int) rightSpacingWidth;
		ll_reset_confirmation_content_right_spacing.setLayoutParams(lp_reset_confirmation_content_right_spacing);

		LinearLayout ll_reset_confirmation_content_horizontal_center = view.findViewById(R.id.ll_reset_confirmation_content_horizontal_center);
		LinearLayout.LayoutParams lp_reset_confirmation_content_horizontal_center = (LinearLayout.LayoutParams) ll_reset_confirmation_content_horizontal_center.getLayoutParams();
		lp_reset_confirmation_content_horizontal_center.width = (int) horizontalCenterWidth;
		ll_reset_confirmation_content_horizontal_center.setLayoutParams(lp_reset_confirmation_content_horizontal_center);

		LinearLayout ll_reset_confirmation_content_top_spacing = view.findViewById(R.id.ll_reset_confirmation_content_top_spacing);
		LinearLayout.LayoutParams lp_reset_confirmation_content_top_spacing = (LinearLayout.LayoutParams) ll_reset_confirmation_content_top_spacing.getLayoutParams();
		lp_reset_confirmation_content_top_spacing.height = (int) topSpacingHeight;
		ll_reset_confirmation_content_top_spacing.setLayoutParams(lp_reset_confirmation_content_top_spacing);

		LinearLayout ll_reset_confirmation_content_bottom_spacing = view.findViewById(R.id.ll_reset_confirmation_content_bottom_spacing);
		LinearLayout.LayoutParams lp_reset_confirmation_content_bottom_spacing = (LinearLayout.LayoutParams) ll_reset_confirmation_content_bottom_spacing.getLayoutParams();
		lp_reset_confirmation_content_bottom_spacing.height = (int) bottomSpacingHeight;
		ll_reset_confirmation_content_bottom_spacing.setLayoutParams(lp_reset_confirmation_content_bottom_spacing);

		LinearLayout ll_reset_confirmation_content_vertical_center = view.findViewById(R.id.ll_reset_confirmation_content_vertical_center);
		LinearLayout.LayoutParams lp_reset_confirmation_content_vertical_center = (LinearLayout.LayoutParams) ll_reset_confirmation_content_vertical_center.getLayoutParams();
		lp_reset_confirmation_content_vertical_center.height = (int) verticalCenterHeight;
		ll_reset_confirmation_content_vertical_center.setLayoutParams(lp_reset_confirmation_content_vertical_center);

		LinearLayout ll_reset_confirmation_overlay = view.findViewById(R.id.ll_reset_confirmation_overlay);
		// The panel and the two button images are picked by the activity's language; the buttons
		// get them as backgrounds, not as image sources.
		ll_reset_confirmation_overlay.setBackgroundResource(ResourceRetriever.getImage_ResetConfirmationOverlay(activity.language));

		ImageView iv_reset_confirmation_cancel_button_overlay = view.findViewById(R.id.iv_reset_confirmation_cancel_button_overlay);
		iv_reset_confirmation_cancel_button_overlay.setBackgroundResource(ResourceRetriever.getImage_ConfirmationCancelButtonOverlay(activity.language));

		ImageView iv_reset_confirmation_yes_button_overlay = view.findViewById(R.id.iv_reset_confirmation_yes_button_overlay);
		iv_reset_confirmation_yes_button_overlay.setBackgroundResource(ResourceRetriever.getImage_ConfirmationYesButtonOverlay(activity.language));

		FrameLayout fl_reset_confirmation_cancel_button = view.findViewById(R.id.fl_reset_confirmation_cancel_button);
		fl_reset_confirmation_cancel_button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Cancel only closes the dialog; nothing is reset.
				dismissResetConfirmationFragment();
			}
		});

		FrameLayout fl_reset_confirmation_yes_button = view.findViewById(R.id.fl_reset_confirmation_yes_button);
		fl_reset_confirmation_yes_button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The lookup goes by tag through the fragment manager, so the reset only reaches a
				// PositionFinderFragment added under exactly that tag.
				PositionFinderFragment positionFinderFragment = (PositionFinderFragment) getFragmentManager().findFragmentByTag("PositionFinderFragment");

				// If no such fragment is found, the tap does nothing and the dialog stays open.
				if (positionFinderFragment != null)
				{
					// The pop is queued first, and then the list reset is called on the other
					// fragment.
					dismissResetConfirmationFragment();
					positionFinderFragment.resetChestHistoryList();
				}
			}
		});

		LinearLayout ll_reset_confirmation_background = view.findViewById(R.id.ll_reset_confirmation_background);
		ll_reset_confirmation_background.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// A tap on the dimmed backdrop acts like Cancel.
				dismissResetConfirmationFragment();
			}
		});

		// Do opening animation to the fragment
		ViewTreeObserver vto = view.getViewTreeObserver();
		// The animation runs after the first layout, when getView() is set. The listener then removes
		// itself, and the flag prevents replays.
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout()
			{
				// Removed first, so later layout passes never start the animation again.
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
			LinearLayout ll_reset_confirmation_content_horizontal_center = view.findViewById(R.id.ll_reset_confirmation_content_horizontal_center);
			LinearLayout ll_reset_confirmation_background = view.findViewById(R.id.ll_reset_confirmation_background);

			// ArgbEvaluator blends each channel separately, from fully clear to black at alpha
			// 0x77. The fade here takes 350 ms against 500 ms in the rating prompt.
			ObjectAnimator animator_background = ObjectAnimator.ofInt(ll_reset_confirmation_background, "backgroundColor", 0x0, 0x77000000);
			animator_background.setDuration(350);
			animator_background.setEvaluator(new ArgbEvaluator());

			ObjectAnimator animator_scaleX = ObjectAnimator.ofFloat(ll_reset_confirmation_content_horizontal_center, View.SCALE_X, 0.97f, 1.0f);
			animator_scaleX.setDuration(300);
			// A tension of 4 takes the scale past 1.0 before it settles; both axes share the
			// instance, so they stay in step.
			OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);
			animator_scaleX.setInterpolator(overshootInterpolator);

			ObjectAnimator animator_scaleY = ObjectAnimator.ofFloat(ll_reset_confirmation_content_horizontal_center, View.SCALE_Y, 0.97f, 1.0f);
			animator_scaleY.setDuration(300);
			animator_scaleY.setInterpolator(overshootInterpolator);

			AnimatorSet animatorSet = new AnimatorSet();
			// The fade and both scale animations start together; the 350 ms fade ends shortly
			// after the 300 ms scale.
			animatorSet.playTogether(animator_background, animator_scaleX, animator_scaleY);
			animatorSet.start();
		}
	}

	public void dismissResetConfirmationFragment()
	{
		FragmentManager fm = getFragmentManager();

		// Null when the fragment is not attached. Inclusive popping removes the entry named
		// ResetConfirmationBackStack and every entry above it.
		if (fm != null)
			fm.popBackStack("ResetConfirmationBackStack", FragmentManager.POP_BACK_STACK_INCLUSIVE);
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// Drops the activity reference while there is no view; onCreateView restores it.
		activity = null;
	}
}
