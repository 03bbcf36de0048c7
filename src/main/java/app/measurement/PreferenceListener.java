/*
 * Reacts to shared-preference changes: only a change to the IABTCF_TCString key is logged and
 * makes the controller's attachListener schedule, with 500 as the argument.
 */
package app.measurement;

import android.content.SharedPreferences;

import app.checks.ArgChecks;

public final class PreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public AppController controller;

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        AppController theController = this.controller;
        // getClass throws NullPointerException if controller was never set, even for keys that are
        // then ignored.
        theController.getClass();
        if (!"IABTCF_TCString".equals(key)) {
            return;
        }
        theController.getLogger().debug.log("IABTCF_TCString change picked up in listener.");
        AttachListener attachListener = theController.attachListener;
        ArgChecks.checkNotNull(attachListener);
        attachListener.schedule(500L);
    }
}
