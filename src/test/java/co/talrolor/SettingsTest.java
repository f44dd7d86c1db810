/*
 * Robolectric tests of the Settings preference activity, each starting from a freshly set-up
 * activity. Rows are tapped through the ListView's adapter, as a finger would, and the intent each
 * tap starts is read back from the activity's shadow. The interstitial is read from the private
 * mInterstitial field by reflection. Because this InterstitialAd's show() clears its loaded flag,
 * a test knows an ad was shown when isLoaded() goes from true to false. Analytics events are
 * checked through the "onEvent: <id>" log lines that MobclickAgent writes under its tag.
 */
package co.talrolor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.prisanex.hai.halloween.R;

import java.lang.reflect.Field;
import java.util.function.Predicate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Rebuilt by open() before each test, so every test starts from an activity that is created,
     * started, resumed and visible.
     */
    private Settings settings;

    @Before
    public void open() {
        settings = Robolectric.buildActivity(Settings.class).setup().get();
    }

    /** Taps the first row of the list that the test accepts, as a finger on the list does. */
    private Intent tapRow(Predicate<Object> row) {
        ListView list = settings.getListView();
        ListAdapter adapter = list.getAdapter();
        // The predicate sees the adapter's item objects, so a test can match rows by key or by
        // class.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (row.test(adapter.getItem(i))) {
                // A null view is enough here: the ListView hands the position and id to the click
                // listener that the preference screen installed.
                list.performItemClick(null, i, adapter.getItemId(i));
                // Takes an intent the activity started off the shadow's record, so the next tap
                // does not see it again; gives null when the tap started nothing.
                return shadowOf(settings).getNextStartedActivity();
            }
        }
        // Also reached straight away when the adapter is empty.
        throw new AssertionError("no such row");
    }

    private Intent tapRow(String key) {
        // The cast throws ClassCastException if an item that is not a Preference comes before the
        // matching row.
        return tapRow(p -> key.equals(((Preference) p).getKey()));
    }

    private InterstitialAd interstitial(Settings activity) throws Exception {
        // Renaming this field in Settings makes every test that uses it fail with
        // NoSuchFieldException.
        Field field = Settings.class.getDeclaredField("mInterstitial");
        field.setAccessible(true);
        return (InterstitialAd) field.get(activity);
    }

    @Test
    public void opensWithItsListAndBannerAndToastsTheLoadedInterstitial() {
        // Adding or removing a preference row changes this count of ten.
        assertEquals(10, settings.getListView().getAdapter().getCount());
        assertTrue(((LinearLayout) settings.findViewById(R.id.adViewLayout)).getChildAt(0) instanceof AdView);
        // By the end of setup() the posted ad load has completed, so a toast with the ad_loaded
        // text has already appeared.
        assertEquals(settings.getString(R.string.ad_loaded), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void musicIsStoredUnderMusic() {
        tapRow("music");
        // The default passed to getBoolean is the opposite of the expected value, so a key missing
        // from the preferences fails the assert.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("music", false));
        tapRow("music");
        assertFalse(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("music", true));
    }

    @Test
    public void rowsFireTheirIntents() {
        Intent more = tapRow("more_app");
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(Uri.parse(settings.getString(R.string.developer_name)), more.getData());

        Intent share = tapRow("share_app");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(settings.getString(R.string.setting_extratext), share.getStringExtra(Intent.EXTRA_TEXT));

        Intent rate = tapRow("rate");
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate row views a Uri parsed from setting_extratext, the same string the share row
        // sends as text.
        assertEquals(Uri.parse(settings.getString(R.string.setting_extratext)), rate.getData());

        Intent feedback = tapRow("feedback");
        assertEquals(Intent.ACTION_SEND, feedback.getAction());
        // The recipients are an array holding only fb_email.
        assertArrayEquals(new String[] { settings.getString(R.string.fb_email) },
                feedback.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(settings.getString(R.string.app_name), feedback.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void bgIsCountedAndShowsTheInterstitialOnEverySecondTap() throws Exception {
        InterstitialAd ad = interstitial(settings);
        // A rain_size tap first shows that it does not count toward the bg taps: the first bg tap
        // after it still leaves the ad loaded.
        tapRow("rain_size");
        tapRow("bg");
        assertTrue(ad.isLoaded());
        tapRow("bg");
        assertFalse(ad.isLoaded());
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.equals("onEvent: rain_size")));
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.equals("onEvent: bg")));
    }

    @Test
    public void backShowsTheInterstitialOnTheFirstPressAndEverySecondOneAfterAndFinishes() throws Exception {
        // Presses 1 and 2 use new activities because each press finishes its activity; the
        // expected true, false, true only holds if the press count outlives an activity instance.
        boolean[] shown = new boolean[3];
        for (int press = 0; press < 3; press++) {
            Settings activity = press == 0 ? settings : Robolectric.buildActivity(Settings.class).setup().get();
            InterstitialAd ad = interstitial(activity);
            activity.onBackPressed();
            // The ad no longer being loaded means show() was called on this press.
            shown[press] = !ad.isLoaded();
            assertTrue(activity.isFinishing());
        }
        assertArrayEquals(new boolean[] { true, false, true }, shown);
    }

    @Test
    public void adRowsOpenTheirRecommendedApps() {
        // The three ad rows are found by class, not by key.
        assertEquals(Uri.parse(settings.getString(R.string.recommended_ad)), tapRow(p -> p instanceof Ad).getData());
        assertEquals(Uri.parse(settings.getString(R.string.recommended_ad2)), tapRow(p -> p instanceof Ad2).getData());
        assertEquals(Uri.parse(settings.getString(R.string.recommended_ad3)), tapRow(p -> p instanceof Ad3).getData());
    }
}
