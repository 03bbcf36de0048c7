package milebex

/** The feedback dialog's second dependency under the name its Koin factory imports (the same holder as [PromptSettings]). */
typealias MileBexService = components.ComponentHolder
