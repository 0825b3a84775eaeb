package com.ralrefen.openlauncher;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.util.Log;
import android.widget.Toast;

import com.ralrefen.openlauncher.activity.FakeLauncher;
import com.ralrefen.openlauncher.activity.PromptTryAgain;

/**
 * Watches the home and recent-apps buttons after the user was asked to choose a default launcher,
 * and holds the prompts' shared steps: logging, firing the HOME intent, guiding and the final choice.
 */
public class HomeWatcherService extends Service implements OnHomePressedListener {
    private static final String TAG = "HomeWatcherService";

    public enum PromptState {
        PROMPT_STATE_NONE, PROMPT_STATE_DIALOG_FIRST
    }

    public static PromptState currentPromptState = PromptState.PROMPT_STATE_NONE;

    private final BroadcastReceiver homeButtonReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra("reason");
            if ("homekey".equals(reason)) {
                onHomePressed();
            } else if ("recentapps".equals(reason)) {
                onRecentAppsPressed();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver(homeButtonReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(homeButtonReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onHomePressed() {
        if (currentPromptState != PromptState.PROMPT_STATE_DIALOG_FIRST) {
            return;
        }
        if (getPackageName().equals(defaultHomePackage(this))) {
            fireUltimateChoice(getPackageName(), this);
        } else {
            Intent intent = new Intent(this, PromptTryAgain.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    public void onRecentAppsPressed() {
        onHomePressed();
    }

    public static void logEvent(Context context, String event, String value) {
        Log.i(TAG, event + ": " + value);
    }

    /**
     * Enables FakeLauncher while the HOME intent is fired, so that the system forgets the preferred
     * home and shows its chooser, then sets it back.
     */
    public static void invalidateAndClickHomeButton(Context context) {
        PackageManager pm = context.getPackageManager();
        ComponentName fakeLauncher = new ComponentName(context, FakeLauncher.class);
        pm.setComponentEnabledSetting(fakeLauncher, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        Intent intent = homeIntent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        pm.setComponentEnabledSetting(fakeLauncher, PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, PackageManager.DONT_KILL_APP);
    }

    public static void guideHomeButton(Context context) {
        Toast.makeText(context, R.string.launcher_guide_home_button_text, Toast.LENGTH_LONG).show();
        context.startService(new Intent(context, HomeWatcherService.class));
    }

    public static void fireUltimateChoice(String launcherPackage, Context context) {
        logEvent(context, "launcher_ultimate_choice", launcherPackage != null ? launcherPackage : defaultHomePackage(context));
        currentPromptState = PromptState.PROMPT_STATE_NONE;
        context.stopService(new Intent(context, HomeWatcherService.class));
    }

    private static Intent homeIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        return intent;
    }

    private static String defaultHomePackage(Context context) {
        ResolveInfo info = context.getPackageManager().resolveActivity(homeIntent(), PackageManager.MATCH_DEFAULT_ONLY);
        return (info == null || info.activityInfo == null) ? "" : info.activityInfo.packageName;
    }
}
