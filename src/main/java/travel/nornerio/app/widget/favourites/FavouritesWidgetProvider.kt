/*
 * Drives a home-screen widget that shows arrivals for one of the user's favourite transit stops at
 * a time, with previous and next navigation for each widget. Broadcasts arrive in onReceive and
 * are routed by action prefix to updateWidgets, moveSelectedStop or refreshWidgetsWithState. Each
 * of those reloads the favourites list and draws either a message layout or a stop through
 * WidgetRenderer. The selected index for each widget is kept in preferences under
 * "selected_stop_id:<widgetId>", and the shared widget state holds a per-widget flag map that
 * moveSelectedStop sets and CLEAR_ARRIVALS removes. Moving or refreshing a stop first renders
 * Singletons.second, then enqueues a FavouritesWidgetWorker for that stop 750 ms later.
 */
package travel.nornerio.app.widget.favourites

import app.account.model.AccountSource2
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import androidx.core.content.edit
import androidx.work.WorkManager
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.persistence.store.StoreManager
import config.ComponentHolder
import app.ui.text.LayerIconDrawable
import favourites.AnalyticsTracker
import iconcache.IconProvider
import app.widget.size.BlankIcon
import app.widget.size.IconFactory
import app.widget.size.Widget20Size
import app.logging2.LogMessage
import app.logging2.Logger2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.store.PreferencesStore
import androidx.work.OneTimeWorkRequest
import travel.nornerio.app.R
import travel.nornerio.app.activities.main.MainActivity
import travel.nornerio.app.widget.favourites.worker.FavouritesWidgetWorker
import widgetintents.defaultPendingIntent
import widgetintents.getWidgetIdExtra
import widgetintents.getWidgetIds
import widgetintents.signInPendingIntent
import app.widget.favourites.ServiceHandle
import app.widget.favourites.ServiceSupertype
import app.util3.WidgetBase
import widgetutil.WidgetEntries
import app.util3.getStopIconRes
import app.util3.getNornerioPrefs as getTicketlessPrefs
import app.dispatch8.DefaultSingleton
import app.dispatch8.Singletons
import app.dispatch8.WidgetArrivalViews
import widgetviews.WidgetRenderer
import widgetviews.clearSelectedStopId
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import java.util.Date
import java.util.concurrent.TimeUnit
import store.StoreProvider
import app.dispatch6.BundleBuilder

class FavouritesWidgetProvider : AppWidgetProvider(), KoinComponent {

    /**
     * Checked in updateWidgets; an unverified user gets the sign-in message, and the widget's
     * stored stop selection and entry are removed.
     */
    private val accountService: AccountSource2 by inject()
    /**
     * Supplies the favourite transit stops through loadTransitStopFavourites; every entry point
     * reloads the list rather than keeping a copy between calls.
     */
    private val favouritesStore: AnalyticsTracker by inject()
    /**
     * Builds the layered stop icon; both render paths pass it to createStopInfo as the iconFactory
     * argument.
     */
    private val stopDataSource: IconFactory by inject()
    private val iconRepository: IconProvider by inject()
    private val userStoreProvider: StoreManager by inject()
    private val configProvider: ComponentHolder by inject()
    /**
     * Single shared instance returned by getWidgetState; its widgetFlags map is keyed by widget
     * id, and moveSelectedStop requires it to also be a ServiceHandle.
     */
    private val widgetStateStore: ServiceSupertype by inject()

    override fun onReceive(context: Context, intent: Intent?) {
        // The superclass handles the standard widget broadcasts first, routing them to onUpdate or
        // onDeleted; those actions then match none of the prefixes below and are only logged as
        // unknown.
        super.onReceive(context, intent)

        // Dispatch widget intents by their action
        when {
            // Actions are matched by prefix, so actions with a suffix still match, and the first
            // matching branch wins; CLEAR_ARRIVALS is not caught by the ARRIVALS branch because
            // its prefix differs.
            intent?.action?.startsWith("travel.nornerio.app.widgets.favourites.UPDATE") == true -> {
                // Covers one widget when the intent names it, otherwise every widget of this
                // provider; a null list from getWidgetIds skips the update.
                val widgetIds = intent.getWidgetIdExtra()?.let { intArrayOf(it) }
                    ?: context.getWidgetIds(FavouritesWidgetProvider::class.java.name)

                logDebug(FavouritesWidgetProvider::class.java) {
                    "---> Widgets ${widgetIds?.joinToString()} received update intent"
                }

                widgetIds?.apply { updateWidgets(context, widgetIds) }
            }

            intent?.action?.startsWith("travel.nornerio.app.widgets.favourites.PREV_STOP") == true -> {
                logDebug(FavouritesWidgetProvider::class.java) {
                    "---> Widget ${intent.getWidgetIdExtra()} received previous stop intent"
                }

                val widgetId = intent.getWidgetIdExtra()
                widgetId?.apply {
                    WidgetEntries.removeEntry(getUserStore(), this)
                    // The index moves down by one; at index 0 it stays at 0 because
                    // moveSelectedStop clamps the result.
                    moveSelectedStop(context, this, -1)
                }
            }

            intent?.action?.startsWith("travel.nornerio.app.widgets.favourites.NEXT_STOP") == true -> {
                logDebug(FavouritesWidgetProvider::class.java) {
                    "---> Widget ${intent.getWidgetIdExtra()} received next stop intent"
                }

                val widgetId = intent.getWidgetIdExtra()
                widgetId?.apply {
                    WidgetEntries.removeEntry(getUserStore(), this)
                    // The index moves up by one; with three favourites and index 2 stored, the
                    // clamp keeps it at 2.
                    moveSelectedStop(context, this, 1)
                }
            }

            intent?.action?.startsWith("travel.nornerio.app.widgets.favourites.REFRESH") == true -> {
                logDebug(FavouritesWidgetProvider::class.java) {
                    "---> Widget ${intent.getWidgetIdExtra()} received refresh intent"
                }

                val widgetId = intent.getWidgetIdExtra()
                // A delta of 0 keeps the current stop but still renders the loading state and
                // re-enqueues the worker.
                widgetId?.apply { moveSelectedStop(context, this, 0) }
            }

            intent?.action?.startsWith("travel.nornerio.app.widgets.favourites.ERROR") == true -> {
                logDebug(FavouritesWidgetProvider::class.java) {
                    "---> Widget ${intent.getWidgetIdExtra()} received error intent"
                }

                val widgetId = intent.getWidgetIdExtra()
                // ERROR, NOTHING_EXPECTED and ARRIVALS each render one fixed state for the named
                // widget without changing its selection or flag.
                widgetId?.apply { refreshWidgetsWithState(context, intArrayOf(this), Singletons.first) }
            }

            intent?.action?.startsWith("travel.nornerio.app.widgets.favourites.NOTHING_EXPECTED") == true -> {
                logDebug(FavouritesWidgetProvider::class.java) {
                    "---> Widget ${intent.getWidgetIdExtra()} received nothing expected intent"
                }

                val widgetId = intent.getWidgetIdExtra()
                widgetId?.apply { refreshWidgetsWithState(context, intArrayOf(this), Singletons.third) }
            }

            intent?.action?.startsWith("travel.nornerio.app.widgets.favourites.ARRIVALS") == true -> {
                logDebug(FavouritesWidgetProvider::class.java) {
                    "---> Widget ${intent.getWidgetIdExtra()} received arrivals intent"
                }

                val widgetId = intent.getWidgetIdExtra()
                widgetId?.apply { refreshWidgetsWithState(context, intArrayOf(this), DefaultSingleton.instance) }
            }

            intent?.action?.startsWith("travel.nornerio.app.widgets.favourites.CLEAR_ARRIVALS") == true -> {
                logDebug(FavouritesWidgetProvider::class.java) {
                    "---> Widget ${intent.getWidgetIdExtra()} received clear arrivals intent"
                }

                val widgetId = intent.getWidgetIdExtra()
                widgetId?.apply {
                    intArrayOf(this).let { widgetIds ->
                        getWidgetState().widgetFlags.remove(widgetIds[0])
                        updateWidgets(context, widgetIds)
                    }
                }
            }

            else -> {
                logDebug(FavouritesWidgetProvider::class.java) {
                    "---> Widgets received unknown intent ${intent?.action}"
                }
            }
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        logDebug(FavouritesWidgetProvider::class.java) {
            "---> WIDGET onUpdate received for widgets ${appWidgetIds.joinToString()}"
        }

        // An empty id array does nothing.
        if (appWidgetIds.isNotEmpty()) {
            updateWidgets(context, appWidgetIds)
        }
    }

    fun updateWidgets(context: Context, widgetIds: IntArray) {
        // Without the travel tab or a verified user, show a message instead of arrivals
        if (configProvider.config.bottomNavigationTabs.contains("travel") == false) {
            // Each widget loses its selection and entry and gets a static message layout with the
            // info and control rows hidden.
            widgetIds.forEach { ids ->
                clearSelectedStopId(ids, context)
                WidgetEntries.removeEntry(getUserStore(), ids)
                getWidgetState().markWidget(ids)

                RemoteViews(context.packageName, R.layout.nornerio_favourites_widget_base).apply {
                    WidgetArrivalViews.showSignedOutState(this, context)
                    setViewVisibility(R.id.widget_info_container, View.GONE)
                    setViewVisibility(R.id.widget_bottom_controls, View.GONE)

                    setViewVisibility(R.id.widget_just_text, View.VISIBLE)
                    // Zero for every side means no icon is drawn around the text.
                    setTextViewCompoundDrawables(R.id.widget_just_text, 0, 0, 0, 0)
                    setTextViewText(R.id.widget_just_text, context.resources.getText(R.string.license_expired))
                    // Both the no-stop area and the message text open the default intent for this
                    // widget.
                    setOnClickPendingIntent(R.id.widget_no_selected_stop, defaultPendingIntent(ids, context))
                    setOnClickPendingIntent(R.id.widget_no_favourites_text, defaultPendingIntent(ids, context))

                    WidgetArrivalViews.resetActionRow(this, context)
                }.also { v: RemoteViews ->
                    AppWidgetManager.getInstance(context)?.apply { updateAppWidget(ids, v) }
                }
            }

            // Returns from updateWidgets itself, so no widget in the batch is checked for sign-in
            // or favourites.
            return
        } else if (accountService.isUserVerified() == false) {
            widgetIds.forEach { ids ->
                clearSelectedStopId(ids, context)
                WidgetEntries.removeEntry(getUserStore(), ids)
                getWidgetState().markWidget(ids)

                RemoteViews(context.packageName, R.layout.nornerio_favourites_widget_base).apply {
                    WidgetArrivalViews.showSignedOutState(this, context)
                    setViewVisibility(R.id.widget_info_container, View.GONE)
                    setViewVisibility(R.id.widget_bottom_controls, View.GONE)

                    setViewVisibility(R.id.widget_just_text, View.VISIBLE)
                    setTextViewCompoundDrawables(R.id.widget_just_text, 0, R.drawable.widget_error_sign_in, 0, 0)
                    setTextViewText(R.id.widget_just_text, context.resources.getText(R.string.please_sign_in))
                    // A tap on either area starts the sign-in intent for this widget.
                    setOnClickPendingIntent(R.id.widget_no_selected_stop, signInPendingIntent(ids, context))
                    setOnClickPendingIntent(R.id.widget_no_favourites_text, signInPendingIntent(ids, context))

                    WidgetArrivalViews.resetActionRow(this, context)
                }.also { v: RemoteViews ->
                    AppWidgetManager.getInstance(context)?.apply { updateAppWidget(ids, v) }
                }
            }

            return
        }

        // Signed in: show the selected favourite stop, or an empty state without favourites
        val transitStops = favouritesStore.loadTransitStopFavourites()

        widgetIds.forEach { id ->
            getWidgetState().markWidget(id)

            if (transitStops.isEmpty()) {
                clearSelectedStopId(id, context)
                WidgetEntries.removeEntry(getUserStore(), id)

                RemoteViews(context.packageName, R.layout.nornerio_favourites_widget_base).apply {
                    WidgetArrivalViews.showSignedOutState(this, context)
                    setViewVisibility(R.id.widget_info_container, View.GONE)
                    setViewVisibility(R.id.widget_bottom_controls, View.GONE)
                    setViewVisibility(R.id.widget_just_text, View.VISIBLE)
                    setTextViewCompoundDrawables(R.id.widget_just_text, 0, R.drawable.widget_arrivals_asa, 0, 0)
                    setTextViewText(R.id.widget_just_text, context.resources.getText(R.string.initial_empty_state))
                    // The widget id is the request code, giving each widget its own PendingIntent;
                    // FLAG_UPDATE_CURRENT replaces the extras of an existing one, and
                    // FLAG_IMMUTABLE stops the receiving side from altering it.
                    setOnClickPendingIntent(
                        R.id.widget_no_selected_stop,
                        Intent(context, MainActivity::class.java).let { travelIntent ->
                            travelIntent.action = "travel.nornerio.app.widgets.favourites.TRAVEL_TAB"
                            PendingIntent.getActivity(
                                context,
                                id,
                                travelIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                            )
                        },
                    )
                    setOnClickPendingIntent(
                        R.id.widget_no_favourites_text,
                        Intent(context, MainActivity::class.java).let { travelIntent ->
                            travelIntent.action = "travel.nornerio.app.widgets.favourites.TRAVEL_TAB"
                            PendingIntent.getActivity(
                                context,
                                id,
                                travelIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                            )
                        },
                    )

                    WidgetArrivalViews.resetActionRow(this, context)
                }.also { v: RemoteViews ->
                    AppWidgetManager.getInstance(context)?.apply { updateAppWidget(id, v) }
                }

                // Skips only this widget; the rest of the batch still renders.
                return@forEach
            }

            // A missing preference reads as 0, the first favourite.
            var selectedFavouriteId = getTicketlessPrefs(context).getInt("selected_stop_id:$id", 0)
            // An index left over from a longer list is reset: for example, a stored 4 with 3
            // favourites clears the selection and shows index 0.
            if (selectedFavouriteId >= transitStops.size) {
                clearSelectedStopId(id, context)
                WidgetEntries.removeEntry(getUserStore(), id)
                selectedFavouriteId = 0
            }

            // A widget with a pending worker stays in the loading state
            val state: WidgetBase = when (getWidgetState().widgetFlags.getOrDefault(id, false)) {
                true -> Singletons.second
                false -> Singletons.fourth
            }

            val transitStop = transitStops[selectedFavouriteId]
            // isFirst and isLast mark the ends of the list for navigation: with one favourite both
            // are true, and with three favourites at index 1 both are false.
            createStopInfo(stopDataSource, transitStops[selectedFavouriteId]).also {
                WidgetRenderer.render(
                    context,
                    id,
                    state,
                    transitStop,
                    it,
                    isFirst = selectedFavouriteId == 0,
                    isLast = selectedFavouriteId == transitStops.size - 1,
                )
            }
        }
    }

    /**
     * Renders the given state for each widget, but unlike updateWidgets it does not check the
     * travel tab or sign-in and does not call markWidget.
     */
    fun refreshWidgetsWithState(context: Context, widgetIds: IntArray, state: WidgetBase) {
        // Without favourite stops, fall back to the full update
        val transitStops = favouritesStore.loadTransitStopFavourites()
        if (transitStops.isEmpty()) {
            // With no favourites, updateWidgets shows the tab, sign-in or empty-state message
            // instead.
            updateWidgets(context, widgetIds)
            return
        }

        widgetIds.forEach { id ->
            logDebug(FavouritesWidgetProvider::class.java) {
                "---> WIDGET updating widget $id to ${state.javaClass.simpleName} state"
            }

            // Same out-of-range reset as in updateWidgets, so the list lookups below stay within
            // bounds.
            var selectedFavouriteId = getTicketlessPrefs(context).getInt("selected_stop_id:$id", 0)
            if (selectedFavouriteId >= transitStops.size) {
                clearSelectedStopId(id, context)
                WidgetEntries.removeEntry(getUserStore(), id)
                selectedFavouriteId = 0
            }

            createStopInfo(stopDataSource, transitStops[selectedFavouriteId]).also {
                WidgetRenderer.render(
                    context,
                    id,
                    state,
                    transitStops[selectedFavouriteId],
                    it,
                    isFirst = selectedFavouriteId == 0,
                    isLast = selectedFavouriteId == transitStops.size - 1,
                )
            }
        }
    }

    /**
     * Shifts the widget's stored index by delta, shows the loading state, then schedules the
     * worker for the new stop.
     */
    fun moveSelectedStop(context: Context, widgetId: Int, delta: Int) {
        val transitStops = favouritesStore.loadTransitStopFavourites()
        if (transitStops.isEmpty()) {
            // With no favourites, every widget of this provider is updated, not only the one that
            // was tapped.
            val widgets = context.getWidgetIds(FavouritesWidgetProvider::class.java.name)
            if (widgets != null) {
                updateWidgets(context, widgets)
            }
            return
        }

        val maxStopIndex = transitStops.size - 1
        val preferences = getTicketlessPrefs(context)
        val storedIndex = preferences.getInt("selected_stop_id:$widgetId", 0)
        // Clamped to the list: a stored 0 with delta -1 gives 0, and a stored 5 with delta 1 and 3
        // favourites gives 2.
        val nextStopIndex = (storedIndex + delta).coerceIn(0, maxStopIndex)
        // edit writes to the in-memory preferences at once, so refreshWidgetsWithState reads the
        // new index on the next line.
        preferences.edit { putInt("selected_stop_id:$widgetId", nextStopIndex) }
        refreshWidgetsWithState(context, intArrayOf(widgetId), Singletons.second)

        // Schedule a delayed worker for the newly selected stop
        val widgetState = getWidgetState() as ServiceHandle
        val stopCode = transitStops[nextStopIndex].transitStop.primaryCode
        logDebug(ServiceHandle::class.java) { "---> Widget worker started for widget $widgetId" }

        // Set after the loading render; while it is true, updateWidgets keeps choosing
        // Singletons.second for this widget until CLEAR_ARRIVALS removes it.
        widgetState.widgetFlags[widgetId] = true

        // Worker input is the widget id as an Int and the primary code of the stop at the clamped
        // index.
        val pairs = arrayOf<Pair<String, Any>>(
            Pair("key_widget_id", widgetId),
            Pair("key_primary_code", stopCode),
        )
        val builder = Data.Builder()
        for (pair in pairs) {
            builder.put(pair.first, pair.second)
        }
        val workData = builder.build()

        // Unique work for each widget with REPLACE: a second tap within the 750 ms delay cancels
        // the pending request, so only the last selected stop is loaded.
        WorkManager.getInstance(widgetState.context).enqueueUniqueWork(
            "nornerio_favourites_widget_work_$widgetId",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.Builder(FavouritesWidgetWorker::class.java)
                .addTag("nornerio_favourites_widget_work_$widgetId")
                .setInputData(workData)
                .setInitialDelay(750L, TimeUnit.MILLISECONDS)
                .build()
        )
    }

    /**
     * User-scoped store from which WidgetEntries removes per-widget entries.
     */
    fun getUserStore(): PreferencesStore = userStoreProvider.getStore(StoreManager.StoreType.USER)

    fun getWidgetState(): ServiceSupertype = widgetStateStore

    /**
     * Uses the stop's icon key only when iconRepository can load a drawable for it; otherwise the
     * icon carries only the mode resource from getStopIconRes.
     */
    fun createStopInfo(iconFactory: IconFactory, stop: FavouriteItemModel.TransitStop): LayerIconDrawable {
        val iconInfo = stop.transitStop.let { stopInfo ->
            if (
                stopInfo.icon != null
                && stopInfo.icon?.iconKey?.let { name ->
                    iconRepository.loadDrawable(name) != null
                } == true
            ) {
                BlankIcon(
                    Widget20Size.WIDGET_20,
                    stopInfo.icon?.iconKey ?: error("Required value was null."),
                    modeRes = stopInfo.getStopIconRes(),
                )
            } else {
                BlankIcon(Widget20Size.WIDGET_20, modeRes = stopInfo.getStopIconRes())
            }
        }
        // Built by the factory passed in, which callers supply from stopDataSource.
        return iconFactory.createLayeredIcon(iconInfo)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        // For each deleted id, removes the stored selection and entry and marks the widget, so no
        // selection for that id stays in preferences.
        appWidgetIds.forEach { id ->
            getTicketlessPrefs(context).edit { remove("selected_stop_id:$id") }
            WidgetEntries.removeEntry(getUserStore(), id)
            getWidgetState().markWidget(id)
        }
    }

    // Writes a debug record with the calling method and line when debug logging is enabled
    private inline fun logDebug(clazz: Class<*>, message: () -> Any?) {
        val level = LogLevel.DEBUG
        // The message lambda runs only when debug logging is enabled, so the callers' string
        // templates are never built otherwise.
        if (Logger2.isLoggable(level)) {
            val stackTrace = Thread.currentThread().stackTrace
            // Frame 4 is taken as the call site, or the last frame when the trace has four or
            // fewer; an empty trace is logged with method "n/a" and line -1.
            val element = when {
                stackTrace.isEmpty() -> null
                stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                else -> stackTrace[4]
            }
            // A null message is logged as the text "null".
            Logger2.log(
                LogMessage(
                    message()?.toString() ?: "null",
                    level,
                    Date(),
                    Thread.currentThread().id,
                    Thread.currentThread().name,
                    null,
                    null,
                    clazz,
                    element?.methodName ?: "n/a",
                    element?.lineNumber ?: -1,
                )
            )
        }
    }
}
