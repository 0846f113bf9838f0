/*
 * Walks the real launch path. The package manager's launch intent starts the splash, one second of
 * main-looper time lets the splash start the next screen, and that screen is built from the intent
 * the splash sent. The output is the screen's class name and title, then one indented line per
 * category row.
 */
package com.gallalio.kai.tan.zgdream;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The host's part of the README's start command: Robolectric starts the launcher activity, lets the
 * splash pass and prints the title and the category list of the screen that it lands on. Run by name only.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // One second matches the splash delay checked in ScreensTest.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Activity screen = launch(shadowOf(splash).getNextStartedActivity());
        System.out.println(screen.getClass().getSimpleName() + ": "
                + ((TextView) screen.findViewById(R.id.titlebar_name_text)).getText());
        for (String name : MainActivityTest.rows((AdapterView<?>) screen.findViewById(R.id.listView))) {
            System.out.println("  " + name);
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class is resolved from the intent's component name, so whichever screen the splash
        // chose gets built and receives the intent.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
