package stops

/** The stop state as the transit module binds it (StopStateHolder). */
interface StopConfig
