package components

/** A markdown rendering plugin (Markwon's MarkwonPlugin). */
typealias RenderPlugin = io.noties.markwon.MarkwonPlugin
