package providers

import app.util2.StopCallsComposables
import travel.nornerio.app.activities.stopCalls.StopCallsFragment

/**
 * A fragment's lazily read value, chosen by [kind]: 1 is the stop-calls fragment's payload, read
 * from its arguments (the activity puts it there under "key_stop_calls_payload"). Other kinds are
 * not known.
 */
class FragmentLazyProvider(private val kind: Int, private val fragment: Any) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        1 -> StopCallsComposables.getStopCallsPayload(fragment as StopCallsFragment)
        else -> throw IllegalStateException("FragmentLazyProvider kind $kind is not written")
    }
}
