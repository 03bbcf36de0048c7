package littlepay

/** LittlePayMethod under the name its first-commit importers use. */
typealias LittlePaySessionParser = app.payment3.LittlePayMethod
