/*
 * Stand-in for the Play Services ads view, which Maven Central does not serve: a view that shows
 * no ad and keeps the last request it was given. No ads service is contacted.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View
{
	private AdRequest adRequest;

	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Only stores the request; the real AdView fetches and shows an ad.
	 */
	public void loadAd(AdRequest adRequest)
	{
		this.adRequest = adRequest;
	}

	public AdRequest getAdRequest()
	{
		return adRequest;
	}
}
