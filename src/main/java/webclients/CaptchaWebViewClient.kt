package webclients

import android.content.Intent
import android.os.Handler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.dispatch.TaggedDispatcher
import com.stripe.hcaptcha.HCaptchaError
import com.stripe.hcaptcha.HCaptchaException
import com.stripe.hcaptcha.HCaptchaStateListener

/**
 * The captcha page's client (hCaptcha's web view helper, [TaggedDispatcher] kind 3): links the
 * page opens go to the browser, and a failed page load fails the captcha with a network error.
 */
class CaptchaWebViewClient(
    private val helper: TaggedDispatcher,
    private val handler: Handler,
    private val listener: HCaptchaStateListener,
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        view.context.startActivity(Intent(Intent.ACTION_VIEW, request.url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return true
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (!request.isForMainFrame) return
        val exception = HCaptchaException(HCaptchaError.NETWORK_ERROR)
        handler.post {
            if (!helper.onCaptchaException(exception)) listener.onFailure.invoke(exception)
        }
    }
}
