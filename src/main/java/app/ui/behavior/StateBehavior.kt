package app.ui.behavior

/** The search bar state's transition under the name SearchBarExpandedState uses. */
typealias StateBehavior = transitions.StateTransition
