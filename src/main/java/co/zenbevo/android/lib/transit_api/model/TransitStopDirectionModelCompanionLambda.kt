/*
 * Builds the kotlinx.serialization enum serializer for TransitStopDirectionModel as a
 * zero-argument function object. The suppression lets this file reach the library's internal
 * createSimpleEnumSerializer and Kotlin's Lambda base class. Callers use the shared instance and
 * invoke it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package co.zenbevo.android.lib.transit_api.model

import kotlin.jvm.internal.Lambda
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

// Supplies the enum serializer for TransitStopDirectionModel on demand.
internal class TransitStopDirectionModelCompanionLambda :
    Lambda<KSerializer<TransitStopDirectionModel>>(0), () -> KSerializer<TransitStopDirectionModel> {
    /**
     * Each call builds a new serializer from the serial name and every enum constant.
     */
    override fun invoke(): KSerializer<TransitStopDirectionModel> = createSimpleEnumSerializer(
        "co.zenbevo.android.lib.transit_api.model.TransitStopDirectionModel",
        TransitStopDirectionModel.values()
    )

    companion object {
        val instance = TransitStopDirectionModelCompanionLambda()
    }
}
