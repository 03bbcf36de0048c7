/*
 * Implements a three-argument composable function whose behaviour is chosen by the integer
 * variant. Variant 0 and every value other than 1 emit a 65 dp wide, full-size text button whose
 * action hides a disruption or an alert. Variant 1 wraps travel-token content in a progress bar
 * placed inside the given padding. The four constructor fields carry values that each branch casts
 * to its own types, so the caller must pass them in the order the chosen branch expects, or a
 * ClassCastException follows. Every branch takes the composer from the second argument and a
 * changed-flags integer from the third, and invoke always returns Unit.
 */
package app.compose.lambdas

import alertui.AlertButtonContent
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.ModalBottomSheetState as M_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.callbacks.EditingViewState
import app.callbacks.PelmeTorErrorMapper
import app.callbacks.PelmeTorViewModel
import app.dispatch3.ResultHandler
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.layout.PaddingValues
import travel.nornerio.app.activities.alerts.AlertsContract.Model.Alert
import travel.nornerio.app.activities.alerts.composable.HideAlertAction
import travel.nornerio.app.activities.disruptions.DisruptionsContract.Model.Disruption
import travel.nornerio.app.activities.disruptions.composable.DisruptionItemHideAction
import travel.nornerio.app.activities.pelmetor.composable.TravelTokenContentLambda
import travel.nornerio.app.ui.composable.ProgressBar

/**
 * Composable content shared by several screens, selected by [variant]:
 * 0 = hide button revealed by swiping a disruption,
 * 1 = travel tokens screen content inside the scaffold padding,
 * 2 = hide button revealed by swiping an alert.
 */
class ContentLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val variant: Int
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The whole button group is skipped only when the flags masked by 0x51 equal
                // exactly 16 and the composer reports skipping. For example, changed = 16 gives 16
                // and 0x51 = 16, so nothing is recomposed.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.width(65.dp).fillMaxSize(1.0f)
                    val resultHandler = second as ResultHandler
                    val scope = first as CoroutineScope
                    val disruption = third as Disruption
                    val theme = fourth as M_2
                    // A new hide action is built on each recomposition from the captured scope,
                    // handler, disruption and sheet state, so the click always sees the values
                    // this lambda was created with.
                    MaterialCalls.textButton(
                        DisruptionItemHideAction(scope, resultHandler, disruption, theme, 0),
                        modifier, false, null, null, null, null, null,
                        DisruptionButtonContent.content, composer, 805306416, 508
                    )
                }
                return Unit
            }
            1 -> {
                val paddingValues = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Record whether the padding changed unless the caller already knows
                var dirty = changed
                // If the caller gave no information about the padding (low bits 0), ask the
                // composer: dirty becomes changed or 4 when the padding differs and changed or 2
                // when it does not. For example, changed = 0 with new padding gives dirty = 4, and
                // 4 and 0x5b = 0 is not 18, so the content recomposes.
                if ((changed and 0xe) == 0) {
                    dirty = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.padding(paddingValues)
                    val stateHolder = first as androidx.compose.runtime.State<*>
                    // Reading the state value here makes this lambda recompose whenever the
                    // loading flag changes.
                    val isLoading = (stateHolder.value as EditingViewState).isLoading
                    val viewModel = third as PelmeTorViewModel
                    // The same first object is cast a second time, so it must implement
                    // MutableState as well as State.
                    val mutableState = first as androidx.compose.runtime.MutableState<*>
                    val errorMapper = second as PelmeTorErrorMapper
                    val accountViewModel = fourth as SnackbarHostState
                    ProgressBar(
                        modifier, isLoading, 0,
                        rememberTravelTokenContent(
                            composer, 1127867402,
                            TravelTokenContentLambda(errorMapper, viewModel, accountViewModel, mutableState, 0)
                        ),
                        composer, 3072, 4
                    )
                }
                return Unit
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.width(65.dp).fillMaxSize(1.0f)
                    val resultHandler = second as ResultHandler
                    val scope = first as CoroutineScope
                    val alert = third as Alert
                    val theme = fourth as M_2
                    MaterialCalls.textButton(
                        HideAlertAction(scope, resultHandler, alert, theme, 0),
                        modifier, false, null, null, null, null, null,
                        AlertButtonContent.content, composer, 805306416, 508
                    )
                }
                return Unit
            }
        }
    }
}
