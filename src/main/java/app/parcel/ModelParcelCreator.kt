/*
 * Rebuilds model objects from an Android Parcel, and each creator instance handles one type,
 * chosen by the integer passed to the constructor. newArray and createFromParcel both branch on
 * that same id, so an id must name the same type in both methods; any id not listed falls through
 * to the UserAddress branch in each. The Play services types (the module install responses and
 * UserAddress) are read with SafeParcelReader as tagged fields inside a length-framed object. The
 * other models are read by position, one value after another, with a leading int flag before
 * optional numbers and optional nested objects. Lists go through the two readObjectList helpers at
 * the bottom, which read a count and then fill an ArrayList through ParcelListHelper.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.dvd.model.VehicleDetailsAccessibilityDoorsType
import co.zenbevo.android.lib.dvd.model.VehicleDetailsAccessibilityModel
import co.zenbevo.android.lib.dvd.model.VehicleDetailsCashPaymentType
import co.zenbevo.android.lib.dvd.model.VehicleDetailsFeaturesEngineType
import co.zenbevo.android.lib.dvd.model.VehicleDetailsFeaturesModel
import co.zenbevo.android.lib.dvd.model.VehicleDetailsModel
import co.zenbevo.android.lib.dvd.model.VehicleDetailsPaymentMethodsModel
import co.zenbevo.android.lib.dvd.model.VehicleDetailsTicketTypesModel
import co.zenbevo.android.lib.dvd.model.VehicleDirectionModel
import co.zenbevo.android.lib.dvd.model.VehicleDisplayListModel
import co.zenbevo.android.lib.dvd.model.VehicleDisplayModel
import co.zenbevo.android.lib.dvd.model.VehicleDisplayOccupancyModel
import co.zenbevo.android.lib.dvd.model.VehicleDisplayPositionModel
import co.zenbevo.android.lib.dvd.model.VehicleDisplayType
import co.zenbevo.android.lib.dvd.model.VehicleSubType
import co.zenbevo.android.lib.favourites_api.model.FavouriteListModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteType
import co.zenbevo.android.lib.models_common.activation.ActivationStatus
import co.zenbevo.android.lib.models_common.capabilities.CapabilityModel
import co.zenbevo.android.lib.models_common.duration.DurationModel
import co.zenbevo.android.lib.models_common.money.MoneyModel
import co.zenbevo.android.lib.models_common.priceBreakdown.PriceBreakdownModel
import co.zenbevo.android.lib.models_common.tickets.TicketListModel
import co.zenbevo.android.lib.models_common.tickets.TicketMetadataModel
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import co.zenbevo.android.lib.models_common.validation.ValidationType
import co.zenbevo.android.lib.networking.error.NetworkErrorResponse
import co.zenbevo.android.lib.networking.model.LinkModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentDefinitionListModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentDefinitionModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentManagementSession
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodCreateRequestModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodListModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import co.zenbevo.android.lib.travel_tokens.model.smartcard.itso.TravelTokenSmartcardItso
import co.zenbevo.android.lib.travel_tokens.model.smartcard.itso.TravelTokenSmartcardItsoEntitlement
import co.zenbevo.android.lib.travel_tokens.model.smartcard.itso.TravelTokenSmartcardProductRestrictionItso
import coil.memory.MemoryCache
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse
import com.google.android.gms.identity.intents.model.UserAddress
import java.time.ZoneId
import java.time.ZonedDateTime
import android.app.PendingIntent
import kotlinx.parcelize.parcelableCreator
import util.ParcelListHelper

/**
 * The only state is _id, fixed at construction, so one instance can be reused for every parcel of
 * its type and every array request for it.
 */
@Suppress("UNCHECKED_CAST")
class ModelParcelCreator(val _id: Int): Parcelable.Creator<Any> {
    /**
     * These ids are only compared against _id and are never written into the parcel here. They
     * must stay distinct, because when two branches share a value the first matching branch wins
     * in both methods.
     */
    companion object {
        private const val TICKET_LIST_MODEL = 0
        private const val TICKET_METADATA_MODEL = 1
        private const val TICKET_MODEL = 2
        private const val PAYMENT_DEFINITION_LIST_MODEL = 3
        private const val PAYMENT_DEFINITION_MODEL = 4
        private const val PAYMENT_MANAGEMENT_SESSION = 5
        private const val PAYMENT_METHOD_CREATE_REQUEST_MODEL = 6
        private const val PAYMENT_METHOD_LIST_MODEL = 7
        private const val PAYMENT_METHOD_MODEL = 8
        private const val TRAVEL_TOKEN_SMARTCARD_ITSO = 9
        private const val TRAVEL_TOKEN_SMARTCARD_ITSO_ENTITLEMENT = 10
        private const val TRAVEL_TOKEN_SMARTCARD_PRODUCT_RESTRICTION_ITSO = 11
        private const val VEHICLE_DETAILS_ACCESSIBILITY_MODEL = 12
        private const val VEHICLE_DETAILS_FEATURES_MODEL = 13
        private const val VEHICLE_DETAILS_MODEL = 14
        private const val VEHICLE_DETAILS_PAYMENT_METHODS_MODEL = 15
        private const val VEHICLE_DETAILS_TICKET_TYPES_MODEL = 16
        private const val VEHICLE_DISPLAY_LIST_MODEL = 17
        private const val VEHICLE_DISPLAY_MODEL = 18
        private const val VEHICLE_DISPLAY_OCCUPANCY_MODEL = 19
        private const val VEHICLE_DISPLAY_POSITION_MODEL = 20
        private const val MODULE_AVAILABILITY_RESPONSE = 21
        private const val MODULE_INSTALL_INTENT_RESPONSE = 22
        private const val MODULE_INSTALL_RESPONSE = 23
        private const val MEMORY_CACHE_KEY = 24
        private const val NETWORK_ERROR_RESPONSE = 25
        private const val LINK_MODEL = 26
        private const val FAVOURITE_LIST_MODEL = 27
        private const val FAVOURITE_MODEL = 28
    }
    /**
     * The array is created with the model's own element type and keeps that runtime type after the
     * cast to Array<Any?>, so storing an object of another class in it throws ArrayStoreException.
     * For example, newArray(3) with _id 17 returns three nulls in an array typed as
     * VehicleDisplayListModel.
     */
    override fun newArray(size: Int): Array<Any?> = when (_id) {
        MODULE_AVAILABILITY_RESPONSE -> arrayOfNulls<ModuleAvailabilityResponse>(size)
        MODULE_INSTALL_INTENT_RESPONSE -> arrayOfNulls<ModuleInstallIntentResponse>(size)
        MODULE_INSTALL_RESPONSE -> arrayOfNulls<ModuleInstallResponse>(size)
        MEMORY_CACHE_KEY -> arrayOfNulls<MemoryCache.Key>(size)
        NETWORK_ERROR_RESPONSE -> arrayOfNulls<NetworkErrorResponse>(size)
        LINK_MODEL -> arrayOfNulls<LinkModel>(size)
        FAVOURITE_LIST_MODEL -> arrayOfNulls<FavouriteListModel>(size)
        FAVOURITE_MODEL -> arrayOfNulls<FavouriteModel>(size)
        TICKET_LIST_MODEL -> arrayOfNulls<TicketListModel>(size)
        TICKET_METADATA_MODEL -> arrayOfNulls<TicketMetadataModel>(size)
        TICKET_MODEL -> arrayOfNulls<TicketModel>(size)
        TRAVEL_TOKEN_SMARTCARD_ITSO -> arrayOfNulls<TravelTokenSmartcardItso>(size)
        TRAVEL_TOKEN_SMARTCARD_PRODUCT_RESTRICTION_ITSO -> arrayOfNulls<TravelTokenSmartcardProductRestrictionItso>(size)
        TRAVEL_TOKEN_SMARTCARD_ITSO_ENTITLEMENT -> arrayOfNulls<TravelTokenSmartcardItsoEntitlement>(size)
        PAYMENT_DEFINITION_LIST_MODEL -> arrayOfNulls<PaymentDefinitionListModel>(size)
        PAYMENT_DEFINITION_MODEL -> arrayOfNulls<PaymentDefinitionModel>(size)
        PAYMENT_MANAGEMENT_SESSION -> arrayOfNulls<PaymentManagementSession>(size)
        PAYMENT_METHOD_CREATE_REQUEST_MODEL -> arrayOfNulls<PaymentMethodCreateRequestModel>(size)
        PAYMENT_METHOD_LIST_MODEL -> arrayOfNulls<PaymentMethodListModel>(size)
        PAYMENT_METHOD_MODEL -> arrayOfNulls<PaymentMethodModel>(size)
        VEHICLE_DETAILS_ACCESSIBILITY_MODEL -> arrayOfNulls<VehicleDetailsAccessibilityModel>(size)
        VEHICLE_DETAILS_FEATURES_MODEL -> arrayOfNulls<VehicleDetailsFeaturesModel>(size)
        VEHICLE_DETAILS_MODEL -> arrayOfNulls<VehicleDetailsModel>(size)
        VEHICLE_DETAILS_PAYMENT_METHODS_MODEL -> arrayOfNulls<VehicleDetailsPaymentMethodsModel>(size)
        VEHICLE_DETAILS_TICKET_TYPES_MODEL -> arrayOfNulls<VehicleDetailsTicketTypesModel>(size)
        VEHICLE_DISPLAY_LIST_MODEL -> arrayOfNulls<VehicleDisplayListModel>(size)
        VEHICLE_DISPLAY_MODEL -> arrayOfNulls<VehicleDisplayModel>(size)
        VEHICLE_DISPLAY_OCCUPANCY_MODEL -> arrayOfNulls<VehicleDisplayOccupancyModel>(size)
        VEHICLE_DISPLAY_POSITION_MODEL -> arrayOfNulls<VehicleDisplayPositionModel>(size)

        else -> arrayOfNulls<UserAddress>(size)
    } as Array<Any?>
    /**
     * Every branch returns, so each call reads exactly one object. Kotlin evaluates constructor
     * arguments left to right, so each read takes the next value from the parcel's current
     * position. Reordering arguments, or adding or dropping a read, shifts every later value onto
     * the wrong field.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        when (_id) {
            /** ModuleAvailabilityResponse */
            MODULE_AVAILABILITY_RESPONSE -> {
                // These are the values used when a tagged field is absent. Matching is by field
                // id, so fields may arrive in any order, and a missing field keeps false or 0.
                var availableResult: Boolean = false
                var responseCode: Int = 0
                //region ModuleAvailabilityResponse
                val end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel)
                // validateObjectHeader returned the position where this object ends. Each pass
                // reads one header int, and the chosen reader consumes that field's payload, so
                // the position advances until it reaches end.
                while (parcel.dataPosition() < end) {
                    val header: Int = parcel.readInt()
                    // the field id is carried in the low 16 bits of the header
                    when (header.toChar()) {
                        '\u0001' -> availableResult = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean(parcel, header)
                        '\u0002' -> responseCode = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header)
                        else -> com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                // Checks that reading stopped exactly at end. A field read with the wrong size
                // makes the parse fail here instead of returning a half-read response.
                com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end)
                //endregion

                return ModuleAvailabilityResponse(availableResult, responseCode)
            }

            /** ModuleInstallIntentResponse */
            MODULE_INSTALL_INTENT_RESPONSE -> {
                // Stays null when field 1 is absent, and the response is then built with null.
                var installPintent: PendingIntent? = null
                //region ModuleInstallIntentResponse
                val end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel)
                while (parcel.dataPosition() < end) {
                    val header: Int = parcel.readInt()
                    // Only field id 1 is known here. Any other id is skipped using the size
                    // carried in its header, so extra fields do not break the read.
                    when (header.toChar()) {
                        '\u0001' -> installPintent = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR)
                        else -> com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                // The same end check as above, run before the response is built.
                com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end)
                //endregion

                return ModuleInstallIntentResponse(installPintent)
            }

            /** ModuleInstallResponse */
            MODULE_INSTALL_RESPONSE -> {
                // These are the defaults for fields 1 and 2 when either is missing from the tagged
                // data.
                var responseCode: Int = 0
                var installFlag: Boolean = false

                // The run block only scopes end and the loop. The two vars are declared outside it
                // so the constructor after the block can use them.
                kotlin.run {
                    //region ModuleInstallResponse
                    val end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel)
                    while (parcel.dataPosition() < end) {
                        val header: Int = parcel.readInt()
                        // This when has no else. Matched ids store their value and continue to the
                        // next header, and any other id falls through to skipUnknownField below.
                        when (header.toChar()) {
                            '\u0001' -> {
                               responseCode = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header)
                               continue
                            }

                            '\u0002' -> {
                                installFlag = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean(parcel, header)
                                continue
                            }
                        }

                        // This line is reached only for ids other than 1 and 2, because both
                        // matched branches continue before it.
                        com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header)
                    }

                    // Performs the same exact-end check as the other SafeParcel branches.
                    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end)
                    //endregion
                }

                // Field 1 supplies the first constructor argument and field 2 the second, which is
                // the reverse of the availability response, where field 1 is the boolean.
                return ModuleInstallResponse(responseCode, installFlag)
            }

            // The layout is the key string, an entry count, and then that many key/value string
            // pairs. For example, "img", 1, "size", "64" gives Key("img", {size=64}).
            MEMORY_CACHE_KEY -> {
                // The !! makes a null key throw NullPointerException instead of producing a key
                // without a value.
                val key = parcel.readString()!!
                val length = parcel.readInt()
                // The count is the map's initial capacity. A negative count throws
                // IllegalArgumentException, and 0 gives an empty map and skips the loop.
                val extras = LinkedHashMap<String, String>(length)

                for (i in 0 until length) {
                    val extraKey = parcel.readString()!!
                    val extraValue = parcel.readString()!!
                    // A repeated extra key overwrites the earlier value and keeps its first
                    // insertion position. For example, ("a","1") followed by ("a","2") gives {a=2}
                    // with one entry.
                    extras[extraKey] = extraValue
                }

                return MemoryCache.Key(key, extras)
            }

            /** NetworkErrorResponse */
            NETWORK_ERROR_RESPONSE -> {
                // Reads four strings in order, and all four are required. A null in any position
                // throws before the response is built.
                return NetworkErrorResponse(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            /** Link */
            LINK_MODEL -> {
                // The first two strings are required. The third may be null and is passed through
                // as null.
                return LinkModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            /** FavouriteListModel */
            FAVOURITE_LIST_MODEL -> {
                // The timestamp may be null, as the nullable cast allows. The favourite list is
                // always present and its items are built by the creator that parcelableCreator
                // returns for FavouriteModel.
                return FavouriteListModel(
                    parcel.readSerializable() as ZonedDateTime?,
                    readObjectList(parcel, parcelableCreator<FavouriteModel>())
                )
            }

            /** FavouriteModel */
            FAVOURITE_MODEL -> {
                // The nullable int is a flag int followed by the value only when the flag is
                // non-zero. For example, [1, 42] gives 42, while [0] gives null and consumes one
                // int. Both timestamps are cast to non-null types, so a null there fails. The last
                // int becomes true for any non-zero value.
                return FavouriteModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    FavouriteType.valueOf(parcel.readString()!!),
                    parcel.readSerializable() as ZonedDateTime,
                    parcel.readSerializable() as ZonedDateTime,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readParcelable<PlaceModel>(FavouriteModel::class.java.classLoader),
                    parcel.readParcelable<TransitStopModel>(FavouriteModel::class.java.classLoader),
                    parcel.readInt() != 0
                )
            }

            /** TicketListModel */
            TICKET_LIST_MODEL -> {
                // The first list is built with TicketModel.CREATOR. The second goes through the
                // owner-class overload using TicketListModel's class. A required timestamp follows
                // the two lists.
                return TicketListModel(
                    readObjectList(parcel, TicketModel.CREATOR),
                    readObjectList(parcel, TicketListModel::class.java),
                    parcel.readSerializable() as ZonedDateTime
                )
            }

            /** TicketMetadataModel */
            TICKET_METADATA_MODEL -> {
                // All three strings may be null, and none is checked.
                return TicketMetadataModel(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            /** TicketModel */
            TICKET_MODEL -> {
                // Each optional nested object (money, price breakdown, both durations, metadata)
                // is preceded by a flag int. When the flag is non-zero, the nested creator reads
                // its own fields inline from this same parcel. The ZoneId and the first two
                // timestamps are cast as required, and the last two timestamps may be null.
                // ValidationType and ActivationStatus are stored by name, and valueOf throws
                // IllegalArgumentException on a name the enum lacks.
                return TicketModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcelableCreator<MoneyModel>().createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcelableCreator<PriceBreakdownModel>().createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcelableCreator<DurationModel>().createFromParcel(parcel),
                    parcel.readSerializable() as ZoneId,
                    readObjectList(parcel, TicketModel::class.java),
                    ValidationType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as ZonedDateTime,
                    parcel.readSerializable() as ZonedDateTime,
                    parcel.readSerializable() as ZonedDateTime?,
                    parcel.readSerializable() as ZonedDateTime?,
                    if (parcel.readInt() == 0) null else parcelableCreator<DurationModel>().createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else TicketMetadataModel.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    ActivationStatus.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    readObjectList(parcel, CapabilityModel.CREATOR),
                    readObjectList(parcel, TicketModel::class.java)
                )
            }

            /** PaymentManagementSession */
            PAYMENT_MANAGEMENT_SESSION -> {
                // Reads a single required string, and a null value throws NullPointerException.
                return PaymentManagementSession(
                    parcel.readString()!!
                )
            }

            /** PaymentDefinitionListModel */
            PAYMENT_DEFINITION_LIST_MODEL -> {
                // Uses the same two-list pattern as the ticket list: items come through
                // PaymentDefinitionModel.CREATOR, and the second list goes through the owner-class
                // overload.
                return PaymentDefinitionListModel(
                    readObjectList(parcel, PaymentDefinitionModel.CREATOR),
                    readObjectList(parcel, PaymentDefinitionListModel::class.java)
                )
            }

            /** PaymentDefinitionModel */
            PAYMENT_DEFINITION_MODEL -> {
                // Four required strings come first, then the attribute map, then the trailing
                // list, in that order.
                return PaymentDefinitionModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    kotlin.run {
                        // The map uses the same count-then-pairs layout as the cache key extras. A
                        // negative count throws, 0 gives an empty map, and a repeated key keeps
                        // only its last value.
                        val length = parcel.readInt()
                        val typeAttributes = kotlin.collections.LinkedHashMap<String, String>(length)
                        for (i in 0 until length) {
                            val key = parcel.readString()!!
                            val value = parcel.readString()!!
                            typeAttributes[key] = value
                        }
                        typeAttributes
                    },
                    readObjectList(parcel, PaymentDefinitionModel::class.java)
                )
            }

            /** PaymentMethodCreateRequestModel */
            PAYMENT_METHOD_CREATE_REQUEST_MODEL -> {
                // Only the first string is required, and the remaining three may be null.
                return PaymentMethodCreateRequestModel(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }
            
            /** PaymentMethodListModel */
            PAYMENT_METHOD_LIST_MODEL -> {
                // Item models come through PaymentMethodModel.CREATOR, and the second list uses
                // the owner-class overload with PaymentMethodListModel's class.
                return PaymentMethodListModel(
                    readObjectList(parcel, PaymentMethodModel.CREATOR),
                    readObjectList(parcel, PaymentMethodListModel::class.java)
                )
            }
            
            /** PaymentMethodModel */
            PAYMENT_METHOD_MODEL -> {
                // Three required and three optional strings come first, then a boolean read as an
                // int where any non-zero value is true. The attribute map and the list follow.
                return PaymentMethodModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    kotlin.run {
                        // Uses the same map layout and rules as the definition attributes above.
                        val length = parcel.readInt()
                        val typeAttributes = kotlin.collections.LinkedHashMap<String, String>(length)
                        for (i in 0 until length) {
                            val key = parcel.readString()!!
                            val value = parcel.readString()!!
                            typeAttributes[key] = value
                        }
                        typeAttributes
                    },
                    readObjectList(parcel, PaymentMethodModel::class.java)
                )
            }
            
            // Travel tokens
            TRAVEL_TOKEN_SMARTCARD_ITSO -> {
                // Each of the three nullable ints has its own flag, so this step consumes between
                // three and six ints. The entitlement list sits behind a flag too: a flag of 0
                // gives a null list, which differs from an empty list (a non-zero flag and then a
                // count of 0).
                return TravelTokenSmartcardItso(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as ZonedDateTime?,
                    if (parcel.readInt() == 0) null else readObjectList(
                        parcel,
                        TravelTokenSmartcardItsoEntitlement.CREATOR
                    )
                )
            }

            TRAVEL_TOKEN_SMARTCARD_ITSO_ENTITLEMENT -> {
                // Two flagged nullable ints come first, then three optional strings and an
                // optional timestamp.
                return TravelTokenSmartcardItsoEntitlement(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readSerializable() as ZonedDateTime?
                )
            }

            TRAVEL_TOKEN_SMARTCARD_PRODUCT_RESTRICTION_ITSO -> {
                // Has the same two flagged ints and three optional strings as the entitlement, but
                // no timestamp.
                return TravelTokenSmartcardProductRestrictionItso(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }
            
            // DVD Api

            VEHICLE_DETAILS_ACCESSIBILITY_MODEL -> {
                // The order is three booleans, a raw int, a fourth boolean, the door type enum
                // name, and a final boolean. Each boolean is an int where any non-zero value is
                // true.
                return VehicleDetailsAccessibilityModel(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    (parcel.readInt()),
                    parcel.readInt() != 0,
                    VehicleDetailsAccessibilityDoorsType.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0
                )
            }

            VEHICLE_DETAILS_FEATURES_MODEL -> {
                // Two booleans read as ints come first, then the engine type stored by name and
                // resolved with valueOf.
                return VehicleDetailsFeaturesModel(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    VehicleDetailsFeaturesEngineType.valueOf(parcel.readString()!!)
                )
            }

            VEHICLE_DETAILS_MODEL -> {
                // The first two strings are required, then five optional strings, the subtype enum
                // name, three optional strings, a required string and a flagged int. The four
                // nested objects have no flag, so they are always read in place, one after
                // another, directly after that int.
                return VehicleDetailsModel(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    VehicleSubType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    VehicleDetailsTicketTypesModel.CREATOR.createFromParcel(parcel),
                    VehicleDetailsPaymentMethodsModel.CREATOR.createFromParcel(parcel),
                    VehicleDetailsAccessibilityModel.CREATOR.createFromParcel(parcel),
                    parcelableCreator<VehicleDetailsFeaturesModel>().createFromParcel(parcel),
                    readObjectList(parcel, VehicleDetailsModel::class.java)
                )
            }

            VEHICLE_DETAILS_PAYMENT_METHODS_MODEL -> {
                // The run block and the local val only wrap the constructor. The result is two
                // booleans read as ints, then the cash payment type enum name.
                return kotlin.run {
                    val vehicledetailspaymentmethodsmodel = VehicleDetailsPaymentMethodsModel(
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        VehicleDetailsCashPaymentType.valueOf(parcel.readString()!!)
                    )
                    vehicledetailspaymentmethodsmodel
                }
            }

            VEHICLE_DETAILS_TICKET_TYPES_MODEL -> {
                return kotlin.run {
                    // Reads three booleans stored as ints, where any non-zero value is true.
                    val vehicledetailstickettypesmodel = VehicleDetailsTicketTypesModel(
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0
                    )
                    vehicledetailstickettypesmodel
                }
            }
                    

            // DVD
            VEHICLE_DISPLAY_LIST_MODEL -> {
                // Item models come through VehicleDisplayModel.CREATOR, and the second list goes
                // through the owner-class overload.
                return VehicleDisplayListModel(
                    readObjectList(parcel, VehicleDisplayModel.CREATOR),
                    readObjectList(parcel, VehicleDisplayListModel::class.java)
                )
            }

            VEHICLE_DISPLAY_MODEL -> {
                // The direction has a flag, and a flag of 0 consumes no enum name. The position
                // object is always present and read in place, while occupancy has its own flag.
                // The two timestamps near the end are required, and the one after direction may be
                // null.
                return VehicleDisplayModel(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    VehicleDisplayType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else VehicleDirectionModel.valueOf(parcel.readString()!!),
                    parcel.readSerializable() as ZonedDateTime?,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    VehicleDisplayPositionModel.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else VehicleDisplayOccupancyModel.CREATOR.createFromParcel(parcel),
                    parcel.readSerializable() as ZonedDateTime,
                    parcel.readSerializable() as ZonedDateTime,
                    parcel.readString(),
                    readObjectList(parcel, VehicleDisplayModel::class.java)
                )
            }

            VEHICLE_DISPLAY_OCCUPANCY_MODEL -> {
                // A flag int comes before the double. For example, [0] gives null occupancy and
                // [1, 0.5] gives 0.5.
                return VehicleDisplayOccupancyModel(
                    if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }

            VEHICLE_DISPLAY_POSITION_MODEL -> {
                // The first two doubles are always present, then an optional timestamp. Each of
                // the last three doubles has its own flag, so an absent value consumes only its
                // flag int.
                return VehicleDisplayPositionModel(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readSerializable() as ZonedDateTime?,
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    if (parcel.readInt() == 0) null else parcel.readDouble()
                )
            }

            /** UserAddress */
            else -> {
                // Each field starts as null, or false for field14, and keeps that value if its id
                // never appears. Ids 1 and above 16 are skipped.
                var field2 = null as String?
                var field3 = null as String?
                var field4 = null as String?
                var field5 = null as String?
                var field6 = null as String?
                var field7 = null as String?
                var field8 = null as String?
                var field9 = null as String?
                var field10 = null as String?
                var field11 = null as String?
                var field12 = null as String?
                var field13 = null as String?
                var field14 = false
                var field15 = null as String?
                var field16 = null as String?
                // fields are keyed by their SafeParcel field id
                val end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel)
                // Uses the same tagged loop as the module responses, so fields may arrive in any
                // order and unknown ids are skipped by their encoded size.
                while (parcel.dataPosition() < end) {
                    val header: Int = parcel.readInt()
                    // '\b', '\t', '\n' and '\r' are the Kotlin escapes for chars 8, 9, 10 and 13,
                    // so the branches cover ids 2 through 16 in order without gaps.
                    when (header.toChar()) {
                        '\u0002' -> field2 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header)
                        '\u0003' -> field3 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header)
                        '\u0004' -> field4 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header)
                        '\u0005' -> field5 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header)
                        '\u0006' -> field6 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header)
                        '\u0007' -> field7 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header)
                        '\b' -> field8 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header)
                        '\t' -> field9 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header)
                        '\n' -> field10 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header)
                        '\u000b' -> field11 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header)
                        '\u000c' -> field12 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header)
                        '\r' -> field13 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header)
                        '\u000e' -> field14 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean(parcel, header)
                        '\u000f' -> field15 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header)
                        '\u0010' -> field16 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header)
                        else -> com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                // The end check runs before any UserAddress is created, so a malformed parcel
                // throws without producing a partly filled address.
                com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end)
                // The address is created empty and then filled through its setters from the values
                // collected above.
                val gmsUserAddress = UserAddress()
                gmsUserAddress.name = field2
                gmsUserAddress.address1 = field3
                gmsUserAddress.address2 = field4
                gmsUserAddress.address3 = field5
                gmsUserAddress.address4 = field6
                gmsUserAddress.address5 = field7
                gmsUserAddress.administrativeArea = field8
                gmsUserAddress.locality = field9
                gmsUserAddress.countryCode = field10
                gmsUserAddress.postalCode = field11
                gmsUserAddress.sortingCode = field12
                gmsUserAddress.phoneNumber = field13
                // field14 is the only boolean, read with readBoolean in the loop above. A missing
                // field14 leaves isPostBox false.
                gmsUserAddress.isPostBox = field14
                gmsUserAddress.companyName = field15
                gmsUserAddress.emailAddress = field16
                return gmsUserAddress
            }
        }
    }
}

/** Reads a count-prefixed list whose items are created by [creator]. */
private fun <T> readObjectList(parcel: Parcel, creator: Parcelable.Creator<T>): ArrayList<T> {
    // The count comes first. A negative count makes the ArrayList constructor throw
    // IllegalArgumentException, and 0 returns an empty list without calling the helper.
    val count = parcel.readInt()
    val list = ArrayList<T>(count)
    var index = 0
    // Each call passes the current index and 1 and takes back the index to continue from. The loop
    // ends once that index equals the count read above.
    while (index != count) {
        index = ParcelListHelper.addFromCreator(creator, parcel, list, index, 1)
    }
    return list
}

/** Reads a count-prefixed list of parcelables belonging to [ownerClass]. */
private fun <T> readObjectList(parcel: Parcel, ownerClass: Class<*>): ArrayList<T> {
    // Has the same count-first layout and negative or zero handling as the creator overload above.
    val count = parcel.readInt()
    val list = ArrayList<T>(count)
    var index = 0
    // Items are resolved by ParcelListHelper.addParcelable with ownerClass rather than an explicit
    // creator. The loop runs until the returned index equals count.
    while (index != count) {
        index = ParcelListHelper.addParcelable(ownerClass, parcel, list, index, 1)
    }
    return list
}
