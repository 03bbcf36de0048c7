package app.infopanel

/** The arrivals list's "all routes" section ([All]) under the name the panel handlers use. */
typealias AllSection = All
