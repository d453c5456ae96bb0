package com.prinovio.loki.domain.contents.extension

import android.content.Context
import com.prinovio.loki.domain.contents.model.Asset
import java.io.File

fun Asset.assetFileById(context: Context): File = File(context.dataDir, id)

fun Asset.assetFileByIdAndName(context: Context): File = File(context.dataDir, "$id/$filename")

fun Asset.zipAssetFile(context: Context): File {
    // Throws for non-ZIP assets.
    check(contentType == Asset.ContentType.ZIP)
    return File(context.dataDir, "$id/$filename")
}

fun Asset.zipAssetFolder(context: Context): File {
    check(contentType == Asset.ContentType.ZIP)
    // Strips only the last extension: "a.b.zip" gives folder "a.b"; a dotless name stays whole.
    return File(context.dataDir, "$id/${filename.substringBeforeLast(".")}")
}

/**
 * The downloaded file of this asset, e.g. a background video to play from disk.
 */
fun Asset.getFile(context: Context): File = assetFileByIdAndName(context)

/**
 * The downloaded source file of this asset, the one to delete when the asset is removed.
 */
fun Asset.sourceFile(context: Context): File = assetFileByIdAndName(context)
