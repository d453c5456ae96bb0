package com.prinovio.loki.core.graphics.live2d

import java.io.File

/**
 * Extracts this zip next to itself, as [unzipInplace] does; returns null on success, else the
 * exception.
 */
fun File.unzipInplace(): Exception? = unzipInplace(this)
