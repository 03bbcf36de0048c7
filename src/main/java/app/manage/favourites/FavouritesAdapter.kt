package app.manage.favourites

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncListDiffer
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
    val lazyState = lazy(LazyInitializer(28, this))

    val differ = AsyncListDiffer<FavouriteListItem>(
        AdapterListUpdateCallback(this),
        asyncDifferConfig(listDispatcher, FavouriteItemDiffCallback.instance)
    )

    val primaryClicks = PublishSubject.create<FavouriteItemModel>()
    val secondaryClicks = PublishSubject.create<FavouriteItemModel>()

    val primaryClickEvents = primaryClicks
    val secondaryClickEvents = secondaryClicks

    init
    {
        differ.addListListener(CurrentListListener(this))
    }


    override fun getItemCount(): Int = differ.currentList.size

    override fun onBindViewHolder(holder: PlaceRowViewHolder, position: Int)
    {
        val listItem = differ.currentList[position]
        holder.state = listItem
        val rootView = holder.binding.view as EditablePlaceRowView
        val item = listItem.item
        val adapter = holder.adapter
        when (item)
        {
            is FavouriteItemModel.TransitStop -> {
                val stopModel = item.transitStop

                val markerDrawable = fallbackIconRes(stopModel)
                val icon = iconDrawable(stopModel.icon, rootView.context, adapter.imageLoader, markerDrawable)
                val color = iconTintColor(stopModel.icon, rootView.context, adapter.imageLoader)
                val backgroundColor = iconBackgroundColor(stopModel.icon, rootView.context)
                rootView.setIcon(icon, color, backgroundColor)

                val placeholder = stopModel.name
                rootView.setTextFieldPlaceholder(placeholder)

                val text = item.favourite.name
                rootView.setTextFieldText(if (text != placeholder) text else null)
            }
            is FavouriteItemModel.Place -> {
                val color = rootView.context.getColor(2131100499)
                rootView.setIcon(
                    resolveDrawable(
                        rootView.context,
                        placeIconRes(item.place)
                    ), null, color)

                val placeholder = item.place.name
                rootView.setTextFieldPlaceholder(placeholder)

                val text = item.favourite.name
                rootView.setTextFieldText(if (text != placeholder) text else null)
            }

            is FavouriteItemModel.CustomLocation -> {
                val customLocation = item.customLocation
                val iconModel = customLocation.icon
                val icon = when {
                    iconModel != null ->
                        iconDrawable(iconModel, rootView.context, adapter.imageLoader, 2131231035)
                    else -> null
                }
                val color = iconTintColor(customLocation.icon, rootView.context, adapter.imageLoader)
                val colour = iconBackgroundColor(customLocation.icon, rootView.context)
                rootView.setIcon(icon, color, colour)

                val placeholder = customLocation.name
                rootView.setTextFieldPlaceholder(placeholder)

                val text = item.favourite.name
                rootView.setTextFieldText(if (text != placeholder) text else null)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceRowViewHolder
    {
        val view = LayoutInflater.from(parent.context).inflate(2131558616, parent, false)
        return PlaceRowViewHolder(this, view)
    }
}
