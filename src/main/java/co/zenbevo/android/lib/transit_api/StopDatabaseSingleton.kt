/*
 * Koin definition that opens the Room database behind the StopDataSource, stored under the name
 * UTTransitStopDB and built with the Context from the scope.
 */
package co.zenbevo.android.lib.transit_api

import android.content.Context
import androidx.room.Room
import co.zenbevo.android.lib.transit_api.impl.room.ZenbeVoTransitStopRoomStore
import migration.TransitStopMigration
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import stopdata.StopDataSource

public object StopDatabaseSingleton : Function2<Scope, ParametersHolder, StopDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StopDataSource {
        return Room.databaseBuilder(
            scope.get<Context>(),
            ZenbeVoTransitStopRoomStore::class.java,
            "UTTransitStopDB"
        ).apply {
            // TransitStopMigration handles the version change it covers; for any other change,
            // fallbackToDestructiveMigration makes Room drop and recreate the tables, losing
            // stored data.
            addMigrations(TransitStopMigration)
            fallbackToDestructiveMigration()
        }.build()
    }
}
