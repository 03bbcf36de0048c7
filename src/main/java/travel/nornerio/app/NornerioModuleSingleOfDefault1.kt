/*
 * Builds a FatTransitDatabaseHelper from six Koin scope lookups passed straight into its
 * constructor, with no local variables in between.
 */
package travel.nornerio.app

import app.account.model.AccountSource2
import analytics.AnalyticsTracker
import android.content.Context
import app.config2.AppConfig
import functions.BinaryFunction
import java.time.Clock
import kotlin.jvm.internal.Lambda
import mappreferences.MapPreferences
import org.koin.core.scope.Scope
import parameters.InstanceContext
import app.storage.transit.FatTransitDatabaseHelper

class NornerioModuleSingleOfDefault1 : Lambda<FatTransitDatabaseHelper>(2), BinaryFunction<Scope, InstanceContext, FatTransitDatabaseHelper> {
    /**
     * Lookups run in argument order: Context, AccountSource2, AppConfig, MapPreferences,
     * AnalyticsTracker, then Clock; the first one missing from the scope throws and the remaining
     * lookups never run.
     */
    override fun invoke(scope: Scope, it: InstanceContext): FatTransitDatabaseHelper = FatTransitDatabaseHelper(
        scope.get<Context>() as Context,
        scope.get<AccountSource2>() as AccountSource2,
        scope.get<AppConfig>() as AppConfig,
        scope.get<MapPreferences>() as MapPreferences,
        scope.get<AnalyticsTracker>() as AnalyticsTracker,
        scope.get<Clock>() as Clock
    )
}
