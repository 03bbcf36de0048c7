/*
 * Feeds a RecyclerView with route rows and placeholder rows from the mutable items list. Each
 * item's RouteItemType maps to an int view type, and that int picks the holder and layout. Route
 * holders receive this adapter, so their throttled clicks push the bound route model into
 * clickSubject for subscribers elsewhere.
 */
package app.reserve.route

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.ComponentHolder
import io.reactivex.rxjava3.subjects.PublishSubject
import travel.nornerio.app.R
import app.reserve.route.RouteAdapter.RouteItemType

class RouteAdapter(val lifecycleProvider: ComponentHolder) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    RouteAdapterContract {

    /**
     * One subject shared by every RouteViewHolder; it emits the route model of whichever row was
     * clicked.
     */
    val clickSubject = PublishSubject.create<Any>()

    /**
     * Edited in place; the adapter sends no change notifications itself.
     */
    val items = mutableListOf<RouteListItem>()

    /**
     * Row kinds: a route, or the placeholder row.
     */
    enum class RouteItemType { ROUTE, PLACEHOLDER }

    private companion object {
        private const val ROUTE = 0
        private const val PLACEHOLDER = 1
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * ROUTE maps to 0 and PLACEHOLDER to 1, and onCreateViewHolder must decode the same ints.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].type) {
            RouteItemType.ROUTE -> ROUTE
            RouteItemType.PLACEHOLDER -> PLACEHOLDER
        }
    }

    /**
     * The cast holds because onCreateViewHolder only returns BaseRouteViewHolder subclasses.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseRouteViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            ROUTE -> {
                RouteViewHolder(
                    this,
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_text_detail, parent, false)
                )
            }
            PLACEHOLDER -> PlaceholderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.list_item_placeholder, parent, false)
            )
            else -> throw IllegalStateException("View type $viewType is not supported!")
        }
}
