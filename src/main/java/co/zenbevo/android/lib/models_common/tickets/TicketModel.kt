/*
 * Holds one ticket's data as received from the network and lets it be passed between Android
 * components as a Parcel. kotlinx.serialization builds it from JSON, with custom serializers for
 * the time zone and timestamps and renamed keys for the colours and links. writeToParcel flattens
 * every field in a fixed order. Nullable nested models get a presence flag first, and lists get
 * their size first. Whatever reads the parcel through CREATOR must consume the values in exactly
 * that order.
 */
package co.zenbevo.android.lib.models_common.tickets

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.models_common.activation.ActivationStatus
import co.zenbevo.android.lib.models_common.capabilities.CapabilityModel
import co.zenbevo.android.lib.models_common.duration.DurationModel
import co.zenbevo.android.lib.models_common.money.MoneyModel
import co.zenbevo.android.lib.models_common.priceBreakdown.PriceBreakdownModel
import co.zenbevo.android.lib.models_common.restrictions.RestrictionModel
import co.zenbevo.android.lib.models_common.validation.ValidationType
import co.zenbevo.android.lib.networking.model.LinkModel
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.parcel.ModelParcelCreator
import app.providers.ModelList
import serialization.ZoneIdSerializer
import serialization.ZonedDateTimeSerializer
import ticketinfo.TicketInfo

/**
 * Constructor parameters with defaults may be absent from the JSON, and the two enums then fall
 * back to Unknown. Parameters without defaults, such as timezone, restrictions, capabilities and
 * _links, must be present for decoding to succeed.
 */
@Serializable
data class TicketModel(

    val ticketId: String,
    val title: String,
    val subTitle: String,
    val description: String? = null,
    val ticketRef: String? = null,

    val bundleId: String? = null,
    val agencyId: String,

    val productVariantPrice: MoneyModel? = null,
    val purchasePrice: PriceBreakdownModel? = null,

    val productId: String? = null,
    val productVariantId: String? = null,

    val activationExpiryDuration: DurationModel? = null,

    @Serializable(with = ZoneIdSerializer::class) val timezone: ZoneId,

    override val restrictions: List<RestrictionModel>,

    val validationType: ValidationType = ValidationType.Unknown,
    val validationPayload: String? = null,

    val productCode: String? = null,

    @Serializable(with = ZonedDateTimeSerializer::class) val purchaseTimestamp: ZonedDateTime,

    @Serializable(with = ZonedDateTimeSerializer::class) val retrievedTimestamp: ZonedDateTime,

    @Serializable(with = ZonedDateTimeSerializer::class) val expiry: ZonedDateTime? = null,
    @Serializable(with = ZonedDateTimeSerializer::class) val startTime: ZonedDateTime? = null,
    val duration: DurationModel? = null,

    val giftedBy: String? = null,

    val metadata: TicketMetadataModel? = null,

    val paymentMethod: String? = null,
    val transactionId: String? = null,
    val activationStatus: ActivationStatus = ActivationStatus.Unknown,

    @SerialName("primaryColor") val primaryColorHexCode: String? = null,
    @SerialName("secondaryColor") val secondaryColorHexCode: String? = null,
    @SerialName("validationColor") val validationColorHexCode: String? = null,

    override val capabilities: List<CapabilityModel>,

    @SerialName("_links") val _links: List<LinkModel>,

    ) : TicketInfo, ModelList, Parcelable {

    // Returns the same list held by the capabilities property, typed as a Collection.
    fun capabilities(): Collection<CapabilityModel> {
        return capabilities
    }

    // A Parcel stores no field names, so the sequence of writes below is the format itself.
    // Inserting, removing or reordering a write shifts every later value for the reader.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ticketId)
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeString(description)
        dest.writeString(ticketRef)
        dest.writeString(bundleId)
        dest.writeString(agencyId)
        // A null productVariantPrice writes only the int 0. A present one writes 1 and then the
        // model's own fields, so the reader knows whether nested fields follow.
        productVariantPrice?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run { dest.writeInt(0) }
        purchasePrice?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run { dest.writeInt(0) }
        dest.writeString(productId)
        dest.writeString(productVariantId)
        activationExpiryDuration?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run { dest.writeInt(0) }
        // ZoneId and ZonedDateTime go through Java serialization. The nullable expiry and
        // startTime are passed as they are, with no separate flag.
        dest.writeSerializable(timezone)
        // Lists are written as their size followed by the elements
        dest.writeInt(restrictions.size)
        for (restriction in restrictions) {
            // writeParcelable records the element's class along with its contents. Capabilities
            // below are written without that class information.
            dest.writeParcelable(restriction, flags)
        }
        // Enums are stored by constant name, not by ordinal, so the reader must map the name back
        // to a constant.
        dest.writeString(validationType.name)
        dest.writeString(validationPayload)
        dest.writeString(productCode)
        dest.writeSerializable(purchaseTimestamp)
        dest.writeSerializable(retrievedTimestamp)
        dest.writeSerializable(expiry)
        dest.writeSerializable(startTime)
        duration?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run { dest.writeInt(0) }
        dest.writeString(giftedBy)
        metadata?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run { dest.writeInt(0) }
        dest.writeString(paymentMethod)
        dest.writeString(transactionId)
        dest.writeString(activationStatus.name)
        dest.writeString(primaryColorHexCode)
        dest.writeString(secondaryColorHexCode)
        dest.writeString(validationColorHexCode)
        dest.writeInt(capabilities.size)
        for (capability in capabilities) {
            // Each capability writes only its fields, so reading them back relies on knowing the
            // element type.
            capability.writeToParcel(dest, flags)
        }
        dest.writeInt(_links.size)
        for (link in _links) {
            dest.writeParcelable(link, flags)
        }
    }

    // Returning 0 declares that the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketModel> = ModelParcelCreator(2) as Parcelable.Creator<TicketModel>
    }
}
