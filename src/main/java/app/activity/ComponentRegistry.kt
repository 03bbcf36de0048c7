package app.activity

/** An activity's result registry (androidx.activity's ActivityResultRegistry) under the name the result runnables use. */
typealias ComponentRegistry = androidx.activity.result.ActivityResultRegistry
