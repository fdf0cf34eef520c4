/*
 * Starts SplashActivity the way a launcher would, then prints the files under its external files
 * dir and the class of the screen it opened. The launch helper is shared with SplashActivityTest.
 */
package com.jalrolix;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

/** Starts the app as a launcher would: mvn -q test -Dtest=Launch */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /** Starts SplashActivity from the launcher intent and waits until the asset copy has ended. */
    static ActivityController<SplashActivity> launch() throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<SplashActivity> splash =
                Robolectric.buildActivity(SplashActivity.class, intent).setup();
        // Polls at most 500 times at 10 ms each, about 5 s in all. Each pass runs the main
        // looper's pending tasks, so work posted back to the main thread can finish the activity.
        // On timeout it returns anyway.
        for (int i = 0; i < 500 && !splash.get().isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return splash;
    }

    @Test
    public void start() throws Exception {
        // Sends Log output to stdout.
        ShadowLog.stream = System.out;
        ActivityController<SplashActivity> splash = launch();
        File dir = splash.get().getExternalFilesDir(null);
        try (var files = Files.walk(dir.toPath())) {
            files.filter(Files::isRegularFile).map(Path::toString).forEach(System.out::println);
        }
        // getNextStartedActivity takes the first started intent off the queue; if nothing was
        // started it is null and this line throws.
        System.out.println("Opened: "
                + shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        splash.pause().stop().destroy();
    }
}
