/*
 * Starts the app as a launcher tap would, finding the launcher activity through the package
 * manager instead of naming it. It saves a picture of the splash and advances time so the splash
 * hands over to MainActivity. It then checks the three tabs and switches to each, writing a PNG
 * with shot(). NATIVE graphics mode makes draw() produce real pixels for these pictures.
 */
package com.dh.jygj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.dh.jygj.ui.activity.other.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The app's start (README): the stand-in server up, the launcher activity, the splash handing over
 * to MainActivity, and a PNG of each tab written to shots/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends TestBase {

    @Test
    public void startsFromLauncherAndShowsTabs() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.dh.jygj");
        // get(0) takes the first match and throws if no launcher activity resolves.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(cls, launch).setup().get();
        shot(splash, "0-splash");

        // In PAUSED looper mode this moves the clock on two seconds and runs what was posted with
        // a delay up to then, which is how the splash starts MainActivity.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        MainActivity main = next(splash, MainActivity.class);
        ViewGroup tabs = main.findViewById(R.id.tabmain_indicator);
        ViewPager pages = main.findViewById(R.id.tabmain_viewPager);
        String[] texts = {"首页", "订单", "我的"};
        assertEquals(3, tabs.getChildCount());
        assertEquals(texts[0], text(tabs.getChildAt(0), R.id.tv_tab));
        assertEquals(0, pages.getCurrentItem());
        // Waits until the server has logged at least three banner image requests so the home
        // picture shows them; idle() then delivers the last replies.
        waitUntil(() -> server.log().stream().filter(l -> l.contains("/imgs/banner_")).count() >= 3);
        idle();
        shot(main, "1-home");
        String[] names = {"1-home", "2-order", "3-user"};
        // Starts at 1 because tab 0 has already been checked and pictured.
        for (int i = 1; i < 3; i++) {
            assertEquals(texts[i], text(tabs.getChildAt(i), R.id.tv_tab));
            click(tabs.getChildAt(i));
            assertEquals(i, pages.getCurrentItem());
            assertTrue(tabs.getChildAt(i).isSelected());
            shot(main, names[i]);
        }
    }

    private void shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        assertNotNull(root);
        // The decor view has its size from setup's layout; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The folder comes from the system property "shots", defaulting to shots in the working
        // directory; mkdirs does nothing when it exists.
        File dir = new File(System.getProperty("shots", "shots"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
