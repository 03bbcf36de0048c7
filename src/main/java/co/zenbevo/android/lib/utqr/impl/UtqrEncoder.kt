package co.zenbevo.android.lib.utqr.impl

import barcodeapi.BarcodeService

/** Turns UT QR payloads into barcode images, through [barcodeGenerator]. */
class UtqrEncoder(val barcodeGenerator: BarcodeService)
