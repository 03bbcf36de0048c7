/*
 * Passes the success dialog state's primary action response to the content's handleResponse on
 * each Unit event.
 */
package dialogs

import co.zenbevo.android.lib.dialog_manager.content.SuccessDialogContent

import io.reactivex.rxjava3.functions.Consumer

internal class SuccessActionConsumer (
        private val content: SuccessDialogContent
) : Consumer<Unit> {
    override fun accept(t: Unit) = with(content) {
        handleResponse(dialogState.primaryAction.response)
    }
}
