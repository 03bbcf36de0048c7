/*
 * Final checkout state holding the recipient, which may be null, and the activation type; toString
 * prints it under the short name Complete.
 */
package checkout

import co.zenbevo.android.lib.models_common.activation.ActivationType

data class ActivationComplete constructor(
        val recipient: String?,
        val activationType: ActivationType
) : StateBase() {

    override fun toString(): String {
        return "Complete(recipient=$recipient, activationType=$activationType)"
    }

}
