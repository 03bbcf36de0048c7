package app.widgetsupport

import android.appwidget.AppWidgetManager
import android.content.Intent

/**
 * Puts the widget id in the intent's extras under AppWidgetManager's key; a null id puts none
 * (the receiver then updates every widget of its provider).
 */
fun Intent.putWidgetId(widgetId: Int?): Intent {
    if (widgetId != null) putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
    return this
}
