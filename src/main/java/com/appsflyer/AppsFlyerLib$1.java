package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

/**
 * Callback that merges results into the map it was built with, so the caller's map is changed too.
 */
final class AppsFlyerLib$1 implements p.a {
    private AppsFlyerLib lib;
    private Map<String, String> attributionData;
    private WeakReference<Context> contextReference;

    AppsFlyerLib$1(AppsFlyerLib appsFlyerLib, Map<String, String> map, WeakReference<Context> weakReference) {
        this.lib = appsFlyerLib;
        this.attributionData = map;
        this.contextReference = weakReference;
    }

    /**
     * Incoming keys overwrite existing ones. The merged map is saved before it is passed on.
     */
    public final void ˎ(Map<String, String> map) {
        for (String str : map.keySet()) {
            this.attributionData.put(str, map.get(str));
        }
        saveAttributionData(this.attributionData);
        AppsFlyerLib.access$21800(this.attributionData);
    }

    public final void ˋ(String str) {
        // Saving and the failure callback both happen only when AppsFlyerLib.ͺ is non-null.
        if (AppsFlyerLib.ͺ != null) {
            saveAttributionData(this.attributionData);
            AppsFlyerLib.ͺ.onAttributionFailure(str);
        }
    }

    private void saveAttributionData(Map<String, String> map) {
        // Once the context has been collected, nothing is saved.
        if (this.contextReference.get() != null) {
            String json = new JSONObject(map).toString();
            AppsFlyerLib.access$17700(this.contextReference.get(), "deeplinkAttribution", json);
        }
    }
}
