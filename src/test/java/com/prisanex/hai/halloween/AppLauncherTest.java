/*
 * Robolectric tests of AppLauncher's buttons. When an interstitial is loaded, a button click shows
 * it and the button's action waits for the onAdClosed that InterstitialAd posts to the main
 * looper. tap() therefore idles that looper before it reads the started intent. The interstitial
 * is read from the private mInterstitial field by reflection. The last test covers a click made
 * while no ad is loaded yet.
 */
package com.prisanex.hai.halloween;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.LinearLayout;

import co.talrolor.Settings;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLauncherTest {
    /**
     * Rebuilt by open() before each test, fully set up, so its interstitial has finished loading.
     */
    private AppLauncher launcher;

    @Before
    public void open() {
        launcher = Robolectric.buildActivity(AppLauncher.class).setup().get();
    }

    /** Taps the button, lets the blank interstitial close, and returns the activity the tap started. */
    private Intent tap(int buttonId) {
        launcher.findViewById(buttonId).performClick();
        // Runs the posted onAdClosed; without this, no activity has started yet.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void setWallpaperOpensTheChooserOnThisWallpaperAndFinishes() {
        Intent intent = tap(R.id.main_setwallpaper);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        // The chooser is aimed at this app's Wallpaper service component.
        assertEquals(new ComponentName(launcher, Wallpaper.class),
                intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void shareSendsTheSubjectAndText() {
        Intent intent = tap(R.id.main_sharethisapp);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertEquals(launcher.getString(R.string.setting_subject), intent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(launcher.getString(R.string.setting_extratext), intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void moreAppsViewsTheDeveloperUri() {
        Intent intent = tap(R.id.main_moreapp);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(launcher.getString(R.string.developer_name)), intent.getData());
    }

    @Test
    public void settingsOpensWhenTheLoadedInterstitialCloses() throws Exception {
        assertTrue(((LinearLayout) launcher.findViewById(R.id.AdmobLayout)).getChildAt(0) instanceof AdView);
        Field field = AppLauncher.class.getDeclaredField("mInterstitial");
        field.setAccessible(true);
        InterstitialAd interstitial = (InterstitialAd) field.get(launcher);
        assertTrue(interstitial.isLoaded());

        launcher.findViewById(R.id.main_setting).performClick();
        // The click used the ad up, and its action is still held back.
        assertFalse(interstitial.isLoaded());
        assertNull(shadowOf(launcher).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // Loaded again after the same idle: only the completion posted by a new loadAd sets the
        // flag, so closing the ad must have requested a new load.
        assertTrue(interstitial.isLoaded());
    }

    @Test
    public void withNoInterstitialLoadedTheActionRunsAtOnce() {
        // Created only: the interstitial's load has not completed yet.
        AppLauncher early = Robolectric.buildActivity(AppLauncher.class).create().get();
        // With isLoaded() false, the action runs within the click itself, with no looper idle.
        early.findViewById(R.id.main_moreapp).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(early).getNextStartedActivity().getAction());
    }
}
