package repository

import com.prinovio.loki.data.core.network.PropertiesApi

/** The remote source of the app's properties (minimum build, theme, notices): PropertiesApi. */
class PropertiesSource(@JvmField val api: PropertiesApi)
