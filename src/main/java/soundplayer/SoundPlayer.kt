package soundplayer

/** The app's queued sound and vibration player, as Koin serves it (sound.SoundQueuePlayer). */
interface SoundPlayer
