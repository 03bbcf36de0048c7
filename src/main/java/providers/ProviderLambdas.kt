package providers

/** DefinitionFactory under the name its first-commit importers use. */
typealias ProviderLambdas = app.activation.DefinitionFactory
