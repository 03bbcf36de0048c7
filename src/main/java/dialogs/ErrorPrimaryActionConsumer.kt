/*
 * Passes the error dialog state's primary action response to the content's handleResponse on each
 * Unit event.
 */
package dialogs

import co.zenbevo.android.lib.dialog_manager.content.ErrorDialogContent

import io.reactivex.rxjava3.functions.Consumer

internal class ErrorPrimaryActionConsumer (
        private val content: ErrorDialogContent
) : Consumer<Unit> {
    override fun accept(t: Unit) = with(content) {
        handleResponse(dialogState.primaryAction.response)
    }
}
