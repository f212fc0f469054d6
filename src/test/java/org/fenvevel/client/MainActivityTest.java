/*
 * Checks that MainActivity, started the way Launcher starts it, shows its bundled page inside
 * Capacitor's WebView.
 */
package org.fenvevel.client;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void showsTheBundledPageInCapacitorsWebView() throws Exception {
        MainActivity activity = Launcher.start();
        // The WebView is attached only because setup() carries the activity through to visible,
        // which attaches its window.
        assertTrue(activity.getBridge().getWebView().isAttachedToWindow());
        String page = Launcher.page(activity);
        // The bundled index.html, with Capacitor's bridge script injected into its head.
        assertTrue(page.contains("<body><h1>Fenvevel</h1></body>"));
        assertTrue(page.contains("CapacitorException"));
    }
}
