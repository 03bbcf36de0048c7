package agency.info

import app.error.ErrorModel
import app.util2.ErrorMessages
import travel.nornerio.app.R

/**
 * Scoped to the agency info screen and built with no dependencies (RecipientPredicatesDefinition);
 * the scope also serves it as [BaseViewModel], and the screen's fragment takes it as its error
 * message factory (agencydetails.ErrorMessageFactory).
 */
class RecipientPredicates : BaseViewModel {
    /**
     * The agency's load error as the screen's error view shows it: the connection or generic
     * message under the error tile, with a retry button when [showRetry].
     */
    fun mapError(error: Throwable?, showRetry: Boolean): ErrorModel =
        ErrorMessages.create("home_operator", error).let { if (showRetry) it.copy(buttonRes = R.string.action_retry) else it }
}
