/*
 * Completes a waiting caller's task with Google Pay's readiness answer; any kind other than 0
 * fails the check.
 */
package wallet

import android.os.Binder
import app.dispatch10.CompletionHolder
import com.google.android.gms.common.api.Status

/** Kind 0: Google Pay's isReadyToPay answer completes the caller's task (IWalletServiceCallbacks). */
class WalletCallbacks(private val kind: Int, private val holder: CompletionHolder) : Binder() {
    fun onReadyToPayResult(status: Status, ready: Boolean) {
        check(kind == 0) { "WalletCallbacks kind $kind" }
        // A failed status still completes the task, as not ready.
        if (status.isSuccess) holder.source.trySetResult(ready) else holder.source.trySetResult(false)
    }
}
