/*
 * Stand-in for the ad service's AppConnect (an outside ad SDK, not rebuilt here).
 * It shows no ads and no offers: it only logs each call under the tag AppConnect.
 */
package com.waps;

import android.content.Context;
import android.util.Log;

public class AppConnect {
    private static final String TAG = "AppConnect";

    private static AppConnect instance;

    public static AppConnect getInstance(Context context) {
        Log.i(TAG, "getInstance " + context.getClass().getSimpleName());
        if (instance == null) {
            instance = new AppConnect();
        }
        return instance;
    }

    public void showOffers(Context context) {
        Log.i(TAG, "showOffers " + context.getClass().getSimpleName());
    }
}
