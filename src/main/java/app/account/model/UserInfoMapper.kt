/*
 * Converts a UserInfo to a flat map of strings and lists and back, tagged with a format version.
 * toMap writes booleans and the timestamp as text. resolve reads them back, and only for a
 * matching version. A round trip keeps equality, but it stores the time as epoch milliseconds, so
 * the zone comes back as UTC and any sub-millisecond part is lost.
 */
package app.account.model

import java.net.URL
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime

import codec2.Descriptor
import codec2.Resolver

object UserInfoMapper : Descriptor, Resolver {

    private const val accountKey = "account_id"
    private const val firstNameKey = "first_name"
    private const val lastNameKey = "last_name"
    private const val emailKey = "email"
    private const val emailVerifiedKey = "email_verified"
    private const val emailOptInKey = "email_opt_in"
    private const val rolesKey = "roles"
    private const val pictureKey = "picture"
    private const val profileKey = "profile"
    private const val noAdvertKey = "no_adverts"
    private const val timestampKey = "timestamp"

    /**
     * resolve accepts only maps tagged with this number.
     */
    override fun getVersion(): Int = 0

    /**
     * Casting a non-UserInfo throws ClassCastException. Picture and profile map to null when they
     * are absent.
     */
    override fun toMap(item: Any) =
        (item as UserInfo).let {
            mapOf(
                accountKey to it.accountId,
                firstNameKey to it.firstName,
                lastNameKey to it.lastName,
                emailKey to it.email,
                emailVerifiedKey to it.emailVerified.toString(),
                emailOptInKey to it.emailOptIn.toString(),
                rolesKey to it.roles.toList(),
                pictureKey to it.picture?.toString(),
                profileKey to it.profile?.toString(),
                noAdvertKey to it.noAdverts.toString(),
                timestampKey to it.timestamp.toInstant().toEpochMilli().toString()
            )
        }

    /**
     * Any other version returns null. A missing required key also returns null, through the early
     * return inside the constructor arguments.
     */
    override fun resolve(map: Map<*, *>, version: Int): UserInfo? =
        when (version) {
            this.version -> map.run {
                UserInfo(
                    (this[accountKey]?.toString() ?: return null),
                    (this[firstNameKey]?.toString() ?: return null),
                    (this[lastNameKey]?.toString() ?: return null),
                    (this[emailKey]?.toString() ?: return null),
                    (this[emailVerifiedKey]?.toString()?.toBoolean() ?: return null),
                    (this[emailOptInKey]?.toString()?.toBoolean() ?: return null),
                    (this[rolesKey] as? List<*> ?: return null),
                    this[pictureKey]?.toString()?.let { URL(it) },
                    this[profileKey]?.toString()?.let { URL(it) },
                    this[noAdvertKey]?.toString()?.toBoolean() ?: false,
                    this[timestampKey]?.toString()?.toLongOrNull()?.let {
                        // A missing or non-numeric timestamp returns null, but a missing
                        // no_adverts defaults to false.
                        ZonedDateTime.ofInstant(Instant.ofEpochMilli(it), ZoneOffset.UTC)
                    } ?: return null
                )
            }
            else -> null
        }
}
