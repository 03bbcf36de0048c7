package definitions

/** DefinitionFactory under the name its first-commit importers use. */
typealias SingletonDefinitions = app.activation.DefinitionFactory
