package cache

import android.content.Context
import app.config2.AppConfig
import routes.RouteRepository

/** A root singleton that holds nothing, bound as [RouteRepository]. */
class NoopCache(val context: Context, val config: AppConfig) : RouteRepository
