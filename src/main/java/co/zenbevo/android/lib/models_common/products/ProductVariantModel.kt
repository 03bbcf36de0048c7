/*
 * Describes one product variant and carries it two ways. kotlinx.serialization decodes it from the
 * wire form, renaming several keys and reading the time zone through ZoneIdSerializer, while a
 * hand-written Parcelable pair passes it between Android components. writeToParcel and
 * CREATOR.createFromParcel walk the same seventeen fields in the same order, so each value read
 * lines up with the one written, and any field added, removed or moved must change both sides
 * together. equals, hashCode and toString are written out by hand but cover all seventeen fields
 * in declaration order.
 */
package co.zenbevo.android.lib.models_common.products

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.models_common.activation.ActivationType
import co.zenbevo.android.lib.models_common.capabilities.CapabilityModel
import co.zenbevo.android.lib.models_common.duration.DurationModel
import co.zenbevo.android.lib.models_common.money.MoneyModel
import co.zenbevo.android.lib.models_common.restrictions.RestrictionModel
import co.zenbevo.android.lib.networking.model.LinkModel
import java.time.ZoneId
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.providers.ModelList
import restricted.RestrictedModel
import serialization.ZoneIdSerializer

/**
 * Fields with defaults may be missing from the decoded input: description,
 * activationExpiryDuration, productCode, activationType (which falls back to Unknown), metadata
 * and the three colours. Decoding fails if any other field is missing. productVariantId, zoneId
 * and duration below are getter-only with no backing field, so kotlinx.serialization neither
 * writes nor expects them.
 */
@Serializable
data class ProductVariantModel(
    val productId: String,
    @SerialName("productVariantId")
    val variantId: String,
    val name: String,
    val description: String? = null,
    val price: MoneyModel,
    val countryCode: String,
    val activationExpiryDuration: DurationModel? = null,
    @Serializable(with = ZoneIdSerializer::class)
    val timezone: ZoneId,
    override val restrictions: List<RestrictionModel>,
    val productCode: String? = null,
    val activationType: ActivationType = ActivationType.Unknown,
    override val capabilities: List<CapabilityModel>,
    val metadata: Map<String, String> = emptyMap(),
    @SerialName("primaryColor")
    val primaryColorHexCode: String? = null,
    @SerialName("secondaryColor")
    val secondaryColorHexCode: String? = null,
    @SerialName("validationColor")
    val validationColorHexCode: String? = null,
    @SerialName("_links")
    val _links: List<LinkModel>,
) : RestrictedModel, ModelList, Parcelable {
    /** The variant's id under its wire name ("productVariantId"), as the variant lists read it. */
    val productVariantId: String get() = variantId

    /** The variant's time zone, in which its validity and activation times are told. */
    val zoneId: ZoneId get() = timezone

    /** How long the variant stays valid once activated (null when it has no such limit). */
    val duration: DurationModel? get() = activationExpiryDuration

    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + variantId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + price.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + (activationExpiryDuration?.hashCode() ?: 0)
        result = 31 * result + timezone.hashCode()
        result = 31 * result + restrictions.hashCode()
        result = 31 * result + (productCode?.hashCode() ?: 0)
        result = 31 * result + activationType.hashCode()
        result = 31 * result + capabilities.hashCode()
        result = 31 * result + metadata.hashCode()
        result = 31 * result + (primaryColorHexCode?.hashCode() ?: 0)
        result = 31 * result + (secondaryColorHexCode?.hashCode() ?: 0)
        result = 31 * result + (validationColorHexCode?.hashCode() ?: 0)
        result = 31 * result + _links.hashCode()
        return result
    }

    /**
     * Prints every field as name=value in declaration order; a null optional field prints as null.
     */
    override fun toString(): String {
        return StringBuilder()
            .append("ProductVariantModel(")
            .append("productId=$productId")
            .append(", variantId=$variantId")
            .append(", name=$name")
            .append(", description=$description")
            .append(", price=$price")
            .append(", countryCode=$countryCode")
            .append(", activationExpiryDuration=$activationExpiryDuration")
            .append(", timezone=$timezone")
            .append(", restrictions=$restrictions")
            .append(", productCode=$productCode")
            .append(", activationType=$activationType")
            .append(", capabilities=$capabilities")
            .append(", metadata=$metadata")
            .append(", primaryColorHexCode=$primaryColorHexCode")
            .append(", secondaryColorHexCode=$secondaryColorHexCode")
            .append(", validationColorHexCode=$validationColorHexCode")
            .append(", _links=").append(_links)
            .append(")")
            .toString()
    }

    /**
     * Optional strings go through writeString, which accepts null, and readString returns that
     * null on the other side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeString(variantId)
        dest.writeString(name)
        dest.writeString(description)
        // price is written inline with no presence flag or class name, so it must be non-null and
        // is read back directly with MoneyModel's creator.
        price.writeToParcel(dest, flags)
        dest.writeString(countryCode)

        // A 0/1 flag tells the reader whether duration fields follow; a null duration writes only
        // the 0.
        if (activationExpiryDuration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            activationExpiryDuration.writeToParcel(dest, flags)
        }

        // ZoneId is Serializable, so it goes through Java serialization here and is cast back to
        // ZoneId on read.
        dest.writeSerializable(timezone)

        // Writes the count first, then each restriction with writeParcelable, which also records
        // the item's class so readParcelable can rebuild it; an empty list writes only 0.
        dest.writeInt(restrictions.size)
        for (model in restrictions) {
            dest.writeParcelable(model, flags)
        }

        dest.writeString(productCode)
        // The enum is sent by constant name; on read, valueOf throws if the name is not a constant
        // of ActivationType.
        dest.writeString(activationType.name)

        // Unlike restrictions, capabilities are written inline with no class tag, so the reader
        // must rebuild each one with CapabilityModel.CREATOR.
        dest.writeInt(capabilities.size)
        for (model in capabilities) {
            model.writeToParcel(dest, flags)
        }

        // After the count, each entry is written as its key followed by its value, in the map's
        // iteration order.
        dest.writeInt(metadata.size)
        metadata.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }

        dest.writeString(primaryColorHexCode)
        dest.writeString(secondaryColorHexCode)
        dest.writeString(validationColorHexCode)

        dest.writeInt(_links.size)
        for (link in _links) {
            dest.writeParcelable(link, flags)
        }
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Checks identity, then type, then each field with == (which handles nulls), and returns false
     * at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is ProductVariantModel)
            return false
        if (productId != other.productId)
            return false
        if (variantId != other.variantId)
            return false
        if (name != other.name)
            return false
        if (description != other.description)
            return false
        if (price != other.price)
            return false
        if (countryCode != other.countryCode)
            return false
        if (activationExpiryDuration != other.activationExpiryDuration)
            return false
        if (timezone != other.timezone)
            return false
        if (restrictions != other.restrictions)
            return false
        if (productCode != other.productCode)
            return false
        if (activationType != other.activationType)
            return false
        if (capabilities != other.capabilities)
            return false
        if (metadata != other.metadata)
            return false
        if (primaryColorHexCode != other.primaryColorHexCode)
            return false
        if (secondaryColorHexCode != other.secondaryColorHexCode)
            return false
        if (validationColorHexCode != other.validationColorHexCode)
            return false
        if (_links != other._links)
            return false
        return true
    }

    companion object {
        // Reads the fields back in the order writeToParcel writes them
        @JvmField
        val CREATOR: Parcelable.Creator<ProductVariantModel> = object : Parcelable.Creator<ProductVariantModel> {
            override fun createFromParcel(parcel: Parcel): ProductVariantModel {
                // The !! reads match fields written from non-null values; a parcel that held null
                // at one of these slots throws NullPointerException here.
                val productId = parcel.readString()!!
                val variantId = parcel.readString()!!
                val name = parcel.readString()!!
                val description = parcel.readString()
                val price = parcelableCreator<MoneyModel>().createFromParcel(parcel)
                val countryCode = parcel.readString()!!
                // Any non-zero flag means a duration's fields follow; 0 yields null and nothing
                // further is read for this field.
                val activationExpiryDuration =
                    if (parcel.readInt() == 0) null else parcelableCreator<DurationModel>().createFromParcel(parcel)
                val timezone = parcel.readSerializable() as ZoneId

                val restrictionsSize = parcel.readInt()
                // Pre-sized from the count just read; a count of 0 leaves the list empty and reads
                // nothing more for it.
                val restrictions = ArrayList<RestrictionModel>(restrictionsSize)
                repeat(restrictionsSize) {
                    restrictions.add(parcel.readParcelable(RestrictionModel::class.java.classLoader)!!)
                }

                val productCode = parcel.readString()
                val activationType = ActivationType.valueOf(parcel.readString()!!)

                val capabilitiesSize = parcel.readInt()
                val capabilities = ArrayList<CapabilityModel>(capabilitiesSize)
                repeat(capabilitiesSize) {
                    capabilities.add(CapabilityModel.CREATOR.createFromParcel(parcel))
                }

                val metadataSize = parcel.readInt()
                // LinkedHashMap keeps entries in the order they were written; a repeated key would
                // keep only its last value.
                val metadata = LinkedHashMap<String, String>(metadataSize)
                repeat(metadataSize) {
                    val key = parcel.readString()!!
                    metadata[key] = parcel.readString()!!
                }

                val primaryColorHexCode = parcel.readString()
                val secondaryColorHexCode = parcel.readString()
                val validationColorHexCode = parcel.readString()

                // Same count-then-items layout as restrictions, each link rebuilt from the class
                // name writeParcelable stored.
                val linksSize = parcel.readInt()
                val links = ArrayList<LinkModel>(linksSize)
                repeat(linksSize) {
                    links.add(parcel.readParcelable(LinkModel::class.java.classLoader)!!)
                }

                return ProductVariantModel(
                    productId,
                    variantId,
                    name,
                    description,
                    price,
                    countryCode,
                    activationExpiryDuration,
                    timezone,
                    restrictions,
                    productCode,
                    activationType,
                    capabilities,
                    metadata,
                    primaryColorHexCode,
                    secondaryColorHexCode,
                    validationColorHexCode,
                    links,
                )
            }

            // Parcel uses this when reading arrays of this type; every slot starts as null.
            override fun newArray(size: Int): Array<ProductVariantModel?> = arrayOfNulls(size)
        }
    }
}
