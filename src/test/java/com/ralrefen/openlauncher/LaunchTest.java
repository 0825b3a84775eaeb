package com.ralrefen.openlauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /** The events that HomeWatcherService.logEvent wrote, as "event: value". */
    static List<String> events() {
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("HomeWatcherService")) {
            events.add(item.msg);
        }
        return events;
    }

    /** Starts the activity that the manifest's MAIN/LAUNCHER intent resolves to, as the icon does. */
    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ActivityInfo info = context.getPackageManager().resolveActivity(intent, 0).activityInfo;
        intent.setClassName(info.packageName, info.name);
        return Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
    }

    static String bodyText(Activity activity) {
        return ((TextView) activity.findViewById(R.id.txtBody)).getText().toString();
    }

    /** The README's start command runs this test: it prints what the screen shows. */
    @Test
    public void iconStartsTheDefaultLauncherPrompt() throws Exception {
        Activity activity = launch();
        Context app = activity.getApplication();
        assertTrue(app instanceof AppObject);
        Set<String> prompts = Set.of(app.getString(R.string.default_launcher_prompt_1),
                app.getString(R.string.default_launcher_prompt_2), app.getString(R.string.default_launcher_prompt_3));
        assertTrue(prompts.contains(bodyText(activity)));
        assertEquals(List.of("launcher_prompt_shown: "), events());
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ": " + bodyText(activity)
                + " [" + ((Button) activity.findViewById(R.id.btnChooseDefault)).getText() + "]"
                + " [" + ((Button) activity.findViewById(R.id.btnClose)).getText() + "]");
    }

    @Test
    public void eachOfTheThreePromptTextsShows() throws Exception {
        Set<String> shown = new HashSet<>();
        for (int i = 0; i < 300 && shown.size() < 3; i++) {
            shown.add(bodyText(launch()));
            Thread.sleep(1);
        }
        assertEquals(3, shown.size());
    }
}
