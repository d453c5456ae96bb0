/*
 * Holds a single MeApi instance, exposed read-only as api.
 */
package app.network2

import com.prinovio.loki.data.core.network.MeApi

class MeApiHolder(val api: MeApi)
