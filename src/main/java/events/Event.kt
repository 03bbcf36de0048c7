package events

/**
 * A scan's outcome as zxing-android-embedded hands it to its BarcodeCallback: the decoded barcode
 * with its source frame (the capture manager's result, see app.dispatch5.DispatchTask.onEvent).
 */
typealias Event = com.journeyapps.barcodescanner.BarcodeResult
