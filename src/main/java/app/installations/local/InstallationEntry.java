package app.installations.local;

import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;

/**
 * The app's stored installation (Firebase's PersistedInstallationEntry): its id and registration
 * status, with the entry itself for the steps that derive a new one.
 */
public final class InstallationEntry {
    public final PersistedInstallationEntry entry;
    public final PersistedInstallation.RegistrationStatus status;
    public final String id;

    public InstallationEntry(PersistedInstallationEntry entry) {
        this.entry = entry;
        this.status = entry.getRegistrationStatus();
        this.id = entry.getFirebaseInstallationId();
    }
}
