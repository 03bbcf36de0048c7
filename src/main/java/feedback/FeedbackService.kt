package feedback

/** The analytics event tag Koin gives the map screen (MapFragmentFactory), under the name the screen takes it by. */
typealias FeedbackService = analytics.events.EventTag
