package usecase

/** The config of [Subject]. */
typealias SubjectConfig = androidx.camera.core.impl.ImageAnalysisConfig
