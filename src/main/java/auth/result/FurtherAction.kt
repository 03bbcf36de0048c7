/*
 * An AuthStep holding an Intent. Equality and hash go through that Intent's own equals and
 * hashCode, so two wrappers match only when their Intents compare equal.
 */
package auth.result

import android.content.Intent

class FurtherAction(val intent: Intent) : AuthStep() {

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as FurtherAction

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
