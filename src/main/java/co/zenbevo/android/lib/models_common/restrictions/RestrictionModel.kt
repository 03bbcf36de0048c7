/*
 * Models a restriction as a closed set of variants, each pairing a fixed RestrictionType with the
 * matching detail model. Each variant can be written to an Android Parcel and has kotlinx
 * serialization annotations. The parcel layout is the type's enum name as a string, followed by
 * whatever the detail writes, so each CREATOR must read back in that same order. Unknown is a
 * singleton with no detail; it writes a single int instead of a type name.
 */
package co.zenbevo.android.lib.models_common.restrictions

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.models_common.restrictions.detail.CustomerTypeRestrictionDetailModel
import co.zenbevo.android.lib.models_common.restrictions.detail.ExpirationRestrictionDetailModel
import co.zenbevo.android.lib.models_common.restrictions.detail.JourneyRestrictionDetailModel
import co.zenbevo.android.lib.models_common.restrictions.detail.ValidityRestrictionDetailModel
import co.zenbevo.android.lib.models_common.restrictions.detail.ZoneRestrictionDetailModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import models.RestrictionDetail

/**
 * JSON goes through RestrictionModelSerializer rather than the generated sealed-class handling, so
 * that serializer decides which variant is built.
 */
@Serializable(with = RestrictionModelSerializer::class)
sealed class RestrictionModel : Parcelable {

    abstract val type: RestrictionType
    /**
     * Each variant narrows this to its own detail model, but Unknown throws when it is read, so
     * check type first.
     */
    abstract val detail: RestrictionDetail

    /**
     * The type parameter defaults to CustomerType but can be overridden, and equals compares it,
     * so a mismatched type makes two otherwise equal instances differ.
     */
    @Serializable
    class CustomerType(
        override val type: RestrictionType = RestrictionType.CustomerType,
        @SerialName("customerType") override val detail: CustomerTypeRestrictionDetailModel,
    ) : RestrictionModel() {

        /**
         * Lets callers pass only the detail, with the type pinned to CustomerType.
         */
        constructor(detail: CustomerTypeRestrictionDetailModel)
                : this(RestrictionType.CustomerType, detail)

        /**
         * Hashes the detail's type rather than the whole detail, so instances whose details differ
         * in other fields land in the same bucket; equal instances still hash alike only if equal
         * details share a type.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + detail.type.hashCode()
            return result
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Equality requires the same variant class, the same type and equal details.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CustomerType) return false
            if (type != other.type) return false
            if (detail != other.detail) return false
            return true
        }

        override fun toString(): String {
            return "CustomerType(type=$type, detail=$detail)"
        }

        /**
         * Writes the enum name first and then lets the detail append its own fields; the matching
         * creator must read a string before the detail.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type.name)
            detail.writeToParcel(dest, flags)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
             * machinery looks for it.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<CustomerType> = CustomerTypeCreator()
        }

    }

    @Serializable
    class Expiration(
        override val type: RestrictionType = RestrictionType.Expiration,
        @SerialName("expiration") override val detail: ExpirationRestrictionDetailModel,
    ) : RestrictionModel() {

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Expiration) return false
            if (type != other.type) return false
            if (detail != other.detail) return false
            return true
        }

        /**
         * Unlike CustomerType, this hashes the full detail, matching what equals compares.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + detail.hashCode()
            return result
        }

        override fun toString(): String {
            return "Expiration(type=$type, detail=$detail)"
        }

        /**
         * Same layout as the other variants: type name string, then the detail's own fields.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type.name)
            detail.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Expiration> = TicketNoteItem()
        }

    }

    @Serializable
    class Journey(
        override val type: RestrictionType = RestrictionType.Journey,
        @SerialName("journey") override val detail: JourneyRestrictionDetailModel,
    ) : RestrictionModel() {

        /**
         * As in CustomerType, only the detail's type feeds the hash, while equals compares the
         * whole detail.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + detail.type.hashCode()
            return result
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Journey) return false
            if (type != other.type) return false
            if (detail != other.detail) return false
            return true
        }

        override fun toString(): String {
            return "Journey(type=$type, detail=$detail)"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type.name)
            detail.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Journey> = OperatorListAction()
        }

    }

    @Serializable
    class Validity(
        override val type: RestrictionType = RestrictionType.Validity,
        @SerialName("validity") override val detail: ValidityRestrictionDetailModel,
    ) : RestrictionModel() {

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Validity) return false
            if (type != other.type) return false
            if (detail != other.detail) return false
            return true
        }

        /**
         * Hashes the full detail, in line with equals.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + detail.hashCode()
            return result
        }

        override fun toString(): String {
            return "Validity(type=$type, detail=$detail)"
        }

        /**
         * Type name string first, then the Validity detail fields.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type.name)
            detail.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Validity> = MapRenderer()
        }

    }

    @Serializable
    class Zone(
        override val type: RestrictionType = RestrictionType.Zone,
        @SerialName("zone") override val detail: ZoneRestrictionDetailModel,
    ) : RestrictionModel() {

        /**
         * Only the detail's type is hashed, so zones differing in other detail fields collide in
         * hash.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + detail.type.hashCode()
            return result
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Zone) return false
            if (type != other.type) return false
            if (detail != other.detail) return false
            return true
        }

        override fun toString(): String {
            return "Zone(type=$type, detail=$detail)"
        }

        /**
         * Type name string first, then the Zone detail fields.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(type.name)
            detail.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Zone> = StripeStepFactory()
        }

    }

    /**
     * Singleton for restrictions with no usable detail; equality is by identity.
     */
    @Serializable
    object Unknown : RestrictionModel() {

        override val type: RestrictionType = RestrictionType.Unknown
        /**
         * Any caller reading detail generically must exclude Unknown first or it gets an
         * UnsupportedOperationException.
         */
        override val detail: RestrictionDetail get() = throw UnsupportedOperationException()

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Unknown) return false
            return true
        }

        override fun hashCode(): Int {
            // Returns a fixed constant, which is enough because only one instance exists.
            return 995077681
        }

        override fun toString(): String {
            return "Unknown"
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes an int rather than a type name, so a reader expecting the string-first layout
            // cannot handle this parcel the same way.
            dest.writeInt(1)
        }

        /**
         * Declared directly on the object with JvmField so it becomes a static field that Android
         * can find.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Unknown> = DividerItem()
    }

}
