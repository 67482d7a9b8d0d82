/*
 * Runs as a launcher's home screen: it starts the ad SDK, logs a start event to Google Analytics,
 * sets a bundled image as the device wallpaper, then builds a swipeable pager of app-grid pages
 * with a row of dots below it. The pager holds one AppsGridFragment per twenty launchable apps,
 * each told its page number. A page-change listener keeps the dots in step with the pager.
 * setContentView must run before paging setup, because the pager and the dot row are both looked
 * up in that layout.
 */
package com.belletor.oslauncher;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.appodeal.ads.Appodeal;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class HomeScreen extends FragmentActivity {
    public static final String APPLICATION_KEY = "YOUR_APPODEAL_APP_KEY";
    private AppFragmentPageAdapter mPageAdapter;


    private LinearLayout mDotsLayout;
    private List<ImageView> dots;

    public static final float BIG_DOT_SCALE = 1.5f;
    public static final float STANDART_DOT_SCALE = 1f;
    public static final float SMALL_DOT_SCALE = 0.5f;
    private AnalyticsApplication mAnalyticsApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Appodeal.initialize(this, APPLICATION_KEY, 133);
        initAnalytics();
        setContentView(R.layout.activity_home_screen);
        setWallpapers();
        initPaging();
        startAdService();
    }

    /**
     * Back presses are consumed with no action and no super call, so Back never finishes the home
     * screen.
     */
    @Override
    public void onBackPressed() {

    }

    private void startAdService()
    {
        startService(new Intent(this,AdService.class));
    }

    private void initAnalytics()
    {
        // The cast requires the app's application class to be AnalyticsApplication; otherwise a
        // ClassCastException ends onCreate.
        mAnalyticsApp = (AnalyticsApplication) getApplication();
        Tracker tracker = mAnalyticsApp.getDefaultTracker();
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory("Launcher").setAction("Started").build());
    }

    private void initPaging() {

        List<ApplicationInfo> packages = getPackageManager().getInstalledApplications(0);
        int appCount=0;
        for (int i = 0; i < packages.size(); i++) {
            String pkgName = packages.get(i).packageName;
            // Only packages with a launch intent are counted, so packages with no launcher entry
            // add no pages.
            if (getPackageManager().getLaunchIntentForPackage(pkgName) != null) {
                appCount++;
            }
        }

        // 20 launchable apps per page
        int pages=Math.max(1,(appCount+19)/20);

        // The page count above is a ceiling division with a floor of one: 41 apps give (41+19)/20
        // = 3 pages, 40 give 2, and zero apps still give 1.
        List<Fragment> fragments = new ArrayList<>(pages);
        for (int i = 0; i < pages; i++) {
            AppsGridFragment fragment = (AppsGridFragment) Fragment.instantiate(this, AppsGridFragment.class.getCanonicalName());
            // Page numbers are 1-based, while pager positions and dot indices are 0-based.
            fragment.setPageNumber(i+1);
            fragments.add(fragment);
        }

        this.mPageAdapter = new AppFragmentPageAdapter(getSupportFragmentManager(), fragments);
        ViewPager pager = super.findViewById(R.id.view_pager);
        pager.setOverScrollMode(ViewPager.OVER_SCROLL_ALWAYS);
        pager.setAdapter(mPageAdapter);
        // The listener reads dots, which initPagingDots fills on the next line, before any user
        // page change can fire it.
        pager.setOnPageChangeListener(pageChangeListener);
        initPagingDots(pages);
    }

    private void initPagingDots(int pagesCount)
    {

        dots=new LinkedList<>();
        mDotsLayout=this.findViewById(R.id.home_screen_dot_layout);

        for (int i=0;i<pagesCount;i++)
        {
            dots.add(createDotImage(mDotsLayout));
        }

        // initPaging always passes at least 1, so index 0 exists, and the first page starts with
        // the enlarged dot.
        setBigDot(dots.get(0));
    }


    private ImageView createDotImage(LinearLayout layout){
        ImageView dot=new ImageView(getApplicationContext());
        layout.addView(dot);

        // Size and margins are raw pixels, not density-independent units, so dots look smaller on
        // denser screens.
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(15, 15);
        lp.setMargins(10,0,10,0);

        dot.setLayoutParams(lp);
        dot.setImageDrawable(getResources().getDrawable(R.drawable.dot_white));

        return dot;
    }

    private void setBigDot(ImageView dot){
        dot.setScaleX(BIG_DOT_SCALE);
        dot.setScaleY(BIG_DOT_SCALE);
    }

    private void setStandartDot(ImageView dot){
        dot.setScaleX(STANDART_DOT_SCALE);
        dot.setScaleY(STANDART_DOT_SCALE);
    }

    private ViewPager.OnPageChangeListener pageChangeListener=new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            Log.e("POS = ",""+position);
            int index=0;
            // A manual counter pairs each dot with a pager position. Moving from page 0 to page 2
            // resets dot 0 to 1x and grows dot 2 to 1.5x.
            for (ImageView dot:dots){
                if (index==position){
                    setBigDot(dot);
                }else {
                    setStandartDot(dot);
                }
                index++;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void setWallpapers()
    {
        WallpaperManager wpManager = WallpaperManager.getInstance(this);
        // This runs on every onCreate and replaces the system wallpaper with the bundled image.
        // Try-with-resources closes the stream, and an IOException only prints a trace, so startup
        // continues.
        try (InputStream wp = getResources().openRawResource(R.drawable.wp1)) {
            wpManager.setStream(wp);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home_screen_menu, menu);
        return true;
    }


}
