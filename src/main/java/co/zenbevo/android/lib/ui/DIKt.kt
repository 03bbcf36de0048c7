/*
 * Registers four classes as Koin singletons, each also bound to one secondary type, so a request
 * for that type returns the same single instance. singleOf builds each one by resolving its
 * constructor parameters from other definitions.
 */
package co.zenbevo.android.lib.ui

import app.api.ReservationApi
import app.api.TicketApi
import app.icon2.LayeredIconFactory
import app.icons.VectorIconCache
import app.tint.TintPaintFactory
import app.tint.TintSettings
import app.ui.text.TicketRequestFactory
import app.widget.size.IconFactory
import kotlin.reflect.KClass
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

internal val mapMarkersModule = module {
    singleOf(::VectorIconCache) {
        secondaryTypes += listOf(TicketRequestFactory::class)
    }

    singleOf(::LayeredIconFactory) {
        secondaryTypes += listOf(IconFactory::class)
    }

    singleOf(::TintSettings) {
        secondaryTypes += listOf<KClass<*>>(ReservationApi::class)
    }

    singleOf(::TintPaintFactory) {
        secondaryTypes += listOf(TicketApi::class)
    }
}
