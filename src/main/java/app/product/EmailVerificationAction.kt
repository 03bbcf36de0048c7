/*
 * Zero-argument actions for the email confirmation fragment, picked by kind. Kinds 0 and 1 first
 * post a progress or resend variant to the gifting checkout view model so that its observers can
 * open the matching dialog. They then run a user-manager call on the io scheduler and deliver the
 * result on the main thread after a one-second delay. Each subscription is added to the view
 * model's disposables. Kinds 2 and 3 dismiss the progress or resend dialog, using the same tag the
 * event handler shows it under.
 */
package app.product

import checkout.CheckoutResultHandler
import checkout.EmailVerificationProgress
import checkout.EmailVerificationResend
import checkout.GiftingCheckoutViewModel
import app.dispatch3.DispatchAction
import app.util2.ListUtils
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
import co.zenbevo.android.lib.dialog_manager.ZenbeVoDialogManager
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import travel.nornerio.app.activities.purchase.checkout.purchaseBar.PurchaseBarConfirmEmailFragment
import app.function.ZeroArgFunction
import co.zenbevo.android.lib.dialog_manager.DialogManagerImpl

class EmailVerificationAction(
	val fragment: PurchaseBarConfirmEmailFragment,
	val kind: Int,
) : Function0<Any?> {
	override fun invoke(): Any = when (kind) {
		// Rechecks the current user. Success goes to result handler 5 and errors go to handler 6.
		0 -> {
			val viewModel = fragment.viewModel as GiftingCheckoutViewModel
			viewModel.variantLiveData.postValue(EmailVerificationProgress)

			(viewModel.accountRepository as ZenbeVoUserManager).getCurrentUser()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.delay(1, TimeUnit.SECONDS)
				.subscribeBy(CheckoutResultHandler(viewModel, 5), CheckoutResultHandler(viewModel, 6))
				.addTo(viewModel.disposables)
			Unit
		}

		// Success of a resend goes to result handler 7, while any error runs dispatch action 3 on
		// the view model.
		1 -> {
			val viewModel = fragment.viewModel as GiftingCheckoutViewModel
			viewModel.variantLiveData.postValue(EmailVerificationResend)

			(viewModel.accountRepository as ZenbeVoUserManager).resendVerificationEmail()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.delay(1, TimeUnit.SECONDS)
				.subscribeBy(CheckoutResultHandler(viewModel, 7), { DispatchAction(3, viewModel)() })
				.addTo(viewModel.disposables)
			Unit
		}

		// This tag matches the progress dialog opened by EmailVerificationEventHandler.
		2 -> {
			(getDialogManager(fragment) as ZenbeVoDialogManager).dismissDialogs(ListUtils.listOf("dialog:email_verification_progress"))
			Unit
		}
		else -> {
			(getDialogManager(fragment) as ZenbeVoDialogManager).dismissDialogs(ListUtils.listOf("dialog:email_verification_resend"))
			Unit
		}
	}
}
