/*
 * Runs a LittlePay mobile payment. It launches the web view activity with the link and auth token
 * from its own intent, then waits for the outcome to arrive as a new intent or through
 * handleResultUri. Each outcome ends in finishActivity or finishWithSessionId. Both set RESULT_OK
 * and finish, so the caller tells success from failure by whether the result holds SESSION_ID or
 * PAYPAL_ERROR.
 */
package co.zenbevo.android.lib.payment.littlepay.mobile.impl

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

class LittlePayMobilePaymentActivity : AppCompatActivity() {
  companion object {
    /**
     * Keys must match the error query parameter text exactly. Any code not listed, including
     * "UNKNOWN", becomes LittlePayError.Unknown in finishActivity.
     */
    private val errorsByCode = mapOf(
      "CLIENT_SECURITY_ERROR" to LittlePayError.ClientSecurityError,
      "CLIENT_INTERNAL_ERROR" to LittlePayError.ClientInternalError,
      "CLIENT_CONNECTION_ERROR" to LittlePayError.ClientConnectionError,
      "CLIENT_AUTHORIZATION_ERROR" to LittlePayError.ClientAuthorizationError,
      "CLIENT_RATE_LIMIT_ERROR" to LittlePayError.ClientRateLimitError,
      "CLIENT_REQUEST_ERROR" to LittlePayError.ClientRequestError,
      "SERVER_TRANSIENT_ERROR" to LittlePayError.ServerTransientError,
      "SERVER_PERMANENT_ERROR" to LittlePayError.ServerPermanentError,
      "PAYMENT_TRANSIENT_ERROR" to LittlePayError.PaymentTransientError,
      "PAYMENT_PERMANENT_ERROR" to LittlePayError.PaymentPermanentError,
      "CLIENT_OUTDATED_SDK_ERROR" to LittlePayError.ClientOutdatedSdkError,
      "CLIENT_SAVED_CARD_DISABLED_ERROR" to LittlePayError.ClientSavedCardDisabledError,
    )
  }

  val handler = Handler(Looper.getMainLooper())
  /**
   * Finishing with "CLIENT_CONNECTION_ERROR" resolves to LittlePayError.ClientConnectionError.
   * Every result path removes this task from handler before finishing.
   */
  val timeoutTask = { finishActivity(littlePayErrorCode = "CLIENT_CONNECTION_ERROR") }

  private val resultLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      handler.removeCallbacks(timeoutTask)

      // The web view activity sets RESULT_CANCELED in onCreate, so closing it by back or the up
      // arrow lands here and ends as Unknown. On RESULT_OK this activity stays open and waits for
      // the return address.
      if (it.resultCode != RESULT_OK) {
        finishActivity(littlePayErrorCode = "UNKNOWN")
      }
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Only the first creation launches the web view, so a recreated activity does not start a
    // second one.
    if (savedInstanceState == null) {
      val paymentLink = intent?.getStringExtra("PAYMENT_LINK")

      if (paymentLink != null) {
        // A missing token is passed on as an empty string rather than left out.
        val authToken = intent?.getStringExtra("AUTH_TOKEN") ?: ""

        resultLauncher.launch(
          Intent(this, LittlePayMobileWebViewActivity::class.java)
            .putExtra("PAYMENT_LINK", paymentLink)
            .putExtra("AUTH_TOKEN", authToken),
          null,
        )
      } else {
        finishActivity(littlePayErrorCode = "UNKNOWN")
      }
    }
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)

    handler.removeCallbacks(timeoutTask)

    if (intent != null) {
      val data = intent.data

      if (data != null) {
        if (data.getQueryParameter("paymentIntentId") !=
          null
        ) {
          // this.intent is still the intent that started the activity, not the new one. So
          // SESSION_ID comes from the original launch extras and may be null.
          return finishWithSessionId(sessionId = this.intent.getStringExtra("SESSION_ID"))
        } else {
          val code = data.getQueryParameter("error")

          if (code != null) {
            return finishActivity(littlePayErrorCode = code)
          }
        }
      }
    }

    // Reached when the new intent has no data URI, or when its URI has neither paymentIntentId nor
    // error.
    finishActivity(littlePayErrorCode = "UNKNOWN")
  }

  /**
   * Finishes with the outcome LittlePay's return address [uri] carries: a payment intent id is a
   * success, an error parameter its error, anything else Unknown.
   */
  fun handleResultUri(uri: Uri) {
    handler.removeCallbacks(timeoutTask)
    if (uri.getQueryParameter("paymentIntentId") != null) {
      finishWithSessionId(sessionId = intent.getStringExtra("SESSION_ID"))
    } else {
      finishActivity(littlePayErrorCode = uri.getQueryParameter("error") ?: "UNKNOWN")
    }
  }

  /**
   * Errors are also reported under RESULT_OK; only the extra key marks them as failures.
   */
  private fun finishActivity(littlePayErrorCode: String) {
    setResult(
      RESULT_OK,
      Intent().putExtra(
        "PAYPAL_ERROR",
        errorsByCode[littlePayErrorCode] ?: LittlePayError.Unknown,
      ),
    )

    finish()
  }

  private fun finishWithSessionId(sessionId: String?) {
    setResult(
      RESULT_OK,
      Intent().putExtra(
        "SESSION_ID",
        sessionId,
      ),
    )

    finish()
  }
}
