/*
 * Declares a Koin module providing one shared barcode generator.
 */
package co.zenbevo.android.lib.barcode_generator

import barcodeapi.BarcodeService
import co.zenbevo.android.lib.barcode_generator.impl.ZenbeVoBarcodeService
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val barcodeGeneratorModule = module {
    // bind lets callers inject it as BarcodeService; its Context comes from Koin.
    singleOf(::ZenbeVoBarcodeService) { bind<BarcodeService>() }
}
