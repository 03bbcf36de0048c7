/*
 * An AuthResult carrying a nonce, with value equality: an instance of exactly the same class
 * matches when its nonce is equal, and the hash is the nonce's hash.
 */
package auth.result

class Authorised(val nonce: String) : AuthResult() {

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Authorised

        if (nonce != other.nonce) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        return nonce.hashCode()
    }

    override fun toString(): kotlin.String {
        return "Authorised(nonce=$nonce)"
    }
}
