package app.auth.di

/** ConfigModule under the name its first-commit importers use. */
typealias AuthModuleDeclaration = app.di.ConfigModule
