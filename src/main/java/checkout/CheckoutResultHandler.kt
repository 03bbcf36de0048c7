package checkout

import app.account.model.UserInfo

/**
 * Results of the purchase bar's email verification requests (app.product.EmailVerificationAction),
 * by [kind]: 5 and 7 are the failures of the user check and of the resend (the prompt's error
 * state), 6 the user read again (an unverified one is prompted again, as confirmEmailVerification does).
 */
class CheckoutResultHandler(private val viewModel: GiftingCheckoutViewModel, private val kind: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            6 -> if (!(value as UserInfo).emailVerified) viewModel.emailVerificationEvent.postValue(true)
            else -> viewModel.variantLiveData.postValue(EmailVerificationError)
        }
    }
}
