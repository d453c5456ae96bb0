/*
 * Wraps a MeApi instance in a single exposed property.
 */
package app.user.api

import com.prinovio.loki.data.core.network.MeApi

class MeApiHolder(val api: MeApi)
