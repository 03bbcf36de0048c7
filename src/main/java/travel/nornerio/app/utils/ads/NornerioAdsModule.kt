/*
 * Registers InterstitialPolicy with Koin as one shared instance, its constructor arguments
 * resolved from the container.
 */
package travel.nornerio.app.utils.ads

import app.ads.InterstitialPolicy
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val nornerioAdsModule = module {
    singleOf(::InterstitialPolicy)
}
