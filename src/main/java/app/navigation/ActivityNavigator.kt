/*
 * Builds explicit intents for the app's screens and starts them, either directly or through an
 * ActivityResultLauncher so that a result can come back. The screen openers pass a configurer to
 * startActivityForResult, except openDisruptions, which goes straight to startActivity. Without a
 * launcher, startActivityForResult falls back to startActivity. Both paths store the exit
 * transition as an intent extra, run the configurer, start the screen, and then apply the enter
 * transition to the calling activity. The object also builds the feedback form link and a feedback
 * email body that carries app, OS and device details.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import co.zenbevo.android.lib.agencies_api.AgencyCustomLinkModel
import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel
import co.zenbevo.android.lib.ui.transition.ActivityTransition
import app.util3.sendEmail
import kotlin.reflect.KClass
import travel.ticketless.app.R
import travel.ticketless.app.activities.customLinks.CustomLinksActivity
import travel.ticketless.app.activities.disruptions.DisruptionsActivity
import travel.ticketless.app.activities.infoPanel.InfoPanelActivity
import travel.ticketless.app.activities.stopCalls.StopCallsActivity
import travel.ticketless.app.activities.stopCalls.StopCallsContract

/**
 * Holds no state, so every member works only on its arguments and can be called from any activity.
 */
internal object ActivityNavigator {

    /** Opens the web feedback form at [url] with [email] filled in (empty without a user); false when nothing can open it. */
    fun openFeedbackForm(activity: Activity, url: String, email: String): Boolean {
        // The email is appended as an encoded query parameter on top of any query the url already
        // has.
        val uri = android.net.Uri.parse(url).buildUpon().appendQueryParameter("email", email).build()
        return try {
            // ACTION_VIEW leaves the choice of handler to the system. With no handler,
            // startActivity throws ActivityNotFoundException, which becomes a false return instead
            // of a crash.
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
            true
        } catch (e: android.content.ActivityNotFoundException) {
            false
        }
    }

    /**
     * Sends an email with an empty subject to emailAddress. The body starts with two blank lines
     * for the user's text, then the localized prompt, then one diagnostic line, and the return
     * value is whatever sendEmail reports.
     */
    fun sendFeedbackEmail(activity: Activity, emailAddress: String, userId: String?): Boolean {
        // Gives a label such as "App 1.2.3": the app name, a space, then the installed
        // versionName.
        val packageName = activity.getString(R.string.app_name) +
            " " + activity.packageManager.getPackageInfo(activity.packageName, 128).versionName
        // For example, this gives "Android 14 (API 34)".
        val androidVersion = "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"
        val device = Build.MANUFACTURER + " " + Build.MODEL
        val emailBody = System.lineSeparator().let { EOL ->
            buildString {
                append(EOL)
                append(EOL)
                append(activity.getString(R.string.activity_settings_feedback_email_text))
                append(EOL)
                append(EOL)
                append(packageName)
                append(" / ")
                append(androidVersion)
                append(" / ")
                append(device)
                // The user id line is added only for a non-null, non-blank id, so without one the
                // body ends at the device line.
                if (!userId.isNullOrBlank()) {
                    append(EOL)
                    append("User Id: $userId ")
                }
            }
        }
        return activity.sendEmail(emailAddress, subject = "", body = emailBody)
    }

    /**
     * Builds an explicit intent for activityClass and stores exitTransition under
     * "EXIT_TRANSITION_EXTRA". It then lets configure add extras or flags, starts the activity,
     * and applies enterTransition to the caller.
     */
    fun startActivity(
        activity: Activity,
        activityClass: KClass<out Activity>,
        enterTransition: ActivityTransition = ActivityTransition.Default,
        exitTransition: ActivityTransition = ActivityTransition.Default,
        configure: ((Intent) -> Unit)? = null
    ) {
        val intent = Intent(activity, activityClass.java)
            .putExtra("EXIT_TRANSITION_EXTRA", exitTransition)
        // configure runs after the transition extra is set, so it could overwrite that key. It
        // runs before the start so that its changes are part of the launched intent.
        configure?.invoke(intent)
        activity.startActivity(intent)
        // The enter transition is applied to the caller only after the start has been requested.
        enterTransition.applyTo(activity)
    }

    /** Starts [activityClass] from this activity, [configure] setting up its intent ([startActivity]). */
    fun Activity.startActivity(activityClass: KClass<out Activity>, configure: ((Intent) -> Unit)? = null) =
        startActivity(this, activityClass, configure = configure)

    /**
     * Repeats startActivity's intent setup step for step: extra key, then configure, then launch,
     * then transition. A change to one of the two setups must be copied to the other.
     */
    fun startActivityForResult(
        launcher: ActivityResultLauncher<Intent>?,
        activity: Activity,
        activityClass: KClass<out Activity>,
        enterTransition: ActivityTransition = ActivityTransition.Default,
        exitTransition: ActivityTransition = ActivityTransition.Default,
        configure: ((Intent) -> Unit)? = null
    ) {
        if (launcher != null) {
            val intent = Intent(activity, activityClass.java)
                .putExtra("EXIT_TRANSITION_EXTRA", exitTransition)
            configure?.invoke(intent)
            // Options are null, so no ActivityOptionsCompat goes with the launch.
            launcher.launch(intent, null)
            enterTransition.applyTo(activity)
        } else {
            // Without a launcher, nothing comes back to the caller, while the transitions and
            // configure are still passed on unchanged.
            startActivity(activity, activityClass, enterTransition, exitTransition, configure)
        }
    }

    fun openCustomLink(
        activity: Activity,
        customLink: AgencyCustomLinkModel,
        passengerId: String?,
        launcher: ActivityResultLauncher<Intent>?
    ) {
        // The link and the optional passenger id reach CustomLinksActivity through the configurer
        // built from them, with default transitions.
        startActivityForResult(launcher, activity, CustomLinksActivity::class,
            configure = newCustomLinkIntentConfigurator(customLink, passengerId)
        )
    }

    fun openCustomLocation(
        activity: Activity,
        customLocation: AgencyCustomLocationModel,
        launcher: ActivityResultLauncher<Intent>?
    ) {
        // Custom locations and places both open InfoPanelActivity, and only the configurer
        // differs.
        startActivityForResult(launcher, activity, InfoPanelActivity::class,
            configure = newCustomLocationIntentConfigurator(customLocation)
        )
    }

    fun openPlace(
        activity: Activity,
        place: PlaceModel,
        launcher: ActivityResultLauncher<Intent>?
    ) {
        // A null launcher means a plain start, so the info panel's result is lost.
        startActivityForResult(launcher, activity, InfoPanelActivity::class,
            configure = newPlaceIntentConfigurator(place)
        )
    }

    fun openDisruptions(
        activity: Activity,
        disruptions: ArrayList<out Parcelable>,
        routes: List<Parcelable>?,
        standalone: Boolean
    ) {
        // Always a plain start, so disruptions never return a result. DisruptionsIntentConfigurer
        // writes the list, the routes and the standalone flag.
        startActivity(activity, DisruptionsActivity::class,
            configure = DisruptionsIntentConfigurer(disruptions, routes, standalone)
        )
    }

    fun openStopCalls(activity: Activity, data: StopCallsContract.Payload?, launcher: ActivityResultLauncher<Intent>?, standalone: Boolean) {
        // The payload and the standalone flag go under the contract's keys. The result returns to
        // the launcher's callback only when a launcher is given.
        startActivityForResult(launcher, activity, StopCallsActivity::class,
            configure = { intent ->
                intent.putExtra(StopCallsContract.EXTRA_PAYLOAD_MODEL, data)
                intent.putExtra(StopCallsContract.EXTRA_STANDALONE, standalone)
            }
        )
    }

    /**
     * Opens [activityClass] through [launcher] when there is one (its result then reaches the
     * launcher's callback), else with a plain start.
     */
    fun startActivity(
        launcher: ActivityResultLauncher<Intent>?,
        activity: Activity,
        activityClass: KClass<out Activity>,
        enterTransition: ActivityTransition = ActivityTransition.Default,
        exitTransition: ActivityTransition = ActivityTransition.Default,
        configure: ((Intent) -> Unit)? = null
    ) = startActivityForResult(launcher, activity, activityClass, enterTransition, exitTransition, configure)
}
