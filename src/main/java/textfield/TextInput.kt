/*
 * Draws an outlined single-line field with an optional caption under it. Most arguments go
 * straight to OutlinedTextField, string label and placeholder are wrapped in Text, and null
 * transformation or keyboard actions are replaced by fallbacks. The caption comes from the error
 * resource when one is set, else from the helper text.
 */
package textfield

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * An outlined one-line text field. A set [errorMessage] (a string resource) is shown below it in
 * the error colour; otherwise [helperText] is. [isPassword] hides the text unless
 * [visualTransformation] is given.
 */
@Composable
fun TextInput(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier,
    readOnly: Boolean,
    isPassword: Boolean,
    leadingIcon: (@Composable () -> Unit)?,
    label: String?,
    placeholder: String?,
    trailingIcon: (@Composable () -> Unit)?,
    isError: Boolean,
    visualTransformation: VisualTransformation?,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions?,
    helperText: String?,
    errorMessage: Int?,
) {
    // The Column stacks the caption under the field; modifier is applied to the field alone, not
    // to the Column.
    Column {
        // A given visualTransformation wins over isPassword, so isPassword true with
        // VisualTransformation.None shows the text plainly.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            readOnly = readOnly,
            label = label?.let { { Text(it) } },
            placeholder = placeholder?.let { { Text(it) } },
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            isError = isError,
            visualTransformation = visualTransformation
                ?: if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions ?: KeyboardActions.Default,
            singleLine = true,
        )
        // The resource id is resolved during composition; with both errorMessage and helperText
        // null, no caption is drawn.
        val below = errorMessage?.let { stringResource(it) } ?: helperText
        if (below != null) {
            // The colour follows errorMessage, not isError, so isError true with only helper text
            // gives an onSurface caption.
            Text(
                text = below,
                color = if (errorMessage != null) MaterialTheme.colors.error else MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.caption,
                modifier = Modifier.padding(start = 16.dp, top = 4.dp)
            )
        }
    }
}
