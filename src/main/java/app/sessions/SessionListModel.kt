package app.sessions

/** SessionConverter (a session type's spec) under the name its first-commit importers use. */
typealias SessionListModel = app.sessions.SessionConverter
