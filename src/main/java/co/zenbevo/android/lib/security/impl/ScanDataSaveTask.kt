package co.zenbevo.android.lib.security.impl

import app.security.clockdrift.ScanData
import app.security.clockdrift.ScanDataMapper
import app.store.PreferencesStore

/**
 * Saves the current scan data with the new scan appended, keeping at most ten entries.
 */
internal class ScanDataSaveTask(
        private val store: PreferencesStore,
        private val scanData: ScanData,
        private val currentScanData: List<ScanData>)
    : () -> Unit {

    /**
     * Append before takeLast so the newest scan is always kept and the oldest drop once over ten.
     */
    override fun invoke() {
        (currentScanData + scanData).takeLast(10).apply {
            store.put("passback_scan_data", this, ScanDataMapper)
        }
    }

}
