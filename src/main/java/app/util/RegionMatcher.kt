package app.util

/** Matches a payment handler's region against the app's client region (AppConfig.region). */
object RegionMatcher {
    /** True when the handler serves every region ([handlerRegion] null) or the client's own, case aside. */
    @JvmStatic
    fun matches(clientRegion: String, handlerRegion: String?): Boolean =
        handlerRegion == null || handlerRegion.equals(clientRegion, ignoreCase = true)
}
