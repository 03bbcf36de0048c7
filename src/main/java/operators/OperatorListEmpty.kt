package operators

/** The operator list's empty state (no operators to list). */
typealias OperatorListEmpty = app.agencies2.OperatorListEmpty2
