package widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import travel.nornerio.app.activities.main.MainActivity

/**
 * The tickets widget's tap when it shows no ticket: MainActivity's NO_TICKET action, which opens
 * the tickets tab. The widget id is the request code, so each widget has its own PendingIntent.
 */
fun clickIntent(appWidgetId: Int, context: Context): PendingIntent =
    PendingIntent.getActivity(
        context,
        appWidgetId,
        Intent(context, MainActivity::class.java).setAction("travel.nornerio.app.widgets.tickets.NO_TICKET"),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

/** The ids of every widget of the provider class [providerClassName], or null without a widget manager. */
fun widgetIds(context: Context, providerClassName: String): IntArray? =
    AppWidgetManager.getInstance(context)?.getAppWidgetIds(ComponentName(context, providerClassName))
