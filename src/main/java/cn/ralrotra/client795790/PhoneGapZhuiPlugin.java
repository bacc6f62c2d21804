package cn.ralrotra.client795790;

import org.apache.cordova.CordovaPlugin;

/**
 * The app's Cordova plugin, registered by name as "PhoneGapZhuiPlugin" in PhoneGap's web view.
 */
public class PhoneGapZhuiPlugin extends CordovaPlugin {
}
