package webclients

import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

/** The captcha page's chrome client: its console goes to the debug log. */
class CaptchaChromeClient : WebChromeClient() {
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        Log.d("hCaptchaWebView", "[webview] onConsoleMessage ${consoleMessage.message()}")
        return true
    }
}
