/*
 * Runs a voice-to-text session and shows the first curated entry from a list. Tapping the button
 * creates new speech managers on the application instance and attaches DialogVoiceToText to the
 * decor view. When the dialog closes, its audio segments are merged or used as they are, then
 * uploaded through the view model. The upload observer then adds a hearing record, and the record
 * observer closes the loading dialog. On every resume the presenter fetches the curation list. Its
 * first entry is stored in a field and in SharedPreferences, shown on screen, and passed as JSON
 * to HeartActivity.
 */
package com.syvonor.hearing.ui.hearhelper

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.MyApplication
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.base.BaseFragment
import com.syvonor.hearing.bean.SoulEntity
import com.syvonor.hearing.extend.showBottomToastShort
import com.syvonor.hearing.presenter.CurationListPresenter
import com.syvonor.hearing.response.baseresponse.BaseListResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.ui.hearhelper.heart.HeartActivity
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.util.record_voice.AudioUtil
import com.syvonor.hearing.util.time.CurrentTimeUtil
import com.syvonor.hearing.util.xunfei_speech.ContextAwareTranscriptionManager
import com.syvonor.hearing.util.xunfei_speech.MSCRealTimeTranscription
import com.syvonor.hearing.view.dialog.DialogVoiceToText
import com.syvonor.hearing.view.dialog.DialogVoiceToTextInterface
import com.syvonor.hearing.viewmodel.VoiceToTextViewModel
import uni.UNIBC9BF5E.databinding.FragmentHearHelperBinding
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The CoroutineScope comes from MainScope, so work launched here lives until onDestroy, not until
 * onDestroyView.
 */
class HearHelperFragment : BaseFragment(),CurationListPresenter.Callback, CoroutineScope by MainScope() {
    private lateinit var binding: FragmentHearHelperBinding
    /**
     * Created once per fragment but bound in onViewCreated and unbound in onDestroyView, so it is
     * rebound each time the view is recreated.
     */
    private val presenter = CurationListPresenter()

    /**
     * Replaced each time the dialog opens; the close callback and the upload observer both read it
     * with !!, so they depend on it still being set.
     */
    var mDialogVoiceToText: DialogVoiceToText? = null

    private val model: VoiceToTextViewModel by viewModels()

    //上传音频后返回的地址
    private var url: String? = null

    //已处理过的上传结果
    private var handledUpload: BaseResponse? = null

    //音频时长
    var duration = "00:00"

    /**
     * KEY_FIRST_ITEM has the same text as the extra name used when starting HeartActivity.
     */
    companion object {
        private const val PREFS_NAME = "HeartActivityPrefs"
        private const val KEY_FIRST_ITEM = "first_soul_entity"
        private const val KEY_LAST_UPDATE = "last_update_time"
    }
    //列表第一条数据
    private var firstSoulEntity: SoulEntity? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHearHelperBinding.inflate(layoutInflater)
        return binding.root
    }


    @SuppressLint("LogNotTimber")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("Fragment生命周期", "HearHelperFragment onViewCreated")
        addObserves()
        presenter.bindView(this)
        initViewDetail()
    }

    override fun onResume() {
        super.onResume()
        initData()
    }


    private fun addObserves() {
        //上传音频
        model.uploadAudioData.observe(viewLifecycleOwner) { it: BaseResponse ->
            if (it === handledUpload) return@observe
            // The identity check above skips a response this fragment has already handled, such as
            // the last value being delivered again to an observer on a recreated view, so the same
            // upload does not add a second record.
            handledUpload = it
            // A non-empty msg is taken as the uploaded file's address and saved with the dialog's
            // transcript as JSON and the duration worked out in closeDialog. The loading dialog
            // stays open until addHearingRecordData reports back.
            if (it.msg != null && it.msg.isNotEmpty()) {
                url = it.msg
                //添加轻听记录
                model.addHearingRecord(
                    CurrentTimeUtil.currentDateAndTimestampString(),
                    Gson().toJson(mDialogVoiceToText!!.datas),
                    CurrentTimeUtil.currentDate(),
                    url!!,
                    duration
                )
            }else{
                // With no address, no record is added, so the loading dialog has to be closed
                // here.
                showBottomToastShort("音频文件提交成功，没有返回地址")
                dismissLoadingDialog()

            }
        }
        //调用添加轻听记录
        model.addHearingRecordData.observe(viewLifecycleOwner) {
            // 0 is idle, 1 is saved and 2 is failed. Both results post 0 back, so a later
            // redelivery lands in the empty branch instead of a result.
            when (it) {
                // 0: 初始化状态
                0 -> {}
                // 1: 保存成功
                1 -> {
                    model.addHearingRecordData.postValue(0)
                }
                //添加轻听记录失败
                2 -> {

                    model.addHearingRecordData.postValue(0)
                }
            }
            // Runs for every value, including the 0 that the reset posts back.
            dismissLoadingDialog()
        }
    }

    private fun initData() {
        // Called from onResume, so the list is fetched again every time the fragment returns to
        // the foreground.
        presenter.getCurationList(UserInfoManager.viewedIds)
    }

    private fun initViewDetail() {
        binding.qBtn.setOnGlobalSingleClickListener {
            showDialogVoiceToText()
        }
        binding.imgTime.setOnGlobalSingleClickListener {
            HearRecordActivity.startHearRecordActivity()
        }
        // 使用保存的状态属性
        binding.qConHeart.setOnGlobalSingleClickListener {
            // Does nothing until a list load has succeeded and set firstSoulEntity.
            firstSoulEntity?.let { startHeartActivityWithFirstItem(it) }
        }

        binding.qConOther.setOnGlobalSingleClickListener {
            firstSoulEntity?.let { startPracticeActivityWithFirstItem(it) }
        }
    }

    /**
     * 显示语音转文字的弹窗
     *
     * - 通过 DecorViewDialogHelper 把 DialogVoiceToText 直接挂到 Activity 的 DecorView 上
     */
    private fun showDialogVoiceToText() {
        //初始化讯飞对话管理对象
        MyApplication.instance.speechManager = MSCRealTimeTranscription(requireActivity())
        // Must follow the speechManager assignment, because it wraps the instance that was just
        // created.
        MyApplication.instance.contextManager =
            ContextAwareTranscriptionManager(MyApplication.instance.speechManager)

        mDialogVoiceToText = DialogVoiceToText(
            requireActivity() as BaseActivity,
            model,
            (object : DialogVoiceToTextInterface {
                @RequiresApi(Build.VERSION_CODES.O)
                override fun closeDialog() {
                    // 通过 DecorViewDialogHelper 移除弹窗
                    DecorViewDialogHelper.removeDialog(requireActivity(), mDialogVoiceToText!!)
                    // An empty transcript removes the dialog without showing the loading dialog or
                    // uploading anything.
                    if (mDialogVoiceToText!!.datas.size == 0) {
                        return
                    }
                    showLoadingDialog("数据上传中...")
                    //准备上传音频
                    var filePath: String? = null
                    // The work runs on IO inside the fragment's MainScope, so onDestroy cancels a
                    // merge or upload that is still running.
                    launch(Dispatchers.IO) {
                        // Two or more segments are merged into one .m4a named after the current
                        // timestamp, and the merge result supplies both the path and the total
                        // time. A single segment is used directly, with its duration taken from
                        // the dialog's countTime.
                        if (mDialogVoiceToText!!.filePaths.size > 1) {
                            val mergeResult = async(Dispatchers.Default) {
                                return@async AudioUtil().mergeAllSegments(
                                    mDialogVoiceToText!!.filePaths,
                                    "${CurrentTimeUtil.currentDateAndTimestampString()}.m4a"
                                )
                            }.await()
                            filePath = mergeResult!!.filePath
                            duration = mergeResult.allTime
                        } else if (mDialogVoiceToText!!.filePaths.size == 1) {
                            filePath = mDialogVoiceToText!!.filePaths[0]
                            duration =
                                CurrentTimeUtil.secondsToTimeString(mDialogVoiceToText!!.countTime)
                        }
                        //没有音频文件
                        if (filePath.isNullOrEmpty()) {
                            //直接添加轻听记录
                            model.addHearingRecord(
                                CurrentTimeUtil.currentDateAndTimestampString(),
                                Gson().toJson(mDialogVoiceToText!!.datas),
                                CurrentTimeUtil.currentDate(),
                                "",
                                "0"
                            )
                        } else {
                            //上传音频文件
                            val audioFile = File(filePath!!)
                            // The result comes back through the uploadAudioData observer, which
                            // adds the record. When there are no segments, filePath stays null and
                            // the branch above saves the record with an empty address and duration
                            // "0", without uploading.
                            model.uploadAudio(audioFile)
                        }
                    }
                }
            })
        )

        // 通过帮助类把弹窗挂到 DecorView
        DecorViewDialogHelper.showCustomDialog(
            requireActivity(),
            mDialogVoiceToText!!
        )
    }

    /**
     * A null or empty result changes nothing, so the previous entry and texts stay in place.
     */
    override fun onGetCurationListSuccess(data: BaseListResponse<SoulEntity>) {
        val response = data.result
        // 更新UI
        if (response != null && response.isNotEmpty()) {
            val firstItem = response[0]
            // 将第一条数据保存为全局属性
            firstSoulEntity = firstItem

            // 将数据保存到SharedPreferences，以便Activity可以在需要时读取
            saveFirstItemToPrefs(firstItem!!)
            // The qCon listener is set again on every successful load and always opens the latest
            // firstSoulEntity.
            binding.txTip1.setText(response[0].content)
            binding.txTip2.setText("-" + response[0].author + "-")
            binding.qCon.setOnGlobalSingleClickListener {
                startHeartActivityWithFirstItem(firstSoulEntity!!)
                // 跳转到心灵指南页面
            }

        }
    }

    /**
     * 将第一条数据SoulEntity保存到SharedPreferences
     * 以便Activity可以在需要时从SharedPreferences读取数据
     */
    private fun saveFirstItemToPrefs(firstItem: SoulEntity) {
        // A failure here is only logged. The screen and the click handlers still use the field
        // value.
        try {
            val sharedPreferences =
                requireActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()

            // 将SoulEntity对象转换为JSON字符串
            val json = Gson().toJson(firstItem)
            editor.putString(KEY_FIRST_ITEM, json)
            editor.putLong(KEY_LAST_UPDATE, System.currentTimeMillis())
            // apply writes in the background, so the timestamp and JSON are not on disk yet when
            // the next line logs success.
            editor.apply()

            Log.d("HearHelperFragment", "成功保存第一条数据到SharedPreferences")
        } catch (e: Exception) {
            Log.e("HearHelperFragment", "保存数据失败: " + e.message)
        }
    }

    /**
     * 启动HeartActivity，通过Intent传递第一条数据，失败时直接启动
     */
    private fun startHeartActivityWithFirstItem(firstItem: SoulEntity) {
        // If building or starting the intent throws, the catch starts HeartActivity again without
        // the JSON extra.
        try {
            val intent = Intent(requireActivity(), HeartActivity::class.java)

            // 使用Intent传递数据
            val json = Gson().toJson(firstItem)
            intent.putExtra("first_soul_entity", json)
            startActivity(intent)
        } catch (e: Exception) {
            Log.e("HearHelperFragment", "启动Activity失败: " + e.message)
            // 作为最后的尝试，直接启动Activity
            ActivityUtils.startActivity(requireActivity(), HeartActivity::class.java)
        }
    }

    private fun startPracticeActivityWithFirstItem(firstSoulEntity: SoulEntity) {
    }


    /**
     * Only the presenter is released here. The coroutine scope survives view recreation.
     */
    override fun onDestroyView() {
        Log.d("Fragment生命周期", "HearHelperFragment onDestroyView")
        super.onDestroyView()
        presenter.unBindView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels MainScope and every job launched from closeDialog. A merge or upload still in
        // progress is stopped, and no record is added for it.
        cancel()
    }
}
