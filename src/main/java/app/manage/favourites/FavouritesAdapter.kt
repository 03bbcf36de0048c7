/*
 * RecyclerView adapter for the manage-favourites list of editable place rows. Lists are submitted
 * to an AsyncListDiffer, which diffs them with FavouriteItemDiffCallback through the config built
 * from listDispatcher and then notifies this adapter. getItemCount and binding read only the
 * differ's committed list. Each row gets an icon and a placeholder chosen by the favourite's type,
 * and shows its own name only when that name differs from the placeholder. Clicks and edits leave
 * through two PublishSubjects, and the drag helper is built lazily.
 */
package app.manage.favourites

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import executors.DiffExecutors
import extensions.resolveDrawable
import hosts.AdapterHost
import images.ImageLoader
import initializers.LazyInitializer
import io.reactivex.rxjava3.subjects.PublishSubject
import java.time.Clock
import listeners.CurrentListListener
import places.placeIconRes
import travel.nornerio.app.ui.views.EditablePlaceRowView
import ui.asyncDifferConfig
import ui.fallbackIconRes
import ui.iconBackgroundColor
import ui.iconDrawable
import ui.iconTintColor

class FavouritesAdapter(
    val host: AdapterHost,
    val imageLoader: ImageLoader,
    val clock: Clock,
    listDispatcher: DiffExecutors
) : RecyclerView.Adapter<PlaceRowViewHolder>(), FavouritesAdapterEvents
{
    // Kotlin's lazy is synchronized by default, so concurrent first reads still build the helper
    // only once.
    val lazyState = lazy(LazyInitializer(28, this))

    // AdapterListUpdateCallback turns each computed diff into notifyItem calls on this adapter, so
    // rows change individually instead of the whole list refreshing.
    val differ = AsyncListDiffer<FavouriteListItem>(
        AdapterListUpdateCallback(this),
        asyncDifferConfig(listDispatcher, FavouriteItemDiffCallback.instance)
    )

    // A PublishSubject sends only to current subscribers, so any click that happens before the
    // screen subscribes is lost.
    @JvmField val primaryClicks = PublishSubject.create<FavouriteItemModel>()
    // A row's text edit emits the whole list with the renamed favourite in place (TaskHandler
    // kind 15), so this stream carries lists, not single favourites.
    @JvmField val secondaryClicks = PublishSubject.create<List<FavouriteItemModel>>()

    // These are the same subject objects under other names: subscribing through either alias or
    // either getter reaches the same stream.
    val primaryClickEvents = primaryClicks
    val secondaryClickEvents = secondaryClicks

    /** The click streams under the names the manage-favourites screen subscribes to. */
    val primaryClickSubject get() = primaryClicks
    val secondaryClickSubject get() = secondaryClicks

    /** The remote-config holder; the rows read their text debounce from it. */
    @JvmField val appConfig: AdapterHost = host

    /** The rows' drag helper, built on first use (kind 28 of the lazy initializer). */
    val itemTouchHelper: ItemTouchHelper get() = lazyState.value as ItemTouchHelper

    // A read-only view of the last committed list. It lags behind submitList until the diff
    // finishes.
    val currentList: List<FavouriteListItem> get() = differ.currentList

    // A null list clears the rows, and AsyncListDiffer ignores a resubmission of the very same
    // list instance.
    fun submitList(list: List<FavouriteListItem>?) = differ.submitList(list)

    /** Called with each list the differ commits, as ListAdapter's hook; the rows need nothing more. */
    fun onCurrentListChanged(previousList: List<FavouriteListItem>, currentList: List<FavouriteListItem>) {}

    init
    {
        // The listener is registered at construction, before any list can be submitted, so the
        // first commit reaches it too.
        differ.addListListener(CurrentListListener(this))
    }


    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: PlaceRowViewHolder, position: Int)
    {
        // The position indexes the committed list, which is the same list getItemCount reports the
        // size of.
        val listItem = differ.currentList[position]
        // The holder keeps the whole row item, including its distance, for this position.
        holder.state = listItem
        // The cast requires the inflated layout's primary view to be an EditablePlaceRowView.
        val rootView = holder.binding.primary as EditablePlaceRowView
        val item = listItem.item
        // The holder's own adapter reference supplies the image loader that the icon helpers use.
        val adapter = holder.adapter
        when (item)
        {
            is FavouriteItemModel.TransitStop -> {
                val stopModel = item.transitStop

                val markerDrawable = fallbackIconRes(stopModel)
                val icon = iconDrawable(stopModel.icon, rootView.context, adapter.imageLoader, markerDrawable)
                val color = iconTintColor(stopModel.icon, rootView.context, adapter.imageLoader)
                val backgroundColor = iconBackgroundColor(stopModel.icon, rootView.context)
                rootView.updateIcon(icon, color, backgroundColor)

                val placeholder = stopModel.name
                rootView.textFieldPlaceholder = placeholder

                val text = item.favourite.name
                // The text field stays empty and only the placeholder shows unless the favourite
                // was renamed. For example, stop name "Central" with favourite name "Central"
                // gives null, while the favourite name "Home stop" is shown as text.
                rootView.textFieldText = if (text != placeholder) text else null
            }
            is FavouriteItemModel.Place -> {
                // Places get no tint; this fixed colour is passed as the icon background instead.
                val color = rootView.context.getColor(2131100499)
                rootView.updateIcon(
                    resolveDrawable(
                        rootView.context,
                        placeIconRes(item.place)
                    ), null, color)

                val placeholder = item.place.name
                rootView.textFieldPlaceholder = placeholder

                val text = item.favourite.name
                // Same rule as for stops: the favourite's name is shown only when it differs from
                // the place name.
                rootView.textFieldText = if (text != placeholder) text else null
            }

            is FavouriteItemModel.CustomLocation -> {
                val customLocation = item.customLocation
                val iconModel = customLocation.icon
                // Without an icon model the row gets a null drawable, while tint and background
                // are still computed from the same nullable icon.
                val icon = when {
                    iconModel != null ->
                        iconDrawable(iconModel, rootView.context, adapter.imageLoader, 2131231035)
                    else -> null
                }
                val color = iconTintColor(customLocation.icon, rootView.context, adapter.imageLoader)
                val colour = iconBackgroundColor(customLocation.icon, rootView.context)
                rootView.updateIcon(icon, color, colour)

                val placeholder = customLocation.name
                rootView.textFieldPlaceholder = placeholder

                val text = item.favourite.name
                // Same placeholder-versus-name rule as the other two row types.
                rootView.textFieldText = if (text != placeholder) text else null
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceRowViewHolder
    {
        // attachToRoot is false because the RecyclerView attaches the view itself, while parent
        // still supplies the layout params.
        val view = LayoutInflater.from(parent.context).inflate(2131558616, parent, false)
        // The holder receives this adapter, which binding later reads back to get the image
        // loader.
        return PlaceRowViewHolder(this, view)
    }
}
