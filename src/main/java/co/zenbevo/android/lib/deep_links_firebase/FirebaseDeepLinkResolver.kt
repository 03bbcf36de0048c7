package co.zenbevo.android.lib.deep_links_firebase

/** FirebaseDeepLinkDecoder under the name its first-commit importers use. */
typealias FirebaseDeepLinkResolver = co.zenbevo.android.lib.deep_links_firebase.FirebaseDeepLinkDecoder
