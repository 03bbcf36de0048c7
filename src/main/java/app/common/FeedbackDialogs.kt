package app.common

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.milebex.ConfirmDialogState
import app.milebex.DialogState
import app.milebex.InitialPrompt
import travel.ticketless.app.R

/** The rating prompt's dialogs (MileBexDialogFragment's content). */
object FeedbackDialogs {

    /**
     * [InitialPrompt] asks whether the user enjoys the app: yes requests the store review
     * ([onReview]), no declines ([onDecline]), which turns the prompt into [ConfirmDialogState];
     * that one offers to leave feedback ([onFeedback]) or closes ([onClose]). Dismissing either
     * dialog closes the prompt.
     */
    @Composable
    @JvmStatic
    fun DialogHost(
        state: DialogState,
        onReview: () -> Any,
        onDecline: () -> Any,
        onFeedback: () -> Any,
        onClose: () -> Any,
    ) {
        when (state) {
            is InitialPrompt -> AlertDialog(
                onDismissRequest = { onClose() },
                title = {
                    Text(
                        state.userName?.let { stringResource(R.string.milebex_prompt_title_named, it) }
                            ?: stringResource(R.string.milebex_prompt_title)
                    )
                },
                confirmButton = { TextButton(onClick = { onReview() }) { Text(stringResource(R.string.milebex_prompt_yes)) } },
                dismissButton = { TextButton(onClick = { onDecline() }) { Text(stringResource(R.string.milebex_prompt_no)) } },
            )
            ConfirmDialogState -> AlertDialog(
                onDismissRequest = { onClose() },
                title = { Text(stringResource(R.string.milebex_feedback_title)) },
                confirmButton = { TextButton(onClick = { onFeedback() }) { Text(stringResource(R.string.milebex_feedback_yes)) } },
                dismissButton = { TextButton(onClick = { onClose() }) { Text(stringResource(R.string.milebex_feedback_no)) } },
            )
        }
    }
}
