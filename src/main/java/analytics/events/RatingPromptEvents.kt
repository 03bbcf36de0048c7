package analytics.events

/*
 * The rating prompt screen's events (app.milebex.MileBexActions) under the names it dispatches:
 * each is the rating trigger it stands for. Declining the first prompt ("Not really") turns it into
 * the offer to leave feedback (LeaveFeedbackTrigger: the state alone changes); that offer's close
 * declines the prompt.
 */
typealias ReviewRequestedEvent = ReviewTrigger
typealias PromptDeclinedEvent = LeaveFeedbackTrigger
typealias FeedbackRequestedEvent = SurveyTrigger
typealias PromptClosedEvent = DeclinedTrigger
