package ticketwidget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import travel.nornerio.app.R
import widgets.clickIntent

/** The tickets widget's prompt, shown in place of a ticket. */
object TicketNoteItem {

    /**
     * Shows the prompt on widget [appWidgetId]: to sign in when [signInNeeded], otherwise that the
     * last used ticket shows here. A tap opens the tickets tab.
     */
    fun showWidgetPrompt(context: Context, appWidgetId: Int, signInNeeded: Boolean) {
        val views = RemoteViews(context.packageName, R.layout.widget_tickets).apply {
            setImageViewResource(R.id.imageView, R.drawable.ticket)
            setTextViewText(
                R.id.ticketTitle,
                context.getString(if (signInNeeded) R.string.please_sign_in else R.string.tickets_widget_no_ticket)
            )
            setTextViewText(R.id.ticketSubtitle, "")
            setTextViewText(R.id.ticketDate, "")
            setOnClickPendingIntent(R.id.background, clickIntent(appWidgetId, context))
            setViewVisibility(R.id.noTabLayout, View.GONE)
            setViewVisibility(R.id.normalLayout, View.VISIBLE)
        }
        AppWidgetManager.getInstance(context)?.updateAppWidget(appWidgetId, views)
    }
}
