package app.lambdas

/** RemoteConfigDelegate under the name its importers use. */
typealias ContextLambda = alerts3.RemoteConfigDelegate
