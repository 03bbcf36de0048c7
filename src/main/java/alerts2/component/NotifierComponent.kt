package alerts2.component

/** What the alerts manager starts the periodic alerts sync from (NotifierComponentFactory: the context and the client config). */
interface NotifierComponent
