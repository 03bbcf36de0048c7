package base

/** Base of the layout modifier elements (ui.layout.LambdaModifier); it adds no state of its own. */
abstract class NodeElement
