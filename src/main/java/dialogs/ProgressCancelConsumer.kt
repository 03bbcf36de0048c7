/*
 * Reports a response for the progress dialog through the content's handleResponse on each Unit
 * event.
 */
package dialogs

import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.content.ProgressDialogContent

import io.reactivex.rxjava3.functions.Consumer

internal class ProgressCancelConsumer (
        private val content: ProgressDialogContent
) : Consumer<Unit> {
    override fun accept(t: Unit) = with(content) {
        // The primary action is optional here, so DialogResponse.Cancel is sent when it is
        // missing.
        handleResponse(
                dialogState.primaryAction?.response ?: DialogResponse.Cancel
        )
    }
}
