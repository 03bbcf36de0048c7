package app.modules.callbacks

/** SwitchFunction under the name its first-commit importers use. */
typealias FunctionModuleDeclaration = app.dispatch8.SwitchFunction
