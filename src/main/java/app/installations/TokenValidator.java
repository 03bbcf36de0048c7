package app.installations;

import com.google.firebase.installations.Utils;

import app.installations.local.InstallationEntry;

/** Tells whether a stored installation's auth token must be refreshed (expired or about to). */
public final class TokenValidator {
    private final Utils utils;

    public TokenValidator(Utils utils) {
        this.utils = utils;
    }

    /** Whether [entry]'s auth token is empty or expires within the next hour. */
    public boolean needsRefresh(InstallationEntry entry) {
        return utils.isAuthTokenExpired(entry.entry);
    }
}
