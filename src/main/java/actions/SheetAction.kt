package actions

/** A bottom sheet's one-argument action (the hide callback the sheets hand their item to). */
typealias SheetAction = app.dispatch3.ResultHandler
