package co.zenbevo.android.lib.journey_planning_api.impl.model.request

/** Whether a planned journey's time is its departure or its arrival. */
enum class AlvaRioRequestTimeMode {
    LeaveAt,
    ArriveBy
}
