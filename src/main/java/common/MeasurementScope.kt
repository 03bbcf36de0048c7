package common

/** The scope (the app's id) that measurement events are logged for. */
class MeasurementScope(val appId: String)
