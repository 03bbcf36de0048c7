package alertsservice

/** NotifierComponent under the name its importers use. */
typealias NotifierComponent = alerts2.component.NotifierComponent
