/*
 * Checks where the loading screen goes. With organic attribution it opens the intro and logs
 * first_open only on the first start. With non-organic attribution it fetches the config from a
 * local HTTP server on the config_url address and passes the body to the web screen; with no
 * server it falls back to the intro. The AppsFlyer instance keeps its logged events in a list that
 * the test reads and clears before each test.
 */
package com.telbedor.hod2fhw5oihn;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.appsflyer.AppsFlyerLib;
import com.sun.net.httpserver.HttpServer;

import configserver.ConfigServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpinLoadingActivityTest {
    private final AppsFlyerLib appsFlyer = AppsFlyerLib.getInstance();

    @Before
    public void clearEvents() {
        appsFlyer.events.clear();
    }

    @After
    public void organic() {
        // Resets the status so that the next test starts organic, whatever this one set.
        appsFlyer.setAttributionStatus("Organic");
    }

    /** Starts the loading screen, waits until it finishes and returns the screen it opened. */
    private Intent launch() throws InterruptedException {
        SpinLoadingActivity loading = Robolectric.buildActivity(SpinLoadingActivity.class).setup().get();
        // Finishing marks the end of the background fetch and of the posted screen switch; the
        // wait is bounded at five seconds, and the assert fails if the screen never finishes.
        assertTrue(AppLauncher.await(loading::isFinishing, 5000));
        return shadowOf(loading).getNextStartedActivity();
    }

    @Test
    public void organicOpensIntroAndLogsFirstOpenOnFirstStartOnly() throws Exception {
        assertEquals(SpinIntroActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals(1, appsFlyer.events.size());
        assertEquals("first_open", appsFlyer.events.get(0).getKey());
        // first_open carries three values, each the string 0.
        assertEquals(Map.of("af_revenue", "0", "af_content_type", "0", "af_content_id", "0"),
                appsFlyer.events.get(0).getValue());

        // A second launch within the same test must log nothing, so the first-start check holds
        // across launches.
        appsFlyer.events.clear();
        assertEquals(SpinIntroActivity.class.getName(), launch().getComponent().getClassName());
        assertTrue(appsFlyer.events.isEmpty());
    }

    @Test
    public void nonOrganicOpensWebScreenWithServedConfig() throws Exception {
        appsFlyer.setAttributionStatus("Non-organic");
        Path document = Paths.get("stubs/config.json");
        // The server answers on the config_url address with the stub file's bytes, so the fetch
        // reaches it instead of failing.
        HttpServer server = ConfigServer.start(
                RuntimeEnvironment.getApplication().getString(R.string.config_url), document);
        try {
            Intent web = launch();
            assertEquals(SpinTempActivity.class.getName(), web.getComponent().getClassName());
            // The data extra must equal the file read as UTF-8, which matches how the fetch
            // decodes the body.
            assertEquals(new String(Files.readAllBytes(document), UTF_8), web.getStringExtra("data"));
        } finally {
            // Stopping with a delay of 0 frees the port even when an assert fails, so a later test
            // finds no server.
            server.stop(0);
        }
    }

    @Test
    public void nonOrganicWithServerDownOpensIntro() throws Exception {
        appsFlyer.setAttributionStatus("Non-organic");
        // No server is started here, so the fetch fails and the screen falls back to the intro.
        assertEquals(SpinIntroActivity.class.getName(), launch().getComponent().getClassName());
    }
}
