package handlers

/** TaskHandler under the name its first-commit importers use. */
typealias TaskHandler = app.tasks.TaskHandler
