package app.tasks

/** One library's name and version, as the user-agent string lists it. */
class TaskKey(@JvmField val libraryName: String, @JvmField val version: String)
