package app.sound

/** The validation sound player ([sound.SoundQueuePlayer]) under the name the ticket view model imports. */
typealias SoundQueuePlayerImpl = sound.SoundQueuePlayer
