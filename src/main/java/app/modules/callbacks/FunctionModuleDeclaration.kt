package app.modules.callbacks

/** SwitchFunction under the name its importers use. */
typealias FunctionModuleDeclaration = app.dispatch8.SwitchFunction
