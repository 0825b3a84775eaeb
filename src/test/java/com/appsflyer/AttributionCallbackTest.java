package com.appsflyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** AppsFlyerLib$1 built as the SDK builds it, with the map that it merges into. */
@RunWith(RobolectricTestRunner.class)
public class AttributionCallbackTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Map<String, String> data = new HashMap<>(Map.of("a", "1", "b", "2"));
    private final List<Object> heard = new ArrayList<>();

    @Before
    public void listen() {
        AppsFlyerLib.ͺ = new AppsFlyerConversionListener() {
            @Override
            public void onAppOpenAttribution(Map<String, String> map) {
                heard.add(map);
            }

            @Override
            public void onAttributionFailure(String str) {
                heard.add(str);
            }
        };
    }

    @After
    public void stopListening() {
        AppsFlyerLib.ͺ = null;
    }

    private p.a callback(Context of) {
        return new AppsFlyerLib$1(new AppsFlyerLib(), data, new WeakReference<>(of));
    }

    private String saved() {
        return context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE).getString("deeplinkAttribution", null);
    }

    @Test
    public void resultsAreMergedSavedAndHandedOn() throws Exception {
        callback(context).ˎ(Map.of("b", "3", "c", "4"));
        assertEquals(Map.of("a", "1", "b", "3", "c", "4"), data);
        JSONObject json = new JSONObject(saved());
        assertEquals(3, json.length());
        assertEquals("3", json.getString("b"));
        assertEquals(List.of(data), heard);
    }

    @Test
    public void failureIsSavedAndReportedOnlyWithAListener() throws Exception {
        p.a callback = callback(context);
        stopListening();
        callback.ˋ("timeout");
        assertNull(saved());
        listen();
        callback.ˋ("timeout");
        assertEquals(2, new JSONObject(saved()).length());
        assertEquals(List.of("timeout"), heard);
    }

    @Test
    public void nothingIsSavedOnceTheContextIsCollected() {
        callback(null).ˎ(Map.of("c", "4"));
        assertNull(saved());
        assertEquals(List.of(data), heard);
    }
}
