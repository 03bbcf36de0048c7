package app.sessions

/** SessionConverter (a session type's spec) under the name its importers use. */
typealias SessionListModel = app.sessions.SessionConverter
