/*
 * Builds a Koin module holding one analytics repository, taken from the given provider, and one
 * tracker.
 */
package co.zenbevo.android.lib.analytics

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import providers.AnalyticsConfigProvider
import repository.AnalyticsRepository
import analytics.FirebaseAnalyticsTracker
import tracking.AnalyticsTracker

fun analyticsModule(provider: AnalyticsConfigProvider) = module {
    // Koin calls baseConfig() once, when the repository is first resolved, and shares that result.
    single<AnalyticsRepository> { provider.baseConfig() }
    // Callers ask Koin for AnalyticsTracker; Koin fills the constructor arguments itself.
    singleOf(::FirebaseAnalyticsTracker) bind AnalyticsTracker::class
}
