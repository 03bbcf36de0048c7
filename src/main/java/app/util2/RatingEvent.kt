package app.util2

/** What the rating prompt's user did; RatingPromptManager.handleEvent acts on it. */
abstract class RatingEvent
