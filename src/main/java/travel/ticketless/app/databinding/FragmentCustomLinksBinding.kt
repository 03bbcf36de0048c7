package travel.ticketless.app.databinding

/** The custom links list's binding (layout fragment_custom_links), as ViewBindingDispatcher kind 1 builds it. */
typealias FragmentCustomLinksBinding = app.ui.binding.CustomLinksListBinding
