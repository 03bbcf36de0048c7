package ratingprompt

/** The rating prompt's dialog was dismissed (see analytics.events.RatingPromptManager.plusAssign). */
object DismissEvent
