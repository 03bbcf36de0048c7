/*
 * Registers a single lazily built FirebaseDeepLinkDecoder with Koin.
 */
package co.zenbevo.android.lib.deep_links_firebase

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val firebaseDeepLinksModule = module {

    singleOf(::FirebaseDeepLinkDecoder)

}
