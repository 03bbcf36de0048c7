/*
 * The AuthResult counterpart of FurtherAction: it holds an Intent and compares and hashes through
 * it, but only against its own class, so it never equals a FurtherAction.
 */
package auth.result

import android.content.Intent

class FurtherActionWithIntent(val intent: Intent) : AuthResult() {

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as FurtherActionWithIntent

        if (intent != other.intent) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        return intent.hashCode()
    }

    override fun toString(): kotlin.String {
        return "FurtherAction(intent=$intent)"
    }
}
