package alertsimpl

/** NotifierComponentFactory under the name its importers use. */
typealias NotifierComponentImpl = alerts2.NotifierComponentFactory
