package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.resource.Failure
import app.resource.LoadingState
import app.resource.ValueHolder

/**
 * The dialog shown over a validation while it runs: a progress indicator while [state] is
 * loading, the error's message when it failed, nothing once it succeeded. It can't be dismissed
 * by the user; it goes when the state moves on.
 */
@Composable
fun validationDialog(state: ValueHolder<*>) {
    when (state) {
        is LoadingState<*> -> Dialog(onDismissRequest = {}) {
            Surface {
                Box(Modifier.padding(24.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            }
        }
        is Failure<*> -> Dialog(onDismissRequest = {}) {
            Surface {
                Text(state.error?.message.orEmpty(), Modifier.padding(24.dp))
            }
        }
        else -> Unit
    }
}

/**
 * [validationDialog] as its restart lambda (ralvalix.SmallScreenLambda) calls it: with the
 * composer and the changed flags handed over explicitly, through app.compose.RestartCalls (Java).
 */
@JvmName("validationDialogWithComposer")
fun validationDialog(state: ValueHolder<*>, composer: androidx.compose.runtime.Composer, changed: Int) =
    app.compose.RestartCalls.validationDialog(state, composer, changed)
