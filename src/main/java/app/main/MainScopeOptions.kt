package app.main

/**
 * The MainActivity scope's definition options, by id (id N adds DefinitionRegistrar's secondary
 * type N), under the name MainModuleLambda's module block uses.
 */
typealias MainScopeOptions = DefinitionRegistrar
