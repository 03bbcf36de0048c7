/*
 * Shows payment definition models in a RecyclerView list, each row inflated from a layout and
 * filled with an icon and a name. Diffing comes from PaymentDefinitionDiffCallback through the
 * config that AdapterConfigFactory builds with the dispatcher. Each view holder keeps a reference
 * back to this adapter, which lets it reach the image loader and push row taps into the shared
 * clicks subject.
 */
package app.payment.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.bindings.factory.ItemSelectable
import app.dispatch.ItemDispatcher
import app.util3.AdapterConfigFactory
import app.util3.loadIndexedImage
import auth.result.ImageLoader
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentDefinitionModel
import io.reactivex.rxjava3.subjects.PublishSubject
import travel.ticketless.app.R

class PaymentDefinitionAdapter(
        private val imageLoader: ImageLoader,
        dispatcher: ItemDispatcher
) : ListAdapter<PaymentDefinitionModel, PaymentDefinitionViewHolder>(
        AdapterConfigFactory.create<PaymentDefinitionModel>(
                dispatcher,
                PaymentDefinitionDiffCallback
        )), ItemSelectable {
    /**
     * Every view holder subscribes its row taps to this subject and emits the bound model; being a
     * PublishSubject, it gives observers only the taps made after they subscribe.
     */
    val clicks = PublishSubject.create<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentDefinitionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.constraint_info, parent, false)
        return PaymentDefinitionViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: PaymentDefinitionViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.apply {
            // Set on each bind, so a later tap on this holder emits the row's current model rather
            // than an earlier one.
            holder.paymentDefinition = item

            // Takes the first link whose lowercased rel is "icon", so "ICON" also matches; with no
            // such link, a null href goes to loadIndexedImage.
            icon.loadIndexedImage(item.links.firstOrNull {
                it.rel.lowercase() == "icon"
            }?.href, item, holder.adapter.imageLoader)

            first.text = item.name
        }
    }
}
