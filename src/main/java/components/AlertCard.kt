package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import co.zenbevo.android.lib.alerts.models.AlertModel

/** An alert as a card: its title over its message (two lines at most); a tap calls [onClick]. */
@Composable
fun AlertCard(alert: AlertModel, onClick: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .clickable(onClick = onClick),
        elevation = 2.dp,
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(text = alert.title, style = MaterialTheme.typography.subtitle2, maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(text = alert.message, style = MaterialTheme.typography.body2, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
    }
}

/**
 * [AlertCard] as its restart lambda (ralvalix.MultiScreenLambda) calls it: with the composer and
 * the changed flags handed over explicitly, through app.compose.RestartCalls (Java).
 */
@JvmName("AlertCardWithComposer")
fun AlertCard(alert: AlertModel, onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
    val content: @Composable () -> Unit = { AlertCard(alert, onClick) }
    app.compose.RestartCalls.content(content, composer, changed)
}
