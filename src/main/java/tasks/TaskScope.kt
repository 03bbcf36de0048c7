package tasks

/** The coroutine scope a sheet's hide action runs in (as HideAlertAction takes it). */
typealias TaskScope = kotlinx.coroutines.CoroutineScope
