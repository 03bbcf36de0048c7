/*
 * Starts system activities from a Context: the dialer, a URL viewer, email, SMS, notification
 * settings and app details settings. Each launcher returns true once startActivity returns. If
 * startActivity throws ActivityNotFoundException or SecurityException, the launcher reports the
 * error through reportError and returns false; other exceptions propagate. An infix helper stores
 * an agency id extra on an Intent. IntentUtils exposes all of these as static functions taking the
 * context first, and adds a stop-watching call that goes through an info panel navigator.
 */
package app.util3

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import co.zenbevo.android.lib.firebase_utx.crashlytics.reportError

fun Context.dialNumber(number: String): Boolean =
    try {
        // ACTION_DIAL opens the dialer with the number filled in, leaving the user to place the
        // call.
        val callIntent = Intent(
            Intent.ACTION_DIAL,
            Uri.parse("tel:$number")
        )
        startActivity(callIntent)
        true
    } catch (exception: ActivityNotFoundException) {
        reportError(exception, plain = false)
        false
    } catch (exception: SecurityException) {
        reportError(exception, plain = false)
        false
    }

fun Context.openUrl(url: String): Boolean =
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
        true
    } catch (exception: ActivityNotFoundException) {
        reportError(exception, plain = false)
        false
    } catch (exception: SecurityException) {
        reportError(exception, plain = false)
        false
    }

fun Context.sendEmail(address: String, subject: String = "", body: String = ""): Boolean =
    try {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // Each part is encoded with Uri.encode, so "&", "?" and spaces cannot split the query.
            // For example, the subject "A&B" becomes "A%26B", and the default empty values give
            // "subject=&body=".
            data = String.format("mailto:%s?subject=%s&body=%s",
                Uri.encode(address), Uri.encode(subject), Uri.encode(body)).let(Uri::parse)
        }

        startActivity(intent)

        true
    } catch (exception: ActivityNotFoundException) {
        reportError(exception, plain = false)
        false
    } catch (exception: SecurityException) {
        reportError(exception, plain = false)
        false
    }

fun Context.sendSms(number: String): Boolean =
    try {
        // The smsto scheme opens a messaging app addressed to the number, with no message body.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:$number"))
        startActivity(intent)
        true
    } catch (exception: ActivityNotFoundException) {
        reportError(exception, plain = false)
        false
    } catch (exception: SecurityException) {
        reportError(exception, plain = false)
        false
    }

private const val TAG_AGENCY_ID = "AGENCY_ID"

/**
 * Infix, so it reads as "intent putAgencyId id". A null id is still written, as a null String
 * extra under AGENCY_ID.
 */
infix fun Intent.putAgencyId(agencyId: String?) {
    putExtra(TAG_AGENCY_ID, agencyId)
}

fun Context.openNotificationSettings(): Boolean =
    try {
        val intent =
            Intent().apply {
                // Both branches use the same action but different extras. From API 26 the package
                // goes under the documented android.provider.extra.APP_PACKAGE key, while older
                // releases read "app_package" and "app_uid".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    putExtra("android.provider.extra.APP_PACKAGE", packageName)
                } else {
                    action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    putExtra("app_package", packageName)
                    putExtra("app_uid", applicationInfo.uid)
                }
            }

        startActivity(intent)

        true
    } catch (exception: ActivityNotFoundException) {
        reportError(exception, plain = false)
        false
    } catch (exception: SecurityException) {
        reportError(exception, plain = false)
        false
    }

fun Context.openAppSettings(): Boolean =
    try {
        Intent().apply {
            action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            data = Uri.fromParts("package", packageName, null)
            // FLAG_ACTIVITY_NEW_TASK is what lets this start from a non-Activity context, such as
            // the application context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }.let(this::startActivity)

        true
    } catch (exception: ActivityNotFoundException) {
        reportError(exception, plain = false)
        false
    } catch (exception: SecurityException) {
        reportError(exception, plain = false)
        false
    }

/** The functions above as its callers name them: IntentUtils.x(context, ...). */
object IntentUtils {
    @JvmStatic fun dialNumber(context: Context, number: String): Boolean = context.dialNumber(number)
    @JvmStatic fun openUrl(context: Context, url: String): Boolean = context.openUrl(url)
    @JvmStatic fun sendEmail(context: Context, address: String, subject: String, body: String): Boolean = context.sendEmail(address, subject, body)
    /**
     * Sends with an empty subject and body, which are the Kotlin defaults.
     */
    @JvmStatic fun sendEmailSimple(context: Context, address: String): Boolean = context.sendEmail(address)
    @JvmStatic fun sendSms(context: Context, number: String): Boolean = context.sendSms(number)
    @JvmStatic fun putAgencyId(intent: Intent, agencyId: String?) = intent.putAgencyId(agencyId)
    @JvmStatic fun openNotificationSettings(context: Context): Boolean = context.openNotificationSettings()
    @JvmStatic fun openAppSettings(context: Context): Boolean = context.openAppSettings()
    /** Starts the live monitoring of a stop through the info panel's host [navigator]. */
    @JvmStatic fun sendMessage(navigator: app.infopanel.InfoPanelNavigator, stopId: String, stopName: String?) =
        navigator.watchStop(stopId, stopName)
}
