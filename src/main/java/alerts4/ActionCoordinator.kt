package alerts4

/** What the alerts screen hands its actions to (AlertsHelper, scoped to the alerts activity). */
interface ActionCoordinator
