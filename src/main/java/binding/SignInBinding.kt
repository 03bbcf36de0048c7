package binding

/** The sign-in screen's view binding under the name its importers use. */
typealias SignInBinding = travel.ticketless.app.databinding.FragmentSignInBinding
