/*
 * Describes a media file by URL, filename, byte size, dimensions and content type, and can be
 * passed as a Parcelable or serialized. writeToParcel and Creator.createFromParcel must read and
 * write the same fields in the same order, so both sides change together.
 */
package com.prinovio.loki.domain.contents.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Asset(
    val id: String,
    val mediumUrl: String,
    val filename: String,
    val byteSize: Long,
    val previewUrl: String? = null,
    val width: Int,
    val height: Int,
    val contentType: ContentType,
    val audioDurationMillis: Long? = null,
): Parcelable, java.io.Serializable {

    override fun describeContents(): Int = 0

    /**
     * A leading int flag marks the nullable duration: 1 means a long follows, 0 means null and
     * nothing follows.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(mediumUrl)
        dest.writeString(filename)
        dest.writeLong(byteSize)
        dest.writeString(previewUrl)
        dest.writeInt(width)
        dest.writeInt(height)
        // The enum is stored by name and restored with valueOf on the reading side.
        dest.writeString(contentType.name)
        audioDurationMillis?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: run {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Asset> = Creator()
    }

    class Creator : Parcelable.Creator<Asset> {
        override fun createFromParcel(parcel: Parcel): Asset {
            // The !! reads make a parcel with a null required string throw instead of building an
            // Asset.
            return Asset(
                id = parcel.readString()!!,
                mediumUrl = parcel.readString()!!,
                filename =  parcel.readString()!!,
                byteSize = parcel.readLong(),
                previewUrl = parcel.readString(),
                width = parcel.readInt(),
                height = parcel.readInt(),
                contentType = ContentType.valueOf(parcel.readString()!!),
                audioDurationMillis = if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Asset?> {
            return arrayOfNulls(size)
        }
    }

    enum class ContentType {
        IMAGE,
        VIDEO,
        ZIP,
        AUDIO,
    }
}
