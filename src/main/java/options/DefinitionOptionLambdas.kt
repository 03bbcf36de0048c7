package options

/** BindingLambda under the name its importers use. */
typealias DefinitionOptionLambdas = ui.binding.BindingLambda
