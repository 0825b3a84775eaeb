package com.ralrefen.openlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrefen.openlauncher.HomeWatcherService.PromptState;
import com.ralrefen.openlauncher.activity.AutoFinishActivity;
import com.ralrefen.openlauncher.activity.FakeLauncher;
import com.ralrefen.openlauncher.activity.PromptMakeDefaultActivity;
import com.ralrefen.openlauncher.activity.PromptTryAgain;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The two prompts, the home watcher between them and the self-closing activity. */
@RunWith(RobolectricTestRunner.class)
public class PromptsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ComponentName fakeLauncher = new ComponentName(app, FakeLauncher.class);

    @Before
    public void noAttemptUnderWay() {
        HomeWatcherService.currentPromptState = PromptState.PROMPT_STATE_NONE;
    }

    private static void clickAndStop(ActivityController<? extends Activity> controller, int buttonId) {
        controller.get().findViewById(buttonId).performClick();
        assertTrue(controller.get().isFinishing());
        controller.pause().stop();
    }

    private void assertHomeFiredAndGuided() {
        Intent home = shadowOf(app).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DEFAULT, app.getPackageManager().getComponentEnabledSetting(fakeLauncher));
        assertEquals(app.getString(R.string.launcher_guide_home_button_text), ShadowToast.getTextOfLatestToast());
        assertEquals(HomeWatcherService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    private void pressHome(String reason) {
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertTryAgainStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PromptTryAgain.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void chooseDefaultStartsTheFirstAttempt() {
        clickAndStop(Robolectric.buildActivity(PromptMakeDefaultActivity.class).setup(), R.id.btnChooseDefault);
        assertEquals(List.of("launcher_prompt_shown: ", "launcher_prompt_choose_default: "), LaunchTest.events());
        assertEquals(PromptState.PROMPT_STATE_DIALOG_FIRST, HomeWatcherService.currentPromptState);
        assertHomeFiredAndGuided();
    }

    @Test
    public void closeIsADismissal() {
        clickAndStop(Robolectric.buildActivity(PromptMakeDefaultActivity.class).setup(), R.id.btnClose);
        assertEquals(List.of("launcher_prompt_shown: ", "launcher_prompt_dismissed: "), LaunchTest.events());
    }

    @Test
    public void homePressAfterTheFirstAttemptShowsTryAgain() {
        Robolectric.buildService(HomeWatcherService.class).create();
        pressHome("homekey");
        assertNull(shadowOf(app).getNextStartedActivity());
        HomeWatcherService.currentPromptState = PromptState.PROMPT_STATE_DIALOG_FIRST;
        pressHome("homekey");
        assertTryAgainStarted();
        pressHome("recentapps");
        assertTryAgainStarted();
    }

    @Test
    public void homePressWithThisAppAsDefaultHomeFiresTheUltimateChoice() {
        Robolectric.buildService(HomeWatcherService.class).create();
        app.getPackageManager().setComponentEnabledSetting(fakeLauncher, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
        HomeWatcherService.currentPromptState = PromptState.PROMPT_STATE_DIALOG_FIRST;
        pressHome("homekey");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(List.of("launcher_ultimate_choice: " + app.getPackageName()), LaunchTest.events());
        assertEquals(PromptState.PROMPT_STATE_NONE, HomeWatcherService.currentPromptState);
        assertEquals(HomeWatcherService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void tryAgainShowsTheRetryAndFiresHomeAgain() {
        HomeWatcherService.currentPromptState = PromptState.PROMPT_STATE_DIALOG_FIRST;
        ActivityController<PromptTryAgain> controller = Robolectric.buildActivity(PromptTryAgain.class).setup();
        Activity activity = controller.get();
        assertEquals(app.getString(R.string.launcher_try_again_button_text),
                ((TextView) activity.findViewById(R.id.btnChooseDefault)).getText().toString());
        assertEquals(app.getString(R.string.launcher_try_again_text), LaunchTest.bodyText(activity));
        assertEquals(R.drawable.error_icon, shadowOf(((ImageView) activity.findViewById(R.id.imgIcon)).getDrawable()).getCreatedFromResId());
        clickAndStop(controller, R.id.btnChooseDefault);
        assertEquals(List.of("launcher_try_again_shown: ", "launcher_try_again_clicked: "), LaunchTest.events());
        assertEquals(PromptState.PROMPT_STATE_DIALOG_FIRST, HomeWatcherService.currentPromptState);
        assertHomeFiredAndGuided();
    }

    @Test
    public void closingTryAgainFiresTheUltimateChoiceFirst() {
        HomeWatcherService.currentPromptState = PromptState.PROMPT_STATE_DIALOG_FIRST;
        clickAndStop(Robolectric.buildActivity(PromptTryAgain.class).setup(), R.id.btnClose);
        assertEquals(List.of("launcher_try_again_shown: ", "launcher_ultimate_choice: ", "launcher_try_again_dismissed: "),
                LaunchTest.events());
        assertEquals(PromptState.PROMPT_STATE_NONE, HomeWatcherService.currentPromptState);
    }

    @Test
    public void autoFinishActivityClosesAtOnce() {
        Activity from = Robolectric.buildActivity(FakeLauncher.class).setup().get();
        AutoFinishActivity.start(from);
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(AutoFinishActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(AutoFinishActivity.class, started).create().get().isFinishing());
    }
}
