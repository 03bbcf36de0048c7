package alertsimpl

/** NotifierComponentFactory under the name its first-commit importers use. */
typealias NotifierComponentImpl = alerts2.NotifierComponentFactory
