package banners

/** The app's remote-config settings holder, as the banner ads read their locations from it (DeferredTask kind 9). */
typealias BannerProvider = components.ComponentHolder
