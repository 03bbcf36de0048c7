package definitions

/** DefinitionFactory under the name its importers use. */
typealias SingletonDefinitions = app.activation.DefinitionFactory
