package activityresult

import androidx.activity.result.ActivityResultLauncher

/** AndroidX's activity-result launcher, under the name these callers import. */
typealias PermissionRequester<I> = ActivityResultLauncher<I>
