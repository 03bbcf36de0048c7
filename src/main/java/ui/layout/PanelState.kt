package ui.layout

/** The panel view binding (app.ui.binding.PanelState) under the name ScreenBindingFunction imports. */
typealias PanelState = app.ui.binding.PanelState
