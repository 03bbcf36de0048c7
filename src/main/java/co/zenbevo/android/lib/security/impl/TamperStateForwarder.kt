package co.zenbevo.android.lib.security.impl

import co.zenbevo.android.lib.security.model.TamperStateModel

/**
 * Forwards the tamper state to the tamper state subject.
 */
internal class TamperStateForwarder(
        private val manager: ZenbeVoTamperManager)
    : (TamperStateModel) -> Unit {

    /**
     * Publishes without saving, unlike TamperStatePersister, so the startup state is not stored.
     */
    override fun invoke(model: TamperStateModel) = manager
            .tamperStateSubject
            .onNext(model)
}
