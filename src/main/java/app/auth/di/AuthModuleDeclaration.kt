package app.auth.di

/** ConfigModule under the name its importers use. */
typealias AuthModuleDeclaration = app.di.ConfigModule
