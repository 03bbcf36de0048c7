package details

/** PanelDetailsContent under the name its importers use. */
typealias PanelDetailsContent = panel.PanelDetailsContent
