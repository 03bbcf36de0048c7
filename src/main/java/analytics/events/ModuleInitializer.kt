package analytics.events

/** ConfigModuleLambda under the name its importers use. */
typealias ModuleInitializer = modules.ConfigModuleLambda
