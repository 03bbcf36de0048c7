package ticketer

/** The ticketer barcode service as Koin serves it; TicketerManager is the implementation. */
interface TicketerApi
