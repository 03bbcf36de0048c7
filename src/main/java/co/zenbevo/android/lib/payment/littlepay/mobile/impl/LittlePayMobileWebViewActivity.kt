/*
 * Shows the LittlePay payment page in a WebView and leaves RESULT_CANCELED as the result for the
 * launching activity. The root of layout_webview serves as the WebView, with JavaScript on, file
 * and content access off and PaymentWebViewClient attached. PAYMENT_LINK is then loaded with an
 * Authorization header built from AUTH_TOKEN.
 */
package co.zenbevo.android.lib.payment.littlepay.mobile.impl

import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import app.ui.binding.MultiViewBinding
import androidx.appcompat.app.AppCompatActivity
import co.zenbevo.android.lib.R
import payment.PaymentWebViewClient

internal class LittlePayMobileWebViewActivity : AppCompatActivity() {
  private lateinit var binding: MultiViewBinding

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    binding = layoutInflater
      .inflate(R.layout.layout_webview, null, false)
      .let {
        if (it == null) {
          throw NullPointerException("rootView")
        }
        // The layout root must itself be a WebView, or this cast throws ClassCastException.
        MultiViewBinding(it, it as WebView, 14)
      }
      .also { setContentView(it.root) }

    setTitle(R.string.layout_littlepay_webview)

    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
    }

    (binding.secondary as WebView).apply {
      with(settings) {
        javaScriptEnabled = true
        allowContentAccess = false
        allowFileAccess = false
      }

      webViewClient = PaymentWebViewClient(this@LittlePayMobileWebViewActivity)
    }

    intent
      ?.getStringExtra("PAYMENT_LINK")
      ?.let {
        val headers = buildMap<String, String> {
          intent
            ?.getStringExtra("AUTH_TOKEN")
            ?.let {
              // A token "abc" gives the header "Bearer abc". An empty token from the payment
              // activity gives "Bearer ".
              this["Authorization"] = "Bearer $it"
            }
            ?: run {
              finish()
            }
        }

        (binding.secondary as WebView).loadUrl(it, headers)
      }
      ?: run {
        finish()
      }

    // Set after loading starts and left unchanged by every path shown, so the payment activity
    // always receives a non-OK code from here.
    setResult(RESULT_CANCELED)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      // The up arrow just finishes, which leaves the RESULT_CANCELED set in onCreate.
      android.R.id.home -> {
        finish()
        true
      }

      else -> {
        super.onOptionsItemSelected(item)
      }
    }
  }
}
