package co.zenbevo.android.lib.ticketer.impl

/** The ticketer barcode service ([TicketerManager]) under the name the ticket view model casts it to. */
typealias TicketerServiceImpl = TicketerManager
