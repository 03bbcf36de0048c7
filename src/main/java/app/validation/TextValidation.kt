package app.validation

/**
 * The check a typed recipient must pass before it is looked up (guess: the gift recipient's email
 * check, app.base.InputValidator), under the name its importers use.
 */
typealias TextValidation = app.base.InputValidator
