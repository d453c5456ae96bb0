/*
 * Route carrying an image list and the selected index, serialized under a fixed serial name.
 */
package app.navigation3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable @SerialName("com.prinovio.loki.feature.contents.navigation.ToImageViewer") data class ToImageViewer(val selectedImageIndex: Int, val images: List<String>)
