/*
 * Saves each tamper state to the user store under a fixed key, then publishes it on the manager's
 * tamper state subject.
 */
package co.zenbevo.android.lib.security.impl

import co.zenbevo.android.lib.security.model.TamperStateModel
import app.codec.ModelConverter

/**
 * Save the latest tamper state and publish it.
 */
internal class TamperStatePersister(
        private val manager: ZenbeVoTamperManager
) : (TamperStateModel) -> Unit {

    override fun invoke(tamperState: TamperStateModel) {
        manager
                .userStore
                .put("tamper_state_key", tamperState, ModelConverter.TAMPER_STATE)
        // Because publishing comes after the save, subscribers only see a state that is already
        // stored.
        manager
                .tamperStateSubject
                .onNext(tamperState)
    }
}
