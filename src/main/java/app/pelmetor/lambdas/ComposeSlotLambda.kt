/*
 * Supplies composable content for four unrelated call sites, picked by caseIndex, and casts target
 * and payload to whatever that case needs. Case 0 draws a travel token row, and case 1 renders a
 * screen from a model's current state value. The last two cases bind content to a ComposeView that
 * belongs to a dialog fragment. Each cast relies on the caller passing types that match the chosen
 * index.
 */
package app.pelmetor.lambdas

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import dialogs.DialogContentLambda
import filters.FilterContentLambda
import screens.ScreenActionHandler
import screens.ScreenActions
import screens.ScreenModel
import theme.AppTheme
import travel.nornerio.app.activities.main.feedback.MileBexDialogFragment
import travel.nornerio.app.activities.main.travel.lanveNo.panel.results.modeFilters.JourneyModeFiltersDialogFragment
import travel.ticketless.app.activities.pelmetor.PelmeTorContract.TokenList.Model.TravelToken
import travel.nornerio.app.activities.pelmetor.composable.TokenIcon
import typography.bodyStyle
import typography.titleStyle
import ui.ScreenContent

// Composable content shared by several screens; caseIndex selects which one is shown.
class ComposeSlotLambda(
    private val target: Any?,
    private val caseIndex: Int,
    private val payload: Any?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                // Travel token row: icon, name and description, with a trailing icon when a handler is set.
                val t1 = target as TravelToken
                Row(
                    modifier = Modifier.padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    TokenIcon(t1)
                    Column {
                        // Uses the default name when the token carries no nickname.
                        Text(t1.name ?: t1.defaultName, color = colorResource(2131100501), style = titleStyle())
                        Text(t1.description, color = colorResource(2131100498), style = bodyStyle())
                    }
                    // The weighted spacer fills the remaining width, so the optional trailing icon
                    // lands at the right edge.
                    Spacer(Modifier.weight(1f))
                    // The payload is only tested for null, so any non-null value shows the
                    // trailing icon.
                    if (payload != null) {
                        Icon(painterResource(2131231026), null, tint = colorResource(2131100643))
                    }
                }
            }
            1 -> {
                // The model's state value is read during composition and passed on, and the
                // actions payload is wrapped in a new ScreenActionHandler.
                ScreenContent((target as ScreenModel).state.value, ScreenActionHandler(payload as ScreenActions, 2))
            }
            2 -> {
                (target as ComposeView).setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                // With this strategy the composition is disposed when the view tree's lifecycle is
                // destroyed, not when the view is detached from the window. AppTheme then wraps
                // the dialog content built for the fragment.
                AppTheme(content = DialogContentLambda(5, payload as MileBexDialogFragment))
            }
            else -> {
                // Case 2 emits its content into the current composition, but this case installs
                // its content on the view directly through setContent.
                val view = target as ComposeView
                view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                view.setContent(FilterContentLambda(payload as JourneyModeFiltersDialogFragment, 1))
            }
        }
    }
}
