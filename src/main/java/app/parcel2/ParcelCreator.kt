/*
 * Rebuilds app and library model objects from a Parcel, with the creator's kind number choosing
 * both the type createFromParcel reads and the element type newArray allocates. Most kinds read
 * values in a fixed sequence, using an int flag before nullable values and an int count before
 * lists whose elements InteropUtils appends one at a time. Kinds 7, 23, 24 and 25 instead dispatch
 * on numbered fields through ParcelFieldReader, so fields may arrive in any order and absent ones
 * keep their defaults. A few kinds hand the parcel to the target type's own creator or
 * constructor, and kind 23 builds its objects through Java reflection. The file-level suppression
 * lets this file compile against members that Kotlin would otherwise reject as invisible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.parcel2

import android.app.PendingIntent
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import androidx.navigation.NavBackStackEntryState

import app.util.InteropUtils
import app.util2.ParcelFieldReader

import co.zenbevo.android.lib.agencies_api.AgencyCustomLinkModel
import co.zenbevo.android.lib.agencies_api.AgencyListModel
import co.zenbevo.android.lib.agencies_api.AgencyModel
import co.zenbevo.android.lib.agencies_api.BrandingModel
import co.zenbevo.android.lib.agencies_api.PresenceKind
import co.zenbevo.android.lib.agencies_api.PresenceModel
import co.zenbevo.android.lib.agencies_api.PresenceNature
import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import co.zenbevo.android.lib.iap.model.IAPProduct
import co.zenbevo.android.lib.iap.model.IAPPurchase
import co.zenbevo.android.lib.iap.model.IAPPurchaseState
import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.models_common.icons.IconModel
import co.zenbevo.android.lib.models_common.customLinks.CustomLinkModel
import co.zenbevo.android.lib.networking.model.LinkModel
import co.zenbevo.android.lib.notifications.impl.models.NotificationChannelModel
import co.zenbevo.android.lib.notifications.impl.models.NotificationDestination
import co.zenbevo.android.lib.notifications.impl.models.NotificationGroupModel
import co.zenbevo.android.lib.notifications.impl.models.NotificationImportance
import co.zenbevo.android.lib.notifications.impl.models.NotificationLargeIcon
import co.zenbevo.android.lib.notifications.impl.models.NotificationModel
import co.zenbevo.android.lib.notifications.impl.models.NotificationPayload
import co.zenbevo.android.lib.payment.littlepay.mobile.model.LittlePayMobilePaymentSessionModel
import co.zenbevo.android.lib.payment.littlepay.wallet.model.LittlePayWalletAuthorizationRequest
import co.zenbevo.android.lib.search_api.impl.model.SearchHistoryItemModel
import co.zenbevo.android.lib.search_api.impl.model.SearchItemModel
import co.zenbevo.android.lib.search_api.impl.model.SearchListModel
import co.zenbevo.android.lib.ui.datepicker.DatePickerConstraints
import co.zenbevo.android.lib.ui.datepicker.mode.RangeDateMode
import co.zenbevo.android.lib.ui.datepicker.mode.SingleDateMode
import co.zenbevo.android.lib.ui.datepicker.month.DatePickerMonth
import co.zenbevo.android.lib.ui.datepicker.validator.DatePickerValidator

import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ClientIdentity
import com.google.android.gms.internal.appindex.zzk
import com.google.android.gms.internal.location.zze
import com.google.android.gms.internal.location.zzee
import com.google.android.gms.internal.location.zzeg
import com.google.android.gms.internal.location.zzei
import com.google.android.gms.internal.location.zzl
import com.google.android.gms.location.LocationRequest
import com.google.firebase.dynamiclinks.internal.DynamicLinkData

import java.time.Month
import java.time.Year
import java.time.ZonedDateTime

/**
 * Shared creator for several parcelable types; [kind] selects the type.
 * The safe-parcel branches read fields until the end position returned by the header.
 */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Each branch consumes the parcel in strict sequence from the current position, so the order
     * of reads must equal the writer's order; one extra or missing read shifts every later value.
     * A null from readString() under !! throws NullPointerException, and an enum valueOf with an
     * unknown name throws IllegalArgumentException. Any kind outside 0 to 28, including a negative
     * one, falls to else and reads a LittlePayWalletAuthorizationRequest.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        // Nullable enums and nested objects are preceded by an int flag: 0 means null and nothing
        // more is read, while any other value means the constant's name string or the nested
        // object follows. The group's flag is tested with != 0, which has the same meaning with
        // the branches swapped.
        0 -> NotificationChannelModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            if (parcel.readInt() == 0) null else NotificationImportance.valueOf(parcel.readString()!!),
            if (parcel.readInt() != 0) parcelableCreator<NotificationGroupModel>().createFromParcel(parcel) else null,
        )
        // Three strings in order, of which only the first two must be non-null.
        1 -> NotificationGroupModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
        )
        // The third argument is an Int? encoded as a flag int and then, only when the flag is
        // non-zero, the value itself. The ints 1, 42 give 42, while a single 0 gives null and
        // leaves the next int to be read as the destination's flag.
        2 -> NotificationModel(
            parcel.readString(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else NotificationDestination.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else parcelableCreator<NotificationChannelModel>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else NotificationLargeIcon.valueOf(parcel.readString()!!),
        )
        // Holds exactly one nested notification, read in place with no null flag, so the payload
        // never carries null here.
        3 -> NotificationPayload(
            parcelableCreator<NotificationModel>().createFromParcel(parcel),
        )
        // Three months and then a validator are read back to back and passed in that same order,
        // so swapping two reads would swap which month lands in which parameter.
        4 -> DatePickerConstraints(
            parcelableCreator<DatePickerMonth>().createFromParcel(parcel),
            parcelableCreator<DatePickerMonth>().createFromParcel(parcel),
            parcelableCreator<DatePickerMonth>().createFromParcel(parcel),
            parcelableCreator<DatePickerValidator>().createFromParcel(parcel),
        )
        // readSerializable returns Any?, so the cast throws ClassCastException for another type
        // and NullPointerException for a null value.
        5 -> RangeDateMode(
            parcel.readSerializable() as ZonedDateTime,
            parcel.readSerializable() as ZonedDateTime,
        )
        6 -> SingleDateMode(
            parcel.readSerializable() as ZonedDateTime,
        )
        // The run receiver this is the end position returned by readHeader. Each pass reads one
        // header int and dispatches on its low 16 bits, which Int.toChar() keeps while dropping
        // the high bits, so a header whose low 16 bits equal 3 fills thirdString.
        7 -> ParcelFieldReader.readHeader(parcel).run {
            var firstString: String? = null
            var secondString: String? = null
            var thirdString: String? = null
            var fourthString: String? = null
            var fifthString: String? = null
            var bundle: Bundle? = null
            while (true) {
                if (parcel.dataPosition() < this) {
                    // The whole header int, not only its id, is passed unchanged to whichever
                    // reader handles the field.
                    val parcelableHeader = parcel.readInt()
                    when (parcelableHeader.toChar()) {
                        1.toChar() -> firstString = ParcelFieldReader.readString(parcel, parcelableHeader)
                        2.toChar() -> secondString = ParcelFieldReader.readString(parcel, parcelableHeader)
                        3.toChar() -> thirdString = ParcelFieldReader.readString(parcel, parcelableHeader)
                        4.toChar() -> fourthString = ParcelFieldReader.readString(parcel, parcelableHeader)
                        // Field id 5 has no case here and goes to the skip branch, so the fifth
                        // constructor argument comes from field 6.
                        6.toChar() -> fifthString = ParcelFieldReader.readString(parcel, parcelableHeader)
                        7.toChar() -> bundle = ParcelFieldReader.readBundle(parcel, parcelableHeader)
                        else -> ParcelFieldReader.skipUnknownField(parcel, parcelableHeader)
                    }
                } else {
                    // The loop stops only once the data position reaches or passes the end
                    // position. Every branch must therefore move the position past its field, or
                    // the loop would read that field's body as the next header.
                    break
                }
            }
            // Called once with the same end position after the loop and before the result is
            // built.
            ParcelFieldReader.finishHeader(parcel, this)
            // A field absent from the block leaves its variable null, and the constructor receives
            // that null.
            zzk(firstString, secondString, thirdString, fourthString, fifthString, bundle)
        }
        // The parcel is handed straight to the constructor, which reads its own values from the
        // current position.
        8 -> NavBackStackEntryState(
            parcel,
        )
        // The nested item is read with SearchHistoryItemModel's class loader so that its stored
        // class can be loaded; a null item throws at !!.
        9 -> SearchHistoryItemModel(
            parcel.readParcelable<SearchItemModel>(SearchHistoryItemModel::class.java.classLoader)!!,
            parcel.readSerializable() as ZonedDateTime,
        )
        // Each list is prefixed by its size, and capacity is preallocated from it; a negative
        // count makes the ArrayList constructor throw IllegalArgumentException.
        10 -> SearchListModel(
            parcel.readInt().let { count ->
                ArrayList<SearchItemModel>(count).apply {
                    var index = 0
                    while (index != count) {
                        // The helper's return value becomes the next index, and the loop ends only
                        // when that value equals count. With count 0 nothing is read; with count 3
                        // the loop repeats until the helper returns 3.
                        index = InteropUtils.addParcelable(SearchListModel::class.java, parcel, this, index, 1)
                    }
                }
            },
            parcel.readInt().let { count ->
                ArrayList<LinkModel>(count).apply {
                    var index = 0
                    while (index != count) {
                        // The second list is read with the same pattern, starting only after the
                        // first has been fully consumed.
                        index = InteropUtils.addParcelable(SearchListModel::class.java, parcel, this, index, 1)
                    }
                }
            },
        )
        // Year comes back as a serialized object, while Month is rebuilt from its enum name, so
        // "MARCH" maps to Month.MARCH and any other text throws.
        11 -> DatePickerMonth(
            parcel.readSerializable() as Year,
            Month.valueOf(parcel.readString()!!),
        )
        // Two serialized dates, read in the order the constructor takes them; null or another type
        // throws at the cast.
        12 -> DatePickerValidator(
            parcel.readSerializable() as ZonedDateTime,
            parcel.readSerializable() as ZonedDateTime,
        )
        // The last value is an optional list of this same type. A flag of 0 gives null; otherwise
        // a count follows, and each element is read through AgencyCustomLinkModel.CREATOR, which
        // repeats this layout for every nested link.
        13 -> AgencyCustomLinkModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            if (parcel.readInt() == 0) null else PresenceKind.valueOf(parcel.readString()!!),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                ArrayList<AgencyCustomLinkModel>(count).apply {
                    var index = 0
                    while (index != count) {
                        // The creator is cast to a typed creator so that the helper adds
                        // AgencyCustomLinkModel elements to this list.
                        index = InteropUtils.addFromCreator(AgencyCustomLinkModel.CREATOR as Parcelable.Creator<AgencyCustomLinkModel>, parcel, this, index, 1)
                    }
                }
            },
        )
        // Two size-prefixed lists with no null flags: agencies first, then links.
        14 -> AgencyListModel(
            parcel.readInt().let { count ->
                ArrayList<AgencyModel>(count).apply {
                    var index = 0
                    while (index != count) {
                        // Each agency element is built by parcelableCreator<AgencyModel>() and
                        // appended at the index the loop tracks.
                        index = InteropUtils.addFromCreator(parcelableCreator<AgencyModel>(), parcel, this, index, 1)
                    }
                }
            },
            parcel.readInt().let { count ->
                ArrayList<LinkModel>(count).apply {
                    var index = 0
                    while (index != count) {
                        index = InteropUtils.addParcelable(AgencyListModel::class.java, parcel, this, index, 1)
                    }
                }
            },
        )
        // Reads, in order: two required strings, a branding object with no null flag, a presence
        // list, five optional strings, an optional location, a custom link list, a flagged custom
        // location list and a link list.
        15 -> AgencyModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcelableCreator<BrandingModel>().createFromParcel(parcel),
            parcel.readInt().let { count ->
                ArrayList<PresenceModel>(count).apply {
                    var index = 0
                    while (index != count) {
                        // Presence elements come from parcelableCreator<PresenceModel>(), one per
                        // loop step until the helper returns count.
                        index = InteropUtils.addFromCreator(parcelableCreator<PresenceModel>(), parcel, this, index, 1)
                    }
                }
            },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable<LocationModel>(AgencyModel::class.java.classLoader),
            parcel.readInt().let { count ->
                ArrayList<AgencyCustomLinkModel>(count).apply {
                    // This list has no null flag, so the next int is taken directly as its count.
                    var index = 0
                    while (index != count) {
                        index = InteropUtils.addFromCreator(AgencyCustomLinkModel.CREATOR as Parcelable.Creator<AgencyCustomLinkModel>, parcel, this, index, 1)
                    }
                }
            },
            if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                ArrayList<AgencyCustomLocationModel>(count).apply {
                    // Unlike the list before it, this one is flagged: the single int 0 gives null
                    // and consumes only the flag, while the ints 1 then 2 give a list of two
                    // locations.
                    var index = 0
                    while (index != count) {
                        index = InteropUtils.addFromCreator(parcelableCreator<AgencyCustomLocationModel>(), parcel, this, index, 1)
                    }
                }
            },
            parcel.readInt().let { count ->
                ArrayList<LinkModel>(count).apply {
                    var index = 0
                    while (index != count) {
                        // Link elements go through addParcelable with AgencyModel's class, as the
                        // other link lists do with their own owning class.
                        index = InteropUtils.addParcelable(AgencyModel::class.java, parcel, this, index, 1)
                    }
                }
            },
        )
        // Seven strings in sequence, of which only the fourth and fifth must be non-null.
        16 -> BrandingModel(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
        )
        // Both enums are stored by name with no null flag, so a missing or unknown name throws
        // instead of giving null.
        17 -> PresenceModel(
            PresenceKind.valueOf(parcel.readString()!!),
            PresenceNature.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString(),
        )
        // Four strings, all required non-null.
        18 -> IAPProduct(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )
        // The purchase state is read as a parcelable with IAPPurchase's class loader, and a null
        // state throws at !!.
        19 -> IAPPurchase(
            parcel.readString()!!,
            parcel.readParcelable<IAPPurchaseState>(IAPPurchase::class.java.classLoader)!!,
            parcel.readString()!!,
        )
        // The constructors of zzee, zzeg and zzei are package-private in the served
        // play-services-location, so their own creators read them.
        20 -> zzee.CREATOR.createFromParcel(parcel)
        21 -> zzeg.CREATOR.createFromParcel(parcel)
        22 -> zzei.CREATOR.createFromParcel(parcel)
        // The same field walk as kind 7 with its own ids: 1 is an int, 3, 4 and 6 are strings, 7
        // is a nested object and 8 is a typed list of Feature. Ids 2 and 5 go to the skip branch.
        23 -> ParcelFieldReader.readHeader(parcel).run {
            // Stays 0 if field 1 never appears.
            var intValue = 0
            var firstString: String? = null
            var secondString: String? = null
            var thirdString: String? = null
            var features: ArrayList<Feature>? = null
            var nested: zze? = null
            while (true) {
                if (parcel.dataPosition() < this) {
                    val parcelableHeader = parcel.readInt()
                    when (parcelableHeader.toChar()) {
                        1.toChar() -> intValue = ParcelFieldReader.readInt(parcel, parcelableHeader)

                        3.toChar() -> firstString = ParcelFieldReader.readString(parcel, parcelableHeader)

                        4.toChar() -> secondString = ParcelFieldReader.readString(parcel, parcelableHeader)

                        6.toChar() -> thirdString = ParcelFieldReader.readString(parcel, parcelableHeader)

                        // zzeCreator is looked up by reflection on each access, and the cast to
                        // zze? lets an absent or null nested value stay null.
                        7.toChar() -> nested = ParcelFieldReader.readParcelable(parcel, parcelableHeader, zzeCreator) as zze?

                        8.toChar() -> features = ParcelFieldReader.readTypedList(parcel, parcelableHeader, Feature.CREATOR)

                        else -> ParcelFieldReader.skipUnknownField(parcel, parcelableHeader)
                    }
                } else {
                    break
                }
            }
            ParcelFieldReader.finishHeader(parcel, this)
            // firstString is required, so a block without field 3 throws NullPointerException
            // here, after finishHeader has already run.
            zze(intValue, firstString!!, secondString, thirdString, features, nested)
        }
        // Reads a single optional Status from field 1 and skips every other id; without field 1
        // the result is zzl(null).
        24 -> ParcelFieldReader.readHeader(parcel).run {
            var status: Status? = null
            while (true) {
                if (parcel.dataPosition() < this) {
                    val parcelableHeader = parcel.readInt()
                    when (parcelableHeader.toChar()) {
                        1.toChar() -> status = ParcelFieldReader.readParcelable(parcel, parcelableHeader, Status.CREATOR) as Status?
                        else -> ParcelFieldReader.skipUnknownField(parcel, parcelableHeader)
                    }
                } else {
                    break
                }
            }
            ParcelFieldReader.finishHeader(parcel, this)
            zzl(status)
        }
        // Field ids 1 to 6 map one-to-one onto the constructor's six arguments, in that same
        // order.
        25 -> ParcelFieldReader.readHeader(parcel).run {
            var firstString: String? = null
            var secondString: String? = null
            var intValue = 0
            var longValue = 0L
            var bundle: Bundle? = null
            var uri: Uri? = null
            while (true) {
                if (parcel.dataPosition() < this) {
                    val parcelableHeader = parcel.readInt()
                    when (parcelableHeader.toChar()) {
                        1.toChar() -> firstString = ParcelFieldReader.readString(parcel, parcelableHeader)
                        2.toChar() -> secondString = ParcelFieldReader.readString(parcel, parcelableHeader)
                        3.toChar() -> intValue = ParcelFieldReader.readInt(parcel, parcelableHeader)
                        4.toChar() -> longValue = ParcelFieldReader.readLong(parcel, parcelableHeader)
                        5.toChar() -> bundle = ParcelFieldReader.readBundle(parcel, parcelableHeader)
                        6.toChar() -> uri = ParcelFieldReader.readParcelable(parcel, parcelableHeader, Uri.CREATOR) as Uri?
                        else -> ParcelFieldReader.skipUnknownField(parcel, parcelableHeader)
                    }
                } else {
                    break
                }
            }
            ParcelFieldReader.finishHeader(parcel, this)
            // Values absent from the parcel stay at the initial null, 0 or 0L set above.
            DynamicLinkData(firstString, secondString, intValue, longValue, bundle, uri)
        }
        // Reads a required string, an optional string, two required strings, two dates, a flagged
        // custom link list, a required location, an optional icon, a required string and an
        // optional string.
        26 -> AgencyCustomLocationModel(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readSerializable() as ZonedDateTime,
            parcel.readSerializable() as ZonedDateTime,
            if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                ArrayList<CustomLinkModel>(count).apply {
                    var index = 0
                    while (index != count) {
                        // Elements are appended through addParcelable with
                        // AgencyCustomLocationModel's class until the helper returns count.
                        index = InteropUtils.addParcelable(AgencyCustomLocationModel::class.java, parcel, this, index, 1)
                    }
                }
            },
            parcel.readParcelable<LocationModel>(AgencyCustomLocationModel::class.java.classLoader)!!,
            parcel.readParcelable<IconModel>(AgencyCustomLocationModel::class.java.classLoader),
            parcel.readString()!!,
            parcel.readString(),
        )
        // Three strings, all required non-null.
        27 -> LittlePayMobilePaymentSessionModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )
        // As with kind 8, the constructor receives the parcel and reads from it.
        28 -> com.google.android.gms.internal.oss_licenses.zze(
            parcel,
        )
        else -> LittlePayWalletAuthorizationRequest(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
        )
    }

    /**
     * Must cover the same kinds as createFromParcel, so that an array made for a kind holds the
     * type that kind produces; any kind outside 0 to 28 falls to else here just as it does there.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<NotificationChannelModel>(size)
        1 -> arrayOfNulls<NotificationGroupModel>(size)
        2 -> arrayOfNulls<NotificationModel>(size)
        3 -> arrayOfNulls<NotificationPayload>(size)
        4 -> arrayOfNulls<DatePickerConstraints>(size)
        5 -> arrayOfNulls<RangeDateMode>(size)
        6 -> arrayOfNulls<SingleDateMode>(size)
        7 -> arrayOfNulls<zzk>(size)
        8 -> arrayOfNulls<NavBackStackEntryState>(size)
        9 -> arrayOfNulls<SearchHistoryItemModel>(size)
        10 -> arrayOfNulls<SearchListModel>(size)
        11 -> arrayOfNulls<DatePickerMonth>(size)
        12 -> arrayOfNulls<DatePickerValidator>(size)
        13 -> arrayOfNulls<AgencyCustomLinkModel>(size)
        14 -> arrayOfNulls<AgencyListModel>(size)
        15 -> arrayOfNulls<AgencyModel>(size)
        16 -> arrayOfNulls<BrandingModel>(size)
        17 -> arrayOfNulls<PresenceModel>(size)
        18 -> arrayOfNulls<IAPProduct>(size)
        19 -> arrayOfNulls<IAPPurchase>(size)
        20 -> arrayOfNulls<zzee>(size)
        21 -> arrayOfNulls<zzeg>(size)
        22 -> arrayOfNulls<zzei>(size)
        23 -> arrayOfNulls<zze>(size)
        24 -> arrayOfNulls<zzl>(size)
        25 -> arrayOfNulls<DynamicLinkData>(size)
        26 -> arrayOfNulls<AgencyCustomLocationModel>(size)
        27 -> arrayOfNulls<LittlePayMobilePaymentSessionModel>(size)
        28 -> arrayOfNulls<com.google.android.gms.internal.oss_licenses.zze>(size)
        else -> arrayOfNulls<LittlePayWalletAuthorizationRequest>(size)
    }

    // zze's Kotlin metadata names the class that R8 renamed to it (ClientIdentity), so Kotlin can't
    // name its creator or call its constructor; kind 23 reaches both through Java reflection.
    private val zzeCreator: Parcelable.Creator<zze>
        get() = zze::class.java.getField("CREATOR").get(null) as Parcelable.Creator<zze>

    /**
     * Looks up the public constructor whose parameters are exactly int, three Strings, List and
     * zze, then invokes it with the arguments in that order. If no such constructor matches,
     * NoSuchMethodException is thrown, and an exception raised inside the constructor arrives
     * wrapped in InvocationTargetException.
     */
    private fun zze(a: Int, b: String, c: String?, d: String?, features: List<Feature>?, nested: zze?): zze =
        zze::class.java.getConstructor(Int::class.javaPrimitiveType, String::class.java, String::class.java,
            String::class.java, List::class.java, zze::class.java).newInstance(a, b, c, d, features, nested)
}
