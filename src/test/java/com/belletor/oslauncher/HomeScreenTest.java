/*
 * Robolectric tests that start HomeScreen against a fake package manager with 25 launcher apps
 * plus one app with no launcher entry. They check the wallpaper, analytics and ad start-up,
 * back-key handling, the menu and the app pages. The ad and analytics calls are checked through
 * the log lines written by the stub SDKs under the tags "Appodeal" and "Tracker".
 */
package com.belletor.oslauncher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.*;
import android.content.pm.ApplicationInfo;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    private HomeScreen activity;

    @Before
    public void setUp() throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // The page tests expect 26 launchable apps, split 20 + 6, which is one more than the apps
        // added here.
        for (int i = 0; i < 25; i++) {
            ComponentName app = new ComponentName("app" + i, "Main");
            pm.addActivityIfNotPresent(app);
            pm.addIntentFilterForActivity(app, launcher);
        }
        // This package has an activity but no launcher filter, so the home screen must leave it
        // out of every page.
        pm.addActivityIfNotPresent(new ComponentName("nolauncher", "Main"));
        // The activity is set up only after the fake apps are registered, so its pages are built
        // from them.
        activity = Robolectric.setupActivity(HomeScreen.class);
    }

    @Test
    public void setsWallpaperToWp1() {
        assertTrue(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM)
                .sameAs(BitmapFactory.decodeResource(activity.getResources(), R.drawable.wp1)));
    }

    @Test
    public void sendsOneStartedEvent() {
        // Exactly one Tracker log line means exactly one event was sent during start-up.
        assertEquals(1, ShadowLog.getLogsForTag("Tracker").size());
        assertEquals(AnalyticsApplication.TRACKING_ID + " {action=Started, category=Launcher}",
                ShadowLog.getLogsForTag("Tracker").get(0).msg);
    }

    @Test
    public void initialisesAdsAndStartsAdService() {
        // Only the first Appodeal log line is compared, against the key and ad-type argument that
        // were passed.
        assertEquals("initialize " + HomeScreen.APPLICATION_KEY + " 133", ShadowLog.getLogsForTag("Appodeal").get(0).msg);
        assertEquals(AdService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void backKeepsHomeScreenOpen() {
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void inflatesOptionsMenu() {
        assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
    }

    @Test
    public void makesAPagePerTwentyLaunchableApps() {
        // 26 launchable apps at 20 per page gives 2 pages, and the dot row must hold one dot per
        // page.
        assertEquals(2, pager().getAdapter().getCount());
        assertEquals(2, dots().getChildCount());
    }

    @Test
    public void pageGridsHoldTheirAppsAndLaunchOnTap() {
        assertEquals(20, grid(0).getCount());
        GridView second = grid(1);
        assertEquals(6, second.getCount());
        // Tapping position 0 of the second page must start the package of the first app on that
        // page.
        second.performItemClick(null, 0, 0);
        assertEquals(((ApplicationInfo) second.getItemAtPosition(0)).packageName,
                shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        // Has no assertion of its own and passes as long as a freshly set-up activity survives
        // recreation.
        Robolectric.buildActivity(HomeScreen.class).setup().recreate();
    }

    @Test
    public void selectedPageHasTheBigDot() {
        // A delta of 0 demands exact equality of the scale values.
        assertEquals(HomeScreen.BIG_DOT_SCALE, dots().getChildAt(0).getScaleX(), 0);
        pager().setCurrentItem(1);
        assertEquals(HomeScreen.STANDART_DOT_SCALE, dots().getChildAt(0).getScaleX(), 0);
        assertEquals(HomeScreen.BIG_DOT_SCALE, dots().getChildAt(1).getScaleX(), 0);
    }

    private ViewPager pager() {
        return activity.findViewById(R.id.view_pager);
    }

    private ViewGroup dots() {
        return activity.findViewById(R.id.home_screen_dot_layout);
    }

    private GridView grid(int page) {
        // Takes child 0 of the page fragment's root view as the grid, so the fragment must already
        // have built its view.
        return (GridView) ((ViewGroup) ((AppFragmentPageAdapter) pager().getAdapter()).getItem(page).getView()).getChildAt(0);
    }
}
