package imagingutil

import coil.size.Size

/** Whether a decode may make a hardware bitmap (Coil's HardwareBitmapService). */
interface HardwareBitmapPolicy {
    fun allowOnMainThread(size: Size): Boolean

    fun allowOnWorkerThread(): Boolean
}
