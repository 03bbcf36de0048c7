package camera

/** A camera dynamic range: its encoding and bit depth (CameraX's DynamicRange). */
typealias DynamicRangeSpec = androidx.camera.core.DynamicRange
