package travel.ticketless.app.ui.googleMap.manager

import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyModeModel

/** Whether the journey leg's mode is public transport: a mode on a fixed route (not a walk, ride or drive). */
internal val JourneyModeModel.isTransit: Boolean get() = isFixedRoute
