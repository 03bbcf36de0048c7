/*
 * Describes a periodic WorkManager job named "products_sync" for the products store. The
 * constructor builds its fixed settings: the name, a seconds time unit, and an initial delay of 0
 * paired with constraints that require a connected network. The interval is instead looked up in
 * remote config on each getRequestId call. The store and the value 10 are handed to TypedDelegate.
 */
package app.tickets3;

import app.icon.TypedDelegate;

import app.config4.AppClientConfig;
import app.config4.RemoteConfigSettings;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.EmptySet;

import co.zenbevo.android.lib.persistence.store.StoreManager;
import app.data.SyncJobConfig;
import app.preferences.SettingsProvider;
import androidx.work.Constraints;

public final class ProductSyncWorker extends TypedDelegate implements SyncJobConfig {
    public final Context context;
    /**
     * The first value is the initial delay and the second is the WorkManager Constraints; the same
     * Pair is returned on every getRange call.
     */
    public final Pair delayAndConstraints;
    public final SettingsProvider settingsProvider;
    public final TimeUnit timeUnit;
    public final String workName;

    public ProductSyncWorker(Context context, SettingsProvider settingsProvider, StoreManager storeProvider) {
        super(10, storeProvider);
        this.context = context;
        this.settingsProvider = settingsProvider;
        this.workName = "products_sync";
        this.timeUnit = TimeUnit.SECONDS;
        // Initial delay paired with the constraints (connected network, no content URI triggers)
        this.delayAndConstraints = new Pair(0,
                new Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L,
                        (Set) (Build.VERSION.SDK_INT >= 24 ? kotlin.collections.CollectionsKt.toSet(new LinkedHashSet()) : EmptySet.INSTANCE)));
    }

    @Override
    public final Pair getRange() {
        return this.delayAndConstraints;
    }

    /**
     * Returns the products sync interval (in seconds, as timeUnit says) from remote config, read on each call so changes apply
     * without rebuilding this object.
     */
    @Override
    public final long getRequestId() {
        // This cast only works when the injected SettingsProvider is an AppClientConfig; any other
        // implementation throws ClassCastException here.
        RemoteConfigSettings settings = (RemoteConfigSettings) ((AppClientConfig) this.settingsProvider).getConfig();
        return settings.getProductsSyncIntervalSecs();
    }

    @Override
    public final TimeUnit getTimeUnit() {
        return this.timeUnit;
    }

    @Override
    public final String getWorkerName() {
        return this.workName;
    }
}
