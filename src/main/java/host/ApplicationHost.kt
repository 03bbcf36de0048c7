package host

/** Marks the app's Application class (NornerioApplication); it declares no members of its own. */
interface ApplicationHost
