package app.widgetsupport

import android.content.Intent

/**
 * Puts the widget id in the intent's extras as "widget_id", the extra the widget providers read
 * (widgetintents.getWidgetIdExtra); a null id puts none (the receiver then updates every widget of its provider).
 */
fun Intent.putWidgetId(widgetId: Int?): Intent {
    if (widgetId != null) putExtra("widget_id", widgetId)
    return this
}
