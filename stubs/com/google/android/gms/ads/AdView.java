// Stand-in for the ad SDK's AdView, which is not served here: a plain empty View that the layouts
// inflate. It shows no ad and opens no connection.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
