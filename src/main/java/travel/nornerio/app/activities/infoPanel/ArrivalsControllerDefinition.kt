/*
 * Holds a Koin scope-definition block that, once applied inside a scope declaration, gives that
 * scope one shared ArrivalsController built with an analytics tracker.
 */
package travel.nornerio.app.activities.infoPanel

import favourites.ArrivalsController
import org.koin.dsl.ScopeDSL

val ArrivalsControllerDefinition: ScopeDSL.() -> Unit = {
    scoped {
        ArrivalsController(
            analyticsTracker = get()
        )
    }
}
