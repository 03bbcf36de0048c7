package travel.nornerio.app.activities.purchase

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.addCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import app.activation.ShowCheckoutAction
import app.agencies2.OperatorListViewModel
import app.agencies2.ShowProductListDirections
import app.callbacks.NavDestinationListener
import app.dispatch2.CallbackDispatcher
import app.product.navigation.ShowProductVariants
import app.ticketing.state.ShowOperatorList
import checkout.GiftingCheckoutViewModel
import checkout.PaymentSuccess
import coupon.CouponHost
import co.zenbevo.android.lib.dialog_manager.injectDialogManager
import co.zenbevo.android.lib.lifecycle_utx.viewbinding.activityBinding
import co.zenbevo.android.lib.models_common.products.ProductModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import androidx.core.content.IntentCompat
import org.koin.androidx.viewmodel.ext.android.viewModel
import travel.nornerio.app.R
import travel.nornerio.app.activities.BaseNornerioActivity
import travel.ticketless.app.databinding.ActivityPurchaseBinding
import v4.DialogHost
import v4.DialogManager

/**
 * The purchase flow (operators, products, checkout, post purchase) in its navigation host. Opened
 * from the main screen with the agency, product, variant, smartcard and coupon extras, or from the
 * buy-tickets launcher shortcut.
 */
class PurchaseActivity : BaseNornerioActivity(R.layout.activity_purchase), DialogHost, CouponHost {

    private val dialogManagerLazy = injectDialogManager()

    override val dialogManager: DialogManager
        get() = dialogManagerLazy.value

    val binding by activityBinding(ActivityPurchaseBinding::bind)

    /** The operator list's view model; its loading flag follows the search menu. */
    val cartViewModel = viewModel<OperatorListViewModel>()

    /** The checkout's view model, which receives the payment method chosen in the vault. */
    val stateViewModel = viewModel<GiftingCheckoutViewModel>()

    /** While set, the toolbar stays flat when the search closes. */
    var isProceedEnabled: Boolean = false

    /** Back leaves the flow from its first screen and otherwise goes up one screen. */
    val backPressedCallback = onBackPressedDispatcher.addCallback(this) { if (backPressEnabled) CallbackDispatcher(11, this@PurchaseActivity).invoke(this) }

    val paymentMethodLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> handlePaymentMethodResult(result) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.getBooleanExtra("travel.nornerio.app.from_shortcut", false)) {
            analytics.logEvent("shortcut_open") {}
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        findNavController(R.id.purchase_nav_host).addOnDestinationChangedListener(NavDestinationListener(1, this))
        if (savedInstanceState == null) openFromExtras()
    }

    /**
     * The flow opens at the operators; an agency (AGENCY_ID) moves on to its products, a product
     * (PRODUCT) to its variants and a variant (VARIANT_ID) to its checkout, each with the coupon
     * and smartcard extras (MainNavigator.openPurchase).
     */
    private fun openFromExtras() {
        val navController = findNavController(R.id.purchase_nav_host)
        val couponCode = intent.getStringExtra("COUPON_CODE")
        val smartcardId = intent.getStringExtra("SMARTCARD_ID")
        val agencyId = intent.getStringExtra("AGENCY_ID")
        val product = IntentCompat.getParcelableExtra(intent, "PRODUCT", ProductModel::class.java)
        val variantId = intent.getStringExtra("VARIANT_ID")
        if (agencyId != null) navController.navigate(ShowProductListDirections(agencyId, couponCode, smartcardId))
        // The operator list reads the coupon and smartcard as its arguments (couponCode, smartcardId, which it hands
        // on to the products), and the flow's start gets none: it opens again with them in place of the first.
        else if (couponCode != null || smartcardId != null) navController.navigate(
            R.id.operatorListFragment,
            ShowOperatorList(couponCode, smartcardId).arguments,
            NavOptions.Builder().setPopUpTo(R.id.operatorListFragment, true).build()
        )
        if (product == null) return
        navController.navigate(ShowProductVariants(product, couponCode, smartcardId))
        if (variantId != null) navController.navigate(ShowCheckoutAction(product, variantId, couponCode, smartcardId))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** Titles the toolbar with the label of the screen the flow moved to. */
    fun applyScreen(destinationId: Int) {
        supportActionBar?.title = findNavController(R.id.purchase_nav_host).findDestination(destinationId)?.label
    }

    /** A payment method chosen in the vault goes to the checkout. */
    fun handlePaymentMethodResult(result: ActivityResult) {
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            data.setExtrasClassLoader(PaymentMethodModel::class.java.classLoader)
            val paymentMethod = IntentCompat.getParcelableExtra(data, "KEY_DEFAULT_PAYMENT_METHOD", PaymentMethodModel::class.java)
            (stateViewModel.value as GiftingCheckoutViewModel).paymentMethodSubject.onNext(PaymentSuccess(paymentMethod))
        }
    }

    /** While a coupon is being redeemed the toolbar's up button is hidden and back does nothing. */
    override fun setBackNavigationEnabled(enabled: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
        backPressEnabled = enabled
    }

    /** Off while a coupon is being redeemed (the back callback then swallows the press). */
    var backPressEnabled: Boolean = true
}
