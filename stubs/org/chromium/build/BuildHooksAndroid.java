/*
 * Stand-in for Chromium's build hooks (org.chromium.build.BuildHooksAndroid), which no registry
 * serves. It acts as a build without a hooks implementation: the hooks are disabled, and each call
 * hands on to the wrapped platform context.
 */
package org.chromium.build;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

public final class BuildHooksAndroid {
    private BuildHooksAndroid() {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static Context createConfigurationContext(Context context) {
        return context;
    }

    public static AssetManager getAssets(ContextWrapper context) {
        return context.getBaseContext().getAssets();
    }

    public static Resources getResources(ContextWrapper context) {
        return context.getBaseContext().getResources();
    }

    public static Resources.Theme getTheme(ContextWrapper context) {
        return context.getBaseContext().getTheme();
    }

    public static void setTheme(ContextWrapper context, int theme) {
        context.getBaseContext().setTheme(theme);
    }
}
