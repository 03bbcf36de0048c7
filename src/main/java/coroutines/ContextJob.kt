package coroutines

/** The coroutine context's Job element, under the name its first-commit importers use. */
typealias ContextJob = kotlinx.coroutines.Job

/** The context key of [ContextJob] (Job's companion Key). */
typealias ContextJobKey = kotlinx.coroutines.Job.Key
