/*
 * Stand-in for a part of the AppsFlyer attribution SDK, whose published build cannot serve here:
 * only the callback type that AppsFlyerLib$1 implements. The names are the SDK's own.
 */
package com.appsflyer;

import java.util.Map;

public class p {
    public interface a {
        void ˎ(Map<String, String> map);

        void ˋ(String str);
    }
}
