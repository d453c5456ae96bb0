package app.chat.db

import app.entity.AssetEntity

/**
 * Room access to the assets table, which lists the assets downloaded to the device.
 */
interface AssetDao {

    /**
     * Inserts the row, or replaces the row with the same id.
     */
    suspend fun upsertAsset(asset: AssetEntity)

    suspend fun deleteAsset(id: String)

    suspend fun loadAssets(): List<AssetEntity>
}
