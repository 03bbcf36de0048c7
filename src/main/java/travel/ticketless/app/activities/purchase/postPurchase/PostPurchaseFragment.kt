/*
 * Shows the screen after a purchase. It watches the activity-scoped checkout view model's error
 * stream and wires three throttled buttons, and hands each event to PostPurchaseClickHandler with
 * its own index. A Failure value goes to the host coordinator instead. The header image's top
 * margin follows the system bar and display cutout insets.
 */
package travel.ticketless.app.activities.purchase.postPurchase

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import checkout.DefaultGiftingCheckoutViewModel
import checkout.GiftingCheckoutViewModel
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.fragmentBinding
import config.ComponentHolder
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.time.Clock
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import app.postpurchase.PostPurchaseHost
import app.postpurchase.PostPurchaseClickHandler
import app.resource.Failure
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioFragment
import travel.ticketless.app.databinding.FragmentPostPurchaseBinding
import views.throttleClicks

class PostPurchaseFragment(
    private val configManager: ComponentHolder,
    val coordinator: PostPurchaseHost,
    private val sharedPreferences: SharedPreferences,
    val clock: Clock,
) : BaseNornerioFragment(R.layout.fragment_post_purchase) {

    override val screenName: String? = "purchase_post"

    /**
     * Activity-scoped, so this fragment reads the same checkout state that the earlier purchase
     * steps used.
     */
    private val viewModel by activityViewModel<GiftingCheckoutViewModel>()
    val binding by fragmentBinding(FragmentPostPurchaseBinding::bind)

    /** The app's shared preferences, where the post-purchase actions leave word for the main screen. */
    val preferences: SharedPreferences get() = sharedPreferences

    /**
     * Observing with viewLifecycleOwner ends delivery when the view is destroyed, so a recreated
     * view does not pile up duplicate observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (viewModel as DefaultGiftingCheckoutViewModel).errorLiveData.observe(viewLifecycleOwner) { errorMessage ->
            if (errorMessage is Failure<*>) {
                coordinator.onPostPurchaseError()
            } else {
                // Every value that is not a Failure, including the absence of an error, goes to
                // the handler with index 3.
                PostPurchaseClickHandler(this, 3)(errorMessage)
            }
        }

        // Each click subscription is kept in the base fragment's disposables container rather than
        // left unreferenced.
        disposables.add(
            binding.buttonManageNotifications.throttleClicks(configManager)
                .subscribeBy {
                    PostPurchaseClickHandler(this, 0)(it)
                })

        disposables.add(
            binding.buttonDone.throttleClicks(configManager)
                .subscribeBy { PostPurchaseClickHandler(this, 1)(it) })

        disposables.add(
            binding.buttonAction.throttleClicks(configManager)
                .subscribeBy { PostPurchaseClickHandler(this, 2)(it) })

        ViewCompat.setOnApplyWindowInsetsListener(binding.imageHeader) { insetView, insets ->
            insetView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Requesting both types together gives their union. For example, a 24dp status bar
                // and a 32dp cutout give a 32dp top margin.
                topMargin = insets.getInsets(
                    WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
                ).top
            }
            // Returning the insets unconsumed lets the other views and listeners still receive
            // them.
            insets
        }
    }
}
