package sessions

/** The register of session workers (SessionScheduler) under the name the sessions store takes it by. */
typealias SessionRepository = SessionRegistry
