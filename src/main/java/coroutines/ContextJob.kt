package coroutines

/** The coroutine context's Job element, under the name its first-commit importers use. */
typealias ContextJob = kotlinx.coroutines.Job

