/*
 * Carries a TamperState together with a UUID tag in a Serializable model; the one-argument
 * constructor generates a random identifier, so separate instances built from the same state can
 * be told apart by tag yet still compare equal.
 */
package co.zenbevo.android.lib.security.model

import app.util3.TamperState
import java.io.Serializable
import java.util.UUID

/**
 * Model to represent [TamperState].
 *
 * Equality only considers [state]; [identifier] is ignored.
 */
data class TamperStateModel(
    val state: TamperState,
    val identifier: UUID
) : Serializable {

    constructor(state: TamperState) : this(state = state, identifier = UUID.randomUUID())

    override fun equals(other: Any?): Boolean {
        // The exact-class check comes before the cast, so the cast cannot fail, and objects of any
        // other class are never equal.
        return this === other || (other?.javaClass == this::class.java && state == (other as TamperStateModel).state)
    }

    override fun hashCode(): Int {
        // Hashing only the state keeps hashCode consistent with the state-only equality, which
        // hash-based sets and maps rely on.
        return state.hashCode()
    }

    companion object

}
