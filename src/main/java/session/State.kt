package session

/** SessionConverter under the name its importers use. */
typealias State = app.sessions.SessionConverter
