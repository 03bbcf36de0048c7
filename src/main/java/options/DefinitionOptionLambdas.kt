package options

/** BindingLambda under the name its first-commit importers use. */
typealias DefinitionOptionLambdas = ui.binding.BindingLambda
