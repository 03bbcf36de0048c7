/*
 * Describes a periodic icon sync job for WorkManager: tag ICON_SYNC, an interval in hours read
 * from remote config at call time, and a pair of initial delay 0 and constraints built once in the
 * constructor.
 */
package app.icons2;

import app.icon.TypedDelegate;

import app.config4.RemoteConfigSettings;
import app.config4.AppClientConfig;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import app.remote.ConfigSource;
import co.zenbevo.android.lib.persistence.store.StoreManager;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.EmptySet;

public final class IconSyncWorker extends TypedDelegate implements PeriodicTask {
    public final Pair intervalAndConstraints;
    public final Context context;
    /**
     * Must be an AppClientConfig at runtime, because getRequestId casts it.
     */
    public final ConfigSource settingsProvider;
    public final String tag = "ICON_SYNC";
    public final TimeUnit timeUnit = TimeUnit.HOURS;

    public IconSyncWorker(Context context, ConfigSource settingsSource, StoreManager storeProvider) {
        super(10, storeProvider);
        this.context = context;
        this.settingsProvider = settingsSource;


        Integer delay = 0;
        Set set = new LinkedHashSet();

        NetworkType networkType = NetworkType.CONNECTED;
        // set is empty, so both branches yield an empty trigger set.
        Set contentTriggers = Build.VERSION.SDK_INT >= 24 ? kotlin.collections.CollectionsKt.toSet(set) : EmptySet.INSTANCE;
        // Requires a connected network and storage not low; charging, idle and battery are not
        // required, and both content trigger delays are -1.
        androidx.work.Constraints constraints = new androidx.work.Constraints(networkType, false, false, false, true, -1L, -1L, contentTriggers);
        this.intervalAndConstraints = new Pair(delay, constraints);
    }

    @Override
    public Pair getRange() {
        return this.intervalAndConstraints;
    }

    @Override
    public long getRequestId() {
        // Reads the config on each call, so a changed refresh interval takes effect without
        // rebuilding the worker.
        RemoteConfigSettings settings = ((AppClientConfig) this.settingsProvider).getConfig();
        return settings.getIconRefreshIntervalHours();
    }

    @Override
    public TimeUnit getTimeUnit() {
        return this.timeUnit;
    }

    @Override
    public String getWorkerName() {
        return this.tag;
    }
}
