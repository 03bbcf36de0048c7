package co.zenbevo.android.lib.travel_tokens.contactless

import F.U_2
import W1.b_2
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.e0_2
import androidx.appcompat.app.AppCompatActivity
import app.util3.TravelTokenUtils

/**
 * Opens the registration URL in a browser tab and reports back a success flag plus the launching
 * intent's token type, or RESULT_CANCELED if the tab closes with no redirect.
 */
internal class ContactlessTravelTokenRegistrationActivity : AppCompatActivity() {
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The same instance is posted and removed, so removeCallbacks must keep using this reference.
     */
    private val cancelCallback: () -> Unit = {
        setResult(CANCELED_RESULT_CODE)
        finish()
    }

    private val registrationLauncher = registerForActivityResult(e0_2(3)) { result ->
        // Browser closed; cancel shortly unless onNewIntent delivers a result first
        mainHandler.postDelayed(cancelCallback, 100L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Launch only on first creation, so recreation does not open the page twice.
        if (savedInstanceState == null) {
            var success = false
            // A missing URL extra leaves success false and ends in a failure result.
            intent?.getStringExtra("travel.nornerio.contactless_url")?.let { registrationUrl ->
                try {
                    val builder = U_2()
                    val builderIntent = builder.Y as Intent
                    // Dark colour scheme when the flag is set, light otherwise
                    val colorScheme = if (resources.getBoolean(2131034114)) 2 else 1
                    if (colorScheme < 0 || colorScheme > 2) {
                        throw IllegalArgumentException("Invalid value for the colorScheme argument")
                    }
                    builderIntent.putExtra("androidx.browser.customtabs.extra.COLOR_SCHEME", colorScheme)
                    builderIntent.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1)
                    // OR-ing in 0xFF000000 forces full opacity; 0x00336699 becomes 0xFF336699.
                    val toolbarColor = 0xFF000000.toInt() or b_2.a(this, 2131099762)
                    builder.u0 = Bundle().apply {
                        putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor)
                    }
                    val browserIntent = builder.b().a
                    browserIntent.data = Uri.parse(registrationUrl)
                    registrationLauncher.launch(browserIntent, null)
                    // Set only once launch returned without throwing.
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

    /**
     * A redirect back ends the flow here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Remove the pending cancel callback
        mainHandler.removeCallbacks(cancelCallback)

        var success = false
        // A null intent, no data, or any URL not ending in "/success" (such as ".../failure")
        // counts as failure.
        intent?.data?.let { data ->
            data.toString().let { url ->
                if (url.endsWith("/success")) {
                    // Success
                    val result = Intent().also { result ->
                        result.putExtra("travel.nornerio.contactless_success", true)
                        // The token type is echoed so the caller can match the result to its
                        // request.
                        TravelTokenUtils.putTokenType(
                            result,
                            TravelTokenUtils.getTokenType(getIntent())
                        )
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
     * Failure is RESULT_OK with success false, unlike a cancel, which is RESULT_CANCELED with no
     * data.
     */
    private fun finishWithFailure() {
        val result = Intent().also { result ->
            result.putExtra("travel.nornerio.contactless_success", false)
            TravelTokenUtils.putTokenType(result, TravelTokenUtils.getTokenType(getIntent()))
        }
        setResult(RESULT_OK, result)
        finish()
    }

    companion object {
        internal const val CANCELED_RESULT_CODE = Activity.RESULT_CANCELED
    }
}
