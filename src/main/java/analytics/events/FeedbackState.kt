package analytics.events

/** Where the rating prompt stands; RatingPromptManager stores it as "hidden", "hows_it_going" or "leave_feedback". */
abstract class FeedbackState

object HiddenFeedbackState : FeedbackState()

object HowsItGoingFeedbackState : FeedbackState()
