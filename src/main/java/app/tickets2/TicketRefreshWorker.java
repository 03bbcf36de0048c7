/*
 * Describes the named background ticket-refresh work: its interval in minutes, its WorkManager
 * constraints and its unique work name. getInitialDelay and getRequestId both read the interval
 * from remote config on every call. cancelTicketRefresh may first write a debug log naming its
 * caller. It then cancels the unique work under the same name that getWorkerName reports and
 * clears the parent's worker hash.
 */
package app.tickets2;

import app.config4.AppClientConfig;
import app.config4.RemoteConfigSettings;
import app.debug.AppHelpers;
import app.icon.TypedDelegate;
import app.logging2.LogMessage;
import app.logging2.Logger2;
import appconfig.AppConfigSource;
import co.zenbevo.android.lib.persistence.store.StoreManager;
import tickets2.TicketRepositoryHolder;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.WorkManagerImpl;

import co.zenbevo.android.lib.logging.LogLevel;

import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.collections.EmptySet;

public final class TicketRefreshWorker extends TypedDelegate implements TicketRepositoryHolder {
    public final Context context;
    public final AppConfigSource settingsProvider;
    /**
     * First element is 0 and the second is the network constraints built in the constructor;
     * getRange returns it unchanged.
     */
    public final Pair delayAndConstraints;
    public final String workName = "tickets_background_refresh";
    public final TimeUnit repeatUnit = TimeUnit.MINUTES;

    @Override
    public final Pair getRange() {
        return this.delayAndConstraints;
    }

    /**
     * Reads the remote-config refresh interval (ticket_refresh_interval_mins).
     */
    @Override
    public long getInitialDelay() {
        // These casts throw ClassCastException unless the provider is an AppClientConfig whose
        // config is a RemoteConfigSettings.
        RemoteConfigSettings settings = (RemoteConfigSettings) ((AppClientConfig) this.settingsProvider).getConfig();
        return settings.getTicketBackgroundRefreshIntervalInMins();
    }

    @Override
    public final long getRequestId() {
        // Same value as getInitialDelay, read afresh each time, so a changed remote interval takes
        // effect on the next call.
        RemoteConfigSettings settings = (RemoteConfigSettings) ((AppClientConfig) this.settingsProvider).getConfig();
        return settings.getTicketBackgroundRefreshIntervalInMins();
    }

    @Override
    public TimeUnit getTimeUnit() {
        // Minutes, matching the interval read by getInitialDelay and getRequestId.
        return this.repeatUnit;
    }

    @Override
    public String getWorkerName() {
        return this.workName;
    }

    public final void cancelTicketRefresh() {
        LogLevel level = LogLevel.DEBUG;
        // The stack trace and log message are built only when DEBUG logging is on; the cancel
        // below runs either way.
        if (Logger2.isEnabled(level)) {
            StackTraceElement[] stackTrace = AppHelpers.currentStackTrace("stackTrace");
            // Caller frame: the fifth entry, or the last one on shorter traces
            StackTraceElement caller;
            // With no frames there is no caller, so the log records method "n/a" and line -1.
            if (stackTrace.length == 0) {
                caller = null;
            } else if (stackTrace.length <= 4) {
                caller = stackTrace[stackTrace.length - 1];
            } else {
                caller = stackTrace[4];
            }
            String message = "Stopping ticket refresh";
            Date date = new Date();
            long threadId = Thread.currentThread().getId();
            String threadName = Thread.currentThread().getName();
            String methodName;
            if (caller == null || (methodName = caller.getMethodName()) == null) {
                methodName = "n/a";
            }
            int lineNumber = caller == null ? -1 : caller.getLineNumber();
            Logger2.log(new LogMessage(message, level, date, threadId, threadName, null, null, TicketRefreshWorker.class, methodName, lineNumber));
        }
        // Cancels by workName, the same string getWorkerName returns, so it stops the work
        // scheduled under that name.
        WorkManagerImpl.getInstance(this.context).cancelUniqueWork(this.workName);
        super.clearWorkerHash();
    }

    public TicketRefreshWorker(Context context, AppConfigSource settingsProvider, StoreManager storeProvider) {
        super(10, storeProvider);
        this.context = context;
        this.settingsProvider = settingsProvider;
        LinkedHashSet triggers = new LinkedHashSet();
        // The trigger set is empty, so both branches give an empty set: API 24 and up gets a copy,
        // earlier levels the shared EmptySet.
        Set contentUriTriggers = Build.VERSION.SDK_INT >= 24 ? kotlin.collections.CollectionsKt.toSet(triggers) : EmptySet.INSTANCE;
        // Requires a connected network; the other flags are false, both durations are -1 and the
        // content-URI triggers are empty.
        androidx.work.Constraints constraints = new androidx.work.Constraints(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, contentUriTriggers);
        this.delayAndConstraints = new Pair(0, constraints);
    }
}
