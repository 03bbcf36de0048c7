/*
 * Passes the verification dialog state's secondary action response to the content's handleResponse
 * on each Unit event.
 */
package dialogs

import co.zenbevo.android.lib.dialog_manager.content.VerificationDialogContent

import io.reactivex.rxjava3.functions.Consumer

internal class VerificationSecondaryConsumer (
    private val content: VerificationDialogContent
) : Consumer<Unit> {
    override fun accept(t: Unit) {
        with(content) {
            // With no secondary action set, an event is simply ignored.
            dialogState.secondaryAction?.let {
                handleResponse(it.response)
            }
        }
    }
}
