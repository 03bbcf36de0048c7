/*
 * Plays queued raw sounds one at a time as alarms, changing device audio settings for each item.
 * Callers add QueuedItem values to queue and call playNext, which polls an item, saves and changes
 * ringer, volume and speaker state, starts vibration and builds a MediaPlayer that onPrepared
 * starts. When playback finishes, onCompletion waits the configured interval on the main looper
 * and then calls stop. stop releases the player, restores the saved state and calls playNext
 * again, so the queue drains item by item. onError takes the same stop path at once.
 */
package sound

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaPlayer.OnCompletionListener
import android.media.MediaPlayer.OnErrorListener
import android.media.MediaPlayer.OnPreparedListener
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import co.zenbevo.android.lib.logging.LogLevel
import app.logging2.LogMessage
import app.logging2.Logger2
import settings.SettingsProvider
import soundplayer.SoundPlayer
import java.util.Date
import java.util.concurrent.LinkedBlockingQueue

class SoundQueuePlayer(

    private val context: Context,
    private val settingsProvider: SettingsProvider,

    ) : SoundPlayer, OnPreparedListener, OnCompletionListener, OnErrorListener {

    /**
     * Public so callers can enqueue items; playNext takes them out in order.
     */
    val queue = LinkedBlockingQueue<QueuedItem>()
    private val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val vibrator: Vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set while an item is in progress so playNext does not start a second one; cleared only in
     * stop.
     */
    private var playing = false
    /**
     * Null when the item did not change that setting or saving it failed, so stop restores only
     * what was saved.
     */
    private var savedRingerState: RingerState? = null
    private var savedSpeakerState: SpeakerState? = null
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Alarm volume is set to this share of the stream maximum, truncated. For example, a maximum
     * of 7 gives 5.6, which becomes 5.
     */
    private val volumeFraction = 0.8f

    fun playNext() {

        if (playing || queue.isEmpty()) {
            return
        }

        playing = true
        // checkNotNull throws if the queue was emptied between the isEmpty check and this poll.
        val item = checkNotNull(queue.poll())

        if (item.overrideVolume) {
            try {
                savedRingerState = RingerState(
                    ringerMode = audioManager.ringerMode,
                    volumeLevel = audioManager.getStreamVolume(AudioManager.STREAM_ALARM),
                )

                // set ringer mode to normal
                audioManager.ringerMode = AudioManager.RINGER_MODE_NORMAL
                // set max alarm volume
                audioManager.setStreamVolume(
                    AudioManager.STREAM_ALARM,
                    (audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM) * volumeFraction).toInt(),
                    0,
                )
            } catch (ex: SecurityException) {
                savedRingerState = null
            }
        }

        if (item.outputThroughSpeaker) {
            try {
                savedSpeakerState = SpeakerState(
                    audioMode = audioManager.mode,
                    isSpeakerPhoneEnabled = audioManager.isSpeakerphoneOn,
                )

                // keep the current audio mode
                audioManager.mode = AudioManager.MODE_CURRENT
                // turn on speaker
                audioManager.isSpeakerphoneOn = true
            } catch (ex: Throwable) {
                savedSpeakerState = null
            }
        }

        if (item.vibratePattern != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A repeat index of -1 plays the pattern once without repeating.
                vibrator.vibrate(VibrationEffect.createWaveform(item.vibratePattern, -1))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(item.vibratePattern, -1)
            }
        }

        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_ALARM)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        val sessionId = audioManager.generateAudioSessionId()
        // If the player cannot be created, stop restores the state just changed, clears playing
        // and moves on to the next item.
        val localMediaPlayer = MediaPlayer.create(context, item.resourceId, audioAttributes, sessionId) ?: run {
            stop()
            return
        }
        localMediaPlayer.setVolume(100f, 100f)

        localMediaPlayer.setOnPreparedListener(this)
        localMediaPlayer.setOnCompletionListener(this)
        localMediaPlayer.setOnErrorListener(this)

        mediaPlayer = localMediaPlayer
    }

    fun stop() {

        // Reset and then release free the player. Nulling the field means a later stop skips these
        // calls.
        mediaPlayer?.reset()
        mediaPlayer?.release()
        mediaPlayer = null

        savedRingerState?.let { savedState ->
            try {
                audioManager.run {
                    ringerMode = savedState.ringerMode
                    setStreamVolume(AudioManager.STREAM_ALARM, savedState.volumeLevel, 0)
                }
            } catch (ex: SecurityException) {
                // ignore
            } finally {
                savedRingerState = null
            }
        }

        savedSpeakerState?.let { savedState ->
            try {
                audioManager.run {
                    mode = savedState.audioMode
                    isSpeakerphoneOn = savedState.isSpeakerPhoneEnabled
                }
            } catch (ex: SecurityException) {
                // ignore
            } finally {
                savedSpeakerState = null
            }
        }

        // Cleared before playNext, which would otherwise return at once. This makes stop the step
        // that advances the queue.
        playing = false
        playNext()
    }

    override fun onCompletion(mediaPlayer: MediaPlayer?) {
        // The delay is the configured seconds times 1000, so 2 seconds gives 2000 ms. stop then
        // runs on the main thread and starts the next item.
        handler.postDelayed(
            {
                // continue playing the queue.
                stop()
            },
            settingsProvider.config.timeIntervalSecondsBetweenSounds * 1000,
        )
    }

    override fun onError(mediaPlayer: MediaPlayer?, what: Int, extra: Int): Boolean {

        val level = LogLevel.ERROR
        if (Logger2.isEnabled(level)) {
            val stackTrace = Throwable().stackTrace
            // the calling frame, or the outermost one when the stack is shallow
            val caller = when {
                stackTrace.isEmpty() -> null
                // With 3 frames the last one, index 2, is used; with 10 frames index 4 is used.
                stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                else -> stackTrace[4]
            }
            Logger2.log(
                LogMessage(
                    "=== Sound Queue error -> $what, $extra",
                    level,
                    Date(),
                    Thread.currentThread().id,
                    Thread.currentThread().name,
                    null,
                    null,
                    SoundQueuePlayer::class.java,
                    caller?.methodName ?: "n/a",
                    caller?.lineNumber ?: -1,
                ),
            )
        }

        stop()
        // Returning true tells MediaPlayer the error is handled, so it does not also call
        // onCompletion.
        return true
    }

    override fun onPrepared(mediaPlayer: MediaPlayer?) {
        mediaPlayer?.start()
    }
}
