package shared

import coil.size.Size
import imagingutil.HardwareBitmapPolicy

/**
 * The same answer for every decode (Coil's ImmutableHardwareBitmapService); a policy that allows
 * hardware bitmaps on the main thread allows them on worker threads too.
 */
class FixedHardwareBitmapPolicy(private val allowMainThread: Boolean, private val allowWorkerThreadOnly: Boolean) : HardwareBitmapPolicy {
    override fun allowOnMainThread(size: Size): Boolean = allowMainThread

    override fun allowOnWorkerThread(): Boolean = allowMainThread || allowWorkerThreadOnly
}
