/*
 * Gathers every setting of a text input into one object and, when invoke runs inside a
 * composition, forwards all of them unchanged to UiComponents.StyledTextInput. The class adds no
 * state or logic of its own. Typed text flows only through the value and onValueChange pair, so
 * the caller keeps the current TextFieldValue and must pass back the updated one it receives
 * through the callback for edits to appear.
 */
package app.nornerio.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import ui.UiComponents
import androidx.compose.runtime.Composable

class NornerioTextFieldContent(
    val value: TextFieldValue,
    val onValueChange: (TextFieldValue) -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val readOnly: Boolean,
    val label: (@Composable () -> Unit)?,
    val placeholder: (@Composable () -> Unit)?,
    val leadingIcon: (@Composable () -> Unit)?,
    val trailingIcon: (@Composable () -> Unit)?,
    val isError: Boolean,
    val visualTransformation: VisualTransformation,
    val keyboardOptions: KeyboardOptions,
    val keyboardActions: KeyboardActions,
    val interactionSource: MutableInteractionSource?,
    val maxLines: Int?,
) {

    @Composable
    fun invoke() {
        // Arguments are passed by name, so reordering the constructor fields cannot silently swap
        // same-typed flags such as enabled and readOnly.
        UiComponents.StyledTextInput(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            enabled = enabled,
            readOnly = readOnly,
            label = label,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            interactionSource = interactionSource,
            maxLines = maxLines,
        )
    }
}
