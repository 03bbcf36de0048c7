package tasks

/** The project's name for the Play services Task. */
typealias Task<T> = com.google.android.gms.tasks.Task<T>
