/*
 * Serves icon drawables by key from a bitmap cache, falling back to icons bundled with the app. At
 * construction it schedules or cancels periodic icon refresh work, depending on remote config.
 * Helpers give the density-specific icon folder and unpack zip entries into a folder.
 */
package co.zenbevo.android.lib.icon_api.impl

import android.content.Context
import android.graphics.drawable.Drawable
import co.zenbevo.android.lib.logging.LogLevel
import iconapi.IconClient
import iconapi.IconManager
import iconapi.IconProvider
import iconapi.IconScheduler
import iconconfig.IconSource
import iconconfig.ConfigProvider
import app.density.IconResource
import app.density.DensityBuckets
import app.icons2.IconBitmapCache
import icons.WorkScheduler
import app.logging2.LogMessage
import logs.Logger
import app.config4.RemoteConfigSettings
import store.StoreProvider
import app.util2.resolveDrawable
import java.io.File
import java.time.Clock
import java.util.Date
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

class ZenbeVoIconManager(
	val context: Context,
	val clock: Clock,
	val iconClient: IconClient,
	val storeManager: StoreProvider,
	val iconSource: IconSource,
	configProvider: ConfigProvider,
	scheduler: IconScheduler
) : IconProvider, IconManager {

	/**
	 * Lazy, so the app's built-in icon list is only read on first lookup. With duplicate ids,
	 * associateBy keeps the last icon.
	 */
	@Suppress("UNCHECKED_CAST")
	private val builtInIcons: Map<String, IconResource> by lazy {
		(iconSource.providedValue.value as List<IconResource>).associateBy { it.id }
	}

	/**
	 * Initialized before the init block runs; loadDrawable consults it before the built-in icons.
	 */
	internal val drawableCache = IconBitmapCache(this)

	init {
		// clearWorkerHash() runs only on the disabled branch.
		if ((configProvider.config as RemoteConfigSettings).iconRefreshEnabled) {
			// Both branches cast scheduler to WorkScheduler, so any other IconScheduler makes
			// construction throw.
			val workScheduler = scheduler as WorkScheduler
			val request = workScheduler.runWorkerIfChanged(ZenbeVoIconWorker::class, null)
			// A null request enqueues nothing; otherwise UPDATE updates the periodic work already
			// under the tag rather than adding another.
			if (request != null) {
				logDebug("Starting icon worker")
				androidx.work.impl.WorkManagerImpl.getInstance(workScheduler.context).enqueueUniquePeriodicWork(workScheduler.tag, androidx.work.ExistingPeriodicWorkPolicy.UPDATE, request as androidx.work.PeriodicWorkRequest)
			}
		} else {
			val workScheduler = scheduler as WorkScheduler
			logDebug("Stopping icon worker")
			androidx.work.impl.WorkManagerImpl.getInstance(workScheduler.context).cancelUniqueWork(workScheduler.tag)
			workScheduler.clearWorkerHash()
		}
	}

	override fun loadDrawable(key: String): Drawable? {
		// On a cache miss the built-in map is read, and it loads lazily the first time; a key
		// found in neither gives null.
		return drawableCache.get(key) as Drawable? ?: (builtInIcons[key]?.let { context.resolveDrawable(it.resourceId) })
	}

	fun iconDirectory(): File {
		// For qualifier q this gives <noBackupFilesDir>/icons/resources/drawable-q.
		return File("${File(context.noBackupFilesDir, "icons").path}${File.separator}resources${File.separator}drawable-${DensityBuckets.selectByDensity(context).qualifier}")
	}

	// Inlined so that the picked stack frame belongs to the logging call site.
	@Suppress("NOTHING_TO_INLINE")
	private inline fun logDebug(message: String) {
		val level = LogLevel.DEBUG
		if (Logger.isEnabled(level)) {
			val stackTrace = Thread.currentThread().stackTrace
			// With fewer than five frames the outermost frame is used; with none, n/a and -1 are
			// logged.
			val element = stackTrace.getOrNull(4) ?: stackTrace.lastOrNull()
			val thread = Thread.currentThread()
			Logger.log(LogMessage(message, level, Date(), thread.id, thread.name, null, null, WorkScheduler::class.java, element?.methodName ?: "n/a", element?.lineNumber ?: -1))
		}
	}

	companion object {
		fun extractEntry(directory: File, zip: ZipInputStream, entry: ZipEntry) {
			val drawableEntry = entry.takeIf { !it.isDirectory }
			when (drawableEntry) {
				null -> Unit
				else -> {
					val file = File("${directory.path}${File.separator}${drawableEntry.name}")
					// Entries whose names resolve outside directory, such as ../x, are skipped
					// without error.
					if (file.canonicalFile.toPath().startsWith(directory.canonicalFile.toPath())) {
						file.delete()
						file.parentFile?.mkdirs()
						file.createNewFile()
						// Copying stops at the end of the current entry, and closeEntry readies
						// the stream for the next entry.
						file.outputStream().use { output -> zip.buffered().copyTo(output); zip.closeEntry() }
					}
				}
			}
		}
	}
}
