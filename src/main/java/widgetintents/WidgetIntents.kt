package widgetintents

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import travel.nornerio.app.activities.main.MainActivity
import travel.nornerio.app.activities.splashScreen.SplashScreenActivity

/** The widget id that the widgets' intents carry as "widget_id", or null when there is none. */
fun Intent.getWidgetIdExtra(): Int? =
    if (hasExtra("widget_id")) getIntExtra("widget_id", 0) else null

/** The widget id of a widget's intent (its "widget_id" extra), or null. */
fun Intent.getWidgetId(): Int? = getWidgetIdExtra()

/** The ids of every widget of the provider class [providerClassName]. */
fun Context.getWidgetIds(providerClassName: String): IntArray? =
    AppWidgetManager.getInstance(this)?.getAppWidgetIds(ComponentName(this, providerClassName))

/** Opens the app at its main screen; the widget id is the request code, one PendingIntent a widget. */
fun defaultPendingIntent(widgetId: Int, context: Context): PendingIntent =
    PendingIntent.getActivity(
        context,
        widgetId,
        Intent(context, MainActivity::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

/**
 * Opens the app through its launcher screen, which sends a signed-out user to sign in; the widget
 * id is the request code.
 */
fun signInPendingIntent(widgetId: Int, context: Context): PendingIntent =
    PendingIntent.getActivity(
        context,
        widgetId,
        Intent(context, SplashScreenActivity::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
