package app.dispatch6

import app.config4.RemoteConfigSettings
import app.list.diff.TransitStopLocatable
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel

// Models as TaggedDispatcher's branches read them.

/** The stop of a nearby stop row. */
internal val TransitStopLocatable.stop get() = transitStop

/** The name a favourite is shown by. */
internal fun FavouriteItemModel.displayName(): String = name

/** How often live vehicles are polled: the nearby vehicles refresh interval. */
internal val RemoteConfigSettings.refreshIntervalMillis: Long get() = nearbyVehiclesRefreshIntervalSecs * 1000

/** The refresh delay while the screen is in front, and while it is not. */
internal val RemoteConfigSettings.activeDelaySeconds: Long get() = rtiRefreshIntervalSecs
internal val RemoteConfigSettings.inactiveDelaySeconds: Long get() = rtiRefreshIntervalSecs * 2

/** A ticket's id. */
internal val co.zenbevo.android.lib.models_common.tickets.TicketModel.id: String get() = ticketId
