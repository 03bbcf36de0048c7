package co.zenbevo.android.lib.payment.stripe.card

import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.stripe.android.PaymentConfiguration
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.payments.paymentlauncher.PaymentResult
import extensions.clientSecret

class StripeCardPaymentActivity : AppCompatActivity() {

    /**
     * noResult is 0, the same value as RESULT_CANCELED.
     */
    companion object {
        /**
         * The result code returned when no payment intent was handled
         */
        const val noResult = 0

    }

    /**
     * The payment launcher to use for confirming the payment
     */
    private lateinit var paymentLauncher: PaymentLauncher

    /**
     * The empty back callback swallows back presses, so only the payment result or a missing
     * secret closes this screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Watch for the back events
        onBackPressedDispatcher.addCallback {
            // Ignore back presses while the payment is handled
        }

        // Initialize the payment launcher
        paymentLauncher = PaymentLauncher.create(
                this,
                PaymentConfiguration.getInstance(this).publishableKey,
                null, PaymentLauncher.PaymentResultCallback { result ->

                    // Return whether the payment completed
                    setResult(if (result is PaymentResult.Completed) RESULT_OK else noResult)
                    // Every outcome finishes, so the caller always gets a result. Only Completed
                    // gives RESULT_OK.
                    finish()
                })


        // The next action is started only on first creation, so a recreated activity does not
        // start it a second time.
        if (savedInstanceState == null) {

            // Get the intent
            val intent = intent

            // Attempt to get the arguments from the intent
            val clientSecret = intent?.clientSecret
                    ?: run {
                        // Without a client secret there is nothing to confirm, so the activity
                        // returns noResult at once.
                        setResult(noResult)
                        finish()
                        return
                    }

            // Call the next action for the payment intent
            paymentLauncher.handleNextActionForPaymentIntent(clientSecret)
        }
    }

}
