package usecase

/** The CameraX use case DispatchTask's builder kind (26) configures: image analysis (guess: the camera feeds the barcode scanner). */
typealias Subject = androidx.camera.core.ImageAnalysis
