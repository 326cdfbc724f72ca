/*
 * Stand-in for the ad service's AdView (an outside ad SDK, not rebuilt here).
 * It shows no ad in the banner layout: it only logs each call under the tag AdView.
 */
package com.waps;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

public class AdView {
    private static final String TAG = "AdView";

    private final Context context;

    public AdView(Context context, LinearLayout layout) {
        this.context = context;
        Log.i(TAG, "AdView " + context.getClass().getSimpleName());
    }

    public void DisplayAd(int seconds) {
        Log.i(TAG, "DisplayAd " + seconds + " " + context.getClass().getSimpleName());
    }
}
