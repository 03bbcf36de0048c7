package app.wallet

import android.os.Binder
import app.dispatch10.TaskSource
import com.google.android.gms.common.api.Status

/** Kind 1: Google Pay's payment data answer completes the caller's task (IWalletServiceCallbacks). */
class PaymentDataCallback(private val kind: Int, private val source: TaskSource) : Binder() {
    fun onResult(status: Status, data: Any?) {
        check(kind == 1) { "PaymentDataCallback kind $kind" }
        if (status.isSuccess && data != null) source.complete(data) else source.fail(status)
    }
}
