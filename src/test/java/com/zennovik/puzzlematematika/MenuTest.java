/*
 * Robolectric tests of the main menu and level menu screens. They check the intents started,
 * toasts, dialogs, sounds played and values stored. Activities are built through setup, so they
 * are resumed. next() reads started intents from the application's shadow queue. Several checks
 * rely on state that lasts between launches within one test: the rater and back-press preferences,
 * and static state such as AppHelper.tracker, DataStore.dialog and the MobileAdsManager singleton.
 */
package com.zennovik.puzzlematematika;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.ads.yj;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;

import adclient.MobileAdsManager;
import com.google.android.gms.ads.AdView;
import common.AppHelper;
import storage.DataStore;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    /**
     * The store URI that the rate button and the rate prompt must both open.
     */
    private static final String STORE = "market://details?id=com.zennovik.puzzlematematika";

    private static <T extends Activity> T launch(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static SharedPreferences prefs(String name) {
        // Mode 0 is MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    private static Intent next() {
        // Each call removes the intent it returns and gives null when none is left, so consecutive
        // calls see consecutive starts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static boolean logged(String tag, String message) {
        // Matches the whole message exactly, not as a substring.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(message));
    }

    // Job 9: every menu click plays sound 1, the button click.
    private static void click(Activity activity, int id) {
        // Clearing first means a sound from an earlier click cannot satisfy the check. The tracker
        // must already exist from the launch.
        ShadowSoundPool sounds = shadowOf(AppHelper.tracker.soundPool);
        sounds.clearPlayed();
        activity.findViewById(id).performClick();
        assertTrue(sounds.wasResourcePlayed(R.raw.button_click));
    }

    // The banner of the screen sits in bottomAd and its listener logged the load.
    private static void assertBanner(Activity activity) {
        LinearLayout bottom = activity.findViewById(R.id.bottomAd);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        // The AdView must be the first child, and the load is looked up under the j4.f tag.
        assertTrue(bottom.getChildAt(0) instanceof AdView);
        assertTrue(logged("j4.f", "banner ad loaded"));
    }

    @Test
    public void mainMenuOpensWithAdsStartUpBannerAndPolicyLink() {
        // As on a first start of the app: the Mobile Ads start-up has not run yet.
        MobileAdsManager ads = MobileAdsManager.getInstance();
        // The listener added before launch must get "READY" and then be removed with the rest.
        ads.initialized = false;
        String[] told = {null};
        ads.listeners.add(status -> told[0] = status);

        MainMenuActivity menu = launch(MainMenuActivity.class);

        assertNotNull(AppHelper.tracker);
        assertTrue(logged("Ads", "Initializing on calling thread"));
        // After launch, start-up is done and no longer in progress, and the listener list is
        // empty.
        assertTrue(ads.initialized && !ads.initializing && ads.listeners.isEmpty());
        assertEquals("READY", told[0]);
        assertTrue(menu.adHelper.interstitialAd instanceof yj);
        assertBanner(menu);

        TextView policy = menu.findViewById(R.id.privacyPolicy);
        assertTrue(policy.getText().toString().startsWith("Dengan memasang dan menggunakan aplikasi ini"));
        assertTrue(policy.getMovementMethod() instanceof LinkMovementMethod);
        URLSpan[] links = ((Spanned) policy.getText()).getSpans(0, policy.length(), URLSpan.class);
        // Clicking the first link span starts a view intent, whose data next() then reads.
        links[0].onClick(policy);
        assertEquals("https://developer.example/p/tts-matematika-privacy-policy.html", next().getDataString());
    }

    @Test
    public void mainMenuPlayShareAndRateStartTheirScreens() {
        MainMenuActivity menu = launch(MainMenuActivity.class);

        click(menu, R.id.playBtn);
        assertEquals(LevelMenuActivity.class.getName(), next().getComponent().getClassName());

        click(menu, R.id.shareBtn);
        Intent chooser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("TTS Matematika", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Matched exactly, double space included, so any change to the share text fails here.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("Anda diundang untuk  bermain TTS Matematika"));

        click(menu, R.id.rateItBtn);
        Intent rate = next();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(STORE, rate.getDataString());

        // No store app: rate opens nothing and the menu stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(menu, R.id.rateItBtn);
        assertNull(next());
        assertFalse(menu.isFinishing());
    }

    @Test
    public void mainMenuBackTwiceWithinFourSecondsExits() {
        MainMenuActivity menu = launch(MainMenuActivity.class);

        menu.onBackPressed();
        // The first press only shows the toast.
        assertEquals("Tekan sekali lagi untuk keluar", ShadowToast.getTextOfLatestToast());
        assertFalse(menu.isFinishing());

        // The first press was more than 4000 ms ago: the toast again, no exit.
        menu.lastBackPressMillis -= 4001;
        menu.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(menu.isFinishing());

        // This press follows the second within 4000 ms, so the menu finishes.
        menu.onBackPressed();
        assertTrue(menu.isFinishing());
    }

    // Launches the main menu; gives the rate prompt when it shows.
    private static AlertDialog ratePrompt() {
        // Cleared so that a prompt left from an earlier launch is not mistaken for one from this
        // launch.
        DataStore.dialog = null;
        launch(MainMenuActivity.class);
        return DataStore.dialog != null && DataStore.dialog.isShowing() ? DataStore.dialog : null;
    }

    @Test
    public void ratePromptFromThirdLaunchAfterThreeDays() {
        SharedPreferences rater = prefs("apprater");
        // Each launch adds one to launch_count. Only the first stores date_firstlaunch, and later
        // launches keep it.
        assertNull(ratePrompt());
        long first = rater.getLong("date_firstlaunch", 0);
        assertTrue(first > 0);
        assertNull(ratePrompt());
        assertNull(ratePrompt());
        assertEquals(3, rater.getLong("launch_count", 0));
        assertEquals(first, rater.getLong("date_firstlaunch", 0));

        // Three days since the first launch: not at the 2nd launch, from the 3rd on. Later closes
        // it, and it comes back next launch.
        rater.edit().putLong("launch_count", 1).putLong("date_firstlaunch", first - 259200000).commit();
        assertNull(ratePrompt());
        AlertDialog prompt = ratePrompt();
        // Wait only closes the dialog without setting dontshowagain, so the next launch shows it
        // again.
        prompt.findViewById(R.id.waitBtn).performClick();
        assertFalse(prompt.isShowing());

        prompt = ratePrompt();
        prompt.findViewById(R.id.forgetBtn).performClick();
        assertFalse(prompt.isShowing());
        // Forget stores dontshowagain, and from then on no launch shows the prompt.
        assertTrue(rater.getBoolean("dontshowagain", false));
        assertNull(ratePrompt());

        // Rate opens the store page and ends the prompt for good.
        rater.edit().clear().putLong("launch_count", 2).putLong("date_firstlaunch", 1).commit();
        prompt = ratePrompt();
        prompt.findViewById(R.id.rateBtn).performClick();
        assertFalse(prompt.isShowing());
        assertEquals(STORE, next().getDataString());
        assertNull(ratePrompt());

        // With no store app, rate still closes the prompt.
        rater.edit().clear().putLong("launch_count", 2).putLong("date_firstlaunch", 1).commit();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        prompt = ratePrompt();
        prompt.findViewById(R.id.rateBtn).performClick();
        assertFalse(prompt.isShowing());
    }

    @Test
    public void levelMenuOpensPuzzleForEachCalculationType() {
        LevelMenuActivity levels = launch(LevelMenuActivity.class);
        assertBanner(levels);
        int[] buttons = {R.id.bEasy, R.id.bMedium, R.id.bHard};
        // Types 1 to 3 map to bEasy, bMedium and bHard in order. Each intent carries its type and
        // always level 1.
        for (int type = 1; type <= 3; type++) {
            click(levels, buttons[type - 1]);
            Intent puzzle = next();
            assertEquals(PuzzleActivity.class.getName(), puzzle.getComponent().getClassName());
            assertEquals(type, puzzle.getIntExtra("calculation_type", 0));
            assertEquals(1, puzzle.getIntExtra("dificulity_level", 0));
        }
    }

    @Test
    public void levelMenuThirdBackShowsInterstitialThenCloses() {
        SharedPreferences store = prefs("com.zennovik.puzzlematematika");
        // Starting from an empty store, the first launch-and-back cycle leaves BACK_PRESS at 2 and
        // the next at 3, each time finishing at once.
        for (int count = 2; count <= 3; count++) {
            LevelMenuActivity levels = launch(LevelMenuActivity.class);
            levels.onBackPressed();
            assertTrue(levels.isFinishing());
            assertEquals(count, store.getInt("BACK_PRESS", 0));
        }

        LevelMenuActivity levels = launch(LevelMenuActivity.class);
        // At 3, with an interstitial loaded, back resets the count to 0, uses up the ad and still
        // finishes.
        levels.onBackPressed();
        assertEquals(0, store.getInt("BACK_PRESS", -1));
        assertNull(levels.adHelper.interstitialAd);
        assertTrue(levels.isFinishing());

        // Without an ad, back leaves as usual and the count stays at 3.
        store.edit().putInt("BACK_PRESS", 3).commit();
        levels = launch(LevelMenuActivity.class);
        levels.adHelper.interstitialAd = null;
        levels.onBackPressed();
        assertTrue(levels.isFinishing());
        assertEquals(3, store.getInt("BACK_PRESS", 0));
    }
}
