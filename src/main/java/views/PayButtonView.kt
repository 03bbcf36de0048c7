package views

/** The Google Pay button under the name its first-commit importers use. */
typealias PayButtonView = app.widget.JsonRenderView
