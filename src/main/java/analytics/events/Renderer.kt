package analytics.events

import app.util2.RatingEvent

/** Takes the app's rating events (RatingPromptManager is the one Koin serves). */
interface Renderer {
    fun handleEvent(event: RatingEvent)
}
