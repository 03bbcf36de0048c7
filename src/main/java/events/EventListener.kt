package events

/** zxing-android-embedded's scan callback (DispatchTask is one: the capture manager's). */
typealias EventListener = com.journeyapps.barcodescanner.BarcodeCallback
