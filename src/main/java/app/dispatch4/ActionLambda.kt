package app.dispatch4

/** DividerItem (kind 2: the live-monitoring notification) under the name ActionConsumer builds it by. */
typealias ActionLambda = DividerItem
