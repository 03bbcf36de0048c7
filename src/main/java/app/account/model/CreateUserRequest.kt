/*
 * Holds the fields for a new account. Hashing and text output also include a marketing opt-in that
 * is fixed at false, so it never differs between instances.
 */
package app.account.model

data class CreateUserRequest(
    val email: String,
    val firstName: String,
    val lastName: String,
    val password: String,
    val company: String? = null
) {
    /**
     * Each step multiplies by 31 and adds the next value, and a null company adds 0. Equality
     * stays the generated one, and the constant term is the same for every instance, so equal
     * requests still hash equally.
     */
    override fun hashCode(): Int {
        var result = email.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + password.hashCode()
        // emailMarketingOptIn is always false
        result = 31 * result + false.hashCode()
        result = 31 * result + (company?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CreateUserRequestModel(email=$email, firstName=$firstName, lastName=$lastName, " +
                "password=$password, emailMarketingOptIn=false, company=$company)"
    }
}
