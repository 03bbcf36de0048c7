package app.modules

import app.util2.defineSearchModule
import org.koin.dsl.ScopeDSL

/**
 * The travel tab's definitions in the MainActivity scope: search, the favourite stops list (its
 * FavouritesViewModel and controller), nearby stops and nearby vehicles, as SearchModule declares them.
 */
fun ScopeDSL.travelScopeModule() {
    defineSearchModule()
}
