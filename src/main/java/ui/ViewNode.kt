package ui

/** A node of a view tree, as compat.CompatHelper's node constructor receives it (it keeps nothing of it). */
interface ViewNode
