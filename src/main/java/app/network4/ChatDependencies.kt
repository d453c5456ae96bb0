/*
 * Groups a ChatApi with a Gson instance to pass them together.
 */
package app.network4

import com.google.gson.Gson
import com.prinovio.loki.data.core.network.ChatApi

class ChatDependencies(val api: ChatApi, val gson: Gson)
