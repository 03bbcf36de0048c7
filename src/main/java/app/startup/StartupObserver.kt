/*
 * A lifecycle observer whose behaviour is picked by kind: kinds 0, 1 and 2 run the given action
 * once on destroy, resume and start respectively, unregistering first, while any other kind,
 * including 3 from the initializer constructor, posts a delayed OperatorListState task on resume.
 * Each one-shot path removes the observer from registry, so it must be registered on that same
 * lifecycle.
 */
package app.startup

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.emoji2.text.EmojiCompatInitializer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import app.socket.OperatorListState
import functions.ZeroArgFunction

class StartupObserver private constructor(
    private val registry: Lifecycle,
    private val action: Any,
    private val kind: Int,
) : DefaultLifecycleObserver {
    /**
     * The action is cast back to ZeroArgFunction only in the kind 0, 1 and 2 branches.
     */
    constructor(registry: Lifecycle, action: ZeroArgFunction<Any?>, kind: Int) : this(registry, action as Any, kind)

    /**
     * Fixes kind to 3, so this observer only acts in onResume's else branch and never calls the
     * initializer itself.
     */
    constructor(initializer: EmojiCompatInitializer, registry: Lifecycle) : this(registry, initializer, 3)

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                registry.removeObserver(this)
                (action as ZeroArgFunction<Any?>).invoke()
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {
        when (kind) {
            0 -> super.onResume(owner)
            1 -> {
                // Unregistering before invoking means the action runs at most once even if resume
                // recurs.
                registry.removeObserver(this)
                (action as ZeroArgFunction<Any?>).invoke()
            }
            2 -> super.onResume(owner)
            else -> {
                // Posts a delayed task on the main looper, then stops observing.
                (if (Build.VERSION.SDK_INT >= 28) {
                    // From API 28 an asynchronous handler is used, whose messages are not held
                    // back by synchronization barriers; older versions get a plain main-looper
                    // handler.
                    Handler.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }).postDelayed(OperatorListState(0), 500L)
                // Removed right after posting, so the 500 ms task is scheduled once per
                // registration.
                registry.removeObserver(this)
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        when (kind) {
            2 -> {
                registry.removeObserver(this)
                (action as ZeroArgFunction<Any?>).invoke()
            }
            else -> {
                super.onStart(owner)
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {}
}
