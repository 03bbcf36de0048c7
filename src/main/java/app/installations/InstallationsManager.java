package app.installations;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.heartbeatinfo.HeartBeatController;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsException;
import com.google.firebase.installations.Utils;
import com.google.firebase.installations.local.IidStore;
import com.google.firebase.installations.remote.FirebaseInstallationServiceClient;
import com.google.firebase.installations.remote.InstallationResponse;
import com.google.firebase.installations.remote.TokenResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.dispatch.CacheHolder;
import app.firebase.AppHandle;
import app.installations.local.InstallationEntry;

/**
 * The app's Firebase installation (what FirebaseInstallations does for it), over Firebase's public
 * installation classes: the stored entry ({@link #store}), its registration and auth-token refresh
 * with the Firebase Installations servers (FirebaseInstallationServiceClient), and the listeners
 * waiting for an entry or an error. CameraTask kind 3 runs one registration-or-refresh step.
 */
public final class InstallationsManager {
    /** Guards reads and writes of the stored entry within the process. */
    public static final Object lock = new Object();

    public final AppHandle app;
    public final InstallationStore store;
    public final TokenValidator validator;
    private final Utils utils;
    private final IidStore iidStore;
    private final FirebaseInstallationServiceClient client;
    private final List<Listener> listeners = new ArrayList<>();
    private final List<IdListener> idListeners = new ArrayList<>();
    private String cachedId;

    public InstallationsManager(FirebaseApp firebaseApp, Provider<HeartBeatController> heartBeatController) {
        this.app = new AppHandle(firebaseApp);
        this.store = new InstallationStore(firebaseApp);
        this.utils = Utils.getInstance();
        this.validator = new TokenValidator(utils);
        this.iidStore = new IidStore(firebaseApp);
        this.client = new FirebaseInstallationServiceClient(firebaseApp.getApplicationContext(), heartBeatController);
    }

    /** Waits for the next stored entry or error; true from a callback drops the listener. */
    public interface Listener {
        boolean onEntry(InstallationEntry entry);

        boolean onError(Exception error);
    }

    /** Told when the installation's id changes. */
    public interface IdListener {
        void onIdChanged(String id);
    }

    public synchronized void addListener(Listener listener) {
        listeners.add(listener);
    }

    public synchronized void addIdListener(IdListener listener) {
        idListeners.add(listener);
    }

    /** The installation's id as last registered, or null. */
    public synchronized String cachedId() {
        return cachedId;
    }

    /**
     * Registers [persisted]'s id with the servers: the registered entry with its refresh and auth
     * tokens; a bad configuration gives an errored entry; any other answer throws UNAVAILABLE.
     */
    public InstallationEntry register(InstallationEntry persisted) throws FirebaseInstallationsException {
        FirebaseOptions options = app.app.getOptions();
        String fid = persisted.id;
        // An 11-character id was migrated from Instance ID: its token goes along.
        String iidToken = fid != null && fid.length() == 11 ? iidStore.readToken() : null;
        InstallationResponse response = client.createFirebaseInstallation(options.getApiKey(), fid,
                options.getProjectId(), options.getApplicationId(), iidToken);
        switch (response.getResponseCode()) {
            case OK:
                return new InstallationEntry(persisted.entry.withRegisteredFid(response.getFid(),
                        response.getRefreshToken(), utils.currentTimeInSecs(), response.getAuthToken().getToken(),
                        response.getAuthToken().getTokenExpirationTimestamp()));
            case BAD_CONFIG:
                return new InstallationEntry(persisted.entry.withFisError("BAD CONFIG"));
            default:
                throw new FirebaseInstallationsException("Firebase Installations Service is unavailable. Please try again later.",
                        FirebaseInstallationsException.Status.UNAVAILABLE);
        }
    }

    /**
     * Fetches a new auth token for [persisted]: the entry with it; a bad configuration gives an
     * errored entry; a refused refresh token leaves the id to be generated anew; any other answer
     * throws UNAVAILABLE.
     */
    public InstallationEntry refreshToken(InstallationEntry persisted) throws FirebaseInstallationsException {
        FirebaseOptions options = app.app.getOptions();
        TokenResult result = client.generateAuthToken(options.getApiKey(), persisted.id, options.getProjectId(),
                persisted.entry.getRefreshToken());
        switch (result.getResponseCode()) {
            case OK:
                return new InstallationEntry(persisted.entry.withAuthToken(result.getToken(),
                        result.getTokenExpirationTimestamp(), utils.currentTimeInSecs()));
            case BAD_CONFIG:
                return new InstallationEntry(persisted.entry.withFisError("BAD CONFIG"));
            case AUTH_ERROR:
                cacheId(null);
                return new InstallationEntry(persisted.entry.withNoGeneratedFid());
            default:
                throw new FirebaseInstallationsException("Firebase Installations Service is unavailable. Please try again later.",
                        FirebaseInstallationsException.Status.UNAVAILABLE);
        }
    }

    /** Stores [entry], under the process lock and the cross-process file lock. */
    public void save(InstallationEntry entry) {
        synchronized (lock) {
            CacheHolder fileLock = CacheHolder.from(app.context);
            try {
                store.write(entry);
            } finally {
                if (fileLock != null) {
                    fileLock.release();
                }
            }
        }
    }

    /** Tells the id listeners when [updated] carries another id than [previous]. */
    public void onEntryChanged(InstallationEntry previous, InstallationEntry updated) {
        List<IdListener> toTell;
        synchronized (this) {
            if (idListeners.isEmpty() || updated.id == null || updated.id.equals(previous.id)) {
                return;
            }
            toTell = new ArrayList<>(idListeners);
        }
        for (IdListener listener : toTell) {
            listener.onIdChanged(updated.id);
        }
    }

    public synchronized void cacheId(String id) {
        this.cachedId = id;
    }

    public synchronized void notifyError(Exception error) {
        Iterator<Listener> it = listeners.iterator();
        while (it.hasNext()) {
            if (it.next().onError(error)) {
                it.remove();
            }
        }
    }

    public synchronized void notifyEntry(InstallationEntry entry) {
        Iterator<Listener> it = listeners.iterator();
        while (it.hasNext()) {
            if (it.next().onEntry(entry)) {
                it.remove();
            }
        }
    }
}
