package co.zenbevo.android.lib.payment.stripe.card

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import app.ui.binding.CardBinding
import co.zenbevo.android.lib.R
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogManagerImpl
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.injectDialogManager
import com.google.android.material.appbar.MaterialToolbar
import com.stripe.android.PaymentConfiguration
import com.stripe.android.R as StripeR
import com.stripe.android.Stripe
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.PaymentMethodCreateParams
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.PaymentResult
import com.stripe.android.view.CardFormView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.scope.Scope
import v4.DialogHost
import v4.DialogManager

/**
 * Collects card details, creates a Stripe payment method from them and finishes with RESULT_OK
 * once that succeeds.
 */
class StripeCardAddActivity : AppCompatActivity(), DialogHost, AndroidScopeComponent {

    companion object

    /**
     * The binding for the activity
     */
    private lateinit var binding: CardBinding

    // The card binding holds the form, the scroll view and the toolbar in that order.
    private val CardBinding.formView: CardFormView get() = secondView as CardFormView
    private val CardBinding.scrollView: NestedScrollView get() = thirdView as NestedScrollView
    private val CardBinding.toolbar: MaterialToolbar get() = fourthView as MaterialToolbar

    /**
     * The payment launcher instance
     */
    private var paymentLauncher: PaymentLauncher? = null

    /**
     * The instance of the payment method for the add
     */
    private var paymentMethod: PaymentMethod? = null

    /**
     * The valid state of the card form
     */
    private var cardValid: Boolean = false

    /**
     * The disposables held during the add process
     */
    private val disposables = CompositeDisposable()

    /**
     * The stripe instance to use
     */
    private val stripe: Stripe by inject()

    /**
     * The dialog manager instance
     */
    override val dialogManager: DialogManager by injectDialogManager()

    /**
     * The koin scope
     */
    override val scope: Scope by activityScope()

    /**
     * Called when the activity is finished
     */
    override fun finish() {

        // The exit animation is set after super.finish(), because a pending transition override
        // only takes effect when it follows the finish call.
        super.finish()

        // Apply the exit transition for Android 14 or above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, android.R.anim.fade_in, android.R.anim.fade_out)
        else
            @Suppress("DEPRECATION")
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    /**
     * Called to submit the card to Stripe
     */
    private fun submitCard() {

        // Skip while a submission is still in flight, as the form stays disabled until it ends
        if (!binding.formView.isEnabled) return

        // Make sure we have a valid card form
        val params = binding.formView.cardParams ?: return

        // Creating the payment method is a blocking network call, so it runs on the IO scheduler.
        // Any exception it throws reaches onError, which re-enables the form.
        disposables.add(Single.fromCallable { stripe.createPaymentMethodSynchronous(PaymentMethodCreateParams.createCard(params)) }

                // Execute on the IO scheduler
                .subscribeOn(Schedulers.io())

                // Observe on the main thread
                .observeOn(AndroidSchedulers.mainThread())

                // Keep updated on the subscription
                .doOnSubscribe { binding.formView.isEnabled = false }

                // Watch for the update
                .subscribeBy(onError = {
                    // An error occurred during the process
                    binding.formView.isEnabled = true
                    showError(R.string.error_stripe_add_card)
                }, onSuccess = {
                    result ->

                    // Return the result
                    paymentMethod = result
                    setResult(RESULT_OK)
                    finish()
                }))
    }

    /**
     * Show an error dialog
     *
     * @param messageId The message identifier to display
     */
    private fun showError(@StringRes messageId: Int) {

        (dialogManager as DialogManagerImpl).show(DialogKind.Error("dialog:add_card_error", getString(messageId),
                DialogAction(DialogResponse.Button1, getString(R.string.button_ok))))
    }

    /**
     * The launcher is built here, before the activity starts, as it registers for activity
     * results.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize the payment launcher
        paymentLauncher = PaymentLauncher.create(this,
                PaymentConfiguration.getInstance(this).publishableKey,
                null, PaymentLauncher.PaymentResultCallback { result ->

                    // Finish once the payment method was confirmed
                    if (result is PaymentResult.Completed) {
                        // Only a completed result closes the screen with RESULT_OK. Failed or
                        // canceled results leave the form open.
                        setResult(RESULT_OK)
                        finish()
                    }
                })

        // Setup the binding, failing on any missing view
        val view = layoutInflater.inflate(R.layout.activity_stripe_card_add, null, false)

        val formView = ViewBindings.findChildViewById<CardFormView>(view, R.id.formView)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.formView)))

        val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.scrollView)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.scrollView)))

        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, R.id.toolbar)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.toolbar)))

        // The cast fails at runtime unless the layout root is a ConstraintLayout. Each lookup
        // above throws if its view ID is absent from the layout.
        binding = CardBinding(view as ConstraintLayout, formView, scrollView, toolbar, 2)

        setContentView(binding.root)

        // Apply the entry transition for Android 14 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, android.R.anim.fade_in, android.R.anim.fade_out)
        else
            @Suppress("DEPRECATION")
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)

        // Submit the card from the keyboard once the form is valid
        val editorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_DONE && cardValid) {
                // Returning true consumes the done action. While the card is invalid, false lets
                // the keyboard handle the action as usual.
                submitCard()
                true
            } else
                false
        }

        // Listen for the keyboard actions of the card fields
        binding.formView.requireViewById<TextView>(StripeR.id.et_card_number).run {
            setOnEditorActionListener(editorActionListener)
            // Focus starts on the card number so the keyboard opens on the first field.
            requestFocus()
        }

        binding.formView.requireViewById<TextView>(StripeR.id.et_expiry).run {
            setOnEditorActionListener(editorActionListener)
        }

        binding.formView.requireViewById<TextView>(StripeR.id.et_cvc).run {
            setOnEditorActionListener(editorActionListener)
        }

        binding.formView.requireViewById<TextView>(StripeR.id.et_postal_code).run {
            setOnEditorActionListener(editorActionListener)
        }

        // Draw behind the system bars with dark icons on them
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Light appearance draws dark bar icons, since the bars below are made transparent and
        // show the layout behind them.
        WindowInsetsControllerCompat(window, binding.root).run {
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }

        window.run {
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.scrollView) {
            view, insets ->

            // Keep the form clear of the navigation bar and the keyboard
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
            // Combining system bars and the keyboard takes the larger bottom inset of the two. For
            // example, a 48px navigation bar under an 800px keyboard gives 800px of padding. The
            // insets are returned unconsumed so child views still receive them.
            view.updatePadding(bottom = bars.bottom)
            insets
        }

        // Setup the toolbar as the action bar
        setSupportActionBar(binding.toolbar)

        // Show the up navigation button
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Allow finishing of the activity now
        binding.toolbar.setNavigationOnClickListener { finish() }

        // Keep the toolbar clear of the status bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbar) {
            view, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the top padding changes. For example, a 63px status bar moves the toolbar
            // content down by 63px.
            view.updatePadding(top = bars.top)
            insets
        }

        // Watch for the card validation
        binding.formView.setCardValidCallback { valid, _ ->

            cardValid = valid
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.stripe_add_card_menu, menu)

        return true
    }

    /**
     * Disposing before super cancels an in-flight card submission, so its callbacks never touch
     * the binding or finish an already destroyed activity.
     */
    override fun onDestroy() {

        // Clear out the events
        disposables.dispose()

        super.onDestroy()
    }

    /**
     * The submit item is consumed even when the card is invalid, so it never falls through to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // Submit the card for validation and see what happens
        R.id.actionSubmit -> {
            // Only submit a valid card
            if (cardValid)
                // submitCard still returns without doing anything if the form gives no card
                // params.
                submitCard()

            // Consume the event
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    override fun onPause() {

        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // Hide the keyboard
        currentFocus?.let { imm.hideSoftInputFromWindow(it.windowToken, 0) }

        super.onPause()
    }

}
