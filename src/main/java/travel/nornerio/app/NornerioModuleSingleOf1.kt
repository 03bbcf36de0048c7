/*
 * Builds a LinkRepository from two Koin scope lookups: an Android Context, then a dependency whose
 * type Kotlin infers from the constructor's second parameter.
 */
package travel.nornerio.app

import android.content.Context
import links.LinkRepository
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.InstanceContext

class NornerioModuleSingleOf1 : Lambda<LinkRepository>(2), BinaryFunction<Scope, InstanceContext, LinkRepository> {
    override fun invoke(scope: Scope, it: InstanceContext): LinkRepository {
        val param1 = scope.get<Context>() as Context
        return LinkRepository(param1, scope.get())
    }
}
