/*
 * Holds one vehicle's details, decoded by kotlinx.serialization from the JSON keys given in each
 * @SerialName and passed between Android components as a Parcelable. writeToParcel writes the
 * fields in a fixed sequence and CREATOR.createFromParcel reads them back in exactly that
 * sequence. Adding, removing or reordering a field must therefore change both sides together.
 * Nested models write and read their own sections inline within the same parcel.
 */
package co.zenbevo.android.lib.dvd.model

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.networking.model.LinkModel
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be absent from the JSON; vehicleSubType falls back to Unknown when
 * its key is missing.
 */
@Serializable
public data class VehicleDetailsModel(
    @SerialName("vehicleId")
    public val vehicleId: String,
    @SerialName("vehicleRef")
    public val vehicleRef: String,
    @SerialName("vehicleReg")
    public val vehicleReg: String? = null,
    @SerialName("fleetNumber")
    public val fleetNumber: String? = null,
    @SerialName("name")
    public val name: String? = null,
    @SerialName("vehicleMake")
    public val vehicleMake: String? = null,
    @SerialName("vehicleModel")
    public val vehicleModel: String? = null,
    @SerialName("vehicleSubType")
    public val vehicleSubType: VehicleSubType = VehicleSubType.Unknown,
    @SerialName("primaryColor")
    public val primaryColorHexCode: String? = null,
    @SerialName("secondaryColor")
    public val secondaryColorHexCode: String? = null,
    @SerialName("tag")
    public val tag: String? = null,
    @SerialName("agencyId")
    public val agencyId: String,
    @SerialName("capacity")
    public val capacity: Int? = null,
    @SerialName("ticketTypes")
    public val ticketTypes: VehicleDetailsTicketTypesModel,
    @SerialName("paymentMethods")
    public val paymentMethods: VehicleDetailsPaymentMethodsModel,
    @SerialName("accessibility")
    public val accessibility: VehicleDetailsAccessibilityModel,
    @SerialName("features")
    public val features: VehicleDetailsFeaturesModel,
    @SerialName("_links")
    public val _links: List<LinkModel>,
) : Parcelable {

    /**
     * Zero means the parcel carries no file descriptors.
     */
    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(vehicleId)
            writeString(vehicleRef)
            writeString(vehicleReg)
            writeString(fleetNumber)
            writeString(name)
            writeString(vehicleMake)
            writeString(vehicleModel)
            // The enum is stored by constant name, and the reader resolves it with valueOf, which
            // throws IllegalArgumentException if the name matches no constant.
            writeString(vehicleSubType.name)
            writeString(primaryColorHexCode)
            writeString(secondaryColorHexCode)
            writeString(tag)
            writeString(agencyId)
            // Nullable int: presence flag followed by the value
            if (capacity == null) {
                writeInt(0)
            } else {
                // For example, capacity 40 writes 1 then 40, while null writes only 0; the reader
                // checks that first int before deciding whether to read another.
                writeInt(1)
                writeInt(capacity)
            }
            // Each nested model appends its own fields here, and its creator consumes them at the
            // same position on the read side.
            ticketTypes.writeToParcel(dest, flags)
            paymentMethods.writeToParcel(dest, flags)
            accessibility.writeToParcel(dest, flags)
            features.writeToParcel(dest, flags)
            // The count goes first so the reader can build a list of exactly that size before
            // reading the entries.
            writeInt(_links.size)
            for (link in _links) {
                writeParcelable(link, flags)
            }
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<VehicleDetailsModel> =
            object : Parcelable.Creator<VehicleDetailsModel> {
                // Required strings that come back null become empty strings instead of failing;
                // every other field is read in the order writeToParcel wrote it.
                override fun createFromParcel(inp: Parcel): VehicleDetailsModel = VehicleDetailsModel(
                    vehicleId = inp.readString() ?: "",
                    vehicleRef = inp.readString() ?: "",
                    vehicleReg = inp.readString(),
                    fleetNumber = inp.readString(),
                    name = inp.readString(),
                    vehicleMake = inp.readString(),
                    vehicleModel = inp.readString(),
                    vehicleSubType = VehicleSubType.valueOf(inp.readString() ?: ""),
                    primaryColorHexCode = inp.readString(),
                    secondaryColorHexCode = inp.readString(),
                    tag = inp.readString(),
                    agencyId = inp.readString() ?: "",
                    capacity = if (inp.readInt() == 0) null else inp.readInt(),
                    ticketTypes = VehicleDetailsTicketTypesModel.CREATOR.createFromParcel(inp),
                    paymentMethods = VehicleDetailsPaymentMethodsModel.CREATOR.createFromParcel(inp),
                    accessibility = VehicleDetailsAccessibilityModel.CREATOR.createFromParcel(inp),
                    features = parcelableCreator<VehicleDetailsFeaturesModel>().createFromParcel(inp),
                    _links = List(inp.readInt()) {
                        // The LinkModel class loader is needed to instantiate each entry, and !!
                        // throws if an entry reads as null, which the writer never produces
                        // because list elements are non-null.
                        inp.readParcelable<LinkModel>(LinkModel::class.java.classLoader)!!
                    },
                )

                // Returns an array of the requested size filled with nulls, as Parcelable.Creator
                // expects.
                override fun newArray(size: Int): Array<VehicleDetailsModel?> = arrayOfNulls(size)
            }
    }

}
