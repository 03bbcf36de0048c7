package cameraimpl

/** The camera a surface processor's requests are made for (CameraX's CameraInternal). */
typealias CameraHandle = androidx.camera.core.impl.CameraInternal
