package analytics.events

/** The rating prompt's points counter (RatingPromptManager.addPoints) under the name the info panel imports. */
typealias EventTracker = RatingPromptManager
