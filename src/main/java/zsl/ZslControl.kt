package zsl

import buffer.ZslSink

/**
 * CameraX's zero-shutter-lag control (camera2's ZslControlImpl) as far as its image listener uses
 * it: the ring buffer that keeps the latest camera images for reprocessing.
 */
interface ZslControl {
    val ringBuffer: ZslSink
}
