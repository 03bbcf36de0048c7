/*
 * Turns user info plus feedback state into a dialog state: the leave-feedback event gives the
 * confirm dialog, and any other state gives an initial prompt with a valid user's first name or
 * null.
 */
package app.milebex

import analytics.events.FeedbackState
import analytics.events.ShowLeaveFeedbackEvent
import app.account.model.UserInfo
import io.reactivex.rxjava3.functions.BiFunction

object FeedbackStateCombiner : BiFunction<UserInfo, FeedbackState, DialogState> {

    override fun apply(userInfo: UserInfo, feedbackState: FeedbackState): DialogState = when (feedbackState) {
        ShowLeaveFeedbackEvent.INSTANCE -> ConfirmDialogState
        else -> {
            val user = userInfo.takeIf { it.isValid() }?.firstName
            InitialPrompt(user)
        }
    }
}
