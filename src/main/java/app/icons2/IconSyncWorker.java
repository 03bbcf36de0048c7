package app.icons2;

import app.icon.TypedDelegate;

import app.config4.RemoteConfigSettings;
import app.config4.RemoteConfigStore;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;

import iconsettings.SettingsSource;

import iconsync.PeriodicTask;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.EmptySet;

/**
 * Periodic icon sync registered under the ICON_SYNC tag. It runs only with a connected network,
 * every interval read from remote config, counted in hours.
 */
public final class IconSyncWorker extends TypedDelegate implements PeriodicTask {
    public final Pair intervalAndConstraints;
    public final Context context;
    public final SettingsSource settingsProvider;
    public final String tag = "ICON_SYNC";
    public final TimeUnit timeUnit = TimeUnit.HOURS;

    public IconSyncWorker(Context context, SettingsSource settingsSource, storage.StoreProvider storeProvider) {
        super(10, storeProvider);
        this.context = context;
        this.settingsProvider = settingsSource;


        // No initial delay. getRange hands this out paired with the constraints.
        Integer delay = 0;
        Set set = new LinkedHashSet();

        NetworkType networkType = NetworkType.CONNECTED;
        // Content URI triggers exist only from API 24, so older devices get the empty set.
        Set contentTriggers = Build.VERSION.SDK_INT >= 24 ? kotlin.collections.d_2.q0(set) : EmptySet.t;
        work.WorkConstraints constraints = new work.WorkConstraints(networkType, false, false, false, true, -1L, -1L, contentTriggers);
        this.intervalAndConstraints = new Pair(delay, constraints);
    }

    @Override
    public Pair getRange() {
        return this.intervalAndConstraints;
    }

    @Override
    public long getRequestId() {
        // Read from remote config on every call, so a config change takes effect at the next
        // scheduling. The value is in hours, per getTimeUnit.
        RemoteConfigSettings settings = (RemoteConfigSettings) ((RemoteConfigStore) this.settingsProvider).current();
        return ((Number) settings.iconSyncInterval.getValue(settings, RemoteConfigSettings.delegatedProperties[106])).longValue();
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
