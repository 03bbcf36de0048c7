/*
 * SQLite helper for the fat_transit.db file at schema version 2. It keeps the context, account
 * source and app config it is built with, and starts with an empty disposable container. onCreate
 * and onUpgrade have empty bodies, so opening a new or older file only stamps it with version 2
 * and creates or changes no tables.
 */
package app.storage.transit;

import app.account.model.AccountSource2;
import analytics.AnalyticsTracker;
import app.config2.AppConfig;
import app.maps.MapPreferences;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.time.Clock;

public final class FatTransitDatabaseHelper extends SQLiteOpenHelper {

    public FatTransitDatabaseHelper(
            Context context,
            AccountSource2 dataStore,
            AppConfig eventSource,
            MapPreferences preferences,
            AnalyticsTracker analytics,
            Clock clock) {
        // A null cursor factory selects the platform's default cursors. Version 2 is compared with
        // the file's stored version to decide whether onCreate or onUpgrade runs.
        super(context, "fat_transit.db", null, 2);
        this.context = context;
        this.dataStore = dataStore;
        this.eventSource = eventSource;
        this.disposables = new CompositeDisposable();
    }

    public final Context context;

    public final AccountSource2 dataStore;

    public final AppConfig eventSource;

    public final CompositeDisposable disposables;

    public static final DatabaseHelperCompanion Companion = new DatabaseHelperCompanion();

    /** The helper's companion; it holds nothing. */
    public static final class DatabaseHelperCompanion {
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

}
