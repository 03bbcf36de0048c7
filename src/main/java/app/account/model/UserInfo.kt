/*
 * Holds an account's profile, its flags, a roles list and a timestamp. A companion object provides
 * two fixed instances, one marking a failed lookup and one a blank user. Equality and hashing skip
 * the timestamp, so two snapshots of the same profile taken at different times compare equal.
 * isValid depends on this to reject any copy of ERROR, whatever its time.
 */
package app.account.model

import java.net.URL
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime

data class UserInfo(
    val accountId: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val emailVerified: Boolean,
    val emailOptIn: Boolean,
    val roles: List<*>,
    val picture: URL? = null,
    val profile: URL? = null,
    val noAdverts: Boolean,
    val timestamp: ZonedDateTime
) {

    /**
     * EMPTY fails the first check because its id is empty. ERROR has the non-empty id "ERROR", so
     * only the equality check rejects it. That check ignores the timestamp, so a resolved copy
     * with any time still fails.
     */
    fun isValid() =
        accountId.isNotEmpty() && this != ERROR

    /** The account id, as the server APIs take it for the user. */
    val id: String get() = accountId

    // timestamp is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserInfo) return false
        return accountId == other.accountId &&
                firstName == other.firstName &&
                lastName == other.lastName &&
                email == other.email &&
                emailVerified == other.emailVerified &&
                emailOptIn == other.emailOptIn &&
                roles == other.roles &&
                picture == other.picture &&
                profile == other.profile &&
                noAdverts == other.noAdverts
    }

    /**
     * Uses the same fields as equals, so equal objects hash equally. Nullable URLs add 0 when they
     * are absent.
     */
    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + email.hashCode()
        result = 31 * result + emailVerified.hashCode()
        result = 31 * result + emailOptIn.hashCode()
        result = 31 * result + roles.hashCode()
        result = 31 * result + (picture?.hashCode() ?: 0)
        result = 31 * result + (profile?.hashCode() ?: 0)
        result = 31 * result + noAdverts.hashCode()
        return result
    }

    /**
     * Unlike equals, this includes the timestamp, so two equal objects can print differently.
     */
    override fun toString(): String {
        return "UserInfoModel(accountId=$accountId, firstName=$firstName, lastName=$lastName, " +
                "email=$email, emailVerified=$emailVerified, emailOptIn=$emailOptIn, roles=$roles, " +
                "picture=$picture, profile=$profile, noAdverts=$noAdverts, timestamp=$timestamp)"
    }

    companion object {
        /**
         * Every string field holds "ERROR" and the timestamp is the epoch in UTC. Only the fields
         * compared by equals matter when other code checks for this value.
         */
        val ERROR =
            UserInfo(
                "ERROR",
                "ERROR",
                "ERROR",
                "ERROR",
                false,
                false,
                emptyList<Any>(),
                noAdverts = false,
                timestamp = ZonedDateTime.ofInstant(Instant.EPOCH, ZoneOffset.UTC)
            )

        /**
         * Its empty accountId makes isValid return false, even though it is a different value from
         * ERROR.
         */
        val EMPTY =
            UserInfo(
                "",
                "",
                "",
                "",
                false,
                false,
                emptyList<Any>(),
                noAdverts = false,
                timestamp = ZonedDateTime.ofInstant(Instant.EPOCH, ZoneOffset.UTC)
            )
    }
}
