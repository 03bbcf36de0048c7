package app.firebase;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * The Firebase app the installations code works for: its context and options, and whether it
 * was deleted (after which its installations work stops).
 */
public final class AppHandle {
    public final FirebaseApp app;
    public final Context context;
    private volatile boolean deleted;

    public AppHandle(FirebaseApp app) {
        this.app = app;
        this.context = app.getApplicationContext();
    }

    /** Deletes the Firebase app; its installations work stops. */
    public void delete() {
        deleted = true;
        app.delete();
    }

    /** Throws when the app was deleted. */
    public void ensureNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
