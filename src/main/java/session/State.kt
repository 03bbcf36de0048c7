package session

/** SessionConverter under the name its first-commit importers use. */
typealias State = app.sessions.SessionConverter
