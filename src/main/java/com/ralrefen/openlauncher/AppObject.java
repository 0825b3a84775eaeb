package com.ralrefen.openlauncher;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import org.chromium.build.BuildHooksAndroid;

/**
 * When BuildHooksAndroid is enabled, assets, resources and theme all go through it. Otherwise the
 * platform defaults apply. The check runs on every call.
 */
public class AppObject extends Application {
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
