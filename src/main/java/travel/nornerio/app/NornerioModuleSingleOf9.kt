/*
 * Creates an NfcReader from the Android Context in the Koin scope; that lookup must succeed before
 * the reader exists.
 */
package travel.nornerio.app

import android.content.Context
import codes.NfcReader
import functions.BinaryFunction
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.InstanceContext

class NornerioModuleSingleOf9 : Lambda<NfcReader>(2), BinaryFunction<Scope, InstanceContext, NfcReader> {
    override fun invoke(scope: Scope, it: InstanceContext): NfcReader {
        val param1 = scope.get<Context>() as Context
        return NfcReader(param1)
    }
}
