/*
 * Assembles a serializable support-request record from the signed-in user's details, the device
 * and OS, the app version and package, and caller-supplied group, topic, operator and message
 * values. The secondary constructor gathers all of these from a Context and an optional UserInfo.
 * The primary constructor takes each field directly.
 */
package travel.nornerio.app.utils.support

import app.account.model.UserInfo
import android.content.Context
import android.os.Build
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.util3.SystemInfoUtils

/**
 * Every field is nullable and defaults to null. Three Kotlin property names are mapped to the keys
 * groupID, topicID and transportOperatorID when serialized.
 */
@Serializable
data class SupportPayload(
    val userFullName: String? = null,
    val userID: String? = null,
    val userEmail: String? = null,
    val userRole: String? = null,
    val deviceName: String? = null,
    val deviceModel: String? = null,
    val osVersion: String? = null,
    val appVersion: String? = null,
    val packageName: String? = null,
    @SerialName("groupID")
    val groupId: String? = null,
    @SerialName("topicID")
    val topicId: String? = null,
    @SerialName("transportOperatorID")
    val transportOperatorId: String? = null,
    val message: String? = null,

    ) {
    /**
     * The four user fields are filled only when userInfo is non-null and isValid() is true,
     * otherwise they stay null. For example, firstName "Ann" with an empty lastName gives "Ann"
     * after trim, and roles ["a","b"] become "a b". The Build and Context values are set whether
     * or not there is a user.
     */
    constructor(context: Context, userInfo: UserInfo?, groupId: String?, topicId: String?, transportOperatorId: String?, message: String?) : this(
        userFullName = userInfo?.let { if (it.isValid()) "${it.firstName} ${it.lastName}".trim() else null },
        userID = userInfo?.let { if (it.isValid()) it.accountId else null },
        userEmail = userInfo?.let { if (it.isValid()) it.email else null },
        userRole = userInfo?.let { if (it.isValid()) it.roles?.joinToString(" ") else null },
        deviceName = Build.MANUFACTURER,
        deviceModel = Build.MODEL,
        osVersion = Build.VERSION.RELEASE,
        appVersion = SystemInfoUtils.getAppVersionString(context),
        packageName = context.packageName,
        groupId = groupId,
        topicId = topicId,
        transportOperatorId = transportOperatorId,
        message = message)
}
