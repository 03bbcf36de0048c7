/*
 * On each Unit event, turns the generic dialog's third panel into a non-clickable, non-focusable
 * button with no background that shows the supplementary action's pressed label, then reports that
 * action's response.
 */
package dialogs

import co.zenbevo.android.lib.dialog_manager.content.GenericDialogContent

import com.google.android.material.button.MaterialButton

import io.reactivex.rxjava3.functions.Consumer

internal class GenericSupplementaryActionBinder (
        private val content: GenericDialogContent
) : Consumer<Unit> {
    override fun accept(t: Unit) {
        with(content) {
            binding.thirdPanel.apply {
                // A failed cast here throws ClassCastException.
                this as MaterialButton
                setTextAppearance(2132083623)
                isClickable = false
                isFocusable = false
                background = null

                text = dialogState.supplementaryAction?.pressedLabel

                // This calls dialogCallback.respond with the dialog id directly rather than
                // handleResponse; with no supplementary action, nothing is reported.
                dialogState.supplementaryAction?.let {
                    val response = it.response

                    dialogCallback.respond(dialogState.dialogId, response)
                }
            }
        }
    }
}
