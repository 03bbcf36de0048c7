package travel.nornerio.app.activities.main

import features.FeatureConfig
import features.FeatureConfigImpl
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module
import prompts.PromptManager
import regions.RegionViewModel
import registry.ResumeTaskRegistryImpl
import tabs.TabFragmentFactory

/** What the main screen injects beside its view models and navigator (those live in MainModuleLambda). */
val mainScreenModule = module {
    single { ResumeTaskRegistryImpl() }
    single<FeatureConfig> { FeatureConfigImpl(get()) }
    factory { PromptManager(get(), get()) }
    viewModelOf(::RegionViewModel)
    scope<MainActivity> {
        // The activity is the scope's source, so its fragment factory makes the tabs.
        scoped { TabFragmentFactory(get<MainActivity>()) }
    }
}
