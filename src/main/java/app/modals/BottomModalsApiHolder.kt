/*
 * Holds one BottomModalsApi instance so it can be passed as a single object.
 */
package app.modals

import com.prinovio.loki.data.core.network.BottomModalsApi

class BottomModalsApiHolder(val api: BottomModalsApi)
