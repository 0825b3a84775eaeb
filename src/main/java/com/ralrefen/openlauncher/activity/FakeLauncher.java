package com.ralrefen.openlauncher.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import org.chromium.build.BuildHooksAndroid;

/**
 * Defines no lifecycle code of its own. Only resource and theme lookups are routed through
 * BuildHooksAndroid when it is enabled.
 */
public class FakeLauncher extends Activity {
    /**
     * Below API 17 this returns null, because the platform method does not exist there.
     */
    @Override
    public Context createConfigurationContext(Configuration overrideConfiguration) {
        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) ? null : (!BuildHooksAndroid.isEnabled()) ? super.createConfigurationContext(overrideConfiguration) : BuildHooksAndroid
                .createConfigurationContext(super.createConfigurationContext(overrideConfiguration));
    }

    public AssetManager getAssets() {
        return (!BuildHooksAndroid.isEnabled()) ? super.getAssets() : BuildHooksAndroid.getAssets(this);
    }

    public Resources getResources() {
        return (!BuildHooksAndroid.isEnabled()) ? super.getResources() : BuildHooksAndroid.getResources(this);
    }

    public Resources.Theme getTheme() {
        return (!BuildHooksAndroid.isEnabled()) ? super.getTheme() : BuildHooksAndroid.getTheme(this);
    }

    public void setTheme(int theme) {
        if (!BuildHooksAndroid.isEnabled()) {
            super.setTheme(theme);
        } else {
            BuildHooksAndroid.setTheme(this, theme);
        }
    }
}
