package app.measurement

/** Stops timed-out work through [adapter], the work launcher (an app.auth.DispatchAdapter). */
class MeasurementController(@JvmField val adapter: Any?)
