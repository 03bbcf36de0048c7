/*
 * Reads and writes the installation entry that Firebase's PersistedInstallation keeps on the
 * device, wrapping each stored value as an InstallationEntry.
 */
package app.installations;

import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.local.PersistedInstallation;

import app.installations.local.InstallationEntry;

/** The app's installation as stored on the device (Firebase's PersistedInstallation). */
public final class InstallationStore {
    private final PersistedInstallation persisted;

    public InstallationStore(FirebaseApp app) {
        this.persisted = new PersistedInstallation(app);
    }

    public InstallationEntry read() {
        return new InstallationEntry(persisted.readPersistedInstallationEntryValue());
    }

    /**
     * Wraps the value that insertOrUpdate returns, so the caller gets a new InstallationEntry
     * whose status and id are read from it.
     */
    public InstallationEntry write(InstallationEntry entry) {
        return new InstallationEntry(persisted.insertOrUpdatePersistedInstallationEntry(entry.entry));
    }
}
