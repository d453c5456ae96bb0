package app.ui.asset

/** Receives a tap on an asset section (app.ui.content.AssetTypeSection). */
fun interface AssetClickListener {
    fun onClick()
}
