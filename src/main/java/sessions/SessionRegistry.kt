package sessions

/**
 * The register of the session workers that the sessions module schedules (app.sessions2.SessionScheduler);
 * Koin binds the scheduler as it for the session store.
 */
interface SessionRegistry
