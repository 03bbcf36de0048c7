package events

import travel.nornerio.app.R

/**
 * What a ticket check tells the inspector and passenger: a sound ([sound], a raw resource) and a
 * vibration ([pattern], off/on times in milliseconds), queued on the validation sound player.
 */
enum class ValidationEvent(val sound: Int, val pattern: LongArray) {
    /** The ticket passed: one short tone, one short buzz. */
    VALIDATED(R.raw.validation_ok, longArrayOf(0L, 150L)),

    /** The ticket was refused (passback, or an unreadable tag): a low tone, three buzzes. */
    NOT_AUTHORIZED(R.raw.validation_denied, longArrayOf(0L, 150L, 100L, 150L, 100L, 150L)),
}
