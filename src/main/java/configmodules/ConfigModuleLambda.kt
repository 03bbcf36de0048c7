package configmodules

/** ConfigModuleLambda under the name its first-commit importers use. */
typealias ConfigModuleLambda = modules.ConfigModuleLambda
