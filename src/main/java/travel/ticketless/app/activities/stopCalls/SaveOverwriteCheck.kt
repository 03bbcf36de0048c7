/*
 * Draws a full-width button labelled with the save string that simply calls the onSaveClick lambda
 * it is given, so the caller decides what saving does.
 */
package travel.ticketless.app.activities.stopCalls

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import travel.ticketless.app.R

@Composable
internal fun SaveOverwriteCheck(
    onSaveClick: () -> Unit
) {
    Button(
        modifier = Modifier.fillMaxWidth(),
        onClick = onSaveClick,
    ) {
        Text(text = stringResource(id = R.string.button_save))
    }
}
