package app.live2d

import android.content.Context
import com.prinovio.loki.domain.contents.extension.assetFileByIdAndName
import com.prinovio.loki.domain.contents.extension.zipAssetFolder
import com.prinovio.loki.domain.contents.model.Asset
import com.prinovio.loki.domain.contents.model.Live2DAsset
import java.io.File

/** Where the model's files lie once downloaded: the unpacked folder of a ZIP, else the file. */
private fun Live2DAsset.localFile(androidContext: Context): File =
    if (asset.contentType == Asset.ContentType.ZIP) asset.zipAssetFolder(androidContext)
    else asset.assetFileByIdAndName(androidContext)

/** True while the model's files are not on the device. */
fun Live2DAsset.isAssetMissing(androidContext: Context): Boolean = !localFile(androidContext).exists()

/** Path of the model3 file that the Live2D view loads. */
fun Live2DAsset.resolveLive2DPath(androidContext: Context): String =
    File(localFile(androidContext), model3Name).absolutePath
