package app.config

/** The focus and metering request a camera control starts (CameraX's FocusMeteringAction). */
typealias RendererConfig = androidx.camera.core.FocusMeteringAction
