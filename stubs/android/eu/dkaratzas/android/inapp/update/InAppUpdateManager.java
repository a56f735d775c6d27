// Stand-in for the android-inapp-update library (not served by any registry): just what this app calls, so its code runs under Robolectric.
// There is no Play Store here: checkForAppUpdate reports "no update available" (status not downloaded),
// and completeUpdate does nothing.
package eu.dkaratzas.android.inapp.update;

import android.app.Activity;

public class InAppUpdateManager {
    public interface InAppUpdateHandler {
        void onInAppUpdateError(int code, Throwable error);

        void onInAppUpdateStatus(InAppUpdateStatus status);
    }

    private InAppUpdateHandler handler;

    private InAppUpdateManager() {
    }

    public static InAppUpdateManager Builder(Activity activity, int requestCode) {
        return new InAppUpdateManager();
    }

    public InAppUpdateManager resumeUpdates(boolean resumeUpdates) {
        return this;
    }

    public InAppUpdateManager mode(Constants.UpdateMode mode) {
        return this;
    }

    public InAppUpdateManager snackBarMessage(String snackBarMessage) {
        return this;
    }

    public InAppUpdateManager snackBarAction(String snackBarAction) {
        return this;
    }

    public InAppUpdateManager handler(InAppUpdateHandler handler) {
        this.handler = handler;
        return this;
    }

    public void checkForAppUpdate() {
        if (handler != null) {
            handler.onInAppUpdateStatus(new InAppUpdateStatus(false));
        }
    }

    public void completeUpdate() {
    }
}
