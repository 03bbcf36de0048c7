package providers

/** Marks the Application that holds the app's components (NornerioApplication); no members of its own. */
interface ComponentProvider
