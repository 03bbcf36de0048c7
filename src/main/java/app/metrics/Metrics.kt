package app.metrics

/** The measurement host's metrics, as its components read them. */
interface Metrics
