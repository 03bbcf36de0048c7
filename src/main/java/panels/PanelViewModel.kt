package panels

/** InfoPanelViewModel under the name its first-commit importers use. */
typealias PanelViewModel = app.infopanel.InfoPanelViewModel
