package app.contract

/** A contract's result known without launching anything (ActivityResultContract.SynchronousResult). */
typealias ImmediateResult = androidx.activity.result.contract.ActivityResultContract.SynchronousResult<*>
