package app.main

/**
 * The definition options MainModuleLambda's module block takes from LambdaDispatcher's BeanDefinition
 * ids (0, 5, 6, 7: each adds one secondary type), under the name that block uses.
 */
typealias MainScopeBindings = LambdaDispatcher
