/*
 * Slides a view vertically by animating its RelativeLayout top margin, with overloads that add a
 * listener or also rotate the view around its center. Each start method records the current top
 * margin in a shared field, then builds an Animation whose every frame rewrites the margin as that
 * start value plus a fraction of the pixel delta. The margin itself changes, so the view's
 * laid-out position moves, not just its drawn image.
 */
package com.norriria.photoeditor;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

public class CustomAnimation {

	/**
	 * The animated view; its layout params must be RelativeLayout.LayoutParams, or every start
	 * method throws ClassCastException at the cast.
	 */
	View mView;
	/**
	 * Margin at the latest start call; frames read this field live, so starting again before an
	 * earlier animation ends re-bases that one too.
	 */
	private int topMarginOrg;

	public CustomAnimation(View mView) {
		super();
		this.mView = mView;
	}

	public void startCustomAnimation(long duration, final int deltaYListViewAnimationPixel) {
		RelativeLayout.LayoutParams mHorizontalListViewParams = (RelativeLayout.LayoutParams) mView.getLayoutParams();
		topMarginOrg = mHorizontalListViewParams.topMargin;
		Animation mAnim = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) mView.getLayoutParams();
				// With a start margin of 100, a delta of -50 and interpolatedTime 0.5, this gives
				// 75; the int cast truncates toward zero, so fractional steps are dropped.
				param.topMargin = (int) (topMarginOrg + (deltaYListViewAnimationPixel * interpolatedTime));
				mView.setLayoutParams(param);
			}
		};
		mAnim.setDuration(duration);
		mView.startAnimation(mAnim);
	}

	public void startCustomAnimation(long duration, final int deltaYListViewAnimationPixel, final Animation.AnimationListener listener) {
		RelativeLayout.LayoutParams mHorizontalListViewParams = (RelativeLayout.LayoutParams) mView.getLayoutParams();
		topMarginOrg = mHorizontalListViewParams.topMargin;
		Animation mAnim = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) mView.getLayoutParams();
				param.topMargin = (int) (topMarginOrg + (deltaYListViewAnimationPixel * interpolatedTime));
				mView.setLayoutParams(param);
			}
		};
		mAnim.setDuration(duration);
		mAnim.setAnimationListener(listener);
		mView.startAnimation(mAnim);
	}
	
	public void startCustomAnimation(long duration, final int deltaYListViewAnimationPixel, int fromtDegree,int toDegree, Context mContext, final Animation.AnimationListener listener) {
		RelativeLayout.LayoutParams mDownArrowEffectButtonParams = (RelativeLayout.LayoutParams) mView.getLayoutParams();
		topMarginOrg = mDownArrowEffectButtonParams.topMargin;
		Animation mAnim = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) mView.getLayoutParams();
				param.topMargin = (int) (topMarginOrg + (deltaYListViewAnimationPixel * interpolatedTime));
				mView.setLayoutParams(param);
			}
		};
		mAnim.setDuration(duration);	
		
		//rotate animation
		RotateAnimation rote = new RotateAnimation(fromtDegree, toDegree, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rote.setFillAfter(true);
		rote.setDuration(duration);

		// Passing true makes the set's interpolator govern both children, so the rotation and the
		// slide follow the same accelerate-decelerate curve set below.
		AnimationSet set = new AnimationSet(true);
		set.addAnimation(rote);
		set.addAnimation(mAnim);
		
		set.setAnimationListener(listener);
		
		
		// Keeps the rotated end pose after the set finishes; the margin needs no fill because it
		// is written into the layout params.
		set.setFillAfter(true);
		set.setRepeatMode(Animation.REVERSE);
		set.setInterpolator(mContext, android.R.anim.accelerate_decelerate_interpolator);

		
		//start animation
		mView.startAnimation(set);		
	}
}
