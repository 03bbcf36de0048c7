/*
 * Function object that converts a SessionListModel through the given SessionConverter's toSession,
 * returning the result as Any.
 */
package co.zenbevo.android.lib.sessions_api.impl

import co.zenbevo.android.lib.sessions_api.models.SessionListModel
import app.sessions.SessionConverter

internal class SessionMapperLambda(private val mapper: SessionConverter): (SessionListModel) -> Any {
    override fun invoke(model: SessionListModel): Any = mapper.toSession(model)
}
