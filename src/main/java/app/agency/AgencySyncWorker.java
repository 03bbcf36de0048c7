/*
 * Describes a periodic agency sync job for the WorkManager helper it extends. It supplies a fixed
 * work name, minutes as the interval unit, and a repeat interval read fresh from remote config on
 * each call. It also supplies a zero start delay paired with a connected-network constraint. The
 * request itself is delegated to runWorkerIfChanged, inherited from TypedDelegate. The getters
 * only read final fields or config, so any number of calls in any order returns consistent values.
 */
package app.agency;

import app.config4.AppClientConfig;
import app.config4.RemoteConfigSettings;
import app.icon.TypedDelegate;
import app.location.PeriodicWork;
import app.remote.ConfigSource;
import co.zenbevo.android.lib.persistence.store.StoreManager;
import androidx.work.Constraints;

import android.content.Context;
import android.os.Build;

import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.Data;
import androidx.work.PeriodicWorkRequest;

import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.EmptySet;
import kotlin.reflect.KClass;

public final class AgencySyncWorker extends TypedDelegate implements PeriodicWork {

    public final Context appContext;
    public final ConfigSource agencyStore;
    public final String workName;
    public final TimeUnit repeatIntervalUnit;
    /**
     * First element is the Integer start delay, zero here; second is the Constraints object built
     * in the constructor.
     */
    public final Pair startDelayAndConstraints;

    public AgencySyncWorker(Context context, ConfigSource configSource,
                            StoreManager targetProvider) {
        super(10, targetProvider);
        this.appContext = context;
        this.agencyStore = configSource;
        // This one string is returned by both getWorkerName and getWorkName, so the two names
        // never diverge.
        this.workName = "agency_sync";
        this.repeatIntervalUnit = TimeUnit.MINUTES;
        Integer num = 0;
        // The constraints ask only for a connected network; every boolean requirement is false,
        // both long settings are -1L, and the set is empty on every API level.
        this.startDelayAndConstraints = new Pair(num, new Constraints(
                NetworkType.CONNECTED, false, false, false, false, -1L, -1L,
                Build.VERSION.SDK_INT >= 24 ? kotlin.collections.CollectionsKt.toSet(new LinkedHashSet()) : EmptySet.INSTANCE
        ));
    }

    @Override
    public Pair getRange() {
        return this.startDelayAndConstraints;
    }

    @Override
    public long getRequestId() {
        // The interval is read on every call, so a new remote value applies the next time a
        // request is built. The casts throw ClassCastException if the store or its config has
        // another type.
        RemoteConfigSettings config = (RemoteConfigSettings) ((AppClientConfig) this.agencyStore).getConfig();
        return config.getAgencyBackgroundRefreshMins();
    }

    @Override
    public TimeUnit getTimeUnit() {
        return this.repeatIntervalUnit;
    }

    @Override
    public String getWorkerName() {
        return this.workName;
    }

    @Override
    public Context getAppContext() {
        return this.appContext;
    }

    @Override
    public String getWorkName() {
        return this.workName;
    }

    /** The periodic sync request, or null while the stored hash shows the same schedule already enqueued. */
    @Override
    public PeriodicWorkRequest oneTimeRequest(KClass<? extends ListenableWorker> worker, Data input) {
        return runWorkerIfChanged(worker, input);
    }
}
