package app.feedback

/** The validation feedback event ([events.ValidationEvent]) under the name the ticket view model imports. */
typealias JsonEvent = events.ValidationEvent
