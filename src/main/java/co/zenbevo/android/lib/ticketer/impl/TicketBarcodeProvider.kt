package co.zenbevo.android.lib.ticketer.impl

import barcodeapi.BarcodeService

/** A ticket's barcode images: [barcodeGenerator] draws them. */
class TicketBarcodeProvider(@JvmField val barcodeGenerator: BarcodeService)
