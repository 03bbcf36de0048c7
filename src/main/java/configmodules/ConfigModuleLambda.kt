package configmodules

/** ConfigModuleLambda under the name its importers use. */
typealias ConfigModuleLambda = modules.ConfigModuleLambda
