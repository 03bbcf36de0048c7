package app.feature

import adsources.OfTypeProvider

/** The ad sources that Koin holds, read-only; the ads feature goes through them in order. */
class AdsLoader(private val sources: List<OfTypeProvider>) : Collection<OfTypeProvider> by sources {
    /** The sources as a list, in order. */
    val items: List<OfTypeProvider> get() = sources
}
