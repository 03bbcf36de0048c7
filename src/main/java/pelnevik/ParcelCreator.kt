/*
 * Rebuilds many unrelated model types from a Parcel through a single Parcelable.Creator, with the
 * constructor's kind picking which type is made. For kinds 0-3 and 9-17, createFromParcel gets an
 * end position from ParcelFieldReader.readHeader and loops over tagged fields. Each tag goes to a
 * typed reader, unknown tags are skipped, and ensureAtEnd runs before the constructor is called,
 * so fields may come in any order and absent ones keep their declared defaults. The other kinds
 * read values positionally in a fixed order that must match how each type was written, and some
 * hand nested objects to other creators. newArray follows the same kind numbering, and kinds
 * outside 0-28 fall through to IconModel in both methods.
 */
package pelnevik

import com.google.android.gms.common.internal.Preconditions
import app.util.InteropUtils
import app.util2.ParcelFieldReader
import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.SupplementaryAction
import co.zenbevo.android.lib.models_common.capabilities.CapabilityModel
import co.zenbevo.android.lib.models_common.capabilities.config.MultiplePurchaseConfiguration
import co.zenbevo.android.lib.models_common.customLinks.CustomLinkModel
import co.zenbevo.android.lib.models_common.customLinks.CustomLinkType
import co.zenbevo.android.lib.models_common.duration.DurationModel
import co.zenbevo.android.lib.models_common.duration.DurationUnit
import co.zenbevo.android.lib.models_common.icons.IconModel
import co.zenbevo.android.lib.models_common.icons.StopDensity
import co.zenbevo.android.lib.utqr.models.UtQrSession
import co.zenbevo.android.lib.utqr.models.UtQrSessionListModel
import co.zenbevo.android.lib.utqr.models.UtQrSessionModel
import co.zenbevo.android.lib.utqr.models.UtQrTicketPayload
import co.zenbevo.android.lib.visual_validation.model.ValidationRequestModel
import co.zenbevo.android.lib.visual_validation.model.ValidationSuccessModel

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.wallet.OfferWalletObject
import com.google.android.gms.wallet.PaymentCardRecognitionIntentResponse
import com.google.android.gms.wallet.button.ButtonOptions
import com.google.android.gms.wallet.button.zzc
import com.google.android.gms.wallet.wobs.CommonWalletObject
import com.google.android.gms.wallet.wobs.LabelValue
import com.google.android.gms.wallet.wobs.LabelValueRow
import com.google.android.gms.wallet.wobs.LoyaltyPoints
import com.google.android.gms.wallet.wobs.LoyaltyPointsBalance
import com.google.android.gms.wallet.wobs.TextModuleData
import com.google.android.gms.wallet.wobs.TimeInterval
import com.google.android.gms.wallet.wobs.UriData
import com.google.android.gms.wallet.wobs.WalletObjectMessage
import com.google.firebase.perf.metrics.Counter
import com.google.firebase.perf.metrics.Trace
import com.rd.draw.data.PositionSavedState

import java.time.ZonedDateTime
import kotlinx.parcelize.parcelableCreator

/** Shared Parcelable creator; [kind] selects which type is read and created. */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    /**
     * The result type is chosen only by kind, never by anything in the parcel, so the parcel must
     * hold data written for exactly that type. Any kind not listed, including a negative one,
     * reaches the final branch and is read as an IconModel from four strings.
     */
    override fun createFromParcel(parcel: Parcel): Any = when (kind) {
        0 -> {
            // readHeader's result is used only as the position where this object's fields stop.
            // The loop below keeps reading until dataPosition reaches it, so nested or skipped
            // fields must move the position forward.
            val end = ParcelFieldReader.readHeader(parcel)
            var id: String? = null
            var classId: String? = null
            var versionCode = 0
            // These defaults are what the object gets when a tag is missing: versionCode 0 and
            // null for the id, class id and wallet object.
            var commonWalletObject: CommonWalletObject? = null

            // Each pass reads one field header int and passes it to the matching reader.
            // param.toChar() keeps only the low 16 bits, so just those bits choose the case; the
            // full int still goes to the reader.
            while (parcel.dataPosition() < end) {
                val param = parcel.readInt()
                when (param.toChar()) {
                    '\u0001' -> versionCode = ParcelFieldReader.readInt(parcel, param)
                    '\u0002' -> id = ParcelFieldReader.readString(parcel, param)
                    '\u0003' -> classId = ParcelFieldReader.readString(parcel, param)
                    '\u0004' -> commonWalletObject =
                        ParcelFieldReader.readParcelable(parcel, param, CommonWalletObject.CREATOR) as CommonWalletObject?
                    else -> ParcelFieldReader.skipField(parcel, param)
                }
            }
            // This runs with the same end once the loop has stopped, so the position check always
            // happens before the object is constructed.
            ParcelFieldReader.ensureAtEnd(parcel, end)
            // Constructor order differs from tag order: tag 1 (versionCode) is passed first, ahead
            // of the tag 2 and tag 3 strings.
            OfferWalletObject(versionCode, id, classId, commonWalletObject)
        }
        1 -> {
            // Only tag 1 is read here; every other tag is skipped, so an empty field block yields
            // a response holding a null PendingIntent.
            val end = ParcelFieldReader.readHeader(parcel)
            var intent: PendingIntent? = null
            while (parcel.dataPosition() < end) {
                val param = parcel.readInt()
                when (param.toChar()) {
                    '\u0001' -> intent =
                        ParcelFieldReader.readParcelable(parcel, param, PendingIntent.CREATOR) as PendingIntent?
                    else -> ParcelFieldReader.skipField(parcel, param)
                }
            }
            ParcelFieldReader.ensureAtEnd(parcel, end)
            PaymentCardRecognitionIntentResponse(intent)
        }
        2 -> {
            val end = ParcelFieldReader.readHeader(parcel)
            // The three ints default to 0 when their tags are absent.
            var firstInt = 0
            var secondInt = 0
            var text: String? = null
            var thirdInt = 0

            while (parcel.dataPosition() < end) {
                val param = parcel.readInt()
                // Tag 4 (text) is passed last and tag 3 (thirdInt) third. For example, tags 1=5,
                // 2=7, 3=9, 4="x" give ButtonOptions(5, 7, 9, false, "x"). The fourth argument is
                // always the constant false and is never read from the parcel.
                when (param.toChar()) {
                    '\u0001' -> firstInt = ParcelFieldReader.readInt(parcel, param)
                    '\u0002' -> secondInt = ParcelFieldReader.readInt(parcel, param)
                    '\u0003' -> thirdInt = ParcelFieldReader.readInt(parcel, param)
                    '\u0004' -> text = ParcelFieldReader.readString(parcel, param)
                    else -> ParcelFieldReader.skipField(parcel, param)
                }
            }
            ParcelFieldReader.ensureAtEnd(parcel, end)
            // When field 4 is absent, text stays null and fails this check.
            ButtonOptions(firstInt, secondInt, thirdInt, false, Preconditions.checkNotNull(text))
        }
        3 -> {
            val end = ParcelFieldReader.readHeader(parcel)
            var firstText: String? = null
            var flag = false
            var fourthText: String? = null
            var fifthText: String? = null
            var sixthText: String? = null
            var seventhText: String? = null
            var eighthText: String? = null
            var ninthText: String? = null
            // number is declared last but is tag 2, so it is passed as the second constructor
            // argument. flag (tag 3) defaults to false and goes third.
            var number = 0

            while (parcel.dataPosition() < end) {
                val param = parcel.readInt()
                // '\b' and '\t' are the characters 8 and 9, so they stand for tags 8 and 9.
                when (param.toChar()) {
                    '\u0001' -> firstText = ParcelFieldReader.readString(parcel, param)
                    '\u0002' -> number = ParcelFieldReader.readInt(parcel, param)
                    '\u0003' -> flag = ParcelFieldReader.readBoolean(parcel, param)
                    '\u0004' -> fourthText = ParcelFieldReader.readString(parcel, param)
                    '\u0005' -> fifthText = ParcelFieldReader.readString(parcel, param)
                    '\u0006' -> sixthText = ParcelFieldReader.readString(parcel, param)
                    '\u0007' -> seventhText = ParcelFieldReader.readString(parcel, param)
                    '\b' -> eighthText = ParcelFieldReader.readString(parcel, param)
                    '\t' -> ninthText = ParcelFieldReader.readString(parcel, param)
                    else -> ParcelFieldReader.skipField(parcel, param)
                }
            }
            ParcelFieldReader.ensureAtEnd(parcel, end)
            zzc(firstText, number, flag, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText)
        }
        // Reads a non-null string and then an int, in that order. A null string throws at !!.
        4 -> UtQrSession(parcel.readString()!!, parcel.readInt())
        5 -> {
            // The element count is written before the elements. A negative count makes the
            // ArrayList constructor throw IllegalArgumentException.
            val readCount = parcel.readInt()
            val destination = ArrayList<UtQrSessionModel>(readCount)
            var index = 0
            while (index != readCount) {
                // addFromParcel gets the current index and returns the next one, and the loop ends
                // only when that value equals readCount exactly. With a count of 0 the loop is
                // skipped and the list is empty.
                index = InteropUtils.addFromParcel(parcelableCreator<UtQrSessionModel>(), parcel, destination, index, 1)
            }
            UtQrSessionListModel(destination)
        }
        // The nested UtQrSession is read first (a string and an int, as in kind 4), then two
        // serialized ZonedDateTime values. A null or any other type makes the cast throw.
        6 -> UtQrSessionModel(
            parcelableCreator<UtQrSession>().createFromParcel(parcel),
            parcel.readSerializable() as ZonedDateTime,
            parcel.readSerializable() as ZonedDateTime
        )
        7 -> {
            // The int is written before the strings
            val number = parcel.readInt()
            // Arguments are evaluated left to right: the version, then the eight strings in wire
            // order; only the sub-product id may be null.
            UtQrTicketPayload(
                number,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }
        // The first string must be non-null and the second may be null.
        8 -> CapabilityModel(parcel.readString()!!, parcel.readString())
        // Tag 1 has no case here and goes to skipField. The six list fields start as empty
        // ArrayLists, so an absent list tag gives an empty list, not null.
        9 -> {
            val end = ParcelFieldReader.readHeader(parcel)
            var messages = ArrayList<WalletObjectMessage>()
            var locations = ArrayList<LatLng>()
            var labelValueRows = ArrayList<LabelValueRow>()
            var firstUris = ArrayList<UriData>()
            var textModules = ArrayList<TextModuleData>()
            var secondUris = ArrayList<UriData>()
            var id: String? = null
            var iClass: String? = null
            var iIssuer: String? = null
            var name: String? = null
            var type: String? = null
            var description: String? = null
            var logo: String? = null
            var hero: String? = null
            var interval: TimeInterval? = null
            var fourteenthText: String? = null
            var fifteenthText: String? = null
            var number = 0
            var flag = false

            while (parcel.dataPosition() < end) {
                val param = parcel.readInt()
                when (param.toChar()) {
                    '\u0002' -> id = ParcelFieldReader.readString(parcel, param)
                    '\u0003' -> iClass = ParcelFieldReader.readString(parcel, param)
                    '\u0004' -> iIssuer = ParcelFieldReader.readString(parcel, param)
                    '\u0005' -> name = ParcelFieldReader.readString(parcel, param)
                    '\u0006' -> type = ParcelFieldReader.readString(parcel, param)
                    '\u0007' -> description = ParcelFieldReader.readString(parcel, param)
                    '\b' -> logo = ParcelFieldReader.readString(parcel, param)
                    '\t' -> hero = ParcelFieldReader.readString(parcel, param)
                    '\n' -> number = ParcelFieldReader.readInt(parcel, param)
                    '\u000b' -> messages = ParcelFieldReader.readTypedList(parcel, param, WalletObjectMessage.CREATOR)
                    '\u000c' -> interval =
                            ParcelFieldReader.readParcelable(parcel, param, TimeInterval.CREATOR) as TimeInterval?
                    '\r' -> locations = ParcelFieldReader.readTypedList(parcel, param, LatLng.CREATOR)
                    '\u000e' -> fourteenthText = ParcelFieldReader.readString(parcel, param)
                    '\u000f' -> fifteenthText = ParcelFieldReader.readString(parcel, param)
                    '\u0010' -> labelValueRows = ParcelFieldReader.readTypedList(parcel, param, LabelValueRow.CREATOR)
                    '\u0011' -> flag = ParcelFieldReader.readBoolean(parcel, param)
                    '\u0012' -> firstUris = ParcelFieldReader.readTypedList(parcel, param, UriData.CREATOR)
                    '\u0013' -> textModules = ParcelFieldReader.readTypedList(parcel, param, TextModuleData.CREATOR)
                    '\u0014' -> secondUris = ParcelFieldReader.readTypedList(parcel, param, UriData.CREATOR)
                    else -> ParcelFieldReader.skipField(parcel, param)
                }
            }

            ParcelFieldReader.ensureAtEnd(parcel, end)
            // Arguments follow tag order from 2 through 20, so adding a field needs both a new
            // case and a matching position here.
            CommonWalletObject(
                id,
                iClass,
                iIssuer,
                name,
                type,
                description,
                logo,
                hero,
                number,
                messages,
                interval,
                locations,
                fourteenthText,
                fifteenthText,
                labelValueRows,
                flag,
                firstUris,
                textModules,
                secondUris
            )
        }
        10 -> {
            // As in kinds 14 and 16, only tags 2 and 3 are read, and tag 1 is skipped if present.
            val end = ParcelFieldReader.readHeader(parcel)
            var label: String? = null
            var value: String? = null

            while (parcel.dataPosition() < end) {
                val param = parcel.readInt()
                when (param.toChar()) {
                    '\u0002' -> label = ParcelFieldReader.readString(parcel, param)
                    '\u0003' -> value = ParcelFieldReader.readString(parcel, param)
                    else -> ParcelFieldReader.skipField(parcel, param)
                }

            }
            ParcelFieldReader.ensureAtEnd(parcel, end)
            LabelValue(label, value)
        }
        11 -> {
            val end = ParcelFieldReader.readHeader(parcel)
            var firstText: String? = null
            var secondText: String? = null
            // Starts empty, so a row with no tag 4 carries an empty list rather than null.
            var labelValues: ArrayList<LabelValue> = ArrayList()

            while (parcel.dataPosition() < end) {
                val param = parcel.readInt()
                when (param.toChar()) {
                    '\u0002' -> firstText = ParcelFieldReader.readString(parcel, param)
                    '\u0003' -> secondText = ParcelFieldReader.readString(parcel, param)
                    '\u0004' -> labelValues = ParcelFieldReader.readTypedList(parcel, param, LabelValue.CREATOR)
                    else -> ParcelFieldReader.skipField(parcel, param)
                }
            }
            ParcelFieldReader.ensureAtEnd(parcel, end)
            LabelValueRow(firstText, secondText, labelValues)
        }
        12 -> {
            val end = ParcelFieldReader.readHeader(parcel)
            // Unlike the other numbers, this one defaults to -1 when tag 7 is absent, so a missing
            // value stays distinguishable from 0.
            var secondInt = -1
            var firstText: String? = null
            var secondText: String? = null
            var firstInt = 0
            var longValue: Long = 0
            var amount: Double = 0.0

            while (parcel.dataPosition() < end) {
                val param = parcel.readInt()
                when (param.toChar()) {
                    '\u0002' -> firstInt = ParcelFieldReader.readInt(parcel, param)
                    '\u0003' -> firstText = ParcelFieldReader.readString(parcel, param)
                    '\u0004' -> amount = ParcelFieldReader.readDouble(parcel, param)
                    '\u0005' -> secondText = ParcelFieldReader.readString(parcel, param)
                    '\u0006' -> longValue = ParcelFieldReader.readLong(parcel, param)
                    '\u0007' -> secondInt = ParcelFieldReader.readInt(parcel, param)
                    else -> ParcelFieldReader.skipField(parcel, param)
                }
            }
            ParcelFieldReader.ensureAtEnd(parcel, end)
            // Arguments follow tag order 2 through 7, for example tags 2=1, 3="a", 4=2.5, 5="b",
            // 6=10, 7=3 give LoyaltyPointsBalance(1, "a", 2.5, "b", 10, 3).
            LoyaltyPointsBalance(firstInt, firstText, amount, secondText, longValue, secondInt)
        }
        13 -> {
            var interval: TimeInterval? = null
            var text: String? = null
            var balance: LoyaltyPointsBalance? = null
            // The header is read after the declarations; this is harmless because declaring
            // variables does not touch the parcel.
            val end = ParcelFieldReader.readHeader(parcel)

            while (parcel.dataPosition() < end) {
                var param = parcel.readInt()
                // Tag 4 has no case and is skipped, so only the text, balance and interval reach
                // the constructor.
                when (param.toChar()) {
                    '\u0002' -> text = ParcelFieldReader.readString(parcel, param)
                    '\u0003' -> balance =
                            ParcelFieldReader.readParcelable(parcel, param, LoyaltyPointsBalance.CREATOR) as LoyaltyPointsBalance?
                    '\u0005' -> interval =
                            ParcelFieldReader.readParcelable(parcel, param, TimeInterval.CREATOR) as TimeInterval?
                    else -> ParcelFieldReader.skipField(parcel, param)
                }
            }
            ParcelFieldReader.ensureAtEnd(parcel, end)
            // The constructor takes text, balance, interval, which follows tag order 2, 3, 5.
            LoyaltyPoints(text, balance, interval)
        }
        14 -> {
            val end = ParcelFieldReader.readHeader(parcel)
            var firstText: String? = null
            var secondText: String? = null

            while (parcel.dataPosition() < end) {
                val param = parcel.readInt()
                when (param.toChar()) {
                    '\u0002' -> firstText = ParcelFieldReader.readString(parcel, param)
                    '\u0003' -> secondText = ParcelFieldReader.readString(parcel, param)
                    else -> ParcelFieldReader.skipField(parcel, param)
                }

            }
            ParcelFieldReader.ensureAtEnd(parcel, end)
            TextModuleData(firstText, secondText)
        }
        15 -> {
            val end = ParcelFieldReader.readHeader(parcel)
            // Both times default to 0 when their tags are absent.
            var startTime: Long = 0
            var endTime: Long = 0

            while (parcel.dataPosition() < end) {
                val param = parcel.readInt()
                when (param.toChar()) {
                    '\u0002' -> startTime = ParcelFieldReader.readLong(parcel, param)
                    '\u0003' -> endTime = ParcelFieldReader.readLong(parcel, param)
                    else -> ParcelFieldReader.skipField(parcel, param)
                }
            }
            ParcelFieldReader.ensureAtEnd(parcel, end)
            // Start is tag 2 and end is tag 3; the values go in as read, with no check of how they
            // relate to each other.
            TimeInterval(startTime, endTime)
        }
        16 -> {
            val end = ParcelFieldReader.readHeader(parcel)
            var uri: String? = null
            var label: String? = null

            while (parcel.dataPosition() < end) {
                val param = parcel.readInt()
                when (param.toChar()) {
                    '\u0002' -> uri = ParcelFieldReader.readString(parcel, param)
                    '\u0003' -> label = ParcelFieldReader.readString(parcel, param)
                    else -> ParcelFieldReader.skipField(parcel, param)
                }
            }

            ParcelFieldReader.ensureAtEnd(parcel, end)
            UriData(uri, label)
        }
        17 -> {
            val end = ParcelFieldReader.readHeader(parcel)
            var header: String? = null
            var body: String? = null
            var interval: TimeInterval? = null
            var firstUri: UriData? = null
            // Tags 5 and 6 both hold UriData and are told apart only by tag number, so swapping
            // them on the wire swaps the two links.
            var secondUri: UriData? = null

            while (parcel.dataPosition() < end) {
                val param = parcel.readInt()
                when (param.toChar()) {
                    '\u0002' -> header = ParcelFieldReader.readString(parcel, param)
                    '\u0003' -> body = ParcelFieldReader.readString(parcel, param)
                    '\u0004' -> interval =
                        ParcelFieldReader.readParcelable(parcel, param, TimeInterval.CREATOR) as TimeInterval?
                    '\u0005' -> firstUri = ParcelFieldReader.readParcelable(parcel, param, UriData.CREATOR) as UriData?
                    '\u0006' -> secondUri = ParcelFieldReader.readParcelable(parcel, param, UriData.CREATOR) as UriData?
                    else -> ParcelFieldReader.skipField(parcel, param)
                }
            }

            ParcelFieldReader.ensureAtEnd(parcel, end)
            WalletObjectMessage(header, body, interval, firstUri, secondUri)
        }
        // Reads a single int positionally.
        18 -> MultiplePurchaseConfiguration(parcel.readInt())
        // Hands the whole read to the library's own creator; nothing else in this class reads
        // these bytes.
        19 -> Counter.CREATOR.createFromParcel(parcel)
        20 -> Trace.CREATOR.createFromParcel(parcel)
        // The constructor runs first with the parcel, and the three ints are read afterwards, so
        // they must come right after whatever that constructor consumes. They are read in the
        // order selected, selecting, last selected.
        21 -> PositionSavedState(parcel).apply {
            selectedPosition = parcel.readInt()
            selectingPosition = parcel.readInt()
            lastSelectedPosition = parcel.readInt()
        }
        // The first string must be non-null and match a CustomLinkType constant. A null throws at
        // !!, and an unknown name makes valueOf throw IllegalArgumentException. The second string
        // and the third must also be non-null.
        22 -> CustomLinkModel(
            CustomLinkType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!
        )
        // The response is read through DialogResponse.CREATOR before the text, so it must come
        // first on the wire. The text is a CharSequence read by TextUtils.CHAR_SEQUENCE_CREATOR,
        // and a null text throws at !!.
        23 -> DialogAction(
            DialogResponse.CREATOR.createFromParcel(parcel),
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)!!
        )
        // The enum is restored by name. A null throws at !!, and an unknown name makes valueOf
        // throw IllegalArgumentException.
        24 -> DialogResponse.valueOf(parcel.readString()!!)
        // The wire order is the response, an int, and then two non-null CharSequences.
        25 -> SupplementaryAction(
            DialogResponse.CREATOR.createFromParcel(parcel),
            parcel.readInt(),
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)!!,
            TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)!!
        )
        // The int comes before the DurationUnit name, which must match a constant or valueOf
        // throws.
        26 -> DurationModel(parcel.readInt(), DurationUnit.valueOf(parcel.readString()!!))
        // A non-null string is followed by one serialized ZonedDateTime, and the cast fails on
        // null or any other type.
        27 -> ValidationRequestModel(
            parcel.readString()!!,
            parcel.readSerializable() as ZonedDateTime
        )
        // After this, every remaining kind is read as an IconModel: three non-null strings and
        // then a StopDensity constant name.
        28 -> ValidationSuccessModel(parcel.readString()!!)
        else -> IconModel(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            StopDensity.valueOf(parcel.readString()!!)
        )
    }

    /**
     * Returns an array of nulls of length size for the type with the same kind as in
     * createFromParcel, and a negative size throws NegativeArraySizeException. Kinds outside 0-28
     * again give IconModel, so a new kind must be added to both when blocks, ahead of the else
     * branch.
     */
    override fun newArray(size: Int): Array<out Any?> = when (kind) {
        0 -> arrayOfNulls<OfferWalletObject>(size)
        1 -> arrayOfNulls<PaymentCardRecognitionIntentResponse>(size)
        2 -> arrayOfNulls<ButtonOptions>(size)
        3 -> arrayOfNulls<zzc>(size)
        4 -> arrayOfNulls<UtQrSession>(size)
        5 -> arrayOfNulls<UtQrSessionListModel>(size)
        6 -> arrayOfNulls<UtQrSessionModel>(size)
        7 -> arrayOfNulls<UtQrTicketPayload>(size)
        8 -> arrayOfNulls<CapabilityModel>(size)
        // Kinds 9 through 17 match the tagged wallet types built in createFromParcel, so their
        // element types must stay in step with those branches.
        9 -> arrayOfNulls<CommonWalletObject>(size)
        10 -> arrayOfNulls<LabelValue>(size)
        11 -> arrayOfNulls<LabelValueRow>(size)
        12 -> arrayOfNulls<LoyaltyPointsBalance>(size)
        13 -> arrayOfNulls<LoyaltyPoints>(size)
        14 -> arrayOfNulls<TextModuleData>(size)
        15 -> arrayOfNulls<TimeInterval>(size)
        16 -> arrayOfNulls<UriData>(size)
        17 -> arrayOfNulls<WalletObjectMessage>(size)
        18 -> arrayOfNulls<MultiplePurchaseConfiguration>(size)
        19 -> arrayOfNulls<Counter>(size)
        20 -> arrayOfNulls<Trace>(size)
        // This holds the saved position state built in kind 21, which reads its three ints after
        // the parcel constructor.
        21 -> arrayOfNulls<PositionSavedState>(size)
        22 -> arrayOfNulls<CustomLinkModel>(size)
        23 -> arrayOfNulls<co.zenbevo.android.lib.dialog_manager.DialogAction>(size)
        24 -> arrayOfNulls<DialogResponse>(size)
        25 -> arrayOfNulls<SupplementaryAction>(size)
        26 -> arrayOfNulls<DurationModel>(size)
        27 -> arrayOfNulls<ValidationRequestModel>(size)
        28 -> arrayOfNulls<ValidationSuccessModel>(size)
        else -> arrayOfNulls<IconModel>(size)
    }
}
