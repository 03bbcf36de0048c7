package util

/** The camera code's log (CameraX's Logger), under the name these callers import. */
typealias Logger = CameraLogger
