package sound

/** The ringer mode and alarm volume SoundQueuePlayer saves before overriding them, to restore after. */
data class RingerState(val ringerMode: Int, val volumeLevel: Int)

/** The audio mode and speakerphone state SoundQueuePlayer saves before routing to the speaker. */
data class SpeakerState(val audioMode: Int, val isSpeakerPhoneEnabled: Boolean)
