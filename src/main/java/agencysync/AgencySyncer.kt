package agencysync

/** Writes the server's agencies into the agency store ([repository]). */
class AgencySyncer(val repository: Any)
