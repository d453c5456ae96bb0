package factory

import com.google.gson.Gson
import com.prinovio.loki.data.core.network.CharactersApi
import com.prinovio.loki.data.core.network.ReportApi

/**
 * The APIs that the characters data source reads: the characters API, the report API, and the Gson
 * that builds request bodies.
 */
class ApiRepositoryFactory(
    val charactersApi: CharactersApi,
    val reportApi: ReportApi,
    val gson: Gson,
)
