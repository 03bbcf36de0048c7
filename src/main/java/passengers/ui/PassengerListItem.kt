package passengers.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the passenger list; [type] picks its holder in PassengerAdapter. */
sealed class PassengerListItem(val type: PassengerAdapter.PassengerItemType)

/** The divider between two passenger rows. */
object DividerItem : PassengerListItem(PassengerAdapter.PassengerItemType.DIVIDER)

/** A holder of the passenger list, bound with the row at its position. */
abstract class PassengerViewHolderBase(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: PassengerListItem)
}
