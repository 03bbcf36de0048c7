package sources

/** The type the root module binds [scanning.BarcodeScanner] as. */
interface OperatorActionSource
