/*
 * Resolves audio file URLs for a hearing test, chosen by frequency, dB level, ear and tone type,
 * from the response data loaded with setAudioData. Every lookup turns the frequency into a key
 * such as "1000Hz" and picks that frequency's URL list from the left, right, masking or
 * convert_test data. It then finds the URL whose name holds the exact "<n>dB" token. The dB bounds
 * and value lists are parsed from those URL names and capped by the per-frequency range table.
 * Results are cached per frequency, ear, type and masking flag until new data is loaded.
 */
package com.syvonor.hearing.util.ear_test.url_audio_play.url_audio_impl

import com.syvonor.hearing.response.AudioResponse
import com.syvonor.hearing.response.EarFrequencyAudio
import com.syvonor.hearing.response.HearingTest
import com.syvonor.hearing.util.ear_test.url_audio_play.HearTestPlayInterface

class AudioUrlManager {
    /**
     * Null until setAudioData runs; while null, URL lookups return null, the bounds fall back to
     * the range table, and the value list is empty.
     */
    private var audioData: HearingTest? = null
    
    // 每个频率的dB范围配置
    private val frequencyDbRanges = mapOf(
        125 to 0..80,
        250 to 0..120,
        500 to 0..120,
        750 to 0..120,
        1000 to 0..120,
        1500 to 0..120,
        2000 to 0..120,
        3000 to 0..120,
        4000 to 0..120,
        6000 to 0..110,
        8000 to 0..100
    )
    
    // 缓存每个频率的dB边界值，避免重复计算
    private val minDbCache = mutableMapOf<String, Int>()
    /**
     * Keyed by the string from buildCacheKey; the three caches are filled separately and are
     * emptied together by clearCache.
     */
    private val maxDbCache = mutableMapOf<String, Int>()
    private val availableDbCache = mutableMapOf<String, List<Int>>()
    
    /**
     * Replacing the data must clear the caches, or bounds computed from the previous response
     * would keep being returned.
     */
    fun setAudioData(audioResponse: AudioResponse) {
        this.audioData = audioResponse.data.hearingTest
        // 清除缓存
        clearCache()
    }
    
    /**
     * 获取指定频率、分贝值的音频URL
     */
    fun getAudioUrl(
        frequency: Int,
        db: Int,
        earSide: HearTestPlayInterface.EarSide,
        audioType: HearTestPlayInterface.AudioType,
        isMasking: Boolean = false
    ): Any? {
        // Warble tone is tested first, so isMasking has no effect for it; callers receive either a
        // String? or a Pair and must check which.
        return when {
            audioType == HearTestPlayInterface.AudioType.WARBLE_TONE -> {
                // 啾啾音模式 - 只使用convert_test中的音频
                getConvertToneUrl(frequency, db)
            }
            isMasking -> {
                // 遮蔽模式 - 同时获取测试耳和不测耳的音频
                getMaskingUrls(frequency, db, earSide)
            }
            else -> {
                // 普通模式 - 使用left_ear或right_ear
                getNormalTestUrl(frequency, db, earSide)
            }
        }
    }
    
    /**
     * The regex lets the dB token be preceded only by "/", "_" or the start, so db=5 matches
     * ".../5dB.mp3" but not ".../15dB.mp3", and it must be followed by "_", "/", ".", "?" or the
     * end.
     */
    private fun getNormalTestUrl(
        frequency: Int,
        db: Int,
        earSide: HearTestPlayInterface.EarSide
    ): String? {
        val frequencyKey = "${frequency}Hz"
        val targetDb = "${db}dB"
        
        val earData = when (earSide) {
            HearTestPlayInterface.EarSide.LEFT -> audioData?.leftEar
            HearTestPlayInterface.EarSide.RIGHT -> audioData?.rightEar
        }
        
        // Returns the first matching URL in list order, or null if the ear data, the frequency
        // list or a match is missing.
        return earData?.let { ear ->
            getFrequencyUrls(ear, frequencyKey)?.find { url ->
                // 精确匹配dB值
                url.contains(Regex("(?:/|^|_)$targetDb(?:_|/|\\.|\\?|$)"))
            }
        }
    }
    
    private fun getConvertToneUrl(
        frequency: Int,
        db: Int
    ): String? {
        val frequencyKey = "${frequency}Hz"
        val targetDb = "${db}dB"
        
        // convert_test has no ear split, so earSide plays no part in warble-tone lookups.
        return audioData?.convertTest?.let { convertTest ->
            getFrequencyUrls(convertTest, frequencyKey)?.find { url ->
                // 精确匹配dB值
                url.contains(Regex("(?:/|^|_)$targetDb(?:_|/|\\.|\\?|$)"))
            }
        }
    }
    
    /**
     * Both ears use the same db value here, unlike getMaskingAudioUrlsNew, which takes separate
     * levels.
     */
    private fun getMaskingUrls(
        frequency: Int,
        db: Int,
        earSide: HearTestPlayInterface.EarSide
    ): Pair<String?, String?> {
        val frequencyKey = "${frequency}Hz"
        val targetDb = "${db}dB"
        
        // 获取主耳音频
        val mainEarData = when (earSide) {
            HearTestPlayInterface.EarSide.LEFT -> audioData?.leftEar
            HearTestPlayInterface.EarSide.RIGHT -> audioData?.rightEar
        }
        
        val mainEarUrl = mainEarData?.let { ear ->
            getFrequencyUrls(ear, frequencyKey)?.find { url ->
                // 精确匹配dB值
                url.contains(Regex("(?:/|^|_)$targetDb(?:_|/|\\.|\\?|$)"))
            }
        }
        
        // 获取不测耳音频
        val maskingEarData = when (earSide) {
            // The masking URL comes from the mask list of the opposite ear, not from the tested
            // ear's list.
            HearTestPlayInterface.EarSide.LEFT -> audioData?.maskRightEar
            HearTestPlayInterface.EarSide.RIGHT -> audioData?.maskLeftEar
        }
        
        val maskingEarUrl = maskingEarData?.let { ear ->
            getFrequencyUrls(ear, frequencyKey)?.find { url ->
                // 精确匹配dB值
                url.contains(Regex("(?:/|^|_)$targetDb(?:_|/|\\.|\\?|$)"))
            }
        }
        
        // Either element can be null on its own, for example when the tested ear has the file but
        // the mask list lacks that level.
        return Pair(mainEarUrl, maskingEarUrl)
    }
    
    /**
     * 获取指定频率、分贝值的音频URL并返回String类型
     */
    fun getSingleAudioUrl(
        frequency: Int,
        db: Int,
        earSide: HearTestPlayInterface.EarSide,
        audioType: HearTestPlayInterface.AudioType,
        isMasking: Boolean = false
    ): String? {
        val result = getAudioUrl(frequency, db, earSide, audioType, isMasking)
        // For a Pair only the tested-ear URL is kept and the masking URL is discarded.
        return when (result) {
            is String -> result
            is Pair<*, *> -> result.first as? String
            else -> null
        }
    }
    
    /**
     * 获取遮蔽需要的音频URL对（支持啾啾音模式）
     * @param frequency 频率
     * @param badEarDb 差耳音量
     * @param goodEarDb 好耳音量
     * @param earSide 耳朵方向
     * @param badEarAudioType 差耳的音频类型
     * @return Pair<差耳音频URL, 好耳遮蔽音频URL>
     */
    fun getMaskingAudioUrlsNew(
        frequency: Int, 
        badEarDb: Int, 
        goodEarDb: Int, 
        earSide: HearTestPlayInterface.EarSide,
        badEarAudioType: HearTestPlayInterface.AudioType
    ): Pair<String?, String?> {
        // The bad ear can use warble tone from convert_test, while the good ear always takes its
        // masking tone from the opposite ear's mask list, each at its own dB.
        val frequencyKey = "${frequency}Hz"
        
        // 根据差耳的音频类型获取不同的URL
        val badEarUrl = if (badEarAudioType == HearTestPlayInterface.AudioType.WARBLE_TONE) {
            // 啾啾音类型：从convertTest获取差耳音频
            getConvertToneUrl(frequency, badEarDb)
        } else {
            // 纯音类型：从正常音频获取差耳音频
            val badEarData = when (earSide) {
                HearTestPlayInterface.EarSide.LEFT -> audioData?.leftEar
                HearTestPlayInterface.EarSide.RIGHT -> audioData?.rightEar
            }
            badEarData?.let { ear ->
                getFrequencyUrls(ear, frequencyKey)?.find { url ->
                    url.contains(Regex("(?:/|^|_)${badEarDb}dB(?:_|/|\\.|\\?|$)"))
                }
            }
        }
        
        // 好耳遮蔽音始终从maskLeftEar/maskRightEar获取
        val goodEarData = when (earSide) {
            HearTestPlayInterface.EarSide.LEFT -> audioData?.maskRightEar   // 测左耳时，逆向耳为右耳
            HearTestPlayInterface.EarSide.RIGHT -> audioData?.maskLeftEar   // 测右耳时，逆向耳为左耳
        }
        
        val goodEarUrl = goodEarData?.let { ear ->
            getFrequencyUrls(ear, frequencyKey)?.find { url ->
                url.contains(Regex("(?:/|^|_)${goodEarDb}dB(?:_|/|\\.|\\?|$)"))
            }
        }
        
        return Pair(badEarUrl, goodEarUrl)
    }
    
    /**
     * Only EarFrequencyAudio values are recognised; any other object, or a frequency outside the
     * listed keys, gives null. 12500Hz has a key here but no entry in the range table, so its
     * bounds are not capped.
     */
    private fun getFrequencyUrls(earData: Any, frequencyKey: String): List<String>? {
        return when (earData) {
            is EarFrequencyAudio -> {
                when (frequencyKey) {
                    "125Hz" -> earData.hz125
                    "250Hz" -> earData.hz250
                    "500Hz" -> earData.hz500
                    "750Hz" -> earData.hz750
                    "1000Hz" -> earData.hz1000
                    "1500Hz" -> earData.hz1500
                    "2000Hz" -> earData.hz2000
                    "3000Hz" -> earData.hz3000
                    "4000Hz" -> earData.hz4000
                    "6000Hz" -> earData.hz6000
                    "8000Hz" -> earData.hz8000
                    "12500Hz" -> earData.hz12500
                    else -> null
                }
            }
            else -> null
        }
    }
    
    fun isAudioAvailable(
        frequency: Int,
        db: Int,
        earSide: HearTestPlayInterface.EarSide,
        audioType: HearTestPlayInterface.AudioType = HearTestPlayInterface.AudioType.PURE_TONE,
        isMasking: Boolean = false
    ): Boolean {
        return when {
            audioType == HearTestPlayInterface.AudioType.WARBLE_TONE -> {
                getConvertToneUrl(frequency, db) != null
            }
            isMasking -> {
                val (mainUrl, maskingUrl) = getMaskingUrls(frequency, db, earSide)
                // In masking mode a level counts as available only if both the tested-ear and the
                // masking URL exist.
                mainUrl != null && maskingUrl != null
            }
            else -> {
                getNormalTestUrl(frequency, db, earSide) != null
            }
        }
    }
    
    /**
     * 获取指定频率、耳朵方向和音频类型的最大dB值
     */
    fun getMaxDbForFrequency(
        frequency: Int,
        earSide: HearTestPlayInterface.EarSide,
        audioType: HearTestPlayInterface.AudioType = HearTestPlayInterface.AudioType.PURE_TONE,
        isMasking: Boolean = false
    ): Int {
        // 构建缓存key
        val cacheKey = buildCacheKey(frequency, earSide, audioType, isMasking)
        
        // 先尝试从缓存中获取
        maxDbCache[cacheKey]?.let { return it }
        
        // A missing data set, ear or frequency list gives the table default, which is not cached,
        // so it is computed again on the next call.
        val frequencyUrls = getFrequencyUrlsForConfig(earSide, audioType, isMasking, frequency)
            ?: return getDefaultMaxDb(frequency)
        
        // 提取该频率的所有dB值
        val allDbValues = extractDbValues(frequencyUrls)
        // A list with no parsable dB names also falls back to the table default.
        if (allDbValues.isEmpty()) return getDefaultMaxDb(frequency)
        
        // 应用频率特定的范围
        val frequencyRange = frequencyDbRanges[frequency]
        val maxValue = if (frequencyRange != null) {
            // Caps at the table maximum; at 6000Hz with files up to 120dB this returns 110.
            minOf(allDbValues.max(), frequencyRange.last)
        } else {
            allDbValues.max()
        }
        
        // 缓存结果
        maxDbCache[cacheKey] = maxValue
        // The result stays cached until clearCache, even if audioData is null.
        return maxValue
    }
    
    /**
     * 获取指定频率、耳朵方向和音频类型的最小dB值
     */
    fun getMinDbForFrequency(
        frequency: Int,
        earSide: HearTestPlayInterface.EarSide,
        audioType: HearTestPlayInterface.AudioType = HearTestPlayInterface.AudioType.PURE_TONE,
        isMasking: Boolean = false
    ): Int {
        // 构建缓存key
        val cacheKey = buildCacheKey(frequency, earSide, audioType, isMasking)
        
        // 先尝试从缓存中获取
        minDbCache[cacheKey]?.let { return it }
        
        val frequencyUrls = getFrequencyUrlsForConfig(earSide, audioType, isMasking, frequency)
            ?: return getDefaultMinDb(frequency)
        
        // 提取该频率的所有dB值
        val allDbValues = extractDbValues(frequencyUrls)
        // Same fallback rules as the maximum, using the table minimum.
        if (allDbValues.isEmpty()) return getDefaultMinDb(frequency)
        
        // 应用频率特定的范围
        val frequencyRange = frequencyDbRanges[frequency]
        val minValue = if (frequencyRange != null) {
            // Raises to the table minimum; every range listed in the table starts at 0, so it only
            // changes results if a file has a negative parsed value, which the unsigned digit
            // regex cannot produce.
            maxOf(allDbValues.min(), frequencyRange.first)
        } else {
            allDbValues.min()
        }
        
        // 缓存结果
        minDbCache[cacheKey] = minValue
        return minValue
    }
    
    /**
     * 获取指定频率、耳朵方向和音频类型的所有可用dB值
     */
    fun getAvailableDbValuesForFrequency(
        frequency: Int,
        earSide: HearTestPlayInterface.EarSide,
        audioType: HearTestPlayInterface.AudioType = HearTestPlayInterface.AudioType.PURE_TONE,
        isMasking: Boolean = false
    ): List<Int> {
        // 构建缓存key
        val cacheKey = buildCacheKey(frequency, earSide, audioType, isMasking)
        
        // 先尝试从缓存中获取
        availableDbCache[cacheKey]?.let { return it }
        
        // Unlike the bounds, this method returns an empty list when there is no data and does not
        // cache it.
        val frequencyUrls = getFrequencyUrlsForConfig(earSide, audioType, isMasking, frequency)
            ?: return emptyList()
        
        val allDbValues = extractDbValues(frequencyUrls)
        
        // 应用频率特定的范围
        val frequencyRange = frequencyDbRanges[frequency]
        val filteredValues = if (frequencyRange != null) {
            // Values outside the range are dropped, not clamped, so this list can be narrower than
            // the min–max bounds suggest.
            allDbValues.filter { it in frequencyRange }.sorted()
        } else {
            allDbValues.sorted()
        }
        
        // 缓存结果
        availableDbCache[cacheKey] = filteredValues
        return filteredValues
    }
    
    /**
     * 获取指定频率的可用范围
     */
    fun getDbRangeForFrequency(
        frequency: Int,
        earSide: HearTestPlayInterface.EarSide,
        audioType: HearTestPlayInterface.AudioType = HearTestPlayInterface.AudioType.PURE_TONE,
        isMasking: Boolean = false
    ): IntRange? {
        // Both calls share the same cache key, so each bound is computed and cached independently.
        val minDb = getMinDbForFrequency(frequency, earSide, audioType, isMasking)
        val maxDb = getMaxDbForFrequency(frequency, earSide, audioType, isMasking)
        
        // If every file lies above the cap, the two bounds cross. For example, 6000Hz files at 115
        // and 120 give min 115 and max 110, which returns null.
        return if (minDb <= maxDb) {
            minDb..maxDb
        } else {
            null
        }
    }
    
    /**
     * 获取URL列表（根据配置）
     */
    private fun getFrequencyUrlsForConfig(
        earSide: HearTestPlayInterface.EarSide,
        audioType: HearTestPlayInterface.AudioType,
        isMasking: Boolean,
        frequency: Int
    ): List<String>? {
        val frequencyKey = "${frequency}Hz"
        
        return when {
            audioType == HearTestPlayInterface.AudioType.WARBLE_TONE -> {
                // 啾啾音模式：只使用convert_test
                audioData?.convertTest?.let { convertTest ->
                    getFrequencyUrls(convertTest, frequencyKey)
                }
            }
            // Masking mode reads the tested ear's list, the same as normal mode, so the mask lists
            // never affect the bounds or the available values.
            isMasking -> {
                // 遮蔽模式：使用测试耳的音频作为基准
                val earData = when (earSide) {
                    HearTestPlayInterface.EarSide.LEFT -> audioData?.leftEar
                    HearTestPlayInterface.EarSide.RIGHT -> audioData?.rightEar
                }
                earData?.let { ear ->
                    getFrequencyUrls(ear, frequencyKey)
                }
            }
            else -> {
                // 普通模式：使用left_ear或right_ear
                val earData = when (earSide) {
                    HearTestPlayInterface.EarSide.LEFT -> audioData?.leftEar
                    HearTestPlayInterface.EarSide.RIGHT -> audioData?.rightEar
                }
                earData?.let { ear ->
                    getFrequencyUrls(ear, frequencyKey)
                }
            }
        }
    }
    
    /**
     * 从URL列表中提取dB值
     */
    private fun extractDbValues(urls: List<String>): List<Int> {
        // Takes only the first "<digits>dB" match in each URL, and distinct removes repeated
        // levels, so ".../40dB.mp3" gives 40.
        return urls.mapNotNull { url ->
            val regex = Regex("(\\d+)dB")
            regex.find(url)?.groupValues?.get(1)?.toIntOrNull()
        }.distinct()
    }
    
    /**
     * 构建缓存key
     */
    private fun buildCacheKey(
        frequency: Int,
        earSide: HearTestPlayInterface.EarSide,
        audioType: HearTestPlayInterface.AudioType,
        isMasking: Boolean
    ): String {
        // For example, 1000Hz, left ear, pure tone, no masking gives "1000_LEFT_PURE_TONE_false".
        return "${frequency}_${earSide.name}_${audioType.name}_$isMasking"
    }
    
    /**
     * 清除缓存
     */
    fun clearCache() {
        // Public, so callers can also force the bounds to be recomputed without loading new data.
        minDbCache.clear()
        maxDbCache.clear()
        availableDbCache.clear()
    }
    
    /**
     * 获取默认的最大dB值
     */
    private fun getDefaultMaxDb(frequency: Int): Int {
        val range = frequencyDbRanges[frequency]
        // Frequencies not in the table, such as 12500, default to 120.
        return range?.last ?: 120
    }
    
    /**
     * 获取默认的最小dB值
     */
    private fun getDefaultMinDb(frequency: Int): Int {
        val range = frequencyDbRanges[frequency]
        // Frequencies not in the table default to 0.
        return range?.first ?: 0
    }
    
    /**
     * 检查是否需要测试附加频率
     * 500Hz > 30dB
     * 1000Hz > 40dB
     * 8000Hz > 50dB
     */
    fun shouldTestAdditionalFrequency(baseFrequency: Int, testResults: Map<Int, Int>): Boolean {
        // The comparisons are strict and a missing result gives false; for example, a 1000Hz
        // result of 40 returns false and 45 returns true. Only 500, 1000 and 8000 can return true.
        return when (baseFrequency) {
            500 -> testResults[500]?.let { it > 30 } ?: false
            1000 -> testResults[1000]?.let { it > 40 } ?: false
            8000 -> testResults[8000]?.let { it > 50 } ?: false
            else -> false
        }
    }
}
