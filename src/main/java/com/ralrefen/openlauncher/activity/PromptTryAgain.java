package com.ralrefen.openlauncher.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrefen.openlauncher.HomeWatcherService;
import com.ralrefen.openlauncher.R;

import org.chromium.build.BuildHooksAndroid;

/**
 * Reuses the default-launcher prompt layout, swapping in retry button text, an error icon and
 * retry body text.
 */
public class PromptTryAgain extends Activity {
    /**
     * Set only by the retry button. onStop uses it to tell a retry from a dismissal.
     */
    protected boolean tryAgainClicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tryAgainClicked = false;
        HomeWatcherService.logEvent(getApplicationContext(), "launcher_try_again_shown", "");
        // Must run before setContentView, or the platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_launcher_prompt);
        Button btnMakeDefault = findViewById(R.id.btnChooseDefault);
        // Same button id as the first prompt. Only its label changes.
        btnMakeDefault.setText(R.string.launcher_try_again_button_text);
        btnMakeDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeWatcherService.logEvent(getApplicationContext(), "launcher_try_again_clicked", "");
                tryAgainClicked = true;
                // Unlike the first prompt, this does not change currentPromptState before the
                // home-button calls.
                HomeWatcherService.invalidateAndClickHomeButton(getApplicationContext());
                HomeWatcherService.guideHomeButton(getApplicationContext());
                // Finishing here triggers onStop, which then skips both dismissal steps because
                // tryAgainClicked is true.
                finish();
            }
        });

        Button btnClose = findViewById(R.id.btnClose);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ImageView imgIcon = findViewById(R.id.imgIcon);
        imgIcon.setImageDrawable(getResources().getDrawable(R.drawable.error_icon));

        TextView txtBody = findViewById(R.id.txtBody);
        txtBody.setText(R.string.launcher_try_again_text);
    }

    @Override
    protected void onStop() {
        if (!tryAgainClicked) {
            // fireUltimateChoice runs with a null first argument, and it runs before the dismissed
            // event is logged.
            HomeWatcherService.fireUltimateChoice(null, getApplicationContext());
            HomeWatcherService.logEvent(getApplicationContext(), "launcher_try_again_dismissed", "");
        }

        super.onStop();
    }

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
