/*
 * Shows a non-cancelable bottom dialog for editing one hearing test record and saving it to the
 * server. onCreate styles the dialog, builds the list and title bar, then fills the adapter with
 * the passed record turned into edit items. The right title action reads the edited record back
 * from the adapter. If neither ageRange nor ageGroup is 1, it sends the record through a presenter
 * that answers via the Callback interface; otherwise it shows a notice instead. A success code
 * posts a refresh event and closes the dialog.
 */
package com.syvonor.hearing.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.core.view.GravityCompat
import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.DialogStyleUtils
import com.syvonor.commonlibrary.dialog.dpToPx
import com.syvonor.hearing.adapter.ProfressionalTestInfoEditAdapter
import com.syvonor.hearing.event.ReGetHearingSyncListEvent
import com.syvonor.hearing.itemdecoration.LastItemBottomMarginDecoration
import com.syvonor.hearing.presenter.UpdataHearingSyncPresenter
import com.syvonor.hearing.response.GetHearingSyncListResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import uni.UNIBC9BF5E.databinding.DialogProfessionalTestRecordEditBinding

class ProfressionalTestRecordEditDialog(
    private val context: Context,
    val getHearingSyncListResponse: GetHearingSyncListResponse
) : Dialog(context), UpdataHearingSyncPresenter.Callback, CoroutineScope by MainScope() {
    /**
     * Assigned in onCreate, so no view access may happen before it runs.
     */
    private lateinit var binding: DialogProfessionalTestRecordEditBinding
    /**
     * Created in initView, which onCreate calls before initData, because initData writes into it.
     */
    private lateinit var mProfressionalTestInfoEditAdapter: ProfressionalTestInfoEditAdapter
    /**
     * Stays null until the first save tap, and a new presenter is made on each tap;
     * onDetachedFromWindow therefore uses a safe call.
     */
    var mUpdataHearingSyncPresenter: UpdataHearingSyncPresenter? = null
    
    /**
     * Kept as a field so the notice's own positive-button lambda can dismiss it.
     */
    private var dialog: MaterialConfirmationDialog? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both cancel flags are false, so only the left title action or a successful save closes
        // the dialog.
        DialogStyleUtils.setupBottomRoundDialog(
            this,
            uni.UNIBC9BF5E.R.drawable.dialog_bg49,
            cancelable = false,
            canceledOnTouchOutside = false
        )
        binding = DialogProfessionalTestRecordEditBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    private fun initData() {
        mProfressionalTestInfoEditAdapter.setNewData(
            getHearingSyncListResponse.changeToProfressionalTestInfoEditBean()
        )
    }

    private fun initView() {
        mProfressionalTestInfoEditAdapter = ProfressionalTestInfoEditAdapter(context)
        binding.recyclerView.apply {
            addItemDecoration(LastItemBottomMarginDecoration(context.dpToPx(15)))
            adapter = mProfressionalTestInfoEditAdapter
        }
        iniClick()
    }

    private fun iniClick() {
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                dismiss()
            }

            override fun onRightClick(titleBar: TitleBar?) {
                // The adapter rebuilds the response from the user's edits, so the original
                // constructor argument is left unchanged.
                val currentGetHearingSyncListResponse = mProfressionalTestInfoEditAdapter.getCurrentGetHearingSyncListResponse()
                // Age group 1 (0-8 years) cannot be edited here; show the notice instead
                if (currentGetHearingSyncListResponse.ageRange != 1&&currentGetHearingSyncListResponse.ageGroup!=1) {
                    mUpdataHearingSyncPresenter = UpdataHearingSyncPresenter().apply {
                        bindView(this@ProfressionalTestRecordEditDialog)
                    }
                    launch {
                        withContext(Dispatchers.IO) {
                            // Falls back to an empty user id if no "UID" entry has been stored.
                            currentGetHearingSyncListResponse.userId = MMKV.defaultMMKV()
                                .getString("UID", "")
                            // The valuation id is copied from the record the dialog was opened
                            // with, not from the adapter's rebuilt copy.
                            currentGetHearingSyncListResponse.initialValuationId =
                                getHearingSyncListResponse.initialValuationId
                            // Runs on the IO dispatcher; the non-null assertion holds because the
                            // presenter was assigned just above on the main thread.
                            mUpdataHearingSyncPresenter!!.updataHearingSync(
                                currentGetHearingSyncListResponse
                            )
                        }
                    }
                }else{
                    // Reached when either ageRange or ageGroup equals 1, because the save branch
                    // needs both to differ from 1.
                    show08Dialog()
                }
            }
        })
    }
    private fun show08Dialog() {
        // The notice tells parents to get children aged 0-8 checked at a hospital or hearing
        // centre, and it has only a confirm button.
        dialog = MaterialConfirmationDialog.Builder(context)
            .setTitle("温馨提示")
            .setContent("根据儿童听力检测规范，0-8岁婴幼儿的听力评估需在专业医疗机构进行，通过耳声发射(OAE)、脑干诱发电位(ABR)、声阻抗、多频稳态等客观听力检查，以及视觉强化测听(VRA)、游戏测听等行为测听。\n" +
                    "若您的孩子在此年龄段，建议前往医院或专业的听力中心完成检查，以确保结果准确性。\n" +
                    "日常生活中，可观察孩子对声音的反应(如转头寻找声源、语言发育等)，若有疑虑请及时就医。")
            .setContentSize(cn.garnotia.commonsize.R.dimen.normal_34sp)
            .setContentGravity(GravityCompat.START)
            .setPositiveButton("确定") { dialog?.dismiss() }
            .setNativeGone()
            .setCancelableOutside(false)
            .setCancelable(false)
            .build()
        dialog?.showDialog(context)
    }
    override fun onDetachedFromWindow() {
        mUpdataHearingSyncPresenter?.unBindView()
        // Only the launched jobs are cancelled, so the MainScope itself stays usable.
        coroutineContext.cancelChildren()
        super.onDetachedFromWindow()
    }

    override fun onUpdataHearingSyncSuccess(data: BaseResponse) {
        // Either of two status codes counts as success. Any other code shows the server message
        // and leaves the dialog open so the user can try again.
        if (data.code==HttpStatus.HTTP_STATUS_OK.getCode()||data.code==HttpStatus.HTTP_STATUS_200.getCode()){
            // Listeners for this event are expected to reload the hearing record list so it shows
            // the update.
            EventBus.getDefault().post(ReGetHearingSyncListEvent())
            ToastUtils.showShort("更新成功")
            dismiss()
        }else   ToastUtils.showShort(data.msg)
    }
}
