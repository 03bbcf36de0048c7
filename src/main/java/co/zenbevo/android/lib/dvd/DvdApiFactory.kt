/*
 * Koin definition function that resolves a ReadOnlyCollection, DvdConfig, RemoteConfig and
 * DvdRepository from the given scope and builds a DvdApi from them.
 */
package co.zenbevo.android.lib.dvd

import config.DvdConfig
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import remoteconfig.RemoteConfig
import app.vehicle.DvdApi
import app.vehicle.DvdRepository
import app.vehicle.ReadOnlyCollection

class DvdApiFactory : Lambda<Any?>(2), BinaryFunction<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        // The first argument must be a Koin Scope, otherwise this cast throws ClassCastException.
        val scope = p1 as Scope
        val readOnlyCollection = scope.get<ReadOnlyCollection>() as ReadOnlyCollection
        val dvdConfig = scope.get<DvdConfig>() as DvdConfig
        val remoteConfig = scope.get<RemoteConfig>() as RemoteConfig
        val dvdRepository = scope.get<DvdRepository>() as DvdRepository
        return DvdApi(readOnlyCollection, dvdConfig, remoteConfig, dvdRepository)
    }
}
