package alerts2.component

/** What the alerts manager starts the alert-types sync from (AlertsComponentFactory: the context and the client config). */
interface AlertsComponent
