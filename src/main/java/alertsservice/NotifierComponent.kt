package alertsservice

/** NotifierComponent under the name its first-commit importers use. */
typealias NotifierComponent = alerts2.component.NotifierComponent
