/*
 * Resolves the PreferenceStore from the Koin scope and wraps it in a new PreferenceRepository.
 */
package travel.nornerio.app

import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.InstanceContext
import preferences.PreferenceRepository
import preferences.PreferenceStore

class NornerioModuleSingleOf10 : Lambda<PreferenceRepository>(2), BinaryFunction<Scope, InstanceContext, PreferenceRepository> {
    override fun invoke(scope: Scope, it: InstanceContext): PreferenceRepository {
        // The lookup throws if the scope holds no PreferenceStore, so no repository is created in
        // that case.
        val param1 = scope.get<PreferenceStore>() as PreferenceStore
        return PreferenceRepository(param1)
    }
}
