package milebex

/** The rating prompt's settings: the remote-config holder whose feedback thresholds it reads. */
typealias PromptSettings = components.ComponentHolder
