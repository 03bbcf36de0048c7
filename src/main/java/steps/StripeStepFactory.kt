package steps

/** The validation sound player ([sound.SoundQueuePlayer]), as the ticket module asks Koin for it. */
typealias StripeStepFactory = sound.SoundQueuePlayer
