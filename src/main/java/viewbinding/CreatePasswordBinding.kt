package viewbinding

/** The create-password screen's view binding under the name its importers use. */
typealias CreatePasswordBinding = travel.ticketless.app.databinding.FragmentCreatePasswordBinding
