/*
 * Copies the given stream into a new temp file in the app's cache directory and returns that file;
 * an empty input gives an empty result and creates no file.
 */
package co.zenbevo.android.lib.icon_api.impl

import io.reactivex.rxjava3.functions.Function
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Optional

class IconPackageMapper(private val manager: ZenbeVoIconManager) : Function<Optional<InputStream>, Optional<File>> {
    override fun apply(zipInputStream: Optional<InputStream>): Optional<File> {
        return zipInputStream.map {
            val destination = File.createTempFile("icon_package", "zip", manager.context.cacheDir)
            it.use { input -> FileOutputStream(destination).use { output -> input.copyTo(output) } }
            return@map destination
        }
    }
}
