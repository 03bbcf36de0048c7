package installstatus

/** The install-status provider, served from the InstallStatusService binding. No caller reads a member of it yet. */
interface InstallStatusProvider
