/*
 * Koin module that creates the single ItsoManager eagerly at startup, passing the lifecycle
 * observer if one is bound, otherwise null.
 */
package co.zenbevo.android.lib.itso

import android.app.Application
import itsocore.ItsoManager
import itsoobserver.ItsoLifecycleObserver
import org.koin.dsl.module

val itsoModule = module {

    single(createdAtStart = true) {
        val application: Application = get()
        ItsoManager(application, getOrNull<ItsoLifecycleObserver>())
    }
}
