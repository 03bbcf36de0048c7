package co.zenbevo.android.lib.payment.stripe.googlepay

import androidx.appcompat.app.AppCompatActivity as BaseActivity
import android.os.Build
import android.os.Bundle
import app.task.GooglePayReadyCallback
import app.task.GooglePayResultCallback
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import com.stripe.android.googlepaylauncher.GooglePayLauncher
import compat.SerializableExtras
import java.io.Serializable

internal class StripeGooglePayPaymentActivity : BaseActivity() {

    /**
     * A [GooglePayLauncher] that initiates requests to confirm or set up intents through Google Pay.
     */
    lateinit var paymentLauncher: GooglePayLauncher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every creation, including recreation with saved state, so the launcher is
        // always registered; only a first creation presents the sheet once Google Pay is ready.
        run {
            if (intent != null) {
                // From API 33 the environment extra is read through a helper
                val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
                    SerializableExtras.getEnvironmentExtra(intent)
                } else {
                    // The cast yields null when the extra is absent or of another type.
                    intent.getSerializableExtra("STRIPE_GOOGLE_PAY_ENVIRONMENT") as? GooglePayEnvironment
                }
                // A missing or unreadable environment falls back to Production.
                val environment = serializable as GooglePayEnvironment? ?: GooglePayEnvironment.Production
                // Throws NullPointerException if the caller did not supply the country code or
                // merchant name.
                val countryCode = intent.getStringExtra("STRIPE_GOOGLE_PAY_COUNTRY_CODE")!!
                val merchantName = intent.getStringExtra("STRIPE_GOOGLE_PAY_MERCHANT_NAME")!!
                val googlePayConfig = GooglePayLauncher.Config(
                    environment,
                    countryCode,
                    merchantName,
                    existingPaymentMethodRequired = false
                )
                val googlePayIsReadyCallback = if (savedInstanceState == null) GooglePayReadyCallback(this) else GooglePayLauncher.ReadyCallback { }
                val googlePayResultCallback = GooglePayResultCallback(this)

                // Built during onCreate because the launcher registers for activity results, which
                // must happen before the activity is started.
                paymentLauncher = GooglePayLauncher(this, googlePayConfig, googlePayIsReadyCallback, googlePayResultCallback)
            } else {
                // Nothing to launch without the intent's data
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }

    /**
     * Same value as Activity.RESULT_CANCELED (0), so callers see a standard cancellation.
     */
    companion object {
        /**
         * Result code returned when Google Pay cannot be launched.
         */
        const val RESULT_CANCELED = 0
    }
}
