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
import android.widget.TextView;

import com.ralrefen.openlauncher.HomeWatcherService;
import com.ralrefen.openlauncher.R;

import java.util.Random;

import org.chromium.build.BuildHooksAndroid;

/**
 * Asks the user to pick a default launcher and logs shown, chosen and dismissed events.
 */
public class PromptMakeDefaultActivity extends Activity {
    /**
     * Set only by the choose-default button. onStop reads it to tell a choice from a dismissal.
     */
    boolean isBtnClicked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isBtnClicked = false;

        HomeWatcherService.logEvent(getApplicationContext(), "launcher_prompt_shown", "");

        // Must run before setContentView, or the platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_launcher_prompt);
        Button btnMakeDefault = findViewById(R.id.btnChooseDefault);
        btnMakeDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeWatcherService.logEvent(getApplicationContext(), "launcher_prompt_choose_default", "");
                isBtnClicked = true;
                // The prompt state is set before the two home-button calls, so they run with
                // PROMPT_STATE_DIALOG_FIRST already in place.
                HomeWatcherService.currentPromptState = HomeWatcherService.PromptState.PROMPT_STATE_DIALOG_FIRST;
                HomeWatcherService.invalidateAndClickHomeButton(getApplicationContext());
                HomeWatcherService.guideHomeButton(getApplicationContext());
                // Finishing here triggers onStop, which then skips the dismissed event because
                // isBtnClicked is true.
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

        // Seeded from the clock. nextInt(3) yields 0, 1 or 2, which selects prompt text 1, 2 or 3.
        Random rand = new Random(System.currentTimeMillis());
        int whichPrompt = rand.nextInt(3);
        int strTextResID = R.string.default_launcher_prompt_1;
        if (whichPrompt == 1) {
            strTextResID = R.string.default_launcher_prompt_2;
        } else if (whichPrompt == 2) {
            strTextResID = R.string.default_launcher_prompt_3;
        }

        TextView txtBody = findViewById(R.id.txtBody);
        txtBody.setText(strTextResID);
    }

    @Override
    protected void onStop() {
        if (!isBtnClicked) {
            HomeWatcherService.logEvent(getApplicationContext(), "launcher_prompt_dismissed", "");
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
