package travel.ticketless.app.databinding

/** activity_custom_links' binding: the decompiled one is app.ui.binding.ToolbarHeaderBinding (ViewBindingDispatcher kind 0 builds it). */
typealias ActivityCustomLinksBinding = app.ui.binding.ToolbarHeaderBinding
