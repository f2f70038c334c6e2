/*
 * Android activity that adds nothing and inherits all its behaviour from Capacitor's
 * BridgeActivity.
 */
package pf.geotahiti.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
