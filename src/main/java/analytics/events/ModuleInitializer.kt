package analytics.events

/** ConfigModuleLambda under the name its first-commit importers use. */
typealias ModuleInitializer = modules.ConfigModuleLambda
