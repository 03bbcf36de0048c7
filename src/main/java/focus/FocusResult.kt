package focus

typealias FocusResult = androidx.camera.core.FocusMeteringResult
