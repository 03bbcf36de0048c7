package travel.ticketless.app.activities.disruptions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import app.disruptions.DisruptionsResult
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import travel.ticketless.app.R

/**
 * The disruptions list: each disruption's title, severity, time span, text and link, then a line
 * with how many the user has hidden; a note when none is left to show.
 */
@Composable
fun DisruptionsScreen(
    uiState: LiveData<DisruptionsResult>,
    openUrl: (String) -> Unit,
) {
    val state by uiState.observeAsState()
    val formatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT)
    val result = state ?: return
    if (result.disruptions.isEmpty()) {
        Box(Modifier.fillMaxSize()) {
            Text(stringResource(R.string.disruptions_none), Modifier.align(Alignment.Center).padding(24.dp))
        }
        return
    }
    LazyColumn(Modifier.fillMaxSize()) {
        items(result.disruptions, key = { it.id }) { disruption ->
            Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                disruption.title?.let { Text(it, style = MaterialTheme.typography.subtitle1) }
                disruption.severity?.let { Text(it.name, style = MaterialTheme.typography.caption) }
                val span = listOfNotNull(disruption.startTime, disruption.endTime).joinToString(" – ") { formatter.format(it) }
                if (span.isNotEmpty()) Text(span, style = MaterialTheme.typography.caption)
                disruption.body?.let { Text(it, style = MaterialTheme.typography.body2) }
                disruption.url?.let { url -> TextButton(onClick = { openUrl(url) }) { Text(url) } }
            }
            Divider()
        }
        if (result.count > 0) {
            item {
                Text(
                    stringResource(R.string.disruptions_hidden_count, result.count),
                    Modifier.fillMaxWidth().padding(16.dp),
                    style = MaterialTheme.typography.caption,
                )
            }
        }
    }
}
