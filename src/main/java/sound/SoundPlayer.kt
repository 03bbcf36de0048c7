package sound

/** Plays the validation sounds (SoundQueuePlayer) as the sound module binds it. */
interface SoundPlayer
