/*
 * Builds backtick-quoted Room trigger names and enables a payment provider when the remote filter
 * is empty or lists it.
 */
package app.util3

import app.config4.RemoteConfigSettings

fun roomTriggerName(tableName: String, triggerType: String): String =
    "`room_table_modification_trigger_${tableName}_$triggerType`"

fun RemoteConfigSettings.isProviderEnabled(provider: String): Boolean =
    if(paymentProviderFilter.length == 0) true
    else provider in paymentProviderFilter.split(',', ' ')
