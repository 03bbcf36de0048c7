package emailverification

import app.error.ErrorModel
import susi.SusiErrorRules

/**
 * The forced flow's email-verification screen's error rules (a failed resend or reload): a
 * timeout, no network, or the generic error, as on the other sign-in screens. Always gives a
 * model, so the screen reads its message directly.
 */
class EmailVerificationInteractor : SusiErrorRules() {
    override fun map(throwable: Throwable?): ErrorModel = toErrorModel(throwable)
}
