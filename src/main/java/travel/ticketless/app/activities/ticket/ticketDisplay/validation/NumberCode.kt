package travel.ticketless.app.activities.ticket.ticketDisplay.validation

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.resource.ValueHolder
import travel.ticketless.app.R

/** A number code shown for validation, as the view model's decodedBarcode state holds it: its [message] on a panel of [backgroundColor]. */
data class NumberCodeCreatedBy(val backgroundColor: Color, val message: String) : ValueHolder<Any>(message) {
    /** A code with the app's panel colour. */
    constructor(context: Context, message: String) :
        this(Color(ContextCompat.getColor(context, R.color.color_primary_container)), message)

    override fun get(): Any = message
}

/** The ticket screens' Compose theme: the app's Material theme. */
@Composable
fun TicketingTheme(content: @Composable () -> Unit) {
    MaterialTheme(content = content)
}

/** The number code panel: [message] centred on [backgroundColor], in black or white, whichever reads on it. */
@Composable
fun NumberCodeView(backgroundColor: Color, message: String) {
    Box(
        modifier = Modifier.fillMaxWidth().background(backgroundColor).padding(24.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = message, style = MaterialTheme.typography.h4, color = if (backgroundColor.luminance() > 0.5f) Color.Black else Color.White)
    }
}
