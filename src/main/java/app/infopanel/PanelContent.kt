package app.infopanel

/**
 * What the info panel shows: [ReadyPanelContent] at once, [PendingPanelContent] only once the
 * panel has been laid out (MultiTypeCallback kind 2).
 */
sealed class PanelContent

/** Content the panel can show as it is. */
class ReadyPanelContent(val content: Any?) : PanelContent()

/** Content that waits for the panel's layout; it then becomes [ReadyPanelContent]. */
class PendingPanelContent(val content: Any?) : PanelContent()
