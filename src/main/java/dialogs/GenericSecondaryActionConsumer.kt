/*
 * Passes the generic dialog state's secondary action response to the content's handleResponse on
 * each Unit event.
 */
package dialogs

import co.zenbevo.android.lib.dialog_manager.content.GenericDialogContent

import io.reactivex.rxjava3.functions.Consumer

internal class GenericSecondaryActionConsumer (
    private val content: GenericDialogContent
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
