package littlepay

/** LittlePayMethod under the name its importers use. */
typealias LittlePaySessionParser = app.payment3.LittlePayMethod
