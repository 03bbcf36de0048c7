/*
 * Configures a periodic background refresh of the user info for an inherited runWorkerIfChanged,
 * passing 10 and the store manager to the base class. The interval is read from remote config in
 * milliseconds on each call and is reported both as the initial delay and as getRequestId, so a
 * config change shows in the next request built. Work runs only with a connected network.
 * createRequest hands the worker class and input straight to runWorkerIfChanged, and reset clears
 * the worker hash that this check relies on.
 */
package account;

import app.icon.TypedDelegate;

import app.account.model.BackgroundRefreshTask;

import components.ComponentHolder;

import app.config4.AppClientConfig;
import app.config4.RemoteConfigSettings;

import co.zenbevo.android.lib.persistence.store.StoreManager;

import androidx.work.Constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.ListenableWorker;
import androidx.work.Data;
import androidx.work.PeriodicWorkRequest;
import kotlin.reflect.KClass;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.EmptySet;

/**
 * Worker to automatically refresh the user info in the background
 */
public final class UserInfoRefreshWorker extends TypedDelegate implements BackgroundRefreshTask {

    public final Context context;
    /**
     * Must be an AppClientConfig whose config is a RemoteConfigSettings, or both interval getters
     * throw ClassCastException.
     */
    public final ComponentHolder userInfoRepository;
    public final String workName = "ut_user_info_background_refresh";
    public final java.util.concurrent.TimeUnit timeUnit = TimeUnit.MILLISECONDS;
    public final Pair constraintsPair;

    public UserInfoRefreshWorker(Context context, ComponentHolder userInfoRepository, StoreManager storeProvider) {
        super(10, storeProvider);
        this.context = context;
        this.userInfoRepository = userInfoRepository;
        LinkedHashSet triggers = new LinkedHashSet<>();
        // The trigger set is empty on every API level: below 24 it is the constant EmptySet,
        // otherwise a copy of the empty LinkedHashSet.
        Set triggerSet = Build.VERSION.SDK_INT >= 24 ? kotlin.collections.CollectionsKt.toSet(triggers) : EmptySet.INSTANCE;
        // Only network connectivity is required; the four boolean flags are off and -1 is passed
        // for both trigger delays.
        Constraints constraints = new Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, triggerSet);
        constraintsPair = new Pair((Object) 0, (Object) constraints);
    }

    /** The periodic request for workerClass with input, or null when it is already enqueued as configured. */
    public final PeriodicWorkRequest createRequest(KClass<? extends ListenableWorker> workerClass, Data input) {
        return runWorkerIfChanged(workerClass, input);
    }

    /** Forgets the stored configuration hash, so the next sign-in enqueues the refresh again. */
    @Override
    public final Object reset() {
        clearWorkerHash();
        return null;
    }

    @Override
    public final TimeUnit getTimeUnit() {
        return timeUnit;
    }

    @Override
    public final long getInitialDelay() {
        return ((RemoteConfigSettings) ((AppClientConfig) userInfoRepository).getConfig()).getUserRefreshIntervalMs();
    }

    @Override
    public final long getRequestId() {
        return ((RemoteConfigSettings) ((AppClientConfig) userInfoRepository).getConfig()).getUserRefreshIntervalMs();
    }

    @Override
    public final String getWorkerName() {
        return workName;
    }

    @Override
    public final Pair getRange() {
        return constraintsPair;
    }
}
