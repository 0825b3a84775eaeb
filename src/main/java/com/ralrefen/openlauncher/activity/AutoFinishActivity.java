package com.ralrefen.openlauncher.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;

import org.chromium.build.BuildHooksAndroid;

/**
 * Closes itself as soon as it is created and never sets a layout, so it does not stay on screen.
 */
public class AutoFinishActivity extends Activity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // finish() must follow super.onCreate.
        finish();
    }

    /**
     * c should be an Activity. From other contexts, starting without FLAG_ACTIVITY_NEW_TASK throws
     * on most Android versions.
     */
    public static void start(Context c) {
        Intent intent = new Intent(c, AutoFinishActivity.class);
        c.startActivity(intent);
    }

    /**
     * Below API 17 this returns null. When hooks are enabled, the super result is passed through
     * BuildHooksAndroid.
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
