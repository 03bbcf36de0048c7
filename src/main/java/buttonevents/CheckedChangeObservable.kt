package buttonevents

/** The checked-state stream of a check box (ViewEventObservable kind 2) under the name the create-password screen imports. */
typealias CheckedChangeObservable = app.viewevents.ViewEventObservable
