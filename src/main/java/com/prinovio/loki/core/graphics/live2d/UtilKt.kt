/*
 * Extracts a zip archive into a folder beside it that is named after the archive, then deletes the
 * archive. Entries under __MACOSX are skipped, one top-level folder is stripped, and entries
 * resolving outside the target folder are refused. unzipInplace returns null on success or the
 * IOException it caught, after removing the partial folder with deleteRecursive.
 */
@file:JvmName("UtilKt")

package com.prinovio.loki.core.graphics.live2d

import android.util.Log

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipException
import java.util.zip.ZipInputStream

/**
 * Deletes children before their directory, since File.delete removes only empty directories;
 * failed deletions are ignored.
 */
fun deleteRecursive(file: File) {
    if (file.isDirectory)
        file.listFiles()?.let { children ->
            for (child in children)
                deleteRecursive(child)
        }

    file.delete()
}
fun unzipInplace(zipFile: File): Exception? = try {
    ZipInputStream(BufferedInputStream(FileInputStream(zipFile))).use { inputStream ->
        val buffer = ByteArray(32768)
        var nextEntry = inputStream.nextEntry
        // Relative to the zip's parent, so /data/model.zip extracts into /data/model/.
        val destDir = zipFile.nameWithoutExtension.plus("/")
        // Holds the latest top-level directory entry; only entries after it lose the prefix, e.g.
        // "foo/a.png" becomes "model/a.png".
        var filterFirstFolderName:String? = null
        while (nextEntry != null) {

            if (nextEntry.isDirectory) {
                // A name like "foo/" has no parent, which marks it as top-level.
                val parentName = File(nextEntry.name).parent
                if(parentName == null && !nextEntry.name.contains("__MACOSX")){
                    filterFirstFolderName = nextEntry.name
                }
            }


            if(nextEntry.name?.contains("__MACOSX") == true){
                nextEntry = inputStream.nextEntry
                continue
            }

            // Drop the archive's top-level folder so entries land directly in destDir
            val prefix = filterFirstFolderName ?: ""
            val newDestFileName = destDir + nextEntry.name.removePrefix(prefix)
            val destFile = File(zipFile.parentFile, newDestFileName)

            // Reject entries that would resolve outside the extraction directory
            val destPath = destFile.canonicalPath
            val destRoot = File(zipFile.parentFile, destDir).canonicalPath

            // The equality case admits the top-level folder entry itself, which maps onto the
            // root.
            if (destPath != destRoot && !destPath.startsWith(destRoot + File.separator)) {
                throw  ZipException("Illegal entry name: ${nextEntry.name}")
            }

            if (nextEntry.isDirectory) {
                destFile.mkdirs()
            } else {
                destFile.parentFile?.mkdirs()
                FileOutputStream(destFile).use { fileInputStream ->
                    var len = 0
                    // read returns -1 at the end of the current entry, not the whole archive.
                    while (inputStream.read(buffer).also { len = it } != -1) {
                        fileInputStream.write(buffer, 0, len)
                    }
                }
            }

            nextEntry = inputStream.nextEntry

        }


    }

    // Reached only after every entry is written; the archive survives a failed extraction.
    zipFile.delete()
    null
} catch (ioe: IOException) {
    // Deletes the partly extracted folder; the zip's other neighbours stay.
    File(zipFile.parentFile, zipFile.nameWithoutExtension).let {
        deleteRecursive(it)
    }
    Log.e("DEBUG_LIVE2D_UNZIP", "error in unzip : ${ioe.message}")
    // Only IOExceptions, including ZipException, are returned; other exceptions propagate.
    ioe
}
