package providers

/** DefinitionFactory under the name its importers use. */
typealias ProviderLambdas = app.activation.DefinitionFactory
