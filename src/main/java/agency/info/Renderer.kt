package agency.info

/**
 * The agency-info screen's renderer type, as its Koin definitions bind it (ScreenBindingFunction kind 24) and app.main.Host joins it; no caller uses a member of it.
 */
interface Renderer
