/*
 * An AuthStep naming a provider by id, with an optional name and descriptor. Equality and hashing
 * cover all three fields, so two steps match only when every field matches.
 */
package auth.result

class Configured(
    val providerId: String,
    val name: String?,
    val descriptor: String?
) : AuthStep(
) {

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as Configured

        if (providerId != other.providerId) return false
        if (name != other.name) return false
        if (descriptor != other.descriptor) return false

        return true
    }

    override fun hashCode(): kotlin.Int {
        var result = providerId.hashCode()
        // A null name or descriptor adds 0 to the 31-based fold, so hashing never dereferences a
        // null field.
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (descriptor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): kotlin.String {
        return "Configured(providerId=$providerId, name=$name, descriptor=$descriptor)"
    }
}
