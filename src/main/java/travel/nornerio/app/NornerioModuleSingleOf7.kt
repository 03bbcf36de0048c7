package travel.nornerio.app

import android.content.Context
import codes.QrCodeGenerator
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.InstanceContext

/**
 * Only the Context feeds the generator; each invocation constructs a fresh QrCodeGenerator.
 */
class NornerioModuleSingleOf7 : Lambda<QrCodeGenerator>(2), BinaryFunction<Scope, InstanceContext, QrCodeGenerator> {
    override fun invoke(scope: Scope, it: InstanceContext): QrCodeGenerator {
        val param1 = scope.get<Context>() as Context
        return QrCodeGenerator(param1)
    }
}
