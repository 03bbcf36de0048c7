package app.sound

import sound.QueuedItem

/** A queued validation sound: the raw [sound] with its vibration [pattern], at the player's defaults (raised volume, through the speaker). */
fun QueuedSound(sound: Int, pattern: LongArray): QueuedItem = QueuedItem(sound, vibratePattern = pattern)
