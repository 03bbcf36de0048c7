package analytics.events

import app.util2.RatingEvent

/** The prompt was declined. */
object DeclinedTrigger : RatingEvent()

/** The user went to the feedback survey. */
object SurveyTrigger : RatingEvent()

/** The user went to leave a review. */
object ReviewTrigger : RatingEvent()

/** The user chose to leave feedback. */
object LeaveFeedbackTrigger : RatingEvent()
