/*
 * Rebuilds travel-token models, restriction details and several Google Play services parcelables
 * from an android.os.Parcel, picking the type by an integer kind fixed when the creator is built.
 * Most kinds read their fields by position in a fixed order. They put an int marker before each
 * optional value, where 0 means null, and an int count before each list. Kinds 15 to 18, 20 and 22
 * instead read id-tagged fields up to an end position from ParcelFieldReader and skip ids they do
 * not handle, while kinds 19, 21 and 23 hand the parcel to that type's own CREATOR. newArray
 * mirrors createFromParcel kind for kind, and the companion's writeToParcel passes the writing of
 * a GetServiceRequest to the request itself.
 */
package app.travel.parcel

import app.util2.ParcelFieldReader
import app.util2.ParcelWriter
import app.util.InteropUtils

import android.accounts.Account
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import co.zenbevo.android.lib.models_common.duration.DurationModel
import co.zenbevo.android.lib.networking.model.LinkModel
import co.zenbevo.android.lib.models_common.restrictions.detail.CustomerTypeRestrictionDetailModel
import co.zenbevo.android.lib.models_common.restrictions.detail.ExpirationRestrictionDetailModel
import co.zenbevo.android.lib.models_common.restrictions.detail.JourneyRestrictionDetailModel
import co.zenbevo.android.lib.models_common.restrictions.detail.ValidityRestrictionDetailModel
import co.zenbevo.android.lib.models_common.restrictions.detail.ZoneRestrictionDetailModel
import co.zenbevo.android.lib.models_common.restrictions.detail.validity.ValidityTimeWindow
import co.zenbevo.android.lib.models_common.restrictions.detail.validity.ValidityWeekDays
import co.zenbevo.android.lib.models_common.restrictions.detail.validity.ValidityWindow
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenIconModel
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenListModel
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenModel
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenTextDisplay
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenType
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenTypeListModel
import co.zenbevo.android.lib.travel_tokens.model.TravelTokenTypeModel
import co.zenbevo.android.lib.travel_tokens.model.request.ModifyTravelTokenListDelete
import co.zenbevo.android.lib.travel_tokens.model.request.ModifyTravelTokenListRequest
import co.zenbevo.android.lib.travel_tokens.model.request.ModifyTravelTokenListUpdate
import co.zenbevo.android.lib.travel_tokens.model.smartcard.TravelTokenSmartcard
import co.zenbevo.android.lib.travel_tokens.model.smartcard.TravelTokenSmartcardProductRestriction
import co.zenbevo.android.lib.travel_tokens.model.smartcard.TravelTokenSmartcardStatus
import co.zenbevo.android.lib.travel_tokens.model.smartcard.TravelTokenSmartcardType
import co.zenbevo.android.lib.travel_tokens.model.smartcard.itso.TravelTokenSmartcardItso
import co.zenbevo.android.lib.travel_tokens.model.smartcard.itso.TravelTokenSmartcardProductRestrictionItso

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.internal.ClientIdentity
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration
import com.google.android.gms.common.internal.GetServiceRequest
import com.google.android.gms.common.internal.MethodInvocation
import com.google.android.gms.common.internal.RootTelemetryConfiguration
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.common.internal.zat
import com.google.android.gms.common.internal.zav
import com.google.android.gms.common.internal.zzj

import java.time.LocalTime
import java.time.ZonedDateTime

class ParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<Any> {
    /**
     * Reading starts at the parcel's current data position and leaves the position after the last
     * value consumed, so nested creators and list helpers carry on from there. A null parcel
     * throws NullPointerException in every branch, since each one applies !! on first use. Kotlin
     * evaluates constructor arguments left to right, so inline reads happen in the written order.
     */
    override fun createFromParcel(parcel: Parcel?): Any = when (kind) {
        0 -> {
            // Both values are nullable strings read back to back, so swapping the two arguments
            // would swap the values without any error.
            TravelTokenIconModel(
                    parcel!!.readString(),
                    parcel.readString())
        }
        // Each list here is an int count followed by that many elements, with no null marker, so
        // neither list is ever null. A count of 0 skips the loop and gives an empty list.
        1 -> {
            // Each helper call reads one element into the list and returns the next index
            val tokenCount = parcel!!.readInt()
            // A negative count makes the ArrayList constructor throw IllegalArgumentException
            // before any element is read.
            val pelmeTor = ArrayList<TravelTokenModel>(tokenCount)
            var tokenIndex = 0
            while (tokenIndex != tokenCount) {
                tokenIndex = InteropUtils.appendFromCreator(TravelTokenModel.CREATOR, parcel, pelmeTor, tokenIndex, 1)
            }
            // The second count is read only after every token element has been consumed, so the
            // two lists must appear in this order. For example, counts 2 and 0 read two token
            // elements and then leave smartcards empty.
            val smartcardCount = parcel.readInt()
            val smartcards = ArrayList<LinkModel>(smartcardCount)
            var smartcardIndex = 0
            while (smartcardIndex != smartcardCount) {
                smartcardIndex = InteropUtils.appendFromClass(TravelTokenListModel::class.java, parcel, smartcards, smartcardIndex, 1)
            }
            TravelTokenListModel(
                    pelmeTor,
                    smartcards)
        }
        2 -> {
            // The required strings go through !!, so a null stored in one of those slots throws
            // NullPointerException. The token type and the icon have no marker and are always
            // read, while the text display, the Int and the smartcard each follow their own
            // marker. For the Int, the ints 1 then 30 give 30, while a lone 0 gives null and the
            // next int is the smartcard's marker.
            TravelTokenModel(
                    parcel!!.readString()!!,
                    TravelTokenType.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcelableCreator<TravelTokenIconModel>().createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else TravelTokenTextDisplay.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else TravelTokenSmartcard.CREATOR.createFromParcel(parcel))
        }
        3 -> {
            // Each float follows a marker int. A marker of 0 yields null, and any other value, not
            // only 1, means a float follows.
            TravelTokenTextDisplay(
                    if (parcel!!.readInt() == 0) null else parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readFloat())
        }
        4 -> {
            // The value is stored by name and restored with valueOf, so the string must match a
            // constant name exactly. A null string fails first at !!.
            TravelTokenType.valueOf(parcel!!.readString()!!)
        }
        5 -> {
            // Uses the same count-then-elements layout as kind 1, with no null marker, so the type
            // list is never null.
            val count = parcel!!.readInt()
            val travelTokenTypes = ArrayList<TravelTokenTypeModel>(count)
            var index = 0
            while (index != count) {
                index = InteropUtils.appendFromCreator(TravelTokenTypeModel.CREATOR, parcel, travelTokenTypes, index, 1)
            }
            TravelTokenTypeListModel(
                    travelTokenTypes)
        }
        6 -> {
            val id = parcel!!.readString()
            val name = parcel.readString()
            // Unlike the optional fields of other kinds, the icon has no marker and is always
            // read, between the name and the expiry string.
            val icon = parcelableCreator<TravelTokenIconModel>().createFromParcel(parcel)
            val defaultExpiryString = parcel.readString()
            val count = parcel.readInt()
            val upgradeTypes = ArrayList<LinkModel>(count)
            var index = 0
            while (index != count) {
                index = InteropUtils.appendFromClass(TravelTokenTypeModel::class.java, parcel, upgradeTypes, index, 1)
            }
            // Every field, including the whole upgrade list, has been consumed by this point, and
            // only now do the !! checks on id and name run.
            TravelTokenTypeModel(
                    id!!,
                    name!!,
                    icon,
                    defaultExpiryString,
                    upgradeTypes)
        }
        7 -> {
            CustomerTypeRestrictionDetailModel(
                    parcel!!.readString()!!)
        }
        8 -> {
            // The two ZonedDateTime values come back through Java serialization, so each may be
            // null, and any other stored type throws ClassCastException at the cast. The
            // DurationModel follows its own marker.
            ExpirationRestrictionDetailModel(
                    parcel!!.readString()!!,
                    parcel.readSerializable() as ZonedDateTime?,
                    parcel.readSerializable() as ZonedDateTime?,
                    if (parcel.readInt() == 0) null else parcelableCreator<DurationModel>().createFromParcel(parcel))
        }
        9 -> {
            JourneyRestrictionDetailModel(
                    parcel!!.readString()!!)
        }
        10 -> {
            val typeId = parcel!!.readString()
            // This list has an outer marker before its count, which keeps null and empty apart.
            // The int 0 gives null, while 1 followed by 0 gives an empty list.
            val validityWindows = if (parcel.readInt() == 0) {
                null
            } else {
                val count = parcel.readInt()
                val list = ArrayList<ValidityWindow>(count)
                var index = 0
                while (index != count) {
                    index = InteropUtils.appendFromCreator(ValidityWindow.CREATOR, parcel, list, index, 1)
                }
                list
            }
            ValidityRestrictionDetailModel(
                    typeId!!,
                    validityWindows)
        }
        11 -> {
            ZoneRestrictionDetailModel(
                    parcel!!.readString()!!)
        }
        12 -> {
            // The token type follows the id directly with no marker, matching the first two fields
            // of kind 14.
            ModifyTravelTokenListDelete(
                    parcel!!.readString()!!,
                    TravelTokenType.CREATOR.createFromParcel(parcel))
        }
        13 -> {
            // Both lists use kind 10's marker-then-count layout and are read in this order. Every
            // update element must therefore be consumed before the delete list's marker is
            // reached.
            val tokens = if (parcel!!.readInt() == 0) {
                null
            } else {
                val count = parcel.readInt()
                val list = ArrayList<ModifyTravelTokenListUpdate>(count)
                var index = 0
                while (index != count) {
                    index = InteropUtils.appendFromCreator(ModifyTravelTokenListUpdate.CREATOR, parcel, list, index, 1)
                }
                list
            }
            val tokenTypesToDelete = if (parcel.readInt() == 0) {
                null
            } else {
                val count = parcel.readInt()
                val list = ArrayList<ModifyTravelTokenListDelete>(count)
                var index = 0
                while (index != count) {
                    index = InteropUtils.appendFromCreator(ModifyTravelTokenListDelete.CREATOR, parcel, list, index, 1)
                }
                list
            }
            ModifyTravelTokenListRequest(
                    tokens,
                    tokenTypesToDelete)
        }
        14 -> {
            // The trailing Int sits behind a marker, while the string before it needs none because
            // readString stores null itself.
            ModifyTravelTokenListUpdate(
                    parcel!!.readString()!!,
                    TravelTokenType.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt())
        }
        15 -> {
            // readHeader returns the position where this object's fields end, and the loop reads
            // one field after another until dataPosition reaches it. Fields may arrive in any
            // order. A repeated id overwrites the earlier value, and an unhandled id is skipped so
            // the fields after it still parse.
            val header = ParcelFieldReader.readHeader(parcel!!)
            // A field that never appears keeps its default, 0 or null.
            var number: Int = 0
            var text: String? = null
            while (parcel.dataPosition() < header) {
                // The low 16 bits of a field header carry the field id
                val fieldHeader = parcel.readInt()
                when ((fieldHeader and 0xffff).toChar()) {
                    '\u0001' -> number = ParcelFieldReader.readInt(parcel, fieldHeader)
                    '\u0002' -> text = ParcelFieldReader.readString(parcel, fieldHeader)
                    else -> ParcelFieldReader.skipUnknownField(parcel, fieldHeader)
                }
            }
            ParcelFieldReader.ensureEnd(parcel, header)
            ClientIdentity(
                    number,
                    text)
        }
        16 -> {
            val header = ParcelFieldReader.readHeader(parcel!!)
            var number: Int = 0
            // Field 2 is a typed list of MethodInvocation elements. When it is absent, invocations
            // stays null rather than empty.
            var invocations: ArrayList<MethodInvocation>? = null
            while (parcel.dataPosition() < header) {
                val fieldHeader = parcel.readInt()
                when ((fieldHeader and 0xffff).toChar()) {
                    '\u0001' -> number = ParcelFieldReader.readInt(parcel, fieldHeader)
                    '\u0002' -> invocations = ParcelFieldReader.readTypedArrayList(parcel, fieldHeader, MethodInvocation.CREATOR)
                    else -> ParcelFieldReader.skipUnknownField(parcel, fieldHeader)
                }
            }
            ParcelFieldReader.ensureEnd(parcel, header)
            TelemetryData(
                    number,
                    invocations)
        }
        17 -> {
            val header = ParcelFieldReader.readHeader(parcel!!)
            var firstInt: Int = 0
            var secondInt: Int = 0
            var thirdInt: Int = 0
            var firstLong: Long = 0
            var secondLong: Long = 0
            var firstString: String? = null
            var secondString: String? = null
            var fourthInt: Int = 0
            // Unlike the other defaults, fifthInt starts at -1, so a record that carries only
            // fields 1 to 8 still yields -1 in the last argument.
            var fifthInt: Int = -1
            while (parcel.dataPosition() < header) {
                val fieldHeader = parcel.readInt()
                // Nine ids fill nine slots, and the constructor takes them in the same order. The
                // escapes '\b' and '\t' are ids 8 and 9.
                when ((fieldHeader and 0xffff).toChar()) {
                    '\u0001' -> firstInt = ParcelFieldReader.readInt(parcel, fieldHeader)
                    '\u0002' -> secondInt = ParcelFieldReader.readInt(parcel, fieldHeader)
                    '\u0003' -> thirdInt = ParcelFieldReader.readInt(parcel, fieldHeader)
                    '\u0004' -> firstLong = ParcelFieldReader.readLong(parcel, fieldHeader)
                    '\u0005' -> secondLong = ParcelFieldReader.readLong(parcel, fieldHeader)
                    '\u0006' -> firstString = ParcelFieldReader.readString(parcel, fieldHeader)
                    '\u0007' -> secondString = ParcelFieldReader.readString(parcel, fieldHeader)
                    '\b' -> fourthInt = ParcelFieldReader.readInt(parcel, fieldHeader)
                    '\t' -> fifthInt = ParcelFieldReader.readInt(parcel, fieldHeader)
                    else -> ParcelFieldReader.skipUnknownField(parcel, fieldHeader)
                }
            }
            ParcelFieldReader.ensureEnd(parcel, header)
            MethodInvocation(
                    firstInt,
                    secondInt,
                    thirdInt,
                    firstLong,
                    secondLong,
                    firstString,
                    secondString,
                    fourthInt,
                    fifthInt)
        }
        18 -> {
            val header = ParcelFieldReader.readHeader(parcel!!)
            var firstInt: Int = 0
            var account: Account? = null
            var googleSignInAccount: GoogleSignInAccount? = null
            var secondInt: Int = 0
            // Fields 1 and 3 are both ints and are told apart only by id. Field 3 becomes the
            // constructor's middle argument.
            while (parcel.dataPosition() < header) {
                val fieldHeader = parcel.readInt()
                when ((fieldHeader and 0xffff).toChar()) {
                    '\u0001' -> firstInt = ParcelFieldReader.readInt(parcel, fieldHeader)
                    '\u0002' -> account = ParcelFieldReader.readTypedObject(parcel, fieldHeader, Account.CREATOR) as Account?
                    '\u0003' -> secondInt = ParcelFieldReader.readInt(parcel, fieldHeader)
                    '\u0004' -> googleSignInAccount = ParcelFieldReader.readTypedObject(parcel, fieldHeader, GoogleSignInAccount.CREATOR) as GoogleSignInAccount?
                    else -> ParcelFieldReader.skipUnknownField(parcel, fieldHeader)
                }
            }
            ParcelFieldReader.ensureEnd(parcel, header)
            // The served play-services keeps the versioned constructor package-private; the public
            // one sets the version itself.
            zat(
                    account,
                    secondInt,
                    googleSignInAccount)
        }
        19 -> {
            // zav's constructor is package-private in the served play-services, so its own creator
            // reads it.
            zav.CREATOR.createFromParcel(parcel!!)
        }
        20 -> {
            val header = ParcelFieldReader.readHeader(parcel!!)
            // Field 1 is the first int and fields 2 and 3 are the flags; the served constructor takes
            // them in field order.
            var firstFlag = false
            var secondFlag = false
            var firstInt: Int = 0
            var secondInt: Int = 0
            var thirdInt: Int = 0
            while (parcel.dataPosition() < header) {
                val fieldHeader = parcel.readInt()
                when ((fieldHeader and 0xffff).toChar()) {
                    '\u0001' -> firstInt = ParcelFieldReader.readInt(parcel, fieldHeader)
                    '\u0002' -> firstFlag = ParcelFieldReader.readBoolean(parcel, fieldHeader)
                    '\u0003' -> secondFlag = ParcelFieldReader.readBoolean(parcel, fieldHeader)
                    '\u0004' -> secondInt = ParcelFieldReader.readInt(parcel, fieldHeader)
                    '\u0005' -> thirdInt = ParcelFieldReader.readInt(parcel, fieldHeader)
                    else -> ParcelFieldReader.skipUnknownField(parcel, fieldHeader)
                }
            }
            ParcelFieldReader.ensureEnd(parcel, header)
            RootTelemetryConfiguration(
                    firstInt,
                    firstFlag,
                    secondFlag,
                    secondInt,
                    thirdInt)
        }
        21 -> {
            // The connection info (zzk in the copied version, zzj in the served play-services)
            // keeps its constructor and fields package-private, so its own creator reads it.
            zzj.CREATOR.createFromParcel(parcel!!)
        }
        22 -> {
            val header = ParcelFieldReader.readHeader(parcel!!)
            // Flags default to false and arrays to null when their ids never appear.
            var firstFlag = false
            var secondFlag = false
            var number: Int = 0
            var intArray: IntArray? = null
            var secondIntArray: IntArray? = null
            var rootTelemetryConfiguration: RootTelemetryConfiguration? = null
            while (parcel.dataPosition() < header) {
                val fieldHeader = parcel.readInt()
                when ((fieldHeader and 0xffff).toChar()) {
                    '\u0001' -> rootTelemetryConfiguration = ParcelFieldReader.readTypedObject(parcel, fieldHeader, RootTelemetryConfiguration.CREATOR) as RootTelemetryConfiguration?
                    '\u0002' -> firstFlag = ParcelFieldReader.readBoolean(parcel, fieldHeader)
                    '\u0003' -> secondFlag = ParcelFieldReader.readBoolean(parcel, fieldHeader)
                    '\u0004' -> intArray = ParcelFieldReader.readIntArray(parcel, fieldHeader)
                    '\u0005' -> number = ParcelFieldReader.readInt(parcel, fieldHeader)
                    '\u0006' -> secondIntArray = ParcelFieldReader.readIntArray(parcel, fieldHeader)
                    else -> ParcelFieldReader.skipUnknownField(parcel, fieldHeader)
                }
            }
            ParcelFieldReader.ensureEnd(parcel, header)
            // If field 1 never appears, rootTelemetryConfiguration stays null and the !! throws
            // NullPointerException. The nested configuration is therefore required, while both int
            // arrays may stay null.
            ConnectionTelemetryConfiguration(
                    rootTelemetryConfiguration!!,
                    firstFlag,
                    secondFlag,
                    intArray,
                    number,
                    secondIntArray)
        }
        23 -> {
            // GetServiceRequest's constructor and fields are package-private in the served
            // play-services, so its own creator reads it.
            GetServiceRequest.CREATOR.createFromParcel(parcel!!)
        }
        24 -> {
            // Four LocalTime values arrive as serialized objects in a fixed order. Each may be
            // null, and an object of any other type throws ClassCastException at its cast.
            ValidityTimeWindow(parcel!!.readSerializable() as LocalTime?, parcel.readSerializable() as LocalTime?, parcel.readSerializable() as LocalTime?, parcel.readSerializable() as LocalTime?)
        }
        25 -> {
            // Seven booleans are stored as ints, and any nonzero value means true. For example,
            // the ints 1,0,0,0,0,0,2 give true for the first and last arguments and false for the
            // rest.
            ValidityWeekDays(parcel!!.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0)
        }
        26 -> {
            // Three optional parts each carry their own marker and are read left to right: the
            // week days, then two ValidityTimeWindow values from the same creator. Only position
            // tells those two apart, so swapping them would swap the values without any error.
            ValidityWindow(if (parcel!!.readInt() == 0) null else ValidityWeekDays.CREATOR.createFromParcel(parcel), if (parcel.readInt() == 0) null else parcelableCreator<ValidityTimeWindow>().createFromParcel(parcel), if (parcel.readInt() == 0) null else parcelableCreator<ValidityTimeWindow>().createFromParcel(parcel))
        }
        27 -> {
            // Fields are read into locals in parcel order, and the !! checks on both ids run only
            // when the object is built.
            val cardId = parcel!!.readString()
            val traCardId = parcel.readString()
            val type = TravelTokenSmartcardType.CREATOR.createFromParcel(parcel)
            val statusImageName = parcel.readString()
            // The status is stored by name like kind 4, so a name that matches no constant fails
            // in valueOf.
            val status = TravelTokenSmartcardStatus.valueOf(parcel.readString()!!)
            val lastRefreshData = parcel.readSerializable() as ZonedDateTime?
            val itso = if (parcel.readInt() == 0) null else TravelTokenSmartcardItso.CREATOR.createFromParcel(parcel)
            // Restrictions use the marker-then-count layout, which keeps a null list distinct from
            // an empty one.
            val restrictions = if (parcel.readInt() == 0) {
                null
            } else {
                val count = parcel.readInt()
                val list = ArrayList<TravelTokenSmartcardProductRestriction>(count)
                var index = 0
                while (index != count) {
                    index = InteropUtils.appendFromCreator(TravelTokenSmartcardProductRestriction.CREATOR, parcel, list, index, 1)
                }
                list
            }
            TravelTokenSmartcard(cardId!!, traCardId!!, type, statusImageName, status, lastRefreshData, itso, restrictions)
        }
        28 -> {
            // The restriction id is required, and the itso detail follows a marker.
            TravelTokenSmartcardProductRestriction(parcel!!.readString()!!, if (parcel.readInt() == 0) null else TravelTokenSmartcardProductRestrictionItso.CREATOR.createFromParcel(parcel))
        }
        else -> {
            // Any kind outside 0 to 28, negative values included, lands here and reads a
            // TravelTokenSmartcardType from its stored name with valueOf.
            TravelTokenSmartcardType.valueOf(parcel!!.readString()!!)
        }
    }

    /**
     * Returns a null-filled array of the requested size, whose element type matches what
     * createFromParcel builds for the same kind, the else branch included. Both when blocks must
     * list the same kinds, or arrays and objects disagree in type. A negative size throws
     * NegativeArraySizeException.
     */
    override fun newArray(size: Int): Array<*> = when (kind) {
        0 -> arrayOfNulls<TravelTokenIconModel?>(size)
        1 -> arrayOfNulls<TravelTokenListModel?>(size)
        2 -> arrayOfNulls<TravelTokenModel?>(size)
        3 -> arrayOfNulls<TravelTokenTextDisplay?>(size)
        4 -> arrayOfNulls<TravelTokenType?>(size)
        5 -> arrayOfNulls<TravelTokenTypeListModel?>(size)
        6 -> arrayOfNulls<TravelTokenTypeModel?>(size)
        7 -> arrayOfNulls<CustomerTypeRestrictionDetailModel?>(size)
        8 -> arrayOfNulls<ExpirationRestrictionDetailModel?>(size)
        9 -> arrayOfNulls<JourneyRestrictionDetailModel?>(size)
        10 -> arrayOfNulls<ValidityRestrictionDetailModel?>(size)
        11 -> arrayOfNulls<ZoneRestrictionDetailModel?>(size)
        12 -> arrayOfNulls<ModifyTravelTokenListDelete?>(size)
        13 -> arrayOfNulls<ModifyTravelTokenListRequest?>(size)
        14 -> arrayOfNulls<ModifyTravelTokenListUpdate?>(size)
        15 -> arrayOfNulls<ClientIdentity?>(size)
        16 -> arrayOfNulls<TelemetryData?>(size)
        17 -> arrayOfNulls<MethodInvocation?>(size)
        18 -> arrayOfNulls<zat?>(size)
        19 -> arrayOfNulls<zav?>(size)
        20 -> arrayOfNulls<RootTelemetryConfiguration?>(size)
        21 -> arrayOfNulls<zzj?>(size)
        22 -> arrayOfNulls<ConnectionTelemetryConfiguration?>(size)
        23 -> arrayOfNulls<GetServiceRequest?>(size)
        24 -> arrayOfNulls<ValidityTimeWindow?>(size)
        25 -> arrayOfNulls<ValidityWeekDays?>(size)
        26 -> arrayOfNulls<ValidityWindow?>(size)
        27 -> arrayOfNulls<TravelTokenSmartcard?>(size)
        28 -> arrayOfNulls<TravelTokenSmartcardProductRestriction?>(size)
        else -> arrayOfNulls<TravelTokenSmartcardType?>(size)
    }

    companion object {
        @JvmStatic
        fun writeToParcel(getServiceRequest: GetServiceRequest, parcel: Parcel?, flags: Int) {
            // The request's fields are package-private in the served play-services; its own writer
            // writes the same ids.
            getServiceRequest.writeToParcel(parcel!!, flags)
        }
    }
}
