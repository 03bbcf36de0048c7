package details

/** PanelDetailsContent under the name its first-commit importers use. */
typealias PanelDetailsContent = panel.PanelDetailsContent
