/*
 * Shows saved payment methods in a RecyclerView, diffing items through PaymentMethodDiffCallback
 * wrapped by withItemDispatcher. Each bind fills a row's logo and its name, which carries the card
 * number when a descriptor is known, and enables the delete menu only for methods carrying a
 * delete link. The delete click goes through PaymentClickListener, which is handed this adapter.
 * The fragment subscribes to removeRequests and selectRequests. A coroutine scope exists only
 * while the adapter is attached, and binds use it for a late name lookup in the user store.
 */
package travel.nornerio.app.activities.vault.methods

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import app.ui.binding.MultiRowBinding
import app.dispatch.ItemDispatcher
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import payment.ClientPaymentManager
import app.payment.vault.PaymentClickListener
import app.payment.vault.PaymentMethodDiffCallback
import app.payment.vault.PaymentMethodViewHolder
import persistence.AppLocalStoreManager
import resources.resolveColor
import app.store.PreferencesStore
import travel.nornerio.app.R
import ui.loadPaymentImage
import ui.withItemDispatcher
import util.logoUrl
import vault.MethodsAdapter

class PaymentMethodsAdapter(private val paymentManager: ClientPaymentManager, store: AppLocalStoreManager, itemDispatcher: ItemDispatcher) :
    ListAdapter<PaymentMethodModel, PaymentMethodViewHolder>(withItemDispatcher(itemDispatcher, PaymentMethodDiffCallback.DIFF_CALLBACK)), MethodsAdapter {

    /**
     * Non-null only between attach and detach. While it is null, the launch in onBindViewHolder is
     * skipped and the synchronously set name stays.
     */
    private var scope: CoroutineScope? = null

    val userStore = store.getStore(StoreManager.StoreType.USER)
    /**
     * PublishSubject keeps no past items, so anything emitted before the fragment subscribes is
     * not replayed.
     */
    override val removeRequests: PublishSubject<PaymentMethodModel> = PublishSubject.create()
    override val selectRequests: PublishSubject<PaymentMethodModel> = PublishSubject.create()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        scope = CoroutineScope(Dispatchers.Main)
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        with(holder) {
            // The holder keeps the model it currently shows, so its listeners act on the right
            // method after recycling.
            paymentMethod = getItem(position).also { method ->
                with(binding) {
                    paymentMethodLogo.loadPaymentImage(method.logoUrl(), method, paymentManager)
                    paymentMethodName.let { text ->
                        // Card number formatted by the method's descriptor, if both are known
                        val descriptor = method.cardNumber?.let { number ->
                            paymentManager.getCardDescriptor(method)?.let { String.format(it.displayFormat, number) }
                        }
                        // For example, with name "Visa", number "1234" and a displayFormat of
                        // "**** %s", the text becomes "Visa **** 1234". With no number or no
                        // descriptor it is just "Visa".
                        text.text = if (descriptor != null) String.format("%s %s", method.name, descriptor) else method.name
                        // Runs after bind returns. A stored LastPaymentCard value replaces the
                        // text, and a null keeps the text set above.
                        adapter.scope?.launch(Dispatchers.Main) { text.text = adapter.userStore.retrieve(PreferencesStore.LastPaymentCard) ?: text.text }
                    }
                    paymentMethodMenu.let { delete ->
                        if (method.links.any { it.rel.lowercase() == "delete" }) {
                            delete.isEnabled = true
                            delete.imageTintList = ColorStateList.valueOf(delete.context.resolveColor(R.color.ttApp_clearRed))
                            delete.setOnClickListener(PaymentClickListener(delete, adapter, method))
                        } else {
                            // Both branches set enabled state and tint, so a recycled row never
                            // shows its previous method's state.
                            delete.isEnabled = false
                            delete.imageTintList = ColorStateList.valueOf(delete.context.resolveColor(R.color.ttDarkGray))
                        }
                    }
                }
            }
        }
    }

    /**
     * Passing this adapter lets the holder expose it, which onBindViewHolder reads as adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder =
        PaymentMethodViewHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.item_payment_method, parent, false))

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Cancelling drops pending store lookups. Nulling the scope lets a later attach build a
        // fresh one.
        scope?.cancel()
        scope = null
    }
}
