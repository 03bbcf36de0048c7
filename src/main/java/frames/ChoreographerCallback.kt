package frames

import android.view.Choreographer
import app.dispatch.TaggedDispatcher
import rendering.FrameHost

/** Passes each frame of the choreographer ([TaggedDispatcher] kind 2) to its frame host. */
class ChoreographerCallback(private val clock: TaggedDispatcher) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        (clock.primary as FrameHost).doFrame(frameTimeNanos)
    }
}
