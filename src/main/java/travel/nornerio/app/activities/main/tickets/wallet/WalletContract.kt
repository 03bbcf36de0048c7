/*
 * Defines the parcelable models a ticket wallet list is built from: TicketItem rows, BuyAgainState
 * for a single ticket's buy-again control, and a bare exception type. A TicketItem row holds one
 * ticket, a bundle group, or a placeholder counting extra ITSO tickets. Each concrete type writes
 * its fields to the parcel in a fixed order, and its CREATOR reads them back in that same order,
 * so the two must always change together. Nullable Booleans are stored as a presence int followed
 * by the value. TicketItem also derives a display status from its ticket, its group size and its
 * ITSO sync flag.
 */
package travel.nornerio.app.activities.main.tickets.wallet

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.models_common.products.ProductModel
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import java.time.ZonedDateTime
import java.util.ArrayList
import travel.ticketless.app.activities.main.tickets.wallet.ticketList.inbox.NornerioTicket
import travel.ticketless.app.activities.main.tickets.wallet.ticketList.inbox.NornerioTicket.TicketStatus

object WalletContract {

    /**
     * Base of every wallet row. Subclasses supply the ticket and the flags, and getStatus reads
     * only these, plus the member counts for Group.
     */
    sealed class TicketItem : Parcelable, NornerioTicket {
        abstract val generatedTime: ZonedDateTime
        abstract val ticket: TicketModel?
        abstract val isWarningExpanded: Boolean
        /**
         * Null means no sync state is known. Only false makes getStatus return QUEUED.
         */
        abstract val itsoProductSynced: Boolean?
        abstract val showDetailsButton: Boolean
        /** [showDetailsButton] under the name the inbox row reads. */
        val isShowDetailsButton: Boolean get() = showDetailsButton

        /**
         * The item's [TicketStatus]: EXPIRED once its ticket's expiry has passed, PARTIAL for a
         * group still missing members, QUEUED while its ITSO product waits to be synced to the
         * card, ERROR for a cancelled ticket, else NONE.
         */
        override fun getStatus(): TicketStatus {
            // The ticket getter is read once into model. The order of the branches sets
            // precedence: for example, an expired group that is missing members reports EXPIRED,
            // not PARTIAL.
            val model = ticket
            return when {
                // The expiry is compared with the clock on every call, so an unchanged item can
                // move to EXPIRED later.
                model?.expiry?.isBefore(ZonedDateTime.now()) == true -> TicketStatus.EXPIRED
                // For example, 2 items with a totalCount of 3 gives PARTIAL, while 3 of 3 falls
                // through to the next checks.
                this is Group && items.size < totalCount -> TicketStatus.PARTIAL
                itsoProductSynced == false -> TicketStatus.QUEUED
                // A null model fails this check, so a row with no ticket never reports ERROR.
                model?.activationStatus == co.zenbevo.android.lib.models_common.activation.ActivationStatus.Cancelled -> TicketStatus.ERROR
                else -> TicketStatus.NONE
            }
        }

        /**
         * A row for one ticket. It is the only row type that carries a BuyAgainState.
         */
        data class Single(
            val item: TicketModel,
            override val generatedTime: ZonedDateTime,
            val buyAgainState: BuyAgainState? = null,
            override val isWarningExpanded: Boolean,
            override val itsoProductSynced: Boolean? = null,
            override val showDetailsButton: Boolean,
        ) : TicketItem() {
            /**
             * Never null here, unlike the base declaration.
             */
            override val ticket: TicketModel
                get() = item

            /**
             * Parcel stores no field names, so this write order must match createFromParcel
             * exactly.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(item, flags)
                parcel.writeSerializable(generatedTime)
                parcel.writeParcelable(buyAgainState, flags)
                parcel.writeInt(if (isWarningExpanded) 1 else 0)
                // Null is written as a single 0, and a value as 1 followed by the value: false
                // becomes 1,0 and true becomes 1,1.
                itsoProductSynced?.let {
                    parcel.writeInt(1)
                    parcel.writeInt(if (it) 1 else 0)
                } ?: run {
                    parcel.writeInt(0)
                }
                parcel.writeInt(if (showDetailsButton) 1 else 0)
            }

            /**
             * 0 means the parcel contains no file descriptors.
             */
            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Single> {
                override fun createFromParcel(parcel: Parcel): Single {
                    // Fields are read in write order. The !! on item throws if the parcel held
                    // null for it.
                    return Single(
                        item = parcel.readParcelable(Single::class.java.classLoader)!!,
                        generatedTime = parcel.readSerializable() as ZonedDateTime,
                        buyAgainState = parcel.readParcelable(Single::class.java.classLoader),
                        isWarningExpanded = parcel.readInt() != 0,
                        itsoProductSynced = parcel.readInt().let {
                            // A presence flag of 0 means no value int was written, so nothing more
                            // is read before showDetailsButton.
                            if (it == 0) {
                                null
                            } else {
                                parcel.readInt() != 0
                            }

                        },
                        showDetailsButton = parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<Single?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * A bundle of tickets sharing bundleId. totalCount is the expected number of members and
         * may exceed items.size, which getStatus reports as PARTIAL.
         */
        data class Group(
            val items: List<TicketModel>,
            val bundleId: String,
            val totalCount: Int,
            override val generatedTime: ZonedDateTime,
            override val isWarningExpanded: Boolean,
            override val itsoProductSynced: Boolean?,
            override val showDetailsButton: Boolean,
        ) : TicketItem() {

            /**
             * first() throws on an empty items list, so a Group must hold at least one ticket.
             */
            override val ticket: TicketModel
                get() = items.first()

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The size prefix tells createFromParcel how many tickets to read back.
                parcel.writeInt(items.size)
                for (item in items) {
                    parcel.writeParcelable(item, flags)
                }
                parcel.writeString(bundleId)
                parcel.writeInt(totalCount)
                parcel.writeSerializable(generatedTime)
                parcel.writeInt(if (isWarningExpanded) 1 else 0)
                // Uses the same presence-then-value encoding as Single.
                itsoProductSynced?.let {
                    parcel.writeInt(1)
                    parcel.writeInt(if(it) 1 else 0)
                } ?: run {
                    parcel.writeInt(0)
                }
                parcel.writeInt(if(showDetailsButton) 1 else 0)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Group> {
                override fun createFromParcel(parcel: Parcel): Group {
                    // The list is pre-sized from the written count.
                    return Group(
                        items = parcel.readInt().let { size ->
                            ArrayList<TicketModel>(size).also { list ->
                                for (index in 0 until size) {
                                    // Each ticket is loaded with Group's class loader, and a null
                                    // entry throws through !!.
                                    list.add(parcel.readParcelable<TicketModel>(Group::class.java.classLoader)!!)
                                }
                            }
                        },
                        bundleId = parcel.readString()!!,
                        totalCount = parcel.readInt(),
                        generatedTime = parcel.readSerializable() as ZonedDateTime,
                        isWarningExpanded = parcel.readInt() != 0,
                        itsoProductSynced = parcel.readInt().let {
                            // A flag of 0 means no value follows; any other flag means the next
                            // int holds the value.
                            if (it == 0) {
                                null
                            } else {
                                parcel.readInt() != 0
                            }

                        },
                        showDetailsButton = parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<Group?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * A placeholder row holding only a count. Its other properties are fixed: the ticket is
         * null and the sync flag is null, so getStatus always returns NONE.
         */
        data class AdditionalItsoTickets(
            val count: Int,
            override val generatedTime: ZonedDateTime,
        ) : TicketItem() {
            override val ticket: TicketModel?
                get() = null
            override val isWarningExpanded: Boolean
                get() = false
            override val itsoProductSynced: Boolean?
                get() = null
            override val showDetailsButton: Boolean
                get() = false

            /**
             * Only count and generatedTime are written, because every other property is constant.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(count)
                parcel.writeSerializable(generatedTime)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<AdditionalItsoTickets> {
                override fun createFromParcel(parcel: Parcel): AdditionalItsoTickets {
                    return AdditionalItsoTickets(
                        count = parcel.readInt(),
                        generatedTime = parcel.readSerializable() as ZonedDateTime,
                    )
                }

                override fun newArray(size: Int): Array<AdditionalItsoTickets?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * The state of the buy-again control on a Single row. Single writes it with writeParcelable
     * and reads it back as nullable.
     */
    sealed class BuyAgainState : Parcelable {
        data object Hidden : BuyAgainState() {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Writes a marker int so the object still takes up space in the parcel. Its
                // CREATOR reads this int and discards it.
                parcel.writeInt(1)
            }

            override fun describeContents(): Int {
                return 0
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Hidden> = object : Parcelable.Creator<Hidden> {
                override fun createFromParcel(parcel: Parcel): Hidden {
                    // Consumes the marker so later reads stay aligned, then returns the singleton.
                    parcel.readInt()
                    return Hidden
                }

                override fun newArray(size: Int): Array<Hidden?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Both fields are read back with !!, so a parcel missing either one throws.
         */
        data class Enabled(
            val product: ProductModel,
            val variantId: String
        ) : BuyAgainState() {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(product, flags)
                parcel.writeString(variantId)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Enabled> {
                override fun createFromParcel(parcel: Parcel): Enabled {
                    return Enabled(
                        product = parcel.readParcelable(Enabled::class.java.classLoader)!!,
                        variantId = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<Enabled?> {
                    return arrayOfNulls(size)
                }
            }
        }

        data class Disabled(
            val notAvailable: Boolean
        ) : BuyAgainState() {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // The flag is stored as one int, 1 for true and 0 for false.
                parcel.writeInt(if(notAvailable) 1 else 0 )
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Disabled> {
                override fun createFromParcel(parcel: Parcel): Disabled {
                    return Disabled(notAvailable = parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<Disabled?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Has no message, cause or fields, so only its type sets it apart.
     */
    class AddCardSelectedException : RuntimeException()

}
