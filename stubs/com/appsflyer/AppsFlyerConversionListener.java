/*
 * Stand-in for a part of the AppsFlyer attribution SDK: the listener that hears attribution results.
 */
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onAppOpenAttribution(Map<String, String> map);

    void onAttributionFailure(String str);
}
