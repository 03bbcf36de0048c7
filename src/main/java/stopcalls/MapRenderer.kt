package stopcalls

/** The stop-calls list as a content screen of the stop-calls activity; no caller uses a member of it. */
interface MapRenderer
