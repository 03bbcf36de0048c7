package analytics.events

/*
 * The rating prompt screen's events (app.milebex.MileBexActions) under the names it dispatches:
 * each is the rating trigger it stands for. Guess for PromptClosedEvent: closing the prompt counts
 * as declining it.
 */
typealias ReviewRequestedEvent = ReviewTrigger
typealias PromptDeclinedEvent = DeclinedTrigger
typealias FeedbackRequestedEvent = SurveyTrigger
typealias PromptClosedEvent = DeclinedTrigger
