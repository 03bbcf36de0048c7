/*
 * Draws the tickets home-screen widget. The system update callback and a custom update broadcast
 * both lead to update, which redraws each given widget. It shows a no-tab layout when the config
 * disables the tickets tab, and a prompt when the account is unverified or no suitable last-used
 * ticket is found. Otherwise it shows a ticket card with title, subtitle and expiry text.
 * Dependencies are injected lazily through Koin, and logLazy builds log messages only when their
 * level is enabled.
 */
package travel.nornerio.app.widget.tickets

import app.account.model.AccountSource2
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.models_common.activation.ActivationStatus
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.ui.time.DurationFormat
import config.ComponentHolder
import java.time.Clock
import java.time.Duration
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit
import java.util.Date
import app.logging2.LogMessage
import app.logging2.Logger2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import tickets2.TicketRepository
import ticketvalidity.isExpired
import ticketvalidity.isValidWithBuffer
import ticketwidget.TicketNoteItem
import timeformat.DurationFormatter
import travel.nornerio.app.R
import travel.nornerio.app.activities.main.MainActivity
import util.days
import util.getString
import util.now
import widgets.clickIntent
import widgets.widgetIds
import store.StoreProvider

/**
 * Custom broadcast action that onReceive answers by redrawing every placed widget of this
 * provider.
 */
private const val ACTION_UPDATE_WIDGETS = "travel.nornerio.app.widgets.tickets.UPDATE"
/**
 * Action set on the MainActivity intent behind a ticket card's click.
 */
private const val ACTION_OPEN = "travel.nornerio.app.widgets.tickets.OPEN"

/**
 * Shows the last used ticket while it is activated, otherwise shows a prompt on how to
 * configure the widget or the layout for apps without a tickets tab.
 */
class TicketsWidgetProvider : AppWidgetProvider(), KoinComponent {

    private val accountManager: AccountSource2 by inject()
    private val ticketListStore: TicketRepository by inject()
    private val clock: Clock by inject()
    private val storeManager: StoreManager by inject()
    private val configManager: ComponentHolder by inject()

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        logLazy(LogLevel.DEBUG) { "---> WIDGET onUpdate received for widgets ${appWidgetIds.joinToString()}" }

        // An empty id array is skipped rather than passed to update.
        if (appWidgetIds.isNotEmpty()) {
            update(context, appWidgetIds, clock)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // super runs first so the base provider still dispatches the standard widget broadcasts
        // such as onUpdate; the custom action is checked afterwards.
        super.onReceive(context, intent)
        if (intent.action?.equals(ACTION_UPDATE_WIDGETS, ignoreCase = false) == true) {
            // widgetIds may return null, and then nothing is redrawn.
            val ids = widgetIds(context, TicketsWidgetProvider::class.java.name)
            logLazy(LogLevel.DEBUG) { "---> Widgets ${ids?.joinToString()} received update intent" }
            ids?.let { update(context, it, clock) }
        }
    }

    /**
     * Because the function is inline and checks the level first, the message lambda and the stack
     * trace are only produced when Logger2 has that level enabled.
     */
    private inline fun logLazy(level: LogLevel, message: () -> Any?) {
        if (Logger2.isEnabled(level)) {
            val stackTrace = Thread.currentThread().stackTrace
            // frame of the logging call site
            val element = when {
                // Index 4 is taken as the call site. With four frames or fewer the last one is
                // used, and with none the method name becomes "n/a" and the line -1.
                stackTrace.isEmpty() -> null
                stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                else -> stackTrace[4]
            }
            Logger2.log(
                LogMessage(
                    message()?.toString() ?: "null",
                    level,
                    Date(),
                    Thread.currentThread().id,
                    Thread.currentThread().name,
                    null,
                    null,
                    TicketsWidgetProvider::class.java,
                    element?.methodName ?: "n/a",
                    element?.lineNumber ?: -1
                )
            )
        }
    }

    fun update(context: Context, appWidgetIds: IntArray, clock: Clock) {
        // This check comes first, so without a tickets tab the account and ticket state are never
        // consulted.
        val hasTicketsTab = configManager.config.ticketsTabEnabled
        if (!hasTicketsTab) {
            // Every widget gets the no-tab layout with a whole-widget click from clickIntent for
            // its id, and return then ends update.
            appWidgetIds.forEach { appWidgetId ->
                val views = RemoteViews(context.packageName, R.layout.widget_tickets).apply {
                    setOnClickPendingIntent(
                        R.id.background,
                        clickIntent(appWidgetId = appWidgetId, context = context)
                    )
                    setViewVisibility(R.id.normalLayout, View.GONE)
                    setViewVisibility(R.id.noTabLayout, View.VISIBLE)
                }
                AppWidgetManager.getInstance(context)?.updateAppWidget(appWidgetId, views)
            }
            return
        }

        // Unverified users get the prompt with true as its last argument. Verified users whose
        // ticket lookup comes up empty get it with false.
        if (!accountManager.isUserVerified()) {
            appWidgetIds.forEach { appWidgetId ->
                TicketNoteItem.showWidgetPrompt(context, appWidgetId, true)
            }
            return
        } else {

            appWidgetIds.forEach { appWidgetId ->

                // show the last used ticket while it is activated
                val relevantTicketId =
                    storeManager.get(StoreManager.StoreType.USER).getString("last_used_ticket")
                if (relevantTicketId == null) {
                    TicketNoteItem.showWidgetPrompt(context, appWidgetId, false)
                    // return@forEach skips only this widget; the loop continues with the next id.
                    return@forEach
                } else {
                    // A ticket qualifies only if its id equals the stored last_used_ticket, it is
                    // Activated, and both isValidWithBuffer with a zero buffer and isExpired are
                    // false. The first match wins, and a null list or null tickets also yield
                    // null.
                    val nextTicket = ticketListStore.getTicketList()?.tickets?.firstOrNull { ticket ->
                        ticket.ticketId == relevantTicketId &&
                                ticket.activationStatus == ActivationStatus.Activated &&
                                !ticket.isValidWithBuffer(bufferMinutes = 0, clock = clock) &&
                                !ticket.isExpired(clock)
                    }
                    if (nextTicket == null) {
                        // With no matching ticket this widget shows the prompt instead.
                        TicketNoteItem.showWidgetPrompt(context, appWidgetId, false)
                        return@forEach
                    } else {
                        val views = RemoteViews(context.packageName, R.layout.widget_tickets).apply {
                            setImageViewResource(R.id.imageView, R.drawable.ticket)
                            setTextViewText(R.id.ticketTitle, nextTicket.title)
                            setTextViewText(R.id.ticketSubtitle, nextTicket.subTitle)
                            setTextViewText(R.id.ticketDate, nextTicket.expiry?.let {
                                // Both sides are cut to the start of their day and given a fixed
                                // offset zone. An expiry carrying a region zone and now(clock)
                                // therefore compare equal when they share the same local date and
                                // offset.
                                if (it.truncatedTo(ChronoUnit.DAYS).withFixedOffsetZone() ==
                                    now(clock).truncatedTo(ChronoUnit.DAYS).withFixedOffsetZone()) {
                                    DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withZone(ZoneId.systemDefault()).format(it)
                                } else {
                                    // Otherwise the text is a day count. Duration.between gives
                                    // the time left and one day is added, so an expiry 2 days 6
                                    // hours away reaches the formatter as 3 days 6 hours with DAY
                                    // as the unit.
                                    val duration = Duration.between(now(clock), it)
                                        .plus(1.days)
                                    DurationFormatter(context).format(duration, DurationFormat.Unit.DAY)
                                }
                            })
                            val openIntent = Intent(context, MainActivity::class.java).let {
                                it.action = ACTION_OPEN
                                // Using appWidgetId as the request code keeps one PendingIntent
                                // per widget. FLAG_UPDATE_CURRENT refreshes an existing one, and
                                // FLAG_IMMUTABLE supplies the mutability flag Android 12 and later
                                // demand.
                                PendingIntent.getActivity(
                                    context,
                                    appWidgetId,
                                    it,
                                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                )
                            }
                            setOnClickPendingIntent(R.id.background, openIntent)
                            // Only on Android 12 and later are the overlay image and the date text
                            // set to full opacity, through RemoteViews reflective setters.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                setInt(R.id.overlay, "setImageAlpha", 255)
                                setFloat(R.id.ticketDate, "setAlpha", 1f)
                            }
                            // Both visibilities are set because the same layout also holds the
                            // no-tab view and each RemoteViews starts fresh.
                            setViewVisibility(R.id.noTabLayout, View.GONE)
                            setViewVisibility(R.id.normalLayout, View.VISIBLE)
                        }
                        AppWidgetManager.getInstance(context)?.updateAppWidget(appWidgetId, views)
                    }
                }
            }
        }
    }
}
