/*
 * Hands out one single-thread coroutine dispatcher per path string, creating it on the first
 * request and reusing it afterwards, until clear() closes every cached dispatcher and empties the
 * cache.
 */
package com.prinovio.loki.core.graphics.live2d

import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.newSingleThreadContext

import java.util.HashMap

object  Live2DDispatcherProvider {
    private val hashMap : java.util.HashMap<String,ExecutorCoroutineDispatcher>  = HashMap()

    fun clear() {
       hashMap.forEach { k, v->
           v.close()
       }
        hashMap.clear()
    }
    fun get(path:String): ExecutorCoroutineDispatcher {
       return hashMap[path] ?: run {
            val dispatcher = newSingleThreadContext(path)
            hashMap[path] = dispatcher

          dispatcher
       }
    }
}
