package app.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.util3.FragmentDialogs
import app.util3.dialNumber
import app.util3.openUrl
import app.util3.sendEmail
import app.util3.sendSms
import co.zenbevo.android.lib.transit_api.model.TransitStopModel

// The main navigator's intent and fragment helpers.

/** Writes an email to [address], a bare address or a mailto: link. False when no app can. */
fun Context.openEmail(address: String): Boolean = sendEmail(address.removePrefix("mailto:"))

/** Dials [number], a bare number or a tel: link. */
fun Context.openPhone(number: String): Boolean = dialNumber(number.removePrefix("tel:"))

/** Writes a text message to [number], a bare number or an sms:/smsto: link. */
fun Context.openSms(number: String): Boolean = sendSms(number.removePrefix("smsto:").removePrefix("sms:"))

/** Opens [url] in the app that handles it. */
fun Context.launchUrl(url: String): Boolean = openUrl(url)

/** The info panel opens the stop with this code (its "stop_id" extra). */
fun Intent.putPrimaryCode(primaryCode: String): Intent = putExtra("stop_id", primaryCode)

/** The info panel opens this stop (its "transit_stop" extra). */
fun Intent.putStop(stop: TransitStopModel): Intent = putExtra("transit_stop", stop)

/**
 * The fragment in the container [id], or null: the activity's own first, then the fragments nested in
 * its fragments (the main screen's tab pages hold the Travel tab's NavHostFragment).
 */
fun FragmentActivity.findFragment(id: Int): Fragment? = supportFragmentManager.findNested(id)

private fun FragmentManager.findNested(id: Int): Fragment? =
    findFragmentById(id) ?: fragments.firstNotNullOfOrNull { if (it.isAdded) it.childFragmentManager.findNested(id) else null }

fun showDialogFragment(fragmentManager: FragmentManager, type: Class<out DialogFragment>, args: Bundle?, tag: String?) =
    FragmentDialogs.show(fragmentManager, type, args, tag)
