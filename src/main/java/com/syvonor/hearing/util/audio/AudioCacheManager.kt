/*
 * Lazily builds one process-wide Media3 SimpleCache in a subdirectory of the app cache, capped at
 * 500 MB with least-recently-used eviction. Every later getCache call returns that same instance.
 */
package com.syvonor.hearing.util.audio

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import java.io.File

object AudioCacheManager {
    private const val CACHE_SIZE = 500L * 1024 * 1024 // 500MB

    private var cacheInstance: SimpleCache? = null

    fun getCache(context: Context): SimpleCache {
        if (cacheInstance == null) {
            val cacheDir = File(context.cacheDir, "multi_audio_cache")
            val evictor = LeastRecentlyUsedCacheEvictor(CACHE_SIZE)
            cacheInstance = SimpleCache(cacheDir, evictor, StandaloneDatabaseProvider(context))
        }
        // The assertion holds because the branch above assigns the field before this return.
        return cacheInstance!!
    }
}
