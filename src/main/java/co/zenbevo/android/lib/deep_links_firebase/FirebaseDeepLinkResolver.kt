package co.zenbevo.android.lib.deep_links_firebase

/** FirebaseDeepLinkDecoder under the name its importers use. */
typealias FirebaseDeepLinkResolver = co.zenbevo.android.lib.deep_links_firebase.FirebaseDeepLinkDecoder
