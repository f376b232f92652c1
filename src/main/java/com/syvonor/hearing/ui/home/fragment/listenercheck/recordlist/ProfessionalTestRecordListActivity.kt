/*
 * Shows the signed-in user's audiogram records in a list and reacts to a tap in one of two ways,
 * chosen by the "type" extra. With type 0 the tap opens the record's detail screen. With any other
 * value the record is posted as a shareable link message and the screen closes. initView reads the
 * extras, shows a loading dialog, wires the list and presenter, and requests the list for the UID
 * stored in MMKV. The success callback fills the adapter, and onRequestFinish dismisses the
 * dialog.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck.recordlist

import android.util.Log
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.hearing.adapter.ProfessionalTestRecordListAdapter
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.event.MessageSendEvent
import com.syvonor.hearing.presenter.GetAudiogramInfoByAudiogramIdPresenter
import com.syvonor.hearing.presenter.GetAudiogramListByUserIdPresenter
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.request.ShareRequest
import com.syvonor.hearing.response.GetAudiogramListByUserIdResponse
import com.syvonor.hearing.response.GetHearingSyncListResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.ui.home.fragment.listenercheck.record.ProfessionalRecord1Activity
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.share.AppRoutes
import com.syvonor.hearing.util.share.MessageType
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import uni.UNIBC9BF5E.databinding.ActivityProfessionalTestRecordListBinding

class ProfessionalTestRecordListActivity :
    BaseNewActivity<ActivityProfessionalTestRecordListBinding>(),
    GetAudiogramListByUserIdPresenter.Callback, GetAudiogramInfoByAudiogramIdPresenter.Callback {

    /**
     * Read from the "type" extra in initData. A missing extra leaves it at 0, so the list opens
     * records by default.
     */
    private var type = 0 //0:打开听力档案 其他:作为消息分享听力档案

    private var mAdapter: ProfessionalTestRecordListAdapter? = null
    private var mGetAudiogramListByUserIdPresenter: GetAudiogramListByUserIdPresenter? = null
    private var mGetAudiogramInfoByAudiogramIdPresenter: GetAudiogramInfoByAudiogramIdPresenter? = null

    companion object {
        /**
         * @param type 0:打开听力档案 其他:作为消息分享听力档案
         */
        fun startProfessionalTestRecordListActivity(type: Int = 0) {
            ActivityUtils.startActivity(
                bundleOf(
                    "type" to type
                ),
                ProfessionalTestRecordListActivity::class.java
            )
        }
    }

    override fun getViewBinding(): ActivityProfessionalTestRecordListBinding {
        return ActivityProfessionalTestRecordListBinding.inflate(layoutInflater)
    }

    /**
     * initData runs before the click listener is installed, so every tap sees the final type. The
     * loading dialog shown here stays up until onRequestFinish.
     */
    override fun initView() {
        binding?.let {
            setViewMarginTopBarStatue(it.bar)
        }
        initData()
        Log.d(TAG, "initView: showLoadingDialog")
        showLoadingDialog("")
        initClick()
        
        val adapter = ProfessionalTestRecordListAdapter()
        adapter.setOnItemClickListener { parent, holder, position ->
            val record = adapter.getItem(position)
            if (type == 0) {
                // audiogramId is asserted non-null, so a record without an id throws here. The
                // second argument is passed as 1 on both paths that open this screen.
                ProfessionalRecord1Activity.startProfessionalRecord1Activity(record.audiogramId!!, 1)
            } else {// 其他情况都作为链接消息分享听力档案
                // The link title appends a fixed suffix to the nickname. Missing ear ratings are
                // sent as "0" and missing masked-detection flags as false. Note that the right-ear
                // flag is passed before the left-ear flag, while the ratings go left then right.
                EventBus.getDefault().post(MessageSendEvent(
                    ShareRequest(
                        record.nickName + "的听力档案",
                        "",
                        AppRoutes.HEARING_FILE.linkType,
                        AppRoutes.HEARING_FILE.withId(record.audiogramId!!),
                        (record.leftEarRating ?: 0).toString(),
                        (record.rightEarRating ?: 0).toString(),
                        (record.rightEarMaskedDetection ?: false),
                        (record.leftEarMaskedDetection ?: false),
                        null,
                        id = record.audiogramId
                    ),
                    MessageType.Link.valueStr
                ))

                // The screen closes right after posting, so the subscriber handles the share after
                // this activity is gone.
                finish()
            }
        }
        mAdapter = adapter
        binding?.recyclerView?.let {
            RecyclerViewUtil.addSpace(
                it,
                binding?.recyclerView?.layoutManager as LinearLayoutManager,
                resources.getDimensionPixelSize(cn.garnotia.commonsize.R.dimen.normal_25dp)
            )
            binding?.recyclerView?.adapter = mAdapter
        }

        // The presenter is bound before the request, so its callbacks reach this activity.
        mGetAudiogramListByUserIdPresenter = GetAudiogramListByUserIdPresenter().apply {
            bindView(this@ProfessionalTestRecordListActivity)
        }
        mGetAudiogramListByUserIdPresenter?.getAudiogramListByUserId(
            BaseRequest(
                MMKV.defaultMMKV().getString("UID", "")!!
            )
        )
    }

    private fun initClick() {
        binding?.let {
            it.bar.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar?) {
                    finish()
                }
            })
        }
    }

    private fun initData() {
        val bundle = intent.extras
        if (bundle != null) {
            type = bundle.getInt("type")
        }
    }

    override fun onGetAudiogramListByUserIdSuccess(data: BaseNewResponse<MutableList<GetAudiogramListByUserIdResponse>>) {
        // Either of two status codes counts as success. Any other code shows the server message,
        // and the list keeps its current contents.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // setNewData replaces the whole list rather than appending to it.
            mAdapter?.setNewData(data.data)
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    override fun onDestroy() {
        // Both presenters are detached from the activity before the base class tears down.
        mGetAudiogramListByUserIdPresenter?.unBindView()
        mGetAudiogramInfoByAudiogramIdPresenter?.unBindView()
        super.onDestroy()
    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {
        // Only the default of the list presenter's callback is invoked. The dialog is dismissed
        // after that.
        super<GetAudiogramListByUserIdPresenter.Callback>.onRequestFinish(presenter, request)
        dismissLoadingDialog()
        Log.d(TAG, "onRequestFinish: dismissLoadingDialog")
    }

    override fun onGetAudiogramInfoByAudiogramIdSuccess(data: BaseNewResponse<GetHearingSyncListResponse>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            ProfessionalRecord1Activity.startProfessionalRecord1Activity(
                data.data.audiogramId!!,
                1
            )
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

}
