package operators

/** OperatorListEventHandler under the name its importers use. */
typealias OperatorListEventHandler = app.agencies2.OperatorListEventHandler
