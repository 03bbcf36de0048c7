package views

/** The Google Pay button under the name its importers use. */
typealias PayButtonView = app.widget.JsonRenderView
