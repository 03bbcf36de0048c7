/*
 * Builds the Compose UI for a list of disruptions. DisruptionsScreen observes the view model's
 * events LiveData and shows either an error view or a lazy list, whose header and rows come from
 * disruptionsCountHeaderItem and disruptionItems. DisruptionsCountHeader draws the count line with
 * a close button. DisruptionItem draws one swipeable row. Both end with an 8 dp divider over the
 * card background color. The coroutine scope created in DisruptionsScreen is handed to
 * disruptionItems, and DisruptionItem takes such a scope to run its reveal animation.
 */
package app.compose.lambdas

import app.dispatch3.ResultHandler
import app.disruptions.ActivityCoordinator
import app.disruptions.ActivityViewModel
import app.disruptions.DisruptionsResult
import app.error.ErrorModel
import app.util2.ErrorView
import vision.TextStyles
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.charlex.compose.RevealDirection
import de.charlex.compose.RevealSwipe
import de.charlex.compose.RevealValue
import de.charlex.compose.rememberRevealState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import travel.nornerio.app.R
import travel.ticketless.app.activities.disruptions.DisruptionsContract
import travel.nornerio.app.activities.disruptions.DisruptionsViewModel
import travel.nornerio.app.activities.disruptions.composable.disruptionItems
import travel.nornerio.app.activities.disruptions.composable.disruptionsCountHeaderItem

/**
 * A shared, localized medium-style date formatter. DateTimeFormatter is immutable, so one
 * top-level instance can be reused across recompositions and threads.
 */
val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)

@Composable
fun DisruptionItem(
    modifier: Modifier,
    disruption: DisruptionsContract.Model.Disruption,
    resultHandler: ActivityCoordinator,
    onAction: (action: Any) -> Unit,
    scope: CoroutineScope
) {
    // The reveal state is remembered, so the open or closed position survives recomposition.
    // Tapping the revealed delete icon launches animateTo(Default) on this same instance, which
    // slides the row closed. animateTo suspends, so it must run in the passed scope rather than
    // directly inside onClick.
    val revealState = rememberRevealState()
    Column(modifier.background(colorResource(R.color.cardBackgroundColor))) {
        // Swiping from the end reveals the hidden actions
        RevealSwipe(
            shape = RoundedCornerShape(0),
            maxRevealDp = 65.dp,
            directions = setOf(RevealDirection.EndToStart),
            backgroundCardEndColor = colorResource(2131099732),
            state = revealState,
            hiddenContentEnd = {
                IconButton(onClick = {
                    scope.launch { revealState.animateTo(RevealValue.Default) }
                }) {
                    Icon(Icons.Filled.Delete, contentDescription = null)
                }
            },
            content = {
                Text(
                    disruption.toString(),
                    Modifier
                        .fillMaxWidth()
                        .clickable { onAction(disruption) }
                        .padding(16.dp)
                )
            }
        )
        // This divider separates each row from the next, and the header ends with the same color
        // and thickness.
        Divider(color = colorResource(2131100496), thickness = 8.dp)
    }
}

@Composable
fun DisruptionsScreen(
    viewModel: ActivityViewModel,
    coordinator: ActivityCoordinator
) {
    // The cast requires the passed view model to be a DisruptionsViewModel and throws
    // ClassCastException otherwise. Until events emits, the state holds an empty result with count
    // 0, so the first frame shows the error view.
    val state = (viewModel as DisruptionsViewModel).events.observeAsState(initial = DisruptionsResult(listOf(), 0))
    val scope = rememberCoroutineScope()
    // The error view appears only when the list is empty and count is 0 at the same time. A result
    // such as an empty list with count 3 falls through to the list branch and renders the header
    // with no rows.
    if (state.value.disruptions.isEmpty() && state.value.count == 0) {
        Box(Modifier.fillMaxWidth().fillMaxSize(), contentAlignment = Alignment.Center) {
            ErrorView(
                model = ErrorModel(
                    R.drawable.lizard_morph,
                    null,
                    R.string.dlg_msg_disruptions_error,
                    null
                )
            )
        }
    } else {
        // The header item is added before the rows. Reading state.value in this composable
        // subscribes it to events, so each new emission rebuilds both the header and the rows.
        LazyColumn(
            modifier = Modifier.fillMaxSize().background(colorResource(R.color.cardBackgroundColor)),
            content = {
                disruptionsCountHeaderItem(viewModel, state)
                disruptionItems(state.value.disruptions, viewModel, coordinator, scope)
            })
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun DisruptionsCountHeader(modifier: Modifier, count: Int, onClick: () -> Unit) {
    Column(modifier.background(colorResource(R.color.cardBackgroundColor))) {
        Row(
            Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painterResource(2131231062),
                contentDescription = null,
                tint = colorResource(2131100498)
            )
            // The count is passed twice: once to choose the plural form and once as the format
            // argument. For example, a count of 1 picks the singular text with 1 filled in. The
            // label is capped at one line with an ellipsis so the close button keeps its place.
            Text(
                pluralStringResource(
                    R.plurals.lib_lbl_count_line_disruptions,
                    count,
                    count
                ),
                Modifier.padding(start = 12.dp),
                color = colorResource(2131100498),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyles.bodyStyle()
            )
            // The button only invokes onClick; what it dismisses is left to the caller.
            TextButton(onClick = onClick) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.settings_restore_disruptions_title))
            }
        }
        Divider(color = colorResource(2131100496), thickness = 8.dp)
    }
}
