package app.parcel3

import app.ads.InterstitialGate
import app.ads.InterstitialPolicy
import app.ads.contracts.ActivityResultHandler
import account.AccountRepository
import app.gift.GiftingRecipientViewModel
import app.support.isValidEmail
import co.zenbevo.android.lib.account_api.model.ext.UserInfoModelExt
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import java.util.Optional

/**
 * One class for several small jobs, chosen by kind; payload is cast to the type that kind expects.
 * Kind 13 wraps a loaded interstitial so that InterstitialPolicy records when it is shown. Kind 24
 * maps the account API's created user to the app's UserInfo (payload: the account repository).
 * Kind 15 combines the signed-in user's email with the typed recipient: the recipient is selected
 * only when it is a valid email that validateRecipientName accepts, and its error is posted. The job
 * id callables (NextJobIdCallable, WorkCallable kind 0) read payload as the WorkDatabase.
 */
class TaskHandler(@JvmField val kind: Int, @JvmField val payload: Any?) : Function<Any, Any>, BiFunction<Any, Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        13 -> InterstitialGate(value as ActivityResultHandler, payload as InterstitialPolicy)
        24 -> AccountRepository.toUserInfo(payload as AccountRepository, value as UserInfoModelExt)
        else -> throw IllegalStateException("TaskHandler kind $kind has no function")
    }

    override fun apply(first: Any, second: Any): Any {
        val viewModel = payload as GiftingRecipientViewModel
        val recipient = second as String
        val error = viewModel.validateRecipientName(first as String, recipient)
        viewModel.errorLiveData.postValue(error)
        return if (error == null && recipient.isValidEmail()) Optional.of(recipient) else Optional.empty()
    }
}
