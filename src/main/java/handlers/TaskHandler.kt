package handlers

/** TaskHandler under the name its importers use. */
typealias TaskHandler = app.tasks.TaskHandler
