/*
 * Runs one chat screen in two modes: type 0 pages through the current conversation with
 * GetChatListPresenter, and type 1 browses history through MessageHistoryViewModel, using anchors
 * and a direction. Outgoing messages are posted on EventBus as SendWebSocketMessageEvent. The
 * WebSocket status events that come back decide whether a message is added to the list, triggers a
 * history reload, or is kept for a resend after reconnecting. The adapter list holds the newest
 * message at index 0. Timestamp rows are shown only when at least five minutes separate messages.
 * The WebSocketService binding follows onResume and onStop, while EventBus registration spans
 * initView to onDestroy.
 */
package com.syvonor.hearing.ui.message

import android.app.Dialog
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.syvonor.commonlibrary.dialog.dpToPx
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.adapter.MessageAdapter
import com.syvonor.hearing.adapter.MessageAdapterInterface
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.bean.MessageEntity
import com.syvonor.hearing.event.ClearChatEvent
import com.syvonor.hearing.event.MessageCloseDialogingEvent
import com.syvonor.hearing.event.MessageSendEvent
import com.syvonor.hearing.extend.showBottomToastShort
import com.syvonor.hearing.presenter.ClearUnreadPresenter
import com.syvonor.hearing.presenter.GetChatListPresenter
import com.syvonor.hearing.request.GetChatListRequest
import com.syvonor.hearing.request.ShareRequest
import com.syvonor.hearing.response.GetChatListResponse
import com.syvonor.hearing.response.MessageItem
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.ui.business.detailinfo.ImageShowActivity
import com.syvonor.hearing.ui.message.websocket.WebSocketService
import com.syvonor.hearing.ui.message.websocket.bean.MessageActivityInitWebSocketEvent
import com.syvonor.hearing.ui.message.websocket.event.SendWebSocketMessageEvent
import com.syvonor.hearing.ui.message.websocket.event.WebSocketMessageEvent
import com.syvonor.hearing.ui.message.websocket.event.WebSocketSendMessageStatuEvent
import com.syvonor.hearing.ui.message.websocket.event.WebSocketStatusEvent
import com.syvonor.hearing.ui.my.friend.FriendDetailActivity
import com.syvonor.hearing.ui.store.StoreDetailCertifiedActivity
import com.syvonor.hearing.util.ClipboardUtil
import com.syvonor.hearing.util.DateUtils
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.util.picture.CameraSelectUtil
import com.syvonor.hearing.util.picture.PictureSelectUtil
import com.syvonor.hearing.util.picture.PictureSelectUtilInterface
import com.syvonor.hearing.view.calendar.CustomCalendarView
import com.syvonor.hearing.view.dialog.DialogConfirmationNewView
import com.syvonor.hearing.view.dialog.DialogConfirmationNewViewBean
import com.syvonor.hearing.view.dialog.DialogConfirmationNewViewInterface
import com.syvonor.hearing.viewmodel.MessageHistoryViewModel
import com.syvonor.hearing.viewmodel.MessageInfoViewModel
import com.syvonor.hearing.viewmodel.MessageViewModel
import com.luck.picture.lib.entity.LocalMedia
import com.zyyoona7.popup.EasyPopup
import com.zyyoona7.popup.YGravity
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.DialogLogoutBinding
import uni.UNIBC9BF5E.databinding.PopMessageCopyDelBinding
import uni.UNIBC9BF5E.databinding.ActivityMessageBinding

/**
 * Implements both presenter callbacks, so load results for type 0 and the unread-clear result
 * arrive here directly, while history results arrive through a LiveData observer.
 */
class MessageActivity: BaseNewActivity<ActivityMessageBinding>(), ClearUnreadPresenter.Callback, GetChatListPresenter.Callback {
    private var mPageNum = 1
    private var mPageSize = 10
    val model: MessageViewModel by viewModels()
    private val mMessageInfoViewModel: MessageInfoViewModel by viewModels()
    private val historyModel: MessageHistoryViewModel by viewModels()

    /**
     * Each history direction keeps its own page counter, advanced by the pull-down or load-more
     * listener; load() for type 1 positions the request by mDirection and the matching anchor
     * rather than by these counters.
     */
    private var mNextPageNum:Int = 1     //历史（增序）
    private var mPrevPageNum = 1     //历史（降序）
    private lateinit var mAdapter: MessageAdapter
    var mClearUnreadPresenter: ClearUnreadPresenter? = null
    private var mGetChatListPresenter: GetChatListPresenter = GetChatListPresenter()


    /**
     * Input over this many characters is warned about while typing and refused on send, so 2000
     * characters send but 2001 do not.
     */
    private val maxLength = 2000
    private var mPictureSelectUtil: PictureSelectUtil? = null
    private val selectedImages: MutableList<LocalMedia> = mutableListOf()
    /**
     * Holds the URL of the image just sent, so that the adapter's load callback can recognise it
     * and scroll to it once.
     */
    private var sendImagePath: String? = null
    /**
     * Shared by the type 0 first-page handling (one-time link share) and the history observer
     * (one-time jump to the end), so whichever path runs first consumes it.
     */
    private var isFirst = true

    private val mCameraSelectUtil: CameraSelectUtil by lazy {
        CameraSelectUtil(this, MessageActivityCameraCallback(this))
    }

    var type : Int = 0//type 1历史 0为当前详情
    private var isServiceBound = false

    //websoket
    private var sendFaileMessage: MessageEntity? = null
    protected var webSocketService: WebSocketService? = null


    //历史消息
    lateinit var myUid: String
    /**
     * Either "next" or "prev"; it picks both the anchor passed by load() and which branch the
     * history observer takes.
     */
    private var mDirection = "next" // 分页方向
    private var anchorTimeNext = "" // 分页锚点
    private var anchorTime = ""
    /**
     * Becomes 1 after a successful send in history mode, asking for the newest messages; while it
     * is 0 in type 1, incoming socket messages are ignored.
     */
    private var latest = 0
    var targetDate = ""
    var selectedDay: CustomCalendarView.CalendarDay? = null
    private var senddata: MessageEntity? = null
    /**
     * 1 means the next "next" history result must be rebuilt around senddata, the message just
     * sent; 0 means a normal paging merge.
     */
    private var historyDataType = 0

    private var request: ShareRequest? = null
    /**
     * Keeps the original link event, because a failed link can only be rebuilt from its request
     * object and not from the stored entity.
     */
    private var sendFaileLinkMessage: MessageSendEvent? = null

    /**
     * Delegates.notNull throws if read before initData assigns it, so nothing may touch bean
     * earlier in initView.
     */
    var bean: MessageActivityBean by Delegates.notNull()

    companion object {
        // Shared by all instances and true only between onResume and onPause; it gates cancelling
        // the notification for the open session.
        var isVisible = false
        // initData reads these extras back with getSerializable, so the bean, request and selected
        // day travel as Serializable values.
        fun startMessageActivity(bean: MessageActivityBean, request: ShareRequest ?= null, type: Int= 0, selectedDay: CustomCalendarView.CalendarDay ?= null){
            ActivityUtils.startActivity(bundleOf("bean" to bean,"request" to request,"type" to type,"selectedDay" to selectedDay), MessageActivity::class.java)
        }
    }

    override fun getViewBinding() = ActivityMessageBinding.inflate(layoutInflater)

    /**
     * Order matters here: EventBus is registered before any send or status event can arrive, and
     * initData must run before the adapter is built because the adapter receives bean.
     */
    override fun initView() {
        // 注册EventBus
        EventBus.getDefault().register(this)

        setViewMarginTopBarStatue(binding.imgBack)

        //键盘监听器
        addKeyBoardListener()

        // 添加键盘可见性变化监听
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener {
            // Treats the keyboard as open when more than 15% of the decor height is hidden, for
            // example a 2000 px decor with a visible bottom of 1100 px gives 900 > 300.
            val r = Rect()
            window.decorView.getWindowVisibleDisplayFrame(r)
            val heightDiff = window.decorView.height - r.bottom

            val isKeyboardVisible = heightDiff > window.decorView.height * 0.15

            // 显示或隐藏遮罩层
            if (binding.touchOverlay.isVisible != isKeyboardVisible) {
                // Assigned only when the state changes, because this listener fires on every
                // layout pass.
                binding.touchOverlay.isVisible = isKeyboardVisible
            }
        }

        // 绑定视图
        mGetChatListPresenter.bindView(this)

        // Observers first: initData loads on a background thread through historyModel, and a lazy view model
        // first reached from two threads at once can be made twice, leaving the reply with a model nobody observes.
        addObserve()
        // 初始化部分数据
        initData()

        // Built after initData because the adapter takes bean, which is only assigned there.
        mAdapter = MessageAdapter(this,bean,object :MessageAdapterInterface{
            override fun onClickFriendIcon(id: String) {
                FriendDetailActivity.startFriendDetailActivity(id)
            }

            override fun onLongClick(position: Int, bean: MessageItem, v: View) {
                //弹窗
                showPopDialog(v,bean,position)
            }

            override fun onRetryClick(position: Int, md: MessageItem) {
                //重传
                showRetryDialog(md,position)
            }

            override fun onImageLoadSuccess(path: String) {
                // Scrolls to the newest row either while type 0 shows its first page or when the
                // loaded image is the one just sent; clearing sendImagePath stops later reloads of
                // the same image from scrolling again.
                val shouldRefresh = path == sendImagePath
                if ((type == 0 && mPageNum == 1) || shouldRefresh) {
                    if (shouldRefresh) {
                        sendImagePath = null
                    }
                    scrollHandler.let {
                        if (scrollHandler == null) scrollHandler = Handler(Looper.getMainLooper())
                        // Removing before posting debounces: several images finishing within 300
                        // ms produce a single scroll to position 0.
                        scrollHandler!!.removeCallbacks(scrollRunnable)
                        scrollHandler!!.postDelayed(scrollRunnable, 300)
                    }
                }
            }

            override fun showBigImage(imgPath: String) {
                ImageShowActivity.startImageShowActivity(imgPath)
            }

        })

        binding.recyclerView.adapter = mAdapter

        binding.edInput.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                 s?.let {
                        // Only warns; the text is not trimmed, and the length check on send is
                        // what refuses it.
                        if (it.isNotEmpty() && it.length > maxLength) {
                            showBottomToastShort("字数超$maxLength")
                        }
                    }
            }

        })

        //点击事件绑定
        initClick()
        //滚动事件监听
        initSmart()
    }

    private var retryCount = 0
    private var mRetryDialog: DialogConfirmationNewView? = null
    /**
     * The dialog is created once and reused for every failed row.
     */
    private fun showRetryDialog(md: MessageItem,position: Int) {
        if(mRetryDialog == null){
            mRetryDialog = DialogConfirmationNewView(this, bean = DialogConfirmationNewViewBean(content = "重发该消息？", positiveButtonText = "重新发送"))
        }

        // Reassigned on every call so the callbacks capture this call's message and position
        // rather than those of the first retry.
        mRetryDialog!!.mInterface = object :DialogConfirmationNewViewInterface{
            override fun onOkClick() {
                DecorViewDialogHelper.removeDialog(this@MessageActivity,mRetryDialog!!)
                // The failed row is removed first, and the content goes out as a new text message
                // that reappears through the send-status event.
                mAdapter.delete(position)
                sendText(md.content?:"")
            }

            override fun onCancleClick() {
                DecorViewDialogHelper.removeDialog(this@MessageActivity,mRetryDialog!!)
            }

        }

        DecorViewDialogHelper.showCustomDialog(this@MessageActivity,mRetryDialog!!)

    }

    private var mCirclePop: EasyPopup? = null
    /**
     * The popup is built once at 73 dp wide with a 0.4 dim; the binding and listeners are renewed
     * on each show so they refer to the pressed message.
     */
    private fun showPopDialog(v: View,bean: MessageItem,position: Int) {
        if (mCirclePop == null) {
            mCirclePop = EasyPopup.create()
                .setContentView(this@MessageActivity, R.layout.pop_message_copy_del)
                .setWidth(dpToPx(this@MessageActivity, 73))
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setDimValue(0.4f)
                .apply()
        }

        // Copy is offered only for text messages, since other types carry content that is not
        // plain text.
        val bind = PopMessageCopyDelBinding.bind(mCirclePop!!.contentView)
        bind.txCopy.visibility = if (bean.messageType == "text") View.VISIBLE else View.GONE
        mCirclePop!!.showAtAnchorView(
            v,
            YGravity.ABOVE,
            0,
            0,
            0
        )

        // Listeners are replaced each time; without this the first pressed message would be copied
        // or deleted forever.
        bind.txCopy.setOnGlobalSingleClickListener {
            ClipboardUtil.setClipboard(this@MessageActivity,bean.content?:"")
            ToastUtils.showShort("已复制到剪切板")
            mCirclePop!!.dismiss()
        }

        bind.txDel.setOnGlobalSingleClickListener {
            showLogoutDialog(bean,position)
            mCirclePop!!.dismiss()
        }

    }

    // 显示删除消息确认对话框
    private fun showLogoutDialog(bean: MessageItem,position: Int) {
        // The position is kept both here and on the view model, because the removeChatData
        // observer reads the activity field to delete the row after the server confirms.
        delMessageItem = bean
        delPosition = position
        mMessageInfoViewModel.delPosition = position
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setGravity(Gravity.BOTTOM)

        val dialogView = DialogLogoutBinding.inflate(LayoutInflater.from(dialog.context))
        dialog.setContentView(dialogView.root)

        dialogView.txTip.text = "确定删除该条消息？"


        dialogView.btnSure.text = "确定"

        dialogView.btnSure.setOnClickListener {
            dialog.dismiss()
            // 执行确认操作
            if(!bean.sessionId .isNullOrEmpty() && !bean.id.isNullOrEmpty()){
                // Called only when both ids are present; id is converted with toInt, so it must be
                // a decimal integer string.
                mMessageInfoViewModel.removeChat(bean.sessionId.toString(), bean.id.toInt())
            }

        }


        dialogView.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        // Set after show() so that the full-width, wrap-height size applies to the window that is
        // now displayed.
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    private var delMessageItem: MessageItem? = null
    private var delPosition = -1
    /**
     * Registers the delete, image-upload and history observers; initView calls this before
     * initData starts loading.
     */
    private fun addObserve() {
        mMessageInfoViewModel.removeChatData.observe(this){
            if(it.first){
                Log.d(TAG, "removeChatData delPosition：$delPosition")
                // Resetting to -1 means a repeated delivery of the same success cannot delete a
                // second row.
                if(delPosition != -1){
                    mAdapter.delete(delPosition)
                    delPosition = -1
                    mMessageInfoViewModel.delPosition = -1
                }
            }
        }

        //获取发送图片返回图片
        model.imagePath.observe(this){path->
            sendImage(path!!)
        }
        //获取历史聊天返回消息列表
        historyModel.getUserChatPrevMessage.observe(this){data->
            data.data?.let { history ->
                if (history.isNotEmpty()) {
                    // The current adapter contents act as the base that new pages are merged with
                    // or appended to.
                    val currentData = mAdapter.data

                    // sendTime strings in yyyy-MM-dd HH:mm:ss sort chronologically as text, so
                    // this yields newest first, with null times placed last.
                    val sortedHistory = history.sortedByDescending { it.sendTime }

                    // "prev" pages are older messages: they are appended after the current rows,
                    // and hasMore decides whether pull-down stays enabled.
                    if (mDirection == "prev") {
                        anchorTime = data.prevAnchor ?: ""

                        val processedData = if (currentData.isEmpty()) {
                            calculateTimeDisplay(sortedHistory, true)
                        } else {
                            mergeAndCalculateTime(currentData, sortedHistory, true)
                        }

                        mAdapter.appendData(processedData)

                        if (data.hasMore == false) {
                            binding.smartRefreshLayout.setEnableRefresh(false)
                        } else {
                            binding.smartRefreshLayout.setEnableRefresh(true)
                        }
                    } else {
                        // The first "next" result also fixes the prev anchor if none is set yet,
                        // so that later pull-downs have a starting point.
                        if (anchorTime.isEmpty()) {
                            anchorTime = data.prevAnchor ?: ""
                        }
                        anchorTimeNext = data.nextAnchor ?: ""

                        // After a send in history mode, the list is replaced by the sent message
                        // followed by the newest history, and load-more is switched off.
                        if (historyDataType == 1) {
                            binding.smartRefreshLayout.setEnableLoadMore(false)

                            val list = mutableListOf(senddata!!.data!!)
                            list.addAll(sortedHistory)

                            val processedList = calculateTimeDisplay(list, true)

                            mAdapter.setNewData(processedList)
                        } else {
                            // The last visible position is read before replacing the data, so the
                            // viewport can be restored afterwards.
                            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

                            val processedData = if (currentData.isEmpty()) {
                                calculateTimeDisplay(sortedHistory, true)
                            } else {
                                // New rows go in front of the current ones, and their time flags
                                // are seeded from the last time-showing row of the current list.
                                mergeAndCalculateTime(currentData, sortedHistory, false) + currentData
                            }

                            mAdapter.setNewData(processedData)

                            // Posted so the scroll runs after the new data has been laid out.
                            binding.recyclerView.post {
                                if (isFirst) {
                                    isFirst = false
                                    binding.recyclerView.scrollToPosition(mAdapter.itemCount - 1)
                                } else {
                                    // Shifts by the number of rows added in front, so if row 4 was
                                    // the last visible and 10 arrived, the view moves to row 14
                                    // and stays on the same message.
                                    val newPosition = lastVisiblePosition + sortedHistory.size
                                    layoutManager.scrollToPosition(newPosition)
                                }
                            }
                        }
                    }
                }
            }


            // Both indicators are finished on every result, including empty ones, so the refresh
            // header never stays spinning.
            binding.smartRefreshLayout.finishRefresh()
            binding.smartRefreshLayout.finishLoadMore()
        }
    }

    // 计算每条消息是否显示时间（间隔5分钟以上才显示）
    private fun calculateTimeDisplay(messages: List<MessageItem>, isDescending: Boolean = true, lastTime: String ?= null): List<MessageItem> {
        // Walks a newest-first list from its oldest end and flags a row to show its time when it
        // is at least 300000 ms from the last flagged time, either earlier or later; lastTime
        // seeds that reference and mergeAndCalculateTime picks it from existing rows.
        if (messages.isEmpty()) return messages

        // 对于增序数据，我们需要确保它是降序的，以便正确计算时间显示
        val sortedMessages = if (!isDescending) {
            messages.sortedByDescending { it.sendTime }
        } else {
            messages
        }

        // With no seed, the oldest parseable message always shows its time.
        var time: Long? = lastTime?.toTimestamp()

        // 从最早的消息开始（逆序遍历降序列表）
        for (message in sortedMessages.reversed()) {
            // A row whose time cannot be parsed is hidden and does not move the reference time.
            var currentTime = message.sendTime?.toTimestamp()?:0L
            if(currentTime == 0L){
                message.showTime = false
                continue
            }

             // Example with no seed: 10:00 is shown, 10:03 is hidden (3 min), and 10:06 is shown
             // because it is 6 minutes from 10:00, the last shown time, not from 10:03.
             if ((time == null) || (time != null && (time- currentTime) >= 300000) || (time != null && (currentTime - time) >= 300000)){
                message.showTime = true
                time = currentTime
            } else {
                message.showTime = false
            }
        }
        // The items are flagged in place, and the returned list keeps newest-first order.
        return sortedMessages
    }

    // 时间字符串转时间戳，解析失败返回0
    fun String?.toTimestamp(): Long {
        // A new formatter is built on each call; null, empty or unparseable text all give 0, which
        // callers treat as "no time".
        return if (!this.isNullOrEmpty()) {
            try {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(this)?.time ?: 0L
            } catch (e: Exception) {
                0L
            }
        } else {
            0L
        }
    }

    // 合并新旧数据并计算时间显示
    private fun mergeAndCalculateTime(
        oldList: List<MessageItem>,
        newList: List<MessageItem>,
        isLoadingNext: Boolean = false
    ): List<MessageItem> {
        // 找到旧数据中显示时间的参考消息
        val lastTimeMessage = if (isLoadingNext) {
            // 从列表开头找第一条显示时间的消息
            oldList.firstOrNull { it.showTime }?.sendTime
        } else {
            // 从列表末尾找最后一条显示时间的消息
            oldList.lastOrNull { it.showTime }?.sendTime
        }

        // 处理新数据
        return calculateTimeDisplay(newList, true, lastTimeMessage)
    }


    //发送图片消息
    private fun sendImage(value: String) {
        // The same URL fills both fields of the image payload, and sendImagePath is remembered for
        // the one-time scroll in onImageLoadSuccess.
        Log.d(TAG, "sendImage: "+value )
        val messageStr = """{"originUrl": "$value","compressUrl": "$value"}""".trimIndent()
        sendImagePath = value
        // Posted sticky, so a subscriber that registers after this call still receives the event.
        EventBus.getDefault().postSticky(SendWebSocketMessageEvent(Gson().toJson(model.createMessage(messageStr, "image"))))
    }

    //发送文字消息
    private fun sendText(sendStr: String) {
        // Text and image sends are sticky, and the status event decides whether the message is
        // shown or kept for a resend.
        EventBus.getDefault().postSticky(SendWebSocketMessageEvent(Gson().toJson(model.createMessage(sendStr, "text"))))
    }
    //发送链接消息
    private fun sendLink(event: MessageSendEvent) {
        // Unlike text and image, links use a plain post, and the event is kept so that
        // connectWebSocketState can rebuild it after a reconnect.
        sendFaileLinkMessage = event
        EventBus.getDefault().post(SendWebSocketMessageEvent(Gson().toJson(model.createMessage(Gson().toJson(event.request), event.type))))
    }


    /**
     * When the keyboard opens, the extra-actions panel is closed and the list jumps to the newest
     * message, so the two never share the screen.
     */
    private fun addKeyBoardListener() {
        ImmersionBar.with(this)
            .reset()
            .keyboardEnable(true)  // 启用键盘监听
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED)
            .setOnKeyboardListener { isPopup, keyboardHeight ->
                if (isPopup) {
                    Log.d(TAG, "键盘打开")
                    if(binding.conMore.isVisible){
                        binding.conMore.isVisible = binding.conMore.isVisible.not()
                    }

                    binding.recyclerView.scrollToPosition(0)

                } else {
                    Log.d(TAG, "键盘收起")
                }
            }
            .init()
    }

    private fun initClick() {

        binding.imgAdd.setOnGlobalSingleClickListener {
            // Opening the panel hides the keyboard and scrolls to the newest message; closing it
            // does nothing else.
            binding.conMore.isVisible = binding.conMore.isVisible.not()
            if(binding.conMore.isVisible) {
                hideKeyboard(this@MessageActivity)
                binding.recyclerView.scrollToPosition(0)
            }
        }

        binding.imgSend.setOnGlobalSingleClickListener {
            val input = binding.edInput.text.toString()
            // Empty input is ignored; otherwise the input is cleared only after a send within the
            // length limit.
            if(input.isNotEmpty()) {
                if(input.length> maxLength){
                    showBottomToastShort("发送失败：发送字数超$maxLength")
                } else {
                    sendText(input)
                    binding.edInput.setText("")
                }
            }
        }

        binding.imgImgSelect.setOnGlobalSingleClickListener {
            selectPicture()
        }
        binding.imgImg2.setOnGlobalSingleClickListener {
            mCameraSelectUtil.openCamearWithPowerCheck()
        }
        binding.imgImg3.setOnGlobalSingleClickListener(onClick = MessageActivityProductCompareClick)
        binding.imgImg4.setOnGlobalSingleClickListener(onClick = MessageActivityProfessionalTestClick)
        binding.imgMore.setOnGlobalSingleClickListener {
            MessageInfoActivity.startMessageInfoActivity(bean)
        }

        binding.imgBack.setOnGlobalSingleClickListener {
            finish()
        }

        // touchOverlay 点击事件
        binding.touchOverlay.setOnClickListener {
            // Tapping the overlay closes both the keyboard and the panel and drops focus, which in
            // turn hides the overlay through the focus listener.
            Log.d("Message", "覆盖层点击事件")
            hideKeyboard(this@MessageActivity)
            binding.conMore.isVisible = false  // 隐藏第二导航栏（conMore）
            binding.touchOverlay.isVisible = false
            binding.edInput.clearFocus()

        }


        // 监听 edInput 焦点变化
        binding.edInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                // 当 edInput 获得焦点时，显示 touchOverlay
                binding.touchOverlay.isVisible = true
            } else {
                // 当 edInput 失去焦点时，隐藏 touchOverlay
                binding.touchOverlay.isVisible = false
            }

            Log.d("Message", "焦点${hasFocus}\n覆盖层显示状态${binding.touchOverlay.isVisible}")
        }
    }


    /**
     * Selection results replace selectedImages, each uploaded URL is sent as its own image message
     * in order, and the selection is cleared afterwards.
     */
    override fun initPicture() {
        mPictureSelectUtil = PictureSelectUtil(this, selectedImages, object :PictureSelectUtilInterface {
            override fun selectImageResult(result: ArrayList<LocalMedia>) {
                selectedImages.clear()
                selectedImages.addAll(result)
            }

            override fun uploadListImagesSucces(uploadedImageUrls: List<String>) {
                // 处理上传成功的图片URL
                for (path in uploadedImageUrls){
                    sendImage(path)
                }
                selectedImages.clear()

            }

            override fun uploadFinish() {
                // 所有图片上传完成
                dismissLoadingDialog()

            }
            override fun onCancle() {
                // 处理取消事件
            }
        })

        // Registered as a lifecycle observer so the picker follows this activity's lifecycle.
        lifecycle.addObserver(mPictureSelectUtil!!)
    }

    //选取图片
    private fun selectPicture() {
        mPictureSelectUtil?.selectMultipleImages()
    }

    /**
     * Pull-down fetches older data: history mode switches to "prev" and clears latest, while type
     * 0 advances mPageNum. Load-more exists only in history mode and fetches the "next" direction.
     */
    private fun initSmart() {
        binding.smartRefreshLayout.setEnableLoadMore(false)
        // 设置下拉刷新监听器
        binding.smartRefreshLayout.setOnRefreshListener {
            if(type == 1){
                historyDataType = 0
                mPageNum = ++mPrevPageNum
                latest = 0
                mDirection = "prev"
            } else{
                mPageNum++
            }
            // 执行刷新操作
            load()
        }
        // Checked once at setup, so type must already hold its extra value, which initData assigns
        // earlier in initView.
        if(type == 1){
            binding.smartRefreshLayout.setEnableLoadMore(true)
            binding.smartRefreshLayout.setOnLoadMoreListener {
                if(type == 1){
                    historyDataType = 0
                    mPageNum = ++mNextPageNum
                    latest = 0
                    mDirection = "next"
                } else{
                    mPageNum++
                }
                load()
            }
        }
    }

    //数据初始化
    private fun initData(){
        //获取数据
        val extras = intent.extras!!
        // Extras are required and "bean" must be present; request and selectedDay may be missing.
        bean = extras.getSerializable("bean") as MessageActivityBean
        request = extras.getSerializable("request") as? ShareRequest
        type = extras.getInt("type", 0)

        selectedDay = extras.getSerializable("selectedDay") as? CustomCalendarView.CalendarDay
        binding.txTitle.text = bean.friendName
        // Type 3 conversations belong to a store: the title turns orange and the store icon opens
        // the store page.
        if(bean.type == 3) {
            binding.txTitle.setTextColor(getColor(R.color.color_ffff9840))
            binding.imgStore.visibility = View.VISIBLE
            binding.imgStore.setOnGlobalSingleClickListener {
                StoreDetailCertifiedActivity.startStoreDetailCertifiedActivity(bean.storeId)
            }
        }
        else {
            binding.txTitle.setTextColor(getColor(R.color.black))
            binding.imgStore.visibility = View.GONE
        }

        // Requires stored user info with a uid; myUid is later compared with senderId to skip
        // echoes of our own messages.
        myUid = UserInfoManager.getUserInfo()!!.result.uid!!.toString()
        bean.myIcon = UserInfoManager.getUserInfo()!!.result.avatar ?: ""
        bean.myId = UserInfoManager.getUserInfo()!!.result.uid.toString()

        // The receiver and session are set on the view model before anything can be sent, because
        // createMessage is used for every outgoing message.
        model.mReceiverId = bean.friendId.toString()
        model.mSessionId = bean.sessionId

        // Runs clearUnreadMessages and then updateTargetDateAndLoad in that order on
        // Dispatchers.Default.
        launch(Dispatchers.Default) {
            withContext(Dispatchers.Default) {
                // 清除未读
                clearUnreadMessages()
            }
            withContext(Dispatchers.Default) {
                // 请求消息数据
                updateTargetDateAndLoad()
            }
        }
    }

    //根据数据请求
    fun load() {
        // Type 0 asks for a page of the session; type 1 asks the history model for targetDate in
        // the current direction; any other type loads nothing.
        when (type) {
            0 -> {
                // 当 type 为 0 时，请求当前聊天记录
                mGetChatListPresenter.getChatList(GetChatListRequest(mPageNum, mPageSize, bean.sessionId))
            }
            1 -> {
                // 当 type 为 1 时，请求历史消息
                val anchor = if(mDirection == "next") anchorTimeNext else anchorTime
                historyModel.getUserChatMessage(bean.sessionId,targetDate,latest.toString(), mDirection,anchor)
            }
        }
    }

    /**
     * Two status codes count as success; other codes only show the server message, and the refresh
     * indicators are finished in both cases.
     */
    override fun onGetChatListSuccess(data: BaseNewResponse<GetChatListResponse>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            val records = data.data.pageInfo
            // Reaching the last page turns off pull-down, because pull-down is what requests
            // further pages in type 0.
            if ((records.current) == records.total) {
                binding.smartRefreshLayout.setEnableRefresh(false)
            }

            records.records?.let { recordsCopy ->
                var processedRecords: List<MessageItem> = mutableListOf()

                if (records.current == 1) {
                    // 处理特殊情况
                    if (recordsCopy.size > 0 &&
                        recordsCopy[recordsCopy.size - 1].messageType == "text" &&
                        recordsCopy[recordsCopy.size - 1].content.toString().contains("用户通过主页首次发起聊天")
                    ) {
                        // On page 1, the last record is dropped when it is a text message
                        // containing the fixed phrase tested above.
                        processedRecords = records.records?.dropLast(1) ?: recordsCopy
                    } else {
                        processedRecords = recordsCopy
                    }

                    // 直接计算时间显示（降序）
                    val messagesWithTime = calculateTimeDisplay(processedRecords, isDescending = true)
                    // Page 1 replaces the whole list, so the time flags start without a seed.
                    mAdapter.setNewData(messagesWithTime)

                    // Posted so the jump to the newest row happens after the new data is laid out.
                    binding.recyclerView.post {
                        binding.recyclerView.scrollToPosition(0)
                    }
                } else {

                    // 合并新旧数据并计算时间
                    val mergedData = mergeAndCalculateTime(
                        mAdapter.data,
                        recordsCopy,
                        isLoadingNext = true
                    )

                    // Later pages are appended after the current rows, with their time flags
                    // seeded from the first time-showing row already shown.
                    mAdapter.appendData(mergedData)
                }
            }
            // Only the first successful load shares the request as a link when bean.from is 1, so
            // a reload cannot post it again.
            if(isFirst) {
                isFirst  = false
                // 处理首次加载
                if (bean.from == 1) {
                    // 处理分享信息
                    EventBus.getDefault().post(
                        SendWebSocketMessageEvent(
                            Gson().toJson(model.createMessage(Gson().toJson(request), "link"))
                        )
                    )
                }
            }
        } else {
            ToastUtils.showShort(data.msg)
        }

        // 结束刷新和加载更多
        binding.smartRefreshLayout.finishRefresh()
        binding.smartRefreshLayout.finishLoadMore()
    }



    /**
     * A success needs no action here; only failures are reported to the user.
     */
    override fun onClearUnreadSuccess(data: BaseResponse) {
        if(data.code== HttpStatus.HTTP_STATUS_OK.getCode() ||data.code == HttpStatus.HTTP_STATUS_200.getCode()){

        }else{
            ToastUtils.showShort(data.msg)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun connectWebSocketState(event: WebSocketStatusEvent) {
        // On reconnect, a message still marked unsent is rebuilt by type: text and image from its
        // content, and link from the stored event, which is skipped if that event is null.
        if(event.isConnected){
            Log.d(TAG, "连接成功 "+event.message)
            // sendFaileMessage is not cleared here; only a successful status event clears it.
            sendFaileMessage?.let {
                if(!it.isSend){
                    when(it.data!!.messageType){
                        "text" -> EventBus.getDefault().postSticky(SendWebSocketMessageEvent(Gson().toJson(model.createMessage(it.data!!.content!!, "text"))))
                        "image" -> EventBus.getDefault().postSticky(SendWebSocketMessageEvent(Gson().toJson(model.createMessage(it.data!!.content!!, "image"))))
                        "link" -> sendLink(sendFaileLinkMessage?:return@let)
                    }
                }
            }
        } else {
            Log.d(TAG, "连接断开 "+event.message)
            ToastUtils.showShort("连接断开")
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSendMessage(event: WebSocketSendMessageStatuEvent) {
        Log.d(TAG, "连接情况 "+event.isConnected)
        // The status event carries the message JSON, which is parsed before the success or failure
        // branch.
        val data: MessageEntity = Gson().fromJson(event.message, MessageEntity::class.java)
        if(event.isConnected){
            sendFaileMessage = null
            // In history mode the sent message is not inserted directly; latest, today's date, an
            // empty anchor and historyDataType 1 make the next result rebuild the list around it.
            if(type == 1){
                senddata = data

                latest = 1
                targetDate = DateUtils.getCurrentDateString()
                anchorTime = ""
                mDirection = "next"
                historyDataType = 1
                load()
            }else{
                // In type 0 the confirmed message goes straight to the top of the list.
                addDataToRecyclerView(data)
            }
        }else{
            // Only one failed message is kept, and a later failure replaces an earlier one. Link
            // failures also keep the original event so sendLink can rebuild it.
            if(data.data!!.messageType == "link"){
                sendFaileLinkMessage?.isSend = false
                sendFaileMessage = data
                sendFaileMessage!!.isSend = false
            } else{
                sendFaileMessage = data
                sendFaileMessage!!.isSend = false
            }
            ToastUtils.showShort("消息发送失败")
            Log.d(TAG, "消息发送失败")
        }
    }






    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveWebSocketMessage(event: WebSocketMessageEvent) {
        // History mode accepts live messages only after a send has switched it to the latest data.
        if (type == 1 && latest != 1) return
        // "system" and "notice-block" are local notices built here; anything else is parsed as a
        // MessageEntity.
        val messageEntity = if (event.message == "system") {
            // 服务器返回的助手消息
            model.createMessage("当前客服不在线", "system")
        } else if (event.message == "notice-block") {
            //通知拉黑
            model.createMessage(
                event.blockContent ?: "对方未回复，双方未相互关注24小时之内只能给对方发送一次消息",
                "notice-block"
            )
        }
        else {
            Gson().fromJson(event.message, MessageEntity::class.java)
        }

        // Messages from other sessions are not shown; our own echoes are skipped because the
        // send-status event already added them.
        if(messageEntity.data?.sessionId == bean.sessionId) {
            if(event.message == "notice-block"){
                addDataToRecyclerView(messageEntity)
            }
            else if (messageEntity.data?.senderId != myUid) {
                addDataToRecyclerView(messageEntity)
            }
            else if(messageEntity.data?.senderId == myUid){

            }
            // Runs for every message of this session, so the conversation stays marked read while
            // it is open.
            model.clearUnread(bean.friendId)
        }
        // 如果需要显示通知
        if (event.shouldShowNotification && isVisible) {
            // Only while this screen is visible and the message belongs to its session is the
            // service's notification removed.
            if(messageEntity.data?.sessionId == bean.sessionId) {
                cancelNotification()
            }
        }
    }

    /**
     * Inserts at index 0 and notifies only that row, so existing rows are not rebound.
     */
    private fun addDataToRecyclerView(messageData: MessageEntity) {
        addNewMessageOptimized(messageData)
        mAdapter.notifyItemInserted(0)
        binding.recyclerView.scrollToPosition(0) // 滚动到底部
    }
    /**
     * Reused by the debounced scroll in onImageLoadSuccess; the handler is created on first use.
     */
    private val scrollRunnable = Runnable { binding.recyclerView.scrollToPosition(0) }
    private var scrollHandler: Handler? = null

    /**
     * Decides the time flag for one live message against the newest row that shows a time, then
     * inserts it at index 0 without notifying; the caller notifies.
     */
    private fun addNewMessageOptimized(messageData: MessageEntity) {
        val newMessage = messageData.data!!

        // 如果是第一条消息，直接显示时间
        if (mAdapter.data.isEmpty()) {
            // With an empty list, the first message always shows its time.
            newMessage.showTime = true
            mAdapter.data.add(0, newMessage)  // 新消息插入到最前面
            return
        }

        // 解析新消息时间
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val newTime = try {
            val sendTimeStr = newMessage.sendTime
            if (sendTimeStr != null) {
                dateFormat.parse(sendTimeStr)?.time ?: 0L
            } else {
                0L
            }
        } catch (e: Exception) {
            0L
        }

        // An unparseable time is never shown and is inserted as is.
        if (newTime == 0L) {
            // 如果时间解析失败，默认不显示时间
            newMessage.showTime = false
            mAdapter.data.add(0, newMessage)
            return
        }

        // 找到降序列表中第一条显示时间的消息（时间最近的一条）
        val lastTimeMessage = mAdapter.data.firstOrNull { it.showTime }

        // 如果没有显示时间的消息，或者与该消息时间无法解析、相差达到5分钟，显示时间
        val shouldShowTime = if (lastTimeMessage != null) {
            val lastTime = if (lastTimeMessage != null) {
                try {
                    val sendTimeStr = lastTimeMessage.sendTime
                    if (sendTimeStr != null) {
                        dateFormat.parse(sendTimeStr)?.time ?: 0L
                    } else {
                        0L
                    }
                } catch (e: Exception) {
                    0L
                }
            } else {
                0L
            }
            // Unlike calculateTimeDisplay, only forward gaps count: with the last shown time at
            // 10:00, a message at 10:04 hides its time and one at 10:05 shows it, since 300000 ms
            // is exactly enough.
            lastTime == 0L || (newTime - lastTime) >= 300000
        } else {
            // 如果完全没有显示时间的消息，默认显示时间
            true
        }

        newMessage.showTime = shouldShowTime
        // Direct insertion into adapter.data relies on addDataToRecyclerView to call
        // notifyItemInserted(0).
        mAdapter.data.add(0, newMessage)  // 新消息插入到最前面
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun closing(event: MessageCloseDialogingEvent) {
        dismissLoadingDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sendMessage(event: MessageSendEvent){
        sendLink(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clearChatEvent(event: ClearChatEvent){
        // Clears every row and rebinds the whole list.
        mAdapter.data.clear()
        mAdapter.notifyDataSetChanged()
    }

    // 取消当前会话的通知
    private fun cancelNotification() {
        // Cancels by WebSocketService.NOTIFICATION_ID, so whatever notification uses that id is
        // removed.
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(WebSocketService.NOTIFICATION_ID) // 使用相同的通知ID
    }


    // 尝试解析JSON格式，如果成功则返回compressUrl（或originUrl）字段，否则返回null
    private fun tryParseJsonForCompressUrl(input: String?): String? {
        // Requires non-null input that starts with { and ends with }; it returns compressUrl if it
        // passes isValidUrl, otherwise originUrl if present and valid, and null in every other
        // case, including JSON errors.
        try {
            // 首先检查输入是否符合JSON格式
            if (!input!!.startsWith("{") || !input.endsWith("}")) {
                Log.d("MessageAdapter", "不是JSON格式，跳过compressUrl提取")
                return null
            }

            val jsonObject = JSONObject(input)
            Log.d("MessageAdapter", "成功解析为JSON对象")

            // 检查是否包含compressUrl字段
            if (jsonObject.has("compressUrl")) {
                val compressUrl = jsonObject.getString("compressUrl").trim()
                if (isValidUrl(compressUrl)) {
                    Log.d("MessageAdapter", "找到有效的compressUrl: $compressUrl")
                    return compressUrl
                } else {
                    if (jsonObject.has("originUrl")) {
                        val originUrl = jsonObject.getString("originUrl").trim()
                        if (isValidUrl(originUrl)) {
                            Log.d("MessageAdapter", "找到有效的originUrl: $originUrl")
                            return originUrl
                        }
                    } else {
                        Log.w("MessageAdapter", "compressUrl字段不是有效的URL: $compressUrl")
                    }
                }
            } else {
                Log.d("MessageAdapter", "JSON中没有compressUrl字段")
            }
        } catch (e: JSONException) {
            Log.w("MessageAdapter", "JSON解析失败，输入可能不是有效的JSON", e)
            // 解析失败，返回null
        }

        // 任何情况下都返回null，不返回原字符串
        return null
    }

    // 验证是否是有效的URL
    private fun isValidUrl(url: String): Boolean {
        // 这是一个简单的检查，您可以根据需要扩展
        return url.startsWith("http://") || url.startsWith("https://") ||
                url.startsWith("file://") || url.startsWith("content://")
    }

    /**
     * Keeps the binding state in isServiceBound, which both onResume and onStop check.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val binder = service as WebSocketService.LocalBinder
            webSocketService = binder.getService()
            isServiceBound = true
            Log.d(TAG, "WebSocketService connected")
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            webSocketService = null
            isServiceBound = false
            Log.d(TAG, "WebSocketService disconnected")
        }
    }

    override fun onResume() {
        super.onResume()
        isVisible = true
        startWebSocketService()
        // bindService connects asynchronously, so right after a new bind the flag is still false;
        // the init event is posted only when the binding survived, for example after a pause
        // without a stop.
        if(isServiceBound) EventBus.getDefault().post(MessageActivityInitWebSocketEvent())
    }

    private fun startWebSocketService() {
        // 绑定到 WebSocketService
        if (!isServiceBound) {
            // Binding is skipped while already bound, so a pause and resume does not bind twice.
            val intent = Intent(this, WebSocketService::class.java)
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    override fun onPause() {
        super.onPause()
        isVisible = false
    }


    override fun onStop() {
        // 在 Activity 停止时解绑服务
        if (isServiceBound) {
            // Unbinding happens before super.onStop, and the flag is reset so the next onResume
            // binds again.
            unbindService(serviceConnection)
            isServiceBound = false
            webSocketService = null
        }
        super.onStop()

    }

    /**
     * Releases the presenters and unregisters from EventBus, matching the registration made in
     * initView.
     */
    override fun onDestroy() {
        mClearUnreadPresenter?.unBindView()
        mGetChatListPresenter.unBindView()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
