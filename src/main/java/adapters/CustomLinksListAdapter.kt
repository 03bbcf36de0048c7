/*
 * Shows a stop's custom links and its watch toggle as a row of outlined buttons, and turns taps
 * into emissions on clicks. The list is diffed by ItemDiff, on the item dispatcher's threads when
 * one is given. Each row is a bare MaterialButton built in onCreateViewHolder; onBindViewHolder
 * sets its label from the item's type and wires its click to that item.
 */
package adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ItemDispatcher
import app.infopanel.WatchStopEvent
import co.zenbevo.android.lib.models_common.customLinks.CustomLinkModel
import com.google.android.material.button.MaterialButton
import io.reactivex.rxjava3.subjects.PublishSubject
import travel.ticketless.app.R
import ui.withItemDispatcher

/**
 * The info panel header's custom links row: one button per stop link ([CustomLinkModel]) and the
 * stop's watch toggle ([WatchStopEvent]). [clicks] emits the tapped row's item. Given an
 * [itemDispatcher], the rows are diffed on its threads (the app's one list executor).
 */
class CustomLinksListAdapter(itemDispatcher: ItemDispatcher? = null) : ListAdapter<Any, CustomLinksListAdapter.LinkHolder>(
    if (itemDispatcher != null) withItemDispatcher(itemDispatcher, ItemDiff) else AsyncDifferConfig.Builder(ItemDiff).build()
), app.infopanel.InfoPanelMapSource {

    /**
     * Each tap emits the tapped row's item, and a subscriber sees only taps made after it
     * subscribes.
     */
    val clicks: PublishSubject<Any> = PublishSubject.create()

    class LinkHolder(val button: MaterialButton) : RecyclerView.ViewHolder(button)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkHolder {
        // The button is the whole row view, created with the outlined button style as its default
        // style attribute.
        val button = MaterialButton(parent.context, null, com.google.android.material.R.attr.materialButtonOutlinedStyle)
        button.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return LinkHolder(button)
    }

    override fun onBindViewHolder(holder: LinkHolder, position: Int) {
        val item = getItem(position)
        // Links show their label, and the watch toggle shows one of two strings depending on
        // watching. Any other item shows its toString.
        holder.button.text = when (item) {
            is CustomLinkModel -> item.label
            is WatchStopEvent -> holder.button.context.getString(
                if (item.watching) R.string.info_panel_stop_watching else R.string.info_panel_watch_stop
            )
            else -> item.toString()
        }
        // The listener is set again on every bind, so a recycled button emits the item it now
        // holds.
        holder.button.setOnClickListener { clicks.onNext(item) }
    }

    /**
     * Identity and contents are both plain equality, so any item whose equals changes is treated
     * as a different row.
     */
    private object ItemDiff : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

        @android.annotation.SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}
