// Stand-in for the android-inapp-update library (not served by any registry): just what this app calls, so its code runs under Robolectric.
package eu.dkaratzas.android.inapp.update;

public class Constants {
    public enum UpdateMode {
        FLEXIBLE
    }
}
