package com.galromex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.webkit.WebView;

import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The app as Android starts it: the launcher entry of the manifest. The README's start command runs this test.
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void startActivityOpensGameActivityAfterTenSeconds() throws Exception {
        Appliccation app = (Appliccation) RuntimeEnvironment.getApplication();
        // A start screen that the user leaves early opens nothing.
        Robolectric.buildActivity(StartActivity.class).setup().get().finish();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(app).getNextStartedActivity());

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo launcher = app.getPackageManager().resolveActivity(launch, 0).activityInfo;
        StartActivity start = Robolectric.buildActivity(Class.forName(launcher.name).asSubclass(StartActivity.class), launch).setup().get();
        ViewGroup content = start.findViewById(android.R.id.content);
        assertEquals(start.getColor(R.color.start_background), ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(start.isFinishing());

        GameActivity game = Robolectric.buildActivity(GameActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        String url = shadowOf((WebView) game.findViewById(R.id.contents)).getLastLoadedUrl();
        assertEquals("https://www.fillgame.com/d/h5/viking-way-to-valhal/index.html", url);
        System.out.println("StartActivity opened GameActivity, which loads " + url);
    }
}
