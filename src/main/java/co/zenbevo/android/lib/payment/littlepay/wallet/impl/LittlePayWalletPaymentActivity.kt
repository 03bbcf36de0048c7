/*
 * Shows a Google Pay payment sheet for a JSON payment request passed in the launching intent, and
 * returns the resulting token to the caller. onCreate parses the PAYMENT_DATA_REQUEST extra and
 * hands the loadPaymentData task to AutoResolveHelper. AutoResolveHelper shows the sheet and later
 * delivers the outcome to onActivityResult under LOAD_PAYMENT_DATA_REQUEST_CODE. There the result
 * becomes one of three things: a token plus the original SESSION_ID, a STATUS_ERROR code through
 * finishWithError, or a plain cancellation through cancel. Each of these handled outcomes sets a
 * result and finishes the activity.
 */
package co.zenbevo.android.lib.payment.littlepay.wallet.impl

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.dispatch3.DispatchAction
import app.payment.config.PaymentConfigProvider
import co.zenbevo.android.lib.json_utx.JsonUtxDefaults
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import androidx.appcompat.app.AppCompatActivity
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class LittlePayWalletPaymentActivity : AppCompatActivity(), KoinComponent {
    val paymentConfig: Lazy<PaymentConfigProvider> = inject()
    /**
     * Built on first access from the injected dispatch action; onCreate touches it only when it
     * starts a new request.
     */
    private val paymentsClient by lazy { DispatchAction(24, this).invoke() as PaymentsClient }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A non-null saved state means the activity was recreated after the sheet was already
        // launched, so the request is not sent a second time.
        if (savedInstanceState == null) {
            val paymentDataRequest = intent?.getStringExtra("PAYMENT_DATA_REQUEST")
            if (paymentDataRequest != null) {
                val request = PaymentDataRequest.fromJson(paymentDataRequest)
                AutoResolveHelper.resolveTask(paymentsClient.loadPaymentData(request), this, LOAD_PAYMENT_DATA_REQUEST_CODE)
            } else {
                // Without a request there is nothing to show, so the caller gets RESULT_CANCELED.
                cancel()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            LOAD_PAYMENT_DATA_REQUEST_CODE -> when (resultCode) {
                Activity.RESULT_OK -> {
                    // Walks paymentMethodData, then tokenizationData, then token in the returned
                    // JSON and keeps the token's string content; a missing key at any level yields
                    // null.
                    val token = data?.let { PaymentData.getFromIntent(it) }?.toJson()?.let { json ->
                        try {
                            val rootElement = JsonUtxDefaults.defaultJson.decodeFromString(JsonObject.serializer(), json)

                            rootElement["paymentMethodData"]
                                ?.jsonObject
                                ?.get("tokenizationData")
                                ?.jsonObject
                                ?.get("token")
                                ?.jsonPrimitive
                                ?.content
                        } catch (exception: SerializationException) {
                            // JSON that cannot be parsed is treated like a missing token and falls
                            // through to the error result.
                            null
                        }
                    }

                    if (token != null) {
                        setResult(Activity.RESULT_OK, Intent().apply {
                            // The session id is echoed back from the launching intent so the
                            // caller can match the token to its session.
                            putExtra("SESSION_ID", intent.getStringExtra("SESSION_ID"))
                            putExtra("GPAY_TOKEN", token)
                        })
                        finish()
                    } else {
                        finishWithError(data)
                    }
                }
                Activity.RESULT_CANCELED -> {
                    cancel()
                }
                AutoResolveHelper.RESULT_ERROR -> {
                    finishWithError(data)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun finishWithError(data: Intent?) {
        val status = if (data != null) {
            AutoResolveHelper.getStatusFromIntent(data)
        } else {
            null
        }

        // Errors are also reported with RESULT_OK, so callers must check for STATUS_ERROR; 0 is
        // written when no Status can be read from data.
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("STATUS_ERROR", status?.statusCode ?: 0)
        })
        finish()
    }

    fun cancel() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        private const val LOAD_PAYMENT_DATA_REQUEST_CODE = 2761
    }
}
