/*
 * Koin wiring and lookup helpers for a DialogManager. bindDialogManager registers a scoped factory
 * that builds a ZenbeVoDialogManager from one DialogHost parameter, and injectDialogManager
 * supplies the host as that parameter, so the two must agree on it. The remaining functions
 * forward to these.
 */
@file:JvmName("DialogExtensionsKt")

package co.zenbevo.android.lib.dialog_manager

import android.content.ComponentCallbacks
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.koin.dsl.ScopeDSL
import v4.DialogHost
import v4.DialogManager

fun ScopeDSL.bindDialogManager() {
    scoped<DialogManager> { (host: DialogHost) -> ZenbeVoDialogManager(host) }
}

/**
 * Throws when the fragment has no activity yet or its activity is not a DialogHost.
 */
fun Fragment.getDialogManager(): DialogManager = (activity as? DialogHost)?.dialogManager
        ?: throw NullPointerException("Parent Activity is not a DialogHost")

/**
 * Resolution is lazy, happening when the returned value is first read.
 */
fun DialogHost.injectDialogManager(): Lazy<DialogManager> = (this as ComponentCallbacks).inject { parametersOf(this) }

/** The same calls in the other forms the callers use. */
@JvmName("getDialogManagerOf")
fun getDialogManager(fragment: Fragment): DialogManager = fragment.getDialogManager()

fun findDialogManager(fragment: Fragment): DialogManager = fragment.getDialogManager()

fun lazyDialogManager(host: DialogHost): Lazy<DialogManager> = host.injectDialogManager()

fun DialogHost.manageDialog(): Lazy<DialogManager> = injectDialogManager()

