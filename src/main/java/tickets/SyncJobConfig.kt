package tickets

/** The periodic products refresh under the name the products module binds it by. */
typealias SyncJobConfig = app.data.SyncJobConfig
