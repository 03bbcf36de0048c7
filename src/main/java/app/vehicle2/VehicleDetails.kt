/*
 * Holds a vehicle's static details: registration, a sub-type image as raw bytes, and optional
 * ticket, payment, accessibility and feature models. equals and hashCode are written by hand so
 * the byte array takes part by content, where a generated data class method would compare it by
 * identity. Both methods must be changed together when a field is added.
 */
package app.vehicle2

import co.zenbevo.android.lib.dvd.model.VehicleDetailsAccessibilityModel
import co.zenbevo.android.lib.dvd.model.VehicleDetailsFeaturesModel
import co.zenbevo.android.lib.dvd.model.VehicleDetailsPaymentMethodsModel
import co.zenbevo.android.lib.dvd.model.VehicleDetailsTicketTypesModel

data class VehicleDetails(
    val vehicleReg: String?,
    val vehicleSubTypeImage: ByteArray?,
    val ticketTypes: VehicleDetailsTicketTypesModel?,
    val paymentMethods: VehicleDetailsPaymentMethodsModel?,
    val accessibility: VehicleDetailsAccessibilityModel?,
    val features: VehicleDetailsFeaturesModel?
) {
    // The image bytes are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance is never equal to a plain
        // one.
        if (javaClass != other?.javaClass) return false

        other as VehicleDetails

        if (vehicleReg != other.vehicleReg) return false
        // Two null images count as equal; one null and one present count as unequal.
        if (vehicleSubTypeImage != null) {
            if (other.vehicleSubTypeImage == null) return false
            if (!vehicleSubTypeImage.contentEquals(other.vehicleSubTypeImage)) return false
        } else if (other.vehicleSubTypeImage != null) return false
        if (ticketTypes != other.ticketTypes) return false
        if (paymentMethods != other.paymentMethods) return false
        if (accessibility != other.accessibility) return false
        if (features != other.features) return false

        return true
    }

    /**
     * Each field is folded in with multiplier 31 and null counts as 0; contentHashCode keeps equal
     * bytes hashing alike, matching equals.
     */
    override fun hashCode(): Int {
        var result = vehicleReg?.hashCode() ?: 0
        result = 31 * result + (vehicleSubTypeImage?.contentHashCode() ?: 0)
        result = 31 * result + (ticketTypes?.hashCode() ?: 0)
        result = 31 * result + (paymentMethods?.hashCode() ?: 0)
        result = 31 * result + (accessibility?.hashCode() ?: 0)
        result = 31 * result + (features?.hashCode() ?: 0)
        return result
    }
}
