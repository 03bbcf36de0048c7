package travel.ticketless.app.activities.alerts

import alerts4.AlertsEvent
import alerts4.AlertsViewState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import travel.ticketless.app.R

/**
 * The alerts list: a spinner while the first load runs, the load's error when there are no alerts
 * to show, otherwise the alerts in display order (title, priority, message, link, hide) and a line
 * with how many the user has hidden.
 */
@Composable
fun AlertsScreenContent(
    loadState: State<Boolean>,
    displayState: State<AlertsViewState?>,
    onEvent: (AlertsEvent) -> Unit,
) {
    val state = displayState.value
    val uriHandler = LocalUriHandler.current
    Box(Modifier.fillMaxSize()) {
        when {
            state == null || (loadState.value && state.alerts.isEmpty()) ->
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            state.alerts.isEmpty() && state.error != null ->
                Text(state.error.message ?: state.error.toString(), Modifier.align(Alignment.Center).padding(24.dp))
            else -> LazyColumn(Modifier.fillMaxSize()) {
                items(state.alerts, key = { it.id }) { alert ->
                    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text(alert.title, style = MaterialTheme.typography.subtitle1)
                        Text(alert.priority.name, style = MaterialTheme.typography.caption)
                        Text(alert.body, style = MaterialTheme.typography.body2)
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            alert.url?.let { url ->
                                TextButton(onClick = { uriHandler.openUri(url) }) { Text(url) }
                            }
                            TextButton(onClick = { onEvent(AlertsEvent.Hide(alert.id)) }) {
                                Text(stringResource(R.string.alerts_hide))
                            }
                        }
                    }
                    Divider()
                }
                if (state.dismissedAlertsCount > 0) {
                    item {
                        Text(
                            stringResource(R.string.alerts_hidden_count, state.dismissedAlertsCount),
                            Modifier.fillMaxWidth().padding(16.dp),
                            style = MaterialTheme.typography.caption,
                        )
                    }
                }
            }
        }
    }
}
