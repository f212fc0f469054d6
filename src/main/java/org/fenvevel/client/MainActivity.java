/*
 * Declares the app's main screen as a Capacitor bridge activity, adding nothing of its own.
 */
package org.fenvevel.client;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}
