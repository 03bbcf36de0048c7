/*
 * Function object that releases the session manager's lock when invoked.
 */
package co.zenbevo.android.lib.sessions_api.impl

internal class ReleaseLockAction(private val manager: ZenbeVoSessionsManager) : () -> Unit {
    override fun invoke() = manager.lock.release()
}
