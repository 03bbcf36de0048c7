package buffer

/** CameraX's zero-shutter-lag ring buffer of recent camera images, under the name these callers import. */
typealias ZslSink = androidx.camera.core.internal.utils.ZslRingBuffer
