package app.securitymodule

/** The security module's definition lambdas (kind 11 registers the tamper state view model, 12/13 add its extra types). */
typealias SecurityModuleLambda = app.galriLio.ViewSetupLambda
