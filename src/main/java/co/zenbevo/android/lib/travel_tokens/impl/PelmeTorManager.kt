/*
 * ZenbeVoPelmeTorManager under the name its importers use.
 */
package co.zenbevo.android.lib.travel_tokens.impl

internal typealias PelmeTorManager = ZenbeVoPelmeTorManager
