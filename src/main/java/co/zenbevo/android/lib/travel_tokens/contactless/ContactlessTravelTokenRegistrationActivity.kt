/*
 * Opens a registration URL, passed in the launching intent, in a Custom Tab and reports the
 * outcome to the caller. onCreate launches the browser only on first creation. The launcher
 * callback posts a delayed cancel once the browser returns. onNewIntent removes that pending
 * cancel and finishes with success if the incoming URL ends in "/success", otherwise with failure.
 * Success and failure both use RESULT_OK with a boolean extra and the caller's token type, so
 * RESULT_CANCELED comes only from cancelCallback. mainHandler and cancelCallback are the state
 * shared by the two paths.
 */
package co.zenbevo.android.lib.travel_tokens.contactless

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import app.util3.getTokenType
import app.util3.putTokenType

internal class ContactlessTravelTokenRegistrationActivity : AppCompatActivity() {
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Sets the cancel result and finishes, but only if onNewIntent has not removed it within the
     * 100 ms delay posted by the launcher callback.
     */
    val cancelCallback = Runnable {
        setResult(CANCELED_RESULT_CODE)
        finish()
    }

    /**
     * registerForActivityResult must run while the activity is being constructed, before it is
     * started, so the launcher is created as a field initializer rather than in onCreate.
     */
    private val registrationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // Browser closed; cancel shortly unless onNewIntent delivers a result first
        mainHandler.postDelayed(cancelCallback, 100L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After a recreation the browser has already been launched, so the launch is skipped and
        // the running flow keeps going.
        if (savedInstanceState == null) {
            var success = false
            intent?.getStringExtra("travel.nornerio.contactless_url")?.let { registrationUrl ->
                try {
                    // Dark colour scheme when the flag is set, light otherwise
                    val colorScheme = if (resources.getBoolean(2131034114)) {
                        CustomTabsIntent.COLOR_SCHEME_DARK
                    } else {
                        CustomTabsIntent.COLOR_SCHEME_LIGHT
                    }
                    // ORing in 0xFF000000 makes the alpha fully opaque, so 0x00123456 becomes
                    // 0xFF123456.
                    val toolbarColor = 0xFF000000.toInt() or ContextCompat.getColor(this, 2131099762)
                    val browserIntent = CustomTabsIntent.Builder()
                        .setColorScheme(colorScheme)
                        .setShowTitle(true)
                        .setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder().setToolbarColor(toolbarColor).build())
                        .build()
                        .intent
                    browserIntent.data = Uri.parse(registrationUrl)
                    registrationLauncher.launch(browserIntent, null)
                    // Reached only if launch did not throw; a missing URL extra also leaves this
                    // false, which leads to finishWithFailure.
                    success = true
                } catch (e: SecurityException) {
                    // Reported as a failure below
                } catch (e: ActivityNotFoundException) {
                    // Reported as a failure below
                }
            }

            if (!success) {
                finishWithFailure()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Remove the pending cancel callback
        mainHandler.removeCallbacks(cancelCallback)

        // An intent with no data, or with a URL such as ".../failure" that does not end in
        // "/success", ends in finishWithFailure.
        var success = false
        intent.data?.let { data ->
            data.toString().let { url ->
                if (url.endsWith("/success")) {
                    // Success
                    val result = Intent().also { result ->
                        result.putExtra("travel.nornerio.contactless_success", true)
                        // getIntent() still returns the original launching intent, not the one
                        // passed in here, so the token type comes from the caller's request.
                        result.putTokenType(getIntent().getTokenType())
                    }

                    setResult(RESULT_OK, result)
                    finish()
                    success = true
                    // Don't set cancel result
                }
            }
        }

        // If success isn't set by now, fail
        if (!success) {
            finishWithFailure()
        }
    }

    /**
     * Failure reuses RESULT_OK with a false success extra, so callers tell failure apart from
     * cancellation by the extra, not by the result code.
     */
    private fun finishWithFailure() {
        val result = Intent().also { result ->
            result.putExtra("travel.nornerio.contactless_success", false)
            result.putTokenType(getIntent().getTokenType())
        }
        setResult(RESULT_OK, result)
        finish()
    }

    companion object {
        internal const val CANCELED_RESULT_CODE = Activity.RESULT_CANCELED
    }
}
