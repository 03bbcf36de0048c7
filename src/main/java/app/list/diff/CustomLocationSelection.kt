package app.list.diff

import android.view.View
import app.view.clicks

/**
 * The locatable list's remaining row layouts, chosen by [kind] in LocatableAdapter.onCreateViewHolder.
 * Kind 4 (with the adapter) is the edit-saved-places button, whose clicks go to the adapter's click
 * stream as the button's [EditSavedPlacesButtonItem]. Kinds 1 and 3 (view types 1 and 2) are the
 * dividers' rows, which show no data; kinds 0, 2 and 5 are view types that no LocatableItemType
 * yields, so no item is ever bound to them.
 */
internal class CustomLocationSelection private constructor(
    view: View,
    private val adapter: LocatableAdapter?,
    private val kind: Int
) : RowViewHolder(view) {

    constructor(view: View, kind: Int) : this(view, null, kind)

    constructor(adapter: LocatableAdapter, view: View, kind: Int) : this(view, adapter, kind)

    lateinit var button: EditSavedPlacesButtonItem

    init {
        if (adapter != null && kind == 4) {
            view.clicks().map { button }.subscribe(adapter.clickStream)
        }
    }

    override fun bind(item: DiffItem) {
        if (item is Divider100Item || item is DividerThickItem) return
        check(kind == 4) { "No locatable item has a row of kind $kind (${item.type})" }
        button = item as EditSavedPlacesButtonItem
    }
}
