package lanveno

/** The journey planner's error mapper under the name its Koin definition imports. */
typealias LanveNoErrorMapperImpl = app.journey.nodelist.LanveNoErrorMapper
