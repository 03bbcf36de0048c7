package actions

/** The ticket display's fragment actions (kind 29 and the other unlisted kinds: the ticket-not-supported error), under the name it runs them by. */
typealias FragmentAction = ui.binding.BindingLambda
