package app.dispatch

/** WorkManager's preference row (key and long value) under the name the alarm-id step (WorkCallable kind 0) uses. */
typealias PreferenceEntry = androidx.work.impl.model.Preference
