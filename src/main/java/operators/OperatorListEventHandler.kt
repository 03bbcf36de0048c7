package operators

/** OperatorListEventHandler under the name its first-commit importers use. */
typealias OperatorListEventHandler = app.agencies2.OperatorListEventHandler
