/*
 * Stand-in for a part of the AppsFlyer attribution SDK: only the members that AppsFlyerLib$1 calls,
 * under the SDK's own names. It saves to the SDK's preferences and hands results to the listener.
 */
package com.appsflyer;

import android.content.Context;

import java.util.Map;

public class AppsFlyerLib {
    static AppsFlyerConversionListener ͺ;

    static void access$17700(Context context, String key, String value) {
        context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    static void access$21800(Map<String, String> map) {
        if (ͺ != null) {
            ͺ.onAppOpenAttribution(map);
        }
    }
}
