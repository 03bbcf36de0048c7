package journeys

/** JourneyListModel under the name its importers use. */
typealias JourneyListModel = co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyListModel
