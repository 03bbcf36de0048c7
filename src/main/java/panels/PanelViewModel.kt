package panels

/** InfoPanelViewModel under the name its importers use. */
typealias PanelViewModel = app.infopanel.InfoPanelViewModel
