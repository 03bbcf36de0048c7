package app.emailverification

import android.content.Context
import androidx.fragment.app.Fragment
import app.account.AccountViewModel
import app.error.UiEventHandler
import emailverification.EmailVerificationHost
import io.reactivex.rxjava3.disposables.CompositeDisposable
import v4.DialogManager

/** The screen the verification dialogs run on (a fragment hosting them). */
typealias EmailVerificationFragment = EmailVerificationHost

internal val EmailVerificationFragment.dialogManager: DialogManager
    get() = dialogManager()

internal val EmailVerificationFragment.compositeDisposable: CompositeDisposable
    get() = compositeDisposable()

/** Prefixes the dialog ids, so each screen's dialogs route their responses to that screen. */
internal val EmailVerificationFragment.dialogIdPrefix: String
    get() = javaClass.simpleName

internal val EmailVerificationFragment.accountViewModel: AccountViewModel
    get() = accountProvider() as AccountViewModel

internal val EmailVerificationFragment.errorContext: UiEventHandler
    get() = uiEventHandler()

internal fun EmailVerificationFragment.getString(resId: Int): String = (this as Fragment).getString(resId)

internal fun EmailVerificationFragment.requireContext(): Context = (this as Fragment).requireContext()
