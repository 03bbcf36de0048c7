package app.lambdas

/** RemoteConfigDelegate under the name its first-commit importers use. */
typealias ContextLambda = alerts3.RemoteConfigDelegate
