package analytics.events

/** Where the rating prompt stands; RatingPromptManager stores it as "hidden", "hows_it_going" or "leave_feedback". */
sealed class FeedbackState

object HiddenFeedbackState : FeedbackState()

object HowsItGoingFeedbackState : FeedbackState()
