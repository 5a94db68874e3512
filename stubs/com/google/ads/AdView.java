package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad service's banner view. There is no ad server: loading an ad makes the view
 * take a banner's size, and it has no size until then.
 */
public class AdView extends View {
	private boolean loaded;

	public AdView(Context context, AttributeSet attributes) {
		super(context, attributes);
	}

	public void loadAd() {
		loaded = true;
		requestLayout();
	}

	public boolean isLoaded() {
		return loaded;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(loaded ? (int) (320 * density) : 0, loaded ? (int) (50 * density) : 0);
	}
}
