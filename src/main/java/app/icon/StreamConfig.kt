package app.icon

import androidx.camera.core.impl.UseCaseConfig

/** CameraX's use-case configuration (`UseCaseConfig`) under its renamed name. */
typealias StreamConfig = UseCaseConfig<*>
