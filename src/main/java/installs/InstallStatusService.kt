package installs

/** What the install-status definition looks the bound service up by; the binding also serves it as an InstallStatusProvider. */
interface InstallStatusService
