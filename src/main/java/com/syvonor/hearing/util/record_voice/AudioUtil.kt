package com.syvonor.hearing.util.record_voice

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.util.Log
import com.syvonor.hearing.util.time.CurrentTimeUtil
import java.io.File
import java.nio.ByteBuffer

/**
 * 录音分段的合并: the AAC tracks of the .m4a segments are copied one after another into a single
 * .m4a, each segment's samples shifted by the length of those before it.
 */
class AudioUtil {

    /**
     * filePath is the merged file; allTime its length in CurrentTimeUtil.secondsToTimeString form.
     */
    data class MergeResult(val filePath: String, val allTime: String)

    /**
     * The merged file is written beside the first segment under outputName. Segments without an
     * audio track are skipped. Returns null when nothing could be merged.
     */
    fun mergeAllSegments(filePaths: List<String>, outputName: String): MergeResult? {
        if (filePaths.isEmpty()) return null
        val outFile = File(File(filePaths[0]).parentFile, outputName)
        var muxer: MediaMuxer? = null
        var trackIndex = -1
        var offsetUs = 0L
        var stopFailed = false
        val buffer = ByteBuffer.allocate(1024 * 1024)
        val info = MediaCodec.BufferInfo()
        try {
            for (path in filePaths) {
                val extractor = MediaExtractor()
                try {
                    extractor.setDataSource(path)
                    val track = (0 until extractor.trackCount).firstOrNull {
                        extractor.getTrackFormat(it).getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true
                    } ?: continue
                    extractor.selectTrack(track)
                    if (muxer == null) {
                        muxer = MediaMuxer(outFile.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
                        trackIndex = muxer.addTrack(extractor.getTrackFormat(track))
                        muxer.start()
                    }
                    var lastUs = 0L
                    while (true) {
                        val size = extractor.readSampleData(buffer, 0)
                        if (size < 0) break
                        info.set(0, size, offsetUs + extractor.sampleTime, extractor.sampleFlags)
                        muxer.writeSampleData(trackIndex, buffer, info)
                        lastUs = extractor.sampleTime
                        extractor.advance()
                    }
                    // The next segment starts where this one's last sample ends (one AAC frame of
                    // 1024 samples later, at the track's rate).
                    val rate = extractor.getTrackFormat(track).getInteger(MediaFormat.KEY_SAMPLE_RATE)
                    offsetUs += lastUs + 1024L * 1_000_000L / rate
                } finally {
                    extractor.release()
                }
            }
        } catch (e: Exception) {
            Log.e("AudioUtil", "合并音频失败: ${e.message}")
            return null
        } finally {
            try {
                muxer?.stop()
            } catch (e: Exception) {
                Log.e("AudioUtil", "关闭合并文件失败: ${e.message}")
                stopFailed = true
            } finally {
                muxer?.release()
            }
        }
        if (muxer == null || stopFailed) return null
        return MergeResult(outFile.absolutePath, CurrentTimeUtil.secondsToTimeString((offsetUs / 1_000_000L).toInt()))
    }
}
