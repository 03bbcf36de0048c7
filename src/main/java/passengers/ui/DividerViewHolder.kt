package passengers.ui

import android.view.View

class DividerViewHolder(view: View) : PassengerViewHolderBase(view) {

    /**
     * Dividers carry no data, so binding leaves the view unchanged.
     */
    override fun bind(item: PassengerListItem) {

    }
}
