package preview

import android.content.Context
import android.util.Size
import io.reactivex.rxjava3.core.Observable

/** A preview whose frames stream for a context at a size while it is on. */
interface PreviewController {
    val frameProvider: FrameProvider

    fun interface FrameProvider {
        fun observe(context: Context, size: Size): Observable<*>
    }
}
