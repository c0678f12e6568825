/*
 * Checks the web screen built from a config passed as the data extra. It loads the page at twbb.
 * It clears and skips the cache for a version it has not stored, and uses the cache once that
 * version is stored. It sends af-event links to AppsFlyer and links with an external prefix to an
 * outside app, and leaves other links to the page. Back steps back in the page, or closes the
 * screen when there is no history.
 */
package com.telbedor.hod2fhw5oihn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.appsflyer.AppsFlyerLib;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SpinTempActivityTest {
    private static final String CONFIG =
            "{\"version\":\"7\",\"external\":[\"market://\"],\"twbb\":\"https://example.com/\"}";

    private static SpinTempActivity open(String config) {
        Context app = RuntimeEnvironment.getApplication();
        // Each call builds a fresh activity that shares the app's preferences, so a second open
        // sees the version that the first one stored.
        return Robolectric.buildActivity(SpinTempActivity.class,
                new Intent(app, SpinTempActivity.class).putExtra("data", config)).setup().get();
    }

    @Test
    public void loadsPageAndUsesCacheOnlyForStoredVersion() {
        SpinTempActivity web = open(CONFIG);
        assertEquals("https://example.com/", shadowOf(web.webView).getLastLoadedUrl());
        assertTrue(shadowOf(web.webView).wasClearCacheCalled());
        assertEquals(WebSettings.LOAD_NO_CACHE, web.webSettings.getCacheMode());
        // The version is kept in the super_turn preferences, where the next open compares against
        // it.
        assertEquals("7", web.getSharedPreferences("super_turn", Context.MODE_PRIVATE)
                .getString("version", null));

        web = open(CONFIG);
        assertFalse(shadowOf(web.webView).wasClearCacheCalled());
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, web.webSettings.getCacheMode());
    }

    @Test
    public void linksGoToAppsFlyerOutsideOrThePage() {
        SpinTempActivity web = open(CONFIG);
        WebViewClient client = shadowOf(web.webView).getWebViewClient();
        AppsFlyerLib.getInstance().events.clear();

        // Returning true means the client handled the link, so the page does not load it.
        // eventName becomes the event's name, and the fields of the eventValue JSON object become
        // its values.
        assertTrue(client.shouldOverrideUrlLoading(web.webView,
                "af-event://log?eventName=deposit&eventValue={\"amount\":\"5\"}"));
        assertEquals(Map.entry("deposit", Map.of("amount", "5")),
                AppsFlyerLib.getInstance().events.get(0));
        assertTrue(client.shouldOverrideUrlLoading(web.webView,
                "af-event://log?eventName=open&eventValue={}"));
        // An empty JSON object gives an event with no values.
        assertEquals(Map.entry("open", Map.of()), AppsFlyerLib.getInstance().events.get(1));

        assertTrue(client.shouldOverrideUrlLoading(web.webView, "market://details?id=x"));
        Intent outside = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("market://details?id=x", outside.getDataString());

        // A link that matches no rule returns false, so the web view loads it itself.
        assertFalse(client.shouldOverrideUrlLoading(web.webView, "https://example.com/next"));
    }

    @Test
    public void externalThatIsNoArrayFails() {
        // Here external is a string, not an array.
        SpinTempActivity web = open("{\"version\":\"1\",\"external\":\"x\",\"twbb\":\"https://a/\"}");
        WebViewClient client = shadowOf(web.webView).getWebViewClient();
        // Opening the screen does not fail, but checking a link does, so external is read while
        // each link is handled.
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> client.shouldOverrideUrlLoading(web.webView, "https://a/b"));
        assertTrue(e.getMessage().startsWith("Not a JSON Array"));
    }

    @Test
    public void backGoesBackInPageElseCloses() {
        SpinTempActivity web = open(CONFIG);
        ShadowWebView page = shadowOf(web.webView);
        page.setCanGoBack(true);
        // With page history, back steps the page back once and keeps the screen open.
        web.onBackPressed();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());

        page.setCanGoBack(false);
        // Without history, back closes the screen.
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }
}
