package app.widgets

import android.content.Intent
import app.widgetsupport.putWidgetId as putWidgetIdExtra

/** The widget-intent helpers of app.widgetsupport, for callers that name them as static calls. */
object WidgetIntents {
    fun putWidgetId(intent: Intent, widgetId: Int?): Intent = intent.putWidgetIdExtra(widgetId)
}
