/*
 * Shows a chat session's settings screen built from a MessageActivityBean passed in the launch
 * extras. initView binds the click listeners first and then loads the bean, which is fine because
 * the listeners read the bean, session id and friend id only when tapped. The buttons open the
 * dated chat history, start InformaActivity with the friend id, and clear the chat through
 * MessageInfoViewModel after the user confirms in an overlay dialog. The companion starter and
 * initData must agree on the "bean" extra key.
 */
package com.syvonor.hearing.ui.message

import androidx.activity.viewModels
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.ui.heargroup.InformaActivity
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.view.dialog.DialogConfirmationNewView
import com.syvonor.hearing.view.dialog.DialogConfirmationNewViewBean
import com.syvonor.hearing.view.dialog.DialogConfirmationNewViewInterface
import com.syvonor.hearing.viewmodel.MessageInfoViewModel
import uni.UNIBC9BF5E.databinding.ActivityMessageInfoBinding

class MessageInfoActivity : BaseNewActivity<ActivityMessageInfoBinding>() {
    private val model:MessageInfoViewModel by viewModels()
    private lateinit var bean : MessageActivityBean
    private lateinit var sessionId:String
    private lateinit var friendId:String

    override fun getViewBinding(): ActivityMessageInfoBinding {
        return ActivityMessageInfoBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)
        initClick()
        initData()
    }

    private fun initData() {
        // If the intent carries no extras, bean, sessionId and friendId stay unset, and any later
        // click that reads them throws UninitializedPropertyAccessException.
        intent.extras?.let {
            bean = it.getSerializable("bean") as MessageActivityBean
            sessionId = bean.sessionId
            friendId = bean.friendId.toString()
        }
    }

    private fun initClick() {
        binding.chatHistory.setOnGlobalSingleClickListener{
            MessageDateHistoryActivity.startMessageDateHistoryActivity(bean)
        }

        binding.txClear.setChangeAlphaWhenPress(false)
        binding.txClear.setOnGlobalSingleClickListener{
            showRemoveChatDialog()
        }

        binding.txInform.setChangeAlphaWhenPress(false)
        binding.txInform.setOnGlobalSingleClickListener{
            InformaActivity.startInformaActivity(friendId,3)
        }

        binding.bar.setOnTitleBarListener(object : OnTitleBarListener{
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
    }

    /**
     * Built lazily on first use and then kept, so repeated taps reuse one dialog view.
     */
    private var mRemoveChatDialog : DialogConfirmationNewView? = null
    private fun showRemoveChatDialog() {
        if(mRemoveChatDialog == null){
            mRemoveChatDialog = DialogConfirmationNewView(this,
                null,
                DialogConfirmationNewViewBean("提示",null,"确定清空聊天记录吗？"),
                null)
        }
        // The listener is set again on each show. Both buttons detach the dialog from the
        // activity's decor view.
        mRemoveChatDialog!!.setMInterface(object : DialogConfirmationNewViewInterface {
            override fun onCancleClick() {
                DecorViewDialogHelper.removeDialog(this@MessageInfoActivity,mRemoveChatDialog!!)
            }

            override fun onOkClick() {
                DecorViewDialogHelper.removeDialog(this@MessageInfoActivity,mRemoveChatDialog!!)
                // The chat is cleared only on confirm, after the dialog is removed, using the
                // session id read in initData.
                model.clearChat(sessionId)
            }
        })
        DecorViewDialogHelper.showCustomDialog(this, mRemoveChatDialog!!)
    }

    companion object{
        fun startMessageInfoActivity(bean: MessageActivityBean){
            // The key must match the one getSerializable reads in initData.
            val bundle = bundleOf(
                "bean" to bean
            )
            ActivityUtils.startActivity(bundle,MessageInfoActivity::class.java)
        }
    }
}
