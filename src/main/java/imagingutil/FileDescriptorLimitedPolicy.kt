package imagingutil

import coil.size.Dimension
import coil.size.Size
import java.io.File

/**
 * SDK 26 and 27 keep hardware bitmaps under a file descriptor limit (Coil's
 * LimitedFileDescriptorHardwareBitmapService): small images and a process near the limit decode
 * to software bitmaps.
 */
class FileDescriptorLimitedPolicy : HardwareBitmapPolicy {
    override fun allowOnMainThread(size: Size): Boolean {
        val width = size.width
        val height = size.height
        return (width !is Dimension.Pixels || width.px > MIN_SIZE_DIMENSION) &&
            (height !is Dimension.Pixels || height.px > MIN_SIZE_DIMENSION)
    }

    override fun allowOnWorkerThread(): Boolean = hasAvailableFileDescriptors()

    private companion object {
        const val MIN_SIZE_DIMENSION = 100
        const val FILE_DESCRIPTOR_LIMIT = 800
        const val CHECK_INTERVAL = 30

        private var decodesSinceLastCheck = CHECK_INTERVAL
        private var available = true

        /** Counts the open descriptors every 30 decodes. */
        @Synchronized
        fun hasAvailableFileDescriptors(): Boolean {
            if (decodesSinceLastCheck++ >= CHECK_INTERVAL) {
                decodesSinceLastCheck = 0
                val count = File("/proc/self/fd").list()?.size ?: 0
                available = count < FILE_DESCRIPTOR_LIMIT
            }
            return available
        }
    }
}
