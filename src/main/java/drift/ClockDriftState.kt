package drift

/** A clock drift measurement ([app.codec.ClockDrift]) as the drift worker logs it. */
typealias ClockDriftState = app.codec.ClockDrift
