/*
 * Shows a post's comments in a bottom-sheet dialog, with top-level comments as ExpandableListView
 * groups and replies as their children, and lets the user post, reply, like, copy, report and
 * delete them. Each action goes to one of seven presenters bound in the constructor, and their
 * callbacks, implemented here, either patch the adapter in place or fall back to reloading. One
 * isLoading flag serialises these requests: each request sets it, each callback clears it, and
 * requests made in between are refused. replyingComment, set by tapping or long-pressing a
 * comment, chooses the endpoint and where the new comment is inserted. The host receives the scale
 * and alpha to apply behind the sheet, the comment total through onCommentCountUpdate, and
 * onDismiss after a delay of animationDuration.
 */
package com.syvonor.hearing.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.syvonor.hearing.adapter.CommentExpandableAdapter
import com.syvonor.hearing.bean.CommentListParentBean
import com.syvonor.hearing.bean.NoMoreData
import com.syvonor.hearing.presenter.AddChildSoulCommentPresenter
import com.syvonor.hearing.presenter.AddCommentThumbPresenter
import com.syvonor.hearing.presenter.AddSoulCommentPresenter
import com.syvonor.hearing.presenter.CancleCommentThumbPresenter
import com.syvonor.hearing.presenter.DelSoulCommentPresenter
import com.syvonor.hearing.presenter.GetChildSoulCommentListPresenter
import com.syvonor.hearing.presenter.GetSoulCommentListPresenter
import com.syvonor.hearing.request.AddCollectionRequest
import com.syvonor.hearing.request.AddCommentRequest
import com.syvonor.hearing.request.GetCommentListRequest
import com.syvonor.hearing.response.GetCommentListBean
import com.syvonor.hearing.response.GetCommentListResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse
import com.syvonor.hearing.ui.hearhelper.heart.CommentAdapterInterface
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.view.CircleImageView
import com.syvonor.hearing.view.dialog.DialogInform
import com.syvonor.hearing.view.dialog.DialogInformInterface
import com.syvonor.hearing.view.dialog.DialogLongClickCommentInterface
import com.syvonor.hearing.view.dialog.LongClickCommentDialogFragment
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import uni.UNIBC9BF5E.R

/**
 * This class is the callback for all seven presenters, so their results arrive as calls on this
 * instance. activity is kept apart from context because the long-press menu and the delete
 * confirmation need a FragmentActivity, while context is used for views, Glide and system
 * services.
 */
class CommentDialog(
    private val activity: Activity, // 添加Activity引用用于FragmentManager
    context: Context,
    private val postId: Int, // 动态ID
    private val postAuthorId: String? = null, // 动态作者ID
    private val onCommentCountUpdate: (Int) -> Unit = {}, // 添加回调函数
    private val onDismiss: () -> Unit = {}, // 添加Dismiss回调
    // 缩放动画相关参数
    private val onScaleAnimation: ((scaleFactor: Float, alpha: Float) -> Unit)? = null, // 动画执行回调
    private val onDialogExpanded: (() -> Unit)? = null, // 展开状态回调
    private val onDialogCollapsed: (() -> Unit)? = null // 收起状态回调
) : Dialog(context, R.style.CommonDialogStyle),
    GetSoulCommentListPresenter.Callback,
    GetChildSoulCommentListPresenter.Callback,
    AddSoulCommentPresenter.Callback,
    AddChildSoulCommentPresenter.Callback,
    DelSoulCommentPresenter.Callback,
    AddCommentThumbPresenter.Callback,
    CancleCommentThumbPresenter.Callback {

    private val TAG = "CommentDialog"

    companion object {
        /**
         * Both ratios are fractions of screenHeight. With screenHeight 2000 px, the sheet is 1000
         * px collapsed and 1500 px expanded.
         */
        private const val DEFAULT_HEIGHT_RATIO = 0.5f
        private const val EXPANDED_HEIGHT_RATIO = 0.75f
        /**
         * This is the page size for top-level list requests only; child page requests pass a
         * literal 10.
         */
        private const val PAGE_SIZE = 10
    }

    // View references
    private lateinit var rootLayout: QMUIRelativeLayout
    private lateinit var expandedList: ExpandableListView
    private lateinit var linearBottom: LinearLayout
    private lateinit var btnExpand: ImageView
    private lateinit var btnClose: ImageView
    private lateinit var etContent: EditText
    private lateinit var btnSend: TextView
    private lateinit var imgAvatar: CircleImageView

    // Adapter and data
    private lateinit var commentAdapter: CommentExpandableAdapter
    // isExpanded drives both the applied height and the expand icon. show() reads it, so a dialog
    // shown again keeps its last size.
    private var isExpanded: Boolean = false
    // loadComments resets this to 1 on every call, so only the first page of top-level comments is
    // ever requested here.
    private var currentPage: Int = 1
    private var totalPages: Int = 1
    // This is the shared busy flag for list, child-page, send, like, unlike and delete requests. A
    // second request is refused until the callback of the first one clears it.
    private var isLoading: Boolean = false

    // Presenters
    private var getSoulCommentListPresenter: GetSoulCommentListPresenter? = null
    private var getChildSoulCommentListPresenter: GetChildSoulCommentListPresenter? = null
    private var addChildSoulCommentPresenter: AddChildSoulCommentPresenter? = null
    private var addSoulCommentPresenter: AddSoulCommentPresenter? = null
    private var addCommentThumbPresenter: AddCommentThumbPresenter? = null
    private var cancleCommentThumbPresenter: CancleCommentThumbPresenter? = null
    private var delSoulCommentPresenter: DelSoulCommentPresenter? = null

    // State
    private var replyingComment: GetCommentListBean? = null
    // This caches the last child-page response per thread id. onGetChildCommentListSuccess writes
    // it, and loadMoreChildComments reads it to work out the next page number. It is cleared when
    // the dialog closes.
    private val commentMap = HashMap<String, GetCommentListResponse>() // commentId -> CommentListResponse
    // A value of -1 means no server total has arrived yet. While it is negative,
    // updateCommentCount does nothing and dismiss counts adapter rows instead.
    private var lastCommentCount: Int = -1 // 记录上次评论总数

    // 长按对话框相关
    private var longClickDialogFragment: LongClickCommentDialogFragment? = null

    // 缩放动画相关属性
    private var animationDuration: Long = 300L // 动画时长
    private var scaleAnimationEnabled: Boolean = true // 是否启用缩放动画
    private var currentScale: Float = 1.0f // 当前缩放值
    private var currentAlpha: Float = 1.0f // 当前透明度
    // scaleFactor and alphaFactor are the values passed to onScaleAnimation while the sheet is
    // shown or expanded. Passing 1.0 for both restores the host.
    private var scaleFactor: Float = 0.95f // 默认缩放为0.95倍
    private var alphaFactor: Float = 0.7f // 默认透明度为0.7
    // This is read once in init and never updated, so every height computed later uses the screen
    // height from construction time.
    private var screenHeight: Int = 0 // 屏幕高度

    // 用户相关信息
    private var isAuthor: Boolean = false // 当前用户是否是作者

    // This holds the type of the most recent long-press menu, and is -1 until one has been shown.
    private var oldDialogType: Int = 0

    // init runs before onCreate, so no views exist yet. Only the screen size, the author check and
    // presenter binding happen here.
    init {
        // 获取屏幕高度
        screenHeight = context.resources.displayMetrics.heightPixels
        // 判断当前用户是否是作者
        val currentUserId = UserInfoManager.getUserId()
        // This is true only when the user id from UserInfoManager equals postAuthorId. The value
        // is later passed to the adapter through setUserInfo.
        isAuthor = currentUserId == postAuthorId

        // 初始化Presenter
        initPresenters()

        oldDialogType = -1
    }

    // Each presenter is bound to this dialog. cleanupResources unbinds the same seven once the
    // delayed dismiss has run.
    private fun initPresenters() {
        getSoulCommentListPresenter = GetSoulCommentListPresenter().apply { bindView(this@CommentDialog) }
        getChildSoulCommentListPresenter = GetChildSoulCommentListPresenter().apply { bindView(this@CommentDialog) }
        addChildSoulCommentPresenter = AddChildSoulCommentPresenter().apply { bindView(this@CommentDialog) }
        addSoulCommentPresenter = AddSoulCommentPresenter().apply { bindView(this@CommentDialog) }
        addCommentThumbPresenter = AddCommentThumbPresenter().apply { bindView(this@CommentDialog) }
        cancleCommentThumbPresenter = CancleCommentThumbPresenter().apply { bindView(this@CommentDialog) }
        delSoulCommentPresenter = DelSoulCommentPresenter().apply { bindView(this@CommentDialog) }
    }

    // This runs on the first show(). The order matters: views must be found before listeners and
    // height are applied, and the adapter must exist before loadComments, because its callback
    // fills that adapter.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_comment)
        initView()
        initEvent()
        setDefaultHeight()
        setupCommentList()
        loadComments()
    }

    private fun initView() {
        rootLayout = findViewById(R.id.root_layout)
        expandedList = findViewById(R.id.expanded_list)
        btnExpand = findViewById(R.id.btn_expand)
        btnClose = findViewById(R.id.btn_close)
        etContent = findViewById(R.id.et_content)
        imgAvatar = findViewById(R.id.img_avatar)
        // The current user's avatar is loaded next to the input only when the stored user info has
        // one; otherwise the image from the layout stays.
        UserInfoManager.getUserInfo()?.result?.avatar?.let { Glide.with(context).load(it).into(imgAvatar) }
        btnSend = findViewById(R.id.btn_send)
        linearBottom = findViewById(R.id.linear_bottom)

        // Set window attributes
        window?.let { window ->
            val params = window.attributes
            // Full width and bottom gravity make the window a bottom sheet. Its height is set
            // separately through setDialogHeight.
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM
            params.windowAnimations = R.style.DialogAnimation
            window.attributes = params
        }
    }

    private fun initEvent() {
        btnExpand.setOnClickListener { toggleExpand() }
        btnClose.setOnClickListener { dismiss() }
        btnSend.setOnClickListener {
            // The text is trimmed first, so whitespace-only input counts as empty and only shows
            // the prompt toast.
            val content = etContent.text.toString().trim()
            if (content.isNotEmpty()) sendComment(content)
            else ToastUtils.showShort("请输入评论内容")
        }
        // An outside tap cancels the dialog, and Dialog.cancel still goes through the overridden
        // dismiss, so the count callback and delayed close run as well.
        setCanceledOnTouchOutside(true)
        // Tapping the input clears any reply target. After choosing a reply, tapping the field
        // again turns the next send into a top-level comment.
        etContent.setOnClickListener { resetReplyState() }
    }

    /**
     * 缩放动画相关方法
     */
    fun setAnimationParams(
        scale: Float = 0.95f,
        alpha: Float = 0.7f,
        duration: Long = 300L,
        enabled: Boolean = true
    ) {
        // This only stores the values. They take effect on the next performScaleAnimation call
        // from show, toggleExpand or dismiss, and duration also sets how long dismiss waits before
        // the real close.
        this.scaleFactor = scale
        this.alphaFactor = alpha
        this.animationDuration = duration
        this.scaleAnimationEnabled = enabled

        Log.d(TAG, "设置动画参数: scale=$scale, alpha=$alpha, duration=$duration, enabled=$enabled")
    }

    // While disabled, performScaleAnimation returns early, and that includes the restore call made
    // by dismiss.
    fun setScaleAnimationEnabled(enabled: Boolean) {
        this.scaleAnimationEnabled = enabled
        Log.d(TAG, "缩放动画${if (enabled) "启用" else "禁用"}")
    }

    // This works like setAnimationParams but leaves the enabled flag unchanged.
    fun setScaleParams(
        scale: Float = 0.95f,
        alpha: Float = 0.7f,
        duration: Long = 300L
    ) {
        this.scaleFactor = scale
        this.alphaFactor = alpha
        this.animationDuration = duration

        Log.d(TAG, "设置缩放参数: scale=$scale, alpha=$alpha, duration=$duration")
    }

    /**
     * 执行缩放动画
     */
    private fun performScaleAnimation(show: Boolean) {
        if (!scaleAnimationEnabled) {
            Log.d(TAG, "缩放动画已禁用，跳过执行")
            return
        }

        // With show=true the host gets scaleFactor and alphaFactor, for example 0.95 and 0.7; with
        // show=false it gets 1.0 and 1.0. Nothing animates in this method itself: the host applies
        // the values in onScaleAnimation, and animationDuration is only logged.
        val targetScale = if (show) scaleFactor else 1.0f
        val targetAlpha = if (show) alphaFactor else 1.0f

        // 执行动画回调
        onScaleAnimation?.invoke(targetScale, targetAlpha)

        // 记录当前状态
        currentScale = targetScale
        currentAlpha = targetAlpha

        Log.d(TAG, "执行缩放动画: show=$show, scale=$targetScale, alpha=$targetAlpha, duration=$animationDuration" + "ms")
    }

    // isExpanded is flipped first, so the branch describes the new state. Collapsing sends 1.0 and
    // 1.0, so the host is restored while the sheet stays open; expanding again reapplies the
    // factors.
    private fun toggleExpand() {
        isExpanded = !isExpanded

        if (isExpanded) {
            // 展开弹窗 - 向上展开75%
            val expandedHeight = (screenHeight * EXPANDED_HEIGHT_RATIO).toInt()
            setDialogHeight(expandedHeight)
            // 执行缩放动画
            performScaleAnimation(true)
            onDialogExpanded?.invoke()
            Log.d(TAG, "展开对话框，高度: $expandedHeight")
        } else {
            // 收起弹窗到默认半屏高度
            val defaultHeight = (screenHeight * DEFAULT_HEIGHT_RATIO).toInt()
            setDialogHeight(defaultHeight)
            // 恢复原状态
            performScaleAnimation(false)
            onDialogCollapsed?.invoke()
            Log.d(TAG, "收起对话框，高度: $defaultHeight")
        }
        updateExpandButtonIcon()
    }

    private fun setupCommentList() {
        // 初始化Adapter
        commentAdapter = CommentExpandableAdapter(
            context,
            mutableListOf(),
            object : CommentAdapterInterface {
                // Adapter events for GetCommentListBean are routed to this dialog's reply, like
                // and child-paging logic. The CommentListParentBean overloads and the post-level
                // callbacks are left empty.
                override fun onReplayClick(data: GetCommentListBean, adapterPosition: Int) {
                    setReplyState(data)
                }

                override fun onThumbClick(data: GetCommentListBean) {
                    thumbComment(data)
                }

                override fun onLoadMoreChildComment(childBean: GetCommentListBean, adapterPosition: Int, childPosition: Int) {
                    loadMoreChildComments(childBean, adapterPosition, childPosition)
                }

                override fun onInputClick(data: CommentListParentBean) {}
                override fun onLoadMoreChildComment(childBean: CommentListParentBean, adapterPosition: Int, childPosition: Int) {}
                override fun onThumbClick(data: CommentListParentBean, groupPosition: Int) {}
                override fun onTopicClick(topic: String, position: Int) {}
                override fun onMoreClick(postId: Int, position: Int) {}
                override fun onPostDelClick() {}
                override fun removeEvaluate() {}

                // 评论特有的回调
                override fun onLongClickComment(dialogType: Int, data: GetCommentListBean, adapterPosition: Int) {
                    showDialogLongClickComment(dialogType, data, adapterPosition)
                }
            }
        )

        // 传递用户信息给Adapter
        commentAdapter.setUserInfo(UserInfoManager.getUserId()!!, postAuthorId, isAuthor)
        // Together with the call above, which throws if no user id is stored, this gives the
        // adapter its initial user and anonymity state. setAnonymousRelease and setUserInfo update
        // it later.
        commentAdapter.setAnonymousRelease(anonymousRelease)

        expandedList.setAdapter(commentAdapter)

        // Set child item click listener
        expandedList.setOnChildClickListener { _, _, groupPosition, childPosition, _ ->
            // 点击子评论进入回复状态
            val commentBean = commentAdapter.getChild(groupPosition, childPosition) as? GetCommentListBean
            // Only GetCommentListBean children start a reply. Returning true marks the click as
            // handled either way.
            commentBean?.let {
                setReplyState(it)
            }
            true
        }
    }

    /**
     * 显示长按评论对话框（Fragment版本）
     */
    private fun showDialogLongClickComment(dialogType: Int = 0, data: GetCommentListBean, adapterPosition: Int) {
        oldDialogType = dialogType
        // 使用Activity的FragmentManager，检查Activity是否是FragmentActivity
        val fragmentActivity = activity as? FragmentActivity
        // The menu is a DialogFragment shown with supportFragmentManager, so it needs a
        // FragmentActivity. Any other activity only gets a toast.
        if (fragmentActivity == null) {
            Log.e(TAG, "Context不是FragmentActivity，无法显示长按对话框")
            ToastUtils.showShort("无法显示操作菜单")
            return
        }
        // 使用Fragment版本
        longClickDialogFragment = LongClickCommentDialogFragment.newInstance(dialogType, object :
            DialogLongClickCommentInterface {

            // Each menu action first dismisses the menu and clears longClickDialogFragment, then
            // acts on the comment that was long-pressed.
            override fun onReplyClick1() {
                dismissLongClickDialog()
                etContent.requestFocus()
                val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(etContent, InputMethodManager.SHOW_IMPLICIT)
                setReplyState(data)
                Log.d(TAG, "长按对话框 - 点击回复")
            }

            override fun onCopyClick2() {
                dismissLongClickDialog()
                // A null content does nothing and shows no toast.
                copyCommentContent(data.content)
                Log.d(TAG, "长按对话框 - 点击复制")
            }

            // The report uses category 2 and the comment's id. When that id is null,
            // showInformDialog falls back to the post id.
            override fun onInformClick3() {
                dismissLongClickDialog()
                Log.d(TAG, "点击举报，评论ID: ${data.id}")
                // 显示举报对话框
                showInformDialog(
                    content = data.content ?: "该评论内容",
                    cateId = 2,
                    id = data.id
                )
                Log.d(TAG,"长按对话框 - 点击举报")
            }

            override fun onDelClick4() {
                dismissLongClickDialog()
                // Nothing is sent yet; deleteComment runs only from the positive button of the
                // confirmation.
                showDeleteConfirmDialog(data)
                Log.d(TAG,"长按对话框 - 点击删除")
            }
        })

        // 显示对话框
        longClickDialogFragment?.showDialog(fragmentActivity.supportFragmentManager)
        Log.d(TAG, "使用Fragment显示长按对话框，类型: $dialogType")
    }


    // The report view and its host Dialog are both kept so that dismissInformDialog can close
    // them, either from the success callback or when this sheet closes.
    private var mDialogInform: DialogInform? = null
    private var mInformDialog: Dialog? = null // 单独存储举报对话框的引用

    /**
     * 显示举报对话框
     * @param content 要举报的内容（如评论、帖子等）
     * @param cateId 类别ID
     * @param id 举报目标的ID（如果为null，使用动态ID）
     */
    private fun showInformDialog(
        content: String,
        cateId: Int = 2,
        id: String? = null
    ) {
        try {
            Log.d(TAG, "开始显示举报对话框，内容长度: ${content.length}, cateId: $cateId, id: $id")

            // 使用提供的ID或默认使用动态ID
            val actualId = id ?: postId.toString()
            // actualId is the comment id when one is given, otherwise the post id as a string, for
            // example post 17 gives "17".
            Log.d(TAG, "举报链接ID: $actualId")

            // 检查Context
            if (context == null) {
                Log.e(TAG, "Context为null")
                ToastUtils.showShort("举报功能暂不可用")
                return
            }

            Log.d(TAG, "创建DialogInform实例")

            val dialogInterface = object : DialogInformInterface {
                override fun onInformSuccessClick() {
                    Log.d(TAG, "举报成功回调")
                    onInformSuccess()
                }

                override fun onReasonSelected(reason: String) {
                    TODO("Not yet implemented")
                }
            }
            // DialogInform is a view, not a window. It is placed into the plain Dialog built
            // below, and its success callback closes that Dialog through onInformSuccess.
            mDialogInform = DialogInform(
                context,
                actualId,
                content,
                dialogInterface,
                cateId
            )

            Log.d(TAG, "创建Dialog包装器")

            // 创建Dialog包装DialogInform视图
            val dialog = Dialog(context, R.style.CommonDialogStyle).apply {
                setContentView(mDialogInform!!)

                // 设置Window属性
                window?.apply {
                    // 设置底部弹出
                    setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT
                    )
                    setGravity(Gravity.BOTTOM)

                    // 设置动画
                    setWindowAnimations(R.style.DialogAnimation)

                    // 移除可能的背景色
                    setBackgroundDrawableResource(android.R.color.transparent)

                    // 使用当前对话框的窗口token
                    val params = attributes
                    // The report dialog gets this sheet's window token, so it attaches with the
                    // same token as the comment sheet.
                    params.token = this@CommentDialog.window?.attributes?.token
                    attributes = params
                }

                // 设置可取消
                setCancelable(true)
                setCanceledOnTouchOutside(true)
            }

            // 保存对话框引用
            mInformDialog = dialog

            Log.d(TAG, "准备显示举报对话框")
            dialog.show()
            Log.d(TAG, "举报对话框显示成功")

        } catch (e: Exception) {
            // Any exception while building or showing the report dialog is caught here. The user
            // sees a generic toast and the comment sheet stays open.
            Log.e(TAG, "显示举报对话框失败: ${e.message}", e)
            e.printStackTrace()
            ToastUtils.showShort("举报功能暂不可用")
        }
    }

    /**
     * 举报成功回调
     */
    private fun onInformSuccess() {
        // The report dialog is closed before the toast, and its references are dropped.
        dismissInformDialog()

        ToastUtils.showShort("举报成功")
        Log.d(TAG, "举报提交成功")
    }

    /**
     * 关闭举报对话框
     */
    private fun dismissInformDialog() {
        // Once the references are null, calling this again does nothing. That matters because both
        // dismiss and cleanupResources call it.
        try {
            mInformDialog?.dismiss()
            mInformDialog = null
            mDialogInform = null
            Log.d(TAG, "举报对话框已关闭")
        } catch (e: Exception) {
            Log.e(TAG, "关闭举报对话框失败", e)
        }
    }

    /**
     * 显示删除确认对话框
     */
    private fun showDeleteConfirmDialog(data: GetCommentListBean) {
        // Without a FragmentActivity, no confirmation appears and nothing is deleted.
        val fragmentActivity = activity as? FragmentActivity ?: return

        AlertDialog.Builder(fragmentActivity).setTitle("确认删除").setMessage("确定要删除这条评论吗？")
            .setPositiveButton("删除") { dialog, _ ->
                // 执行删除操作
                deleteComment(data)
                dialog.dismiss()
            }.setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }.show()
    }

    /**
     * 关闭长按对话框
     */
    private fun dismissLongClickDialog() {
        // A second call does nothing because the field is already null; dismiss and
        // cleanupResources both call this.
        longClickDialogFragment?.dismiss()
        longClickDialogFragment = null
        Log.d(TAG, "长按对话框已关闭")
    }

    /**
     * 复制评论内容
     */
    private fun copyCommentContent(content: String?) {
        content?.let {
            try {
                ClipboardUtils.copyText(it)
                ToastUtils.showShort("评论内容已复制")
            } catch (e: Exception) {
                Log.e(TAG, "复制失败", e)
                ToastUtils.showShort("复制失败")
            }
        }
    }

    private fun sendComment(content: String) {
        // The check comes before any request is built, so tapping send while a request is pending
        // keeps the typed text and the reply target.
        if (isLoading) {
            ToastUtils.showShort("正在发送中，请稍候")
            return
        }

        // isLoading is set before the request is built. The catch block clears it again, because
        // no presenter callback follows a thrown exception.
        isLoading = true

        try {
            // 判断是新评论、回复父评论还是回复子评论
            val addCommentRequest = if (replyingComment == null) {
                // 发布新评论 - 直接评论动态，pid为0
                AddCommentRequest(
                    content = content,
                    postId = postId,
                    toUid = postAuthorId,
                    pid = 0
                )
            } else {
                // 回复评论 - 需要区分是父评论还是子评论
                val commentId = replyingComment!!.id?.toIntOrNull() ?: 0

                // 判断是回复父评论还是子评论
                // 如果 pid 为 null 或 0，则是回复父评论
                // 如果 pid 有值且不为 0，则是回复子评论
                val isReplyingParentComment = replyingComment!!.pid == null || replyingComment!!.pid == 0

                // Both branches build the same request: pid is the replied comment's id and toUid
                // is its author's uid, whether that comment is a parent or a child. A null or
                // non-numeric id becomes pid 0.
                if (isReplyingParentComment) {
                    // 回复父评论，pid = 被回复评论ID
                    AddCommentRequest(
                        content = content,
                        pid = commentId,
                        toUid = replyingComment!!.userInfo?.uid?.toString(),
                        postId = postId
                    )
                } else {
                    // 回复子评论，pid = 被回复评论ID，toUid = 被回复用户ID
                    AddCommentRequest(
                        content = content,
                        postId = postId,
                        toUid = replyingComment!!.userInfo?.uid?.toString(),
                        pid = commentId
                    )
                }
            }

            // 添加调试日志
            val actionType = when {
                // A reply gets the pid 0 label only when toIntOrNull failed on the replied id.
                replyingComment == null -> "新评论"
                addCommentRequest.pid == 0 -> "回复父评论"
                else -> "回复子评论"
            }
            // Routing depends only on pid. A pid of 0 goes to the first-level presenter and
            // onAddCommentSuccess; any other value goes to the child presenter and
            // onAddChildCommentSuccess. For example, replying to comment "42" sends pid 42 through
            // the child presenter, even when comment 42 is top-level.
            Log.d(TAG, "发送$actionType: $content, 评论ID: ${addCommentRequest.pid}, 目标用户ID: ${addCommentRequest.toUid}, 接口类型: ${if (addCommentRequest.pid == 0) "一级评论接口" else "二级评论接口"}")

            // 判断使用哪个接口
            if (addCommentRequest.pid == 0) {
                // 一级评论接口
                addSoulCommentPresenter?.addComment(addCommentRequest)
            } else {
                // 二级评论接口
                addChildSoulCommentPresenter?.addComment(addCommentRequest)
            }

        } catch (e: Exception) {
            Log.e(TAG, "发送评论异常", e)
            ToastUtils.showShort("发送失败，请重试")
            isLoading = false
        }
    }

    // 匿名发布相关方法
    fun setAnonymousRelease(anonymous: Boolean) {
        // This needs onCreate to have run, because commentAdapter is lateinit and is created in
        // setupCommentList. An earlier call throws UninitializedPropertyAccessException.
        this.anonymousRelease = anonymous
        commentAdapter.setAnonymousRelease(anonymous)
    }

    /**
     * 评论发布成功回调
     * 直接在当前页面添加评论，不需要重新加载整个列表
     */
    override fun onAddCommentSuccess(data: BaseNewResponse<GetCommentListBean>) {
        // isLoading is cleared first so that the loadComments fallbacks below can run. If the flag
        // were still set, loadComments would return without reloading.
        isLoading = false

        // A response counts as success when its code matches either of the two HttpStatus codes;
        // every callback here uses the same test.
        if (data.code != HttpStatus.HTTP_STATUS_OK.getCode() && data.code != HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort(data.msg ?: "评论失败")
            Log.e(TAG, "评论失败: ${data.msg}")

            // 发布失败时重新加载评论列表
            loadComments()
        } else {
            // replyingComment is read before resetReplyState clears it. With no target, the new
            // comment goes to the top. With a child target, it joins that thread. Otherwise it
            // becomes a new group after the replied comment.
            ToastUtils.showShort("评论成功")

            // 直接处理新评论数据
            data.data?.let { newComment ->
                replyingComment?.let { replied ->
                    if (replied.pid != null && replied.pid != 0) {
                        // 回复子评论
                        addNewCommentToChildList(newComment, replied)
                        Log.d(TAG, "回复子评论成功，已添加到子评论列表，评论ID: ${newComment.id}")
                    } else {
                        // 回复父评论
                        addNewCommentToParentList(newComment)
                        Log.d(TAG, "回复父评论成功，已添加到父评论列表，评论ID: ${newComment.id}")
                    }
                } ?: run {
                    // 发布新评论到顶部
                    addNewCommentToTop(newComment)
                    Log.d(TAG, "发布新评论成功，已添加到列表顶部，评论ID: ${newComment.id}")
                }
            } ?: run {
                // 如果接口没有返回新评论数据，重新加载评论列表作为兜底
                Log.w(TAG, "新评论数据为空，重新加载评论列表")
                loadComments()
            }

            // 重置状态
            resetReplyState()
            // The text and reply target are cleared only on success, so after a failure the typed
            // text stays for another attempt.
            etContent.text.clear()
        }
    }

    override fun onAddChildCommentSuccess(data: BaseNewResponse<GetCommentListBean>) {
        isLoading = false

        if (data.code != HttpStatus.HTTP_STATUS_OK.getCode() && data.code != HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort(data.msg ?: "评论失败")
            Log.e(TAG, "评论失败: ${data.msg}")

            // 发布失败时重新加载子评论列表
            if (replyingComment != null) {
                replyingComment?.id?.let {
                    reloadChildComments(it)
                }
            } else {
                loadComments()
            }
        } else {
            ToastUtils.showShort("评论成功")

            // 直接处理新评论数据
            val newComment = data.data
            // The new reply joins the thread that contains replyingComment.
            // findCommentPositionById also matches child ids, so a reply to a parent or to a child
            // lands in the same group.
            if (newComment != null && replyingComment != null) {
                addNewCommentToChildList(newComment, replyingComment!!)
                Log.d(TAG, "回复子评论成功，已添加到子评论列表，评论ID: ${newComment.id}")
            } else {
                // 没有新评论数据或回复对象时，重新加载作为兜底
                Log.w(TAG, "新评论数据为空或回复评论为空，重新加载子评论")
                if (replyingComment != null) {
                    replyingComment?.id?.let {
                        reloadChildComments(it)
                    }
                } else {
                    loadComments()
                }
            }

            // 重置状态
            resetReplyState()
            etContent.text.clear()
        }
    }

    /**
     * 添加新评论到列表顶部
     */
    private fun addNewCommentToTop(newComment: GetCommentListBean) {
        // The cast and the adapter insert are inside the try, so if either throws, the whole list
        // is reloaded instead.
        try {
            // 添加到父列表的第一个位置
            commentAdapter.addCommentToTop(newComment as CommentListParentBean)

            // 展开第一个评论（新评论）
            expandedList.expandGroup(0)

            // 更新评论总数
            updateCommentCount(1)

            Log.d(TAG, "新评论已添加到列表顶部，评论ID: ${newComment.id}")
        } catch (e: Exception) {
            Log.e(TAG, "添加新评论到顶部失败", e)
            // 失败时重新加载列表
            loadComments()
        }
    }

    /**
     * 添加新评论到父列表（回复时使用）
     */
    private fun addNewCommentToParentList(newComment: GetCommentListBean) {
        try {
            // 找到被回复的父评论所在的组
            val parentPosition = findCommentPositionById(replyingComment?.id)
            // The reply is inserted as a new group right after the replied comment. For example, a
            // replied comment at group 3 puts the reply at group 4, and group 4 is then expanded.
            if (parentPosition != -1) {
                // 在父评论后插入新回复
                commentAdapter.addCommentAtPosition(parentPosition + 1, newComment as CommentListParentBean)

                // 展开新插入的评论
                expandedList.expandGroup(parentPosition + 1)

                // 更新评论总数
                updateCommentCount(1)

                Log.d(TAG, "回复父评论已添加到位置 ${parentPosition + 1}，评论ID: ${newComment.id}")
            } else {
                // 如果找不到父评论，重新加载评论列表
                Log.w(TAG, "未找到被回复的父评论位置，重新加载评论列表")
                loadComments()
            }
        } catch (e: Exception) {
            Log.e(TAG, "添加回复父评论失败", e)
            loadComments()
        }
    }

    /**
     * 添加新评论到子评论列表（回复子评论时使用）
     */
    private fun addNewCommentToChildList(newComment: GetCommentListBean, repliedComment: GetCommentListBean) {
        try {
            // 找到被回复的评论所在的组（父评论）
            val parentPosition = findCommentPositionById(repliedComment.id)
            // Here the reply joins the existing group's children. updateChildCommentCount raises
            // that group's childrenCount, but the total passed to onCommentCountUpdate is not
            // changed.
            if (parentPosition != -1) {
                // 添加到父评论的子评论列表中
                commentAdapter.addChildComment(parentPosition, newComment as CommentListParentBean)

                // 展开父评论以显示新子评论
                expandedList.expandGroup(parentPosition)

                // 更新子评论总数
                updateChildCommentCount(parentPosition, 1)

                Log.d(TAG, "回复子评论已添加到组 $parentPosition，评论ID: ${newComment.id}")
            } else {
                // 如果找不到父评论，重新加载子评论列表
                Log.w(TAG, "未找到被回复评论的位置，重新加载子评论")
                // As a fallback, page 1 is requested using the replied comment's own id.
                repliedComment.id?.let {
                    reloadChildComments(it)
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "添加回复子评论失败", e)
            repliedComment.id?.let {
                reloadChildComments(it)
            }
        }
    }

    /**
     * 更新评论总数
     */
    private fun updateCommentCount(incrementBy: Int) {
        // The count changes only after a server total is known. For example, lastCommentCount 12
        // with increment 1 reports 13 and stores it; at -1 nothing is reported.
        val oldCount = lastCommentCount
        if (oldCount >= 0) {
            val newCount = oldCount + incrementBy
            onCommentCountUpdate(newCount)
            lastCommentCount = newCount
            Log.d(TAG, "评论总数更新: $oldCount -> $newCount")
        }
    }

    /**
     * 更新子评论数量
     */
    private fun updateChildCommentCount(groupPosition: Int, incrementBy: Int) {
        try {
            // Groups that are not GetCommentListBean, such as NoMoreData, are left unchanged. A
            // null childrenCount counts as 0, so the first added reply makes it 1.
            val commentItem = commentAdapter.getGroup(groupPosition) as? GetCommentListBean
            commentItem?.let {
                val currentChildrenCount = it.childrenCount ?: 0
                val newChildrenCount = currentChildrenCount + incrementBy
                commentItem.childrenCount = newChildrenCount

                // 通知适配器数据已更改
                commentAdapter.notifyDataSetChanged()

                Log.d(TAG, "组 $groupPosition 子评论数量更新: $currentChildrenCount -> $newChildrenCount")
            }
        } catch (e: Exception) {
            Log.e(TAG, "更新子评论数量失败", e)
        }
    }

    private fun thumbComment(comment: GetCommentListBean) {
        if (isLoading) {
            ToastUtils.showShort("操作中，请稍候")
            return
        }

        // A null isThumbs counts as not liked.
        val isThumbed = comment.isThumbs == true
        // comment.id must be a numeric string. The !! and toInt throw otherwise, before any UI
        // change or request.
        val request = AddCollectionRequest(null, comment.id!!.toInt())

        Log.d(TAG, if (isThumbed) "取消点赞评论: ${comment.id}" else "点赞评论: ${comment.id}")

        // 更新UI（乐观更新）
        val newThumbStatus = !isThumbed
        comment.let {
            // These are optimistic counts. A liked comment with thumbs 5 becomes 4, and one with
            // null becomes 0; an unliked one with null becomes 1. max keeps a liked count of 0
            // from dropping to -1. If the server refuses, the callback reloads the list.
            val newCount = if (isThumbed) {
                Math.max((comment.thumbs ?: 1) - 1, 0)
            } else {
                (comment.thumbs ?: 0) + 1
            }
            commentAdapter.updateThumbStatus(comment.id!!, newThumbStatus, newCount)
        }

        // 调用API
        isLoading = true
        // The adapter already shows the new state while the request runs, and the matching
        // callback clears isLoading.
        if (isThumbed) {
            cancleCommentThumbPresenter?.cancleCommentThumb(request)
        } else {
            addCommentThumbPresenter?.addCommentThumb(request)
        }
    }

    private fun loadMoreChildComments(childBean: GetCommentListBean, groupPosition: Int, childPosition: Int) {
        if (isLoading) {
            ToastUtils.showShort("正在加载中，请稍候")
            return
        }

        // 判断是否为父评论：pid 为 null 或 0 表示父评论
        val isParentComment = childBean.pid == null || childBean.pid == 0

        // 获取正确的评论ID：如果是父评论使用自身ID，如果是子评论使用pid（父评论ID）
        val commentId: String? = if (isParentComment) {
            childBean.id  // 父评论使用自身ID
        } else {
            childBean.pid?.toString()  // 子评论使用pid（父评论ID）
        }

        if (commentId == null) {
            ToastUtils.showShort("无法加载更多回复")
            return
        }

        Log.d(TAG, "加载更多${if (isParentComment) "父评论" else "子评论"}回复, 评论ID: $commentId, 类型: ${if (isParentComment) "父评论" else "子评论"}")

        // Paging state comes from commentMap under the thread id. With no cached response, current
        // 0 and last 1 give next page 1. With cached current_page 2 and last_page 2, next page 3
        // is past the end, so this group's load-more button is hidden and no request is sent.
        val currentResponse = commentMap[commentId]
        val currentPage = currentResponse?.current_page ?: 0
        val nextPage = currentPage + 1
        val lastPage = currentResponse?.last_page ?: 1

        if (nextPage > lastPage) {
            ToastUtils.showShort("没有更多回复了")
            commentAdapter.hideLoadMoreButton(groupPosition)
            return
        }

        isLoading = true
        // toInt needs a numeric id. Child pages are fetched 10 at a time, and their results arrive
        // in onGetChildCommentListSuccess.
        getChildSoulCommentListPresenter?.getChildCommentList(
            GetCommentListRequest(commentId.toInt(), nextPage, 10)
        )
    }

    private fun loadComments() {
        // This returns silently when busy, with no toast, so a fallback reload is dropped while
        // another request is pending.
        if (isLoading) return

        isLoading = true
        // Every load starts again at page 1, and setCommentData then replaces all groups in the
        // adapter.
        currentPage = 1
        Log.d(TAG, "加载评论列表, postId: $postId, page: $currentPage")
        getSoulCommentListPresenter?.getCommentList(
            GetCommentListRequest(postId, currentPage, PAGE_SIZE)
        )
    }

    private fun setReplyState(comment: GetCommentListBean) {
        try {
            // 设置回复的评论对象
            replyingComment = comment

            // 获取用户名
            val username = comment.userInfo?.username ?: "用户"
            // The hint names the replied user, or falls back to a generic label when the username
            // is null.
            etContent.hint = "回复@$username"

            // 获取焦点和显示键盘
            etContent.requestFocus()

            // 判断评论类型并记录调试信息
            val commentType = if (comment.pid != null && comment.pid != 0) "子评论" else "父评论"
            Log.d(TAG, "设置回复状态: $commentType, 评论ID=${comment.id}, 用户=$username, 接口类型=${if (commentType == "父评论") "一级评论接口" else "二级评论接口"}")

            // 延迟显示键盘，确保焦点已经获取
            etContent.postDelayed({
                val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(etContent, InputMethodManager.SHOW_IMPLICIT)
            }, 100)
        } catch (e: Exception) {
            Log.e(TAG, "设置回复状态异常", e)
            ToastUtils.showShort("设置回复状态失败")
        }
    }

    /**
     * 重置回复状态
     */
    private fun resetReplyState() {
        // After this, the next send is a top-level comment with pid 0.
        replyingComment = null
        etContent.hint = "说点什么吧..."
        Log.d(TAG, "重置回复状态，准备发布新评论")
    }

    // This always fetches page 1 of the thread. onGetChildCommentListSuccess passes the result to
    // addMoreChildComments and stores it as the cached page in commentMap.
    private fun reloadChildComments(commentId: String) {
        if (isLoading) return

        isLoading = true
        Log.d(TAG, "重新加载子评论, commentId: $commentId")
        getChildSoulCommentListPresenter?.getChildCommentList(
            GetCommentListRequest(commentId.toInt(), 1, 10)
        )
    }

    private fun deleteComment(comment: GetCommentListBean) {
        Log.d(TAG, "删除评论: ${comment.id}")
        if (isLoading) {
            ToastUtils.showShort("操作中，请稍候")
            return
        }

        isLoading = true
        // Deletion reuses AddCollectionRequest with the numeric comment id as its second argument,
        // the same way the like requests do. toInt throws if the id is not numeric.
        val request = AddCollectionRequest(null, comment.id!!.toInt())
        delSoulCommentPresenter?.delComment(request)
    }

    private fun setDefaultHeight() {
        // This is the collapsed height. isExpanded is reset so that the icon and the later show()
        // call agree with it.
        val defaultHeight = (screenHeight * DEFAULT_HEIGHT_RATIO).toInt()
        setDialogHeight(defaultHeight)
        isExpanded = false
        updateExpandButtonIcon()
    }

    // This does nothing if there is no window; only the height is changed, and width and gravity
    // stay as set in initView.
    private fun setDialogHeight(height: Int) {
        window?.let { window ->
            val params = window.attributes
            params.height = height
            window.attributes = params
        }
    }

    private fun updateExpandButtonIcon() {
        // The icon always shows the action a tap would perform: reduce while expanded, expand
        // while collapsed.
        if (isExpanded) {
            // 展开状态：显示收缩图标
            btnExpand.setImageResource(R.mipmap.iv_dialog_reduce)
        } else {
            // 收缩状态：显示展开图标
            btnExpand.setImageResource(R.mipmap.iv_dialog_expand)
        }
    }

    /**
     * 是否匿名发布
     */
    private var anonymousRelease: Boolean = false

    /**
     * 设置评论数据
     * @param commentResponse 评论响应数据，可能为null
     */
    fun setCommentData(commentResponse: GetCommentListResponse?) {
        // This is public and replaces every group in the adapter with the given page. The loop
        // below only logs where childrenCount differs from the number of children actually
        // returned.
        Log.d(TAG, "setCommentData called, response: ${commentResponse?.data?.size ?: 0} items")

        if (commentResponse != null) {
            commentResponse.data?.forEach { comment ->
                val actualChildren = comment.children?.size ?: 0
                val serverChildrenCount = comment.childrenCount ?: 0

                // 数据一致性检查
                if (serverChildrenCount != actualChildren) {
                    Log.w(TAG, "数据不一致: 评论ID=${comment.id}, 服务器childrenCount=$serverChildrenCount, 实际子评论数=$actualChildren")
                }

                Log.d(TAG, "评论数据 - ID: ${comment.id}, 内容: ${comment.content}, " +
                        "服务器childrenCount: $serverChildrenCount, " +
                        "实际子评论数: $actualChildren")
            }

            // 转换为adapter需要的数据格式
            val parentComments = commentResponse.data?.map { it as CommentListParentBean }?.toMutableList() ?: mutableListOf()
            // 准备子评论数据
            val childComments = ArrayList<MutableList<CommentListParentBean>>()

            // Each group gets exactly one child list, empty when children is null, so the parent
            // and child lists stay index-aligned for updateData.
            commentResponse.data?.forEach { comment ->
                // 确保每条评论都有一个子评论列表，即使是空的
                val childList = comment.children?.map { it as CommentListParentBean }?.toMutableList()
                    ?: mutableListOf()
                childComments.add(childList)
            }

            // 检查是否显示NoMoreData
            val lastPage = commentResponse.last_page
            val currentPage = commentResponse.current_page
            // For example, current_page 3 with last_page 3 appends a NoMoreData group plus an
            // empty child list, which keeps both lists aligned. If either field is null, no marker
            // is added.
            if (lastPage != null && currentPage != null && currentPage >= lastPage) {
                // 所有数据已加载完成，添加NoMoreData
                parentComments.add(NoMoreData())
                // 为NoMoreData添加空的子评论列表
                childComments.add(mutableListOf())
            }

            // 更新Adapter
            commentAdapter.updateData(parentComments, childComments)

            // 展开所有项
            for (i in 0 until commentAdapter.groupCount) {
                val group = commentAdapter.getGroup(i)
                // NoMoreData is never expanded. Every comment group is expanded, so replies show
                // without a tap.
                if (group !is NoMoreData) {
                    expandedList.expandGroup(i)
                }
            }

            // 通知评论总数
            commentResponse.total?.let {
                // The server total sets lastCommentCount. That enables updateCommentCount and is
                // the value dismiss reports.
                onCommentCountUpdate(it)
                lastCommentCount = it
                Log.d(TAG, "评论总数: $it")
            }
        } else {
            // data为null时不崩溃，只记录日志
            Log.d(TAG, "setCommentData: response data is null")
            // 显示空状态提示
            ToastUtils.showShort("暂无评论")
        }
    }

    /**
     * 根据评论ID查找评论位置
     */
    private fun findCommentPositionById(commentId: String?): Int {
        // A top-level match is returned first. A child match returns its parent group's index, so
        // a reply to a child resolves to its thread. Ids are compared as strings, and the result
        // is -1 when the id is null or not found.
        if (commentId == null) return -1

        // 遍历父列表的所有项
        for (i in 0 until commentAdapter.groupCount) {
            val groupItem = commentAdapter.getGroup(i)
            if (groupItem is GetCommentListBean && groupItem.id == commentId) {
                return i
            }
        }

        // 如果在父评论中没找到，检查子评论
        for (i in 0 until commentAdapter.groupCount) {
            for (j in 0 until commentAdapter.getChildrenCount(i)) {
                val childItem = commentAdapter.getChild(i, j)
                if (childItem is GetCommentListBean && childItem.id == commentId) {
                    return i
                }
            }
        }

        return -1
    }

    // Presenter Callback implementations
    override fun onGetCommentListSuccess(data: BaseResultResponse<GetCommentListResponse>) {
        // A success with a null result changes nothing, so the current rows stay.
        isLoading = false

        if (data.code != HttpStatus.HTTP_STATUS_OK.getCode() && data.code != HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort(data.msg ?: "加载评论失败")
            Log.e(TAG, "加载评论失败: ${data.msg}")
        } else {
            data.result?.let { response ->
                setCommentData(response)
            }
        }
    }

    override fun onGetChildCommentListSuccess(data: BaseResultResponse<GetCommentListResponse>) {
        isLoading = false

        if (data.code != HttpStatus.HTTP_STATUS_OK.getCode() && data.code != HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort(data.msg ?: "加载子评论失败")
            Log.e(TAG, "加载子评论失败: ${data.msg}")
        } else {
            data.result?.let { response ->
                // data可能为null
                val newData = response.data
                // An empty or null page changes nothing, including commentMap.
                if (newData != null && newData.isNotEmpty()) {
                    // The first returned item's pid (the parent id, else its own id) finds the
                    // group and is the commentMap key. findCommentPositionById also searches
                    // children, so a child's id resolves to the group of its thread.
                    val parentId = newData[0].pid?.toString() ?: newData[0].id
                    parentId?.let {
                        val groupPosition = findCommentPositionById(it)
                        // If no group matches, for example because a reload replaced the groups,
                        // the page is dropped and only a warning is logged.
                        if (groupPosition != -1) {
                            // 添加数据到adapter
                            commentAdapter.addMoreChildComments(groupPosition, newData)
                            // 展开该组以显示新加载的子评论
                            expandedList.expandGroup(groupPosition)

                            // 更新评论缓存
                            commentMap[it] = response

                            Log.d(TAG, "加载子评论成功，子评论ID: $it, 数量: ${newData.size}")
                        } else {
                            Log.w(TAG, "未找到对应的组位置，子评论ID: $it")
                        }
                    }
                }
            }
        }
    }

    // On success the optimistic count stays. On failure page 1 is reloaded, which replaces the
    // optimistic state with server data.
    override fun onAddCommentThumbSuccess(data: BaseResponse) {
        isLoading = false

        if (data.code != HttpStatus.HTTP_STATUS_OK.getCode() && data.code != HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort(data.msg ?: "点赞失败")
            // 点赞失败，刷新评论列表
            loadComments()
        } else {
            Log.d(TAG, "点赞成功")
        }
    }

    // This mirrors the like callback: failure reloads page 1 and undoes the optimistic unlike.
    override fun onCancleCommentThumbSuccess(data: BaseResponse) {
        isLoading = false

        if (data.code != HttpStatus.HTTP_STATUS_OK.getCode() && data.code != HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort(data.msg ?: "取消点赞失败")
            // 取消点赞失败，刷新评论列表
            loadComments()
        } else {
            Log.d(TAG, "取消点赞成功")
        }
    }

    // The deleted row is not removed locally. Success reloads page 1, which also refreshes
    // lastCommentCount from the server total.
    override fun onDelCommentSuccess(data: BaseResponse) {
        isLoading = false

        if (data.code != HttpStatus.HTTP_STATUS_OK.getCode() && data.code != HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort(data.msg ?: "删除失败")
            Log.e(TAG, "删除评论失败: ${data.msg}")
        } else {
            ToastUtils.showShort("删除成功")
            // 重新加载评论列表
            loadComments()
        }
    }

    // super.show() runs onCreate on first use, and onCreate applies the default height.
    // Recomputing the height here afterwards keeps the expanded height when the dialog is shown
    // again. performScaleAnimation(true) then tells the host to shrink.
    override fun show() {
        super.show()
        // 显示时执行缩放动画
        performScaleAnimation(true)
        // 再次确保高度设置
        val height = if (isExpanded) {
            (screenHeight * EXPANDED_HEIGHT_RATIO).toInt()
        } else {
            (screenHeight * DEFAULT_HEIGHT_RATIO).toInt()
        }
        setDialogHeight(height)
        Log.d(TAG, "显示对话框，高度: $height，是否展开: $isExpanded")
    }

    // The dialog counts comments, restores the host and only then closes. super.dismiss,
    // cleanupResources and onDismiss run animationDuration milliseconds later through the decor
    // view's message queue.
    override fun dismiss() {
        try {
            Log.d(TAG, "开始执行 dismiss 方法，统计评论总数")

            // 关闭长按对话框
            dismissLongClickDialog()
            // 确保关闭举报对话框
            dismissInformDialog()

            // 优先使用服务器评论总数，未收到时再统计已加载的父评论和子评论
            val currentCommentCount = if (lastCommentCount >= 0) lastCommentCount else calculateTotalCommentCount()

            // Once a server total is known, currentCommentCount equals lastCommentCount and no
            // callback fires. Adapter rows are counted only when no total ever arrived: for
            // example, two groups with 3 and 0 children plus NoMoreData give 2 + 3 = 5.
            Log.d(TAG, "评论统计 - 计算总数: $currentCommentCount, 上次数量: $lastCommentCount")

            // 评论数量有变化时才回调
            if (currentCommentCount != lastCommentCount) {
                onCommentCountUpdate(currentCommentCount)
                lastCommentCount = currentCommentCount
                Log.d(TAG, "更新评论数量: $currentCommentCount")
            } else {
                Log.d(TAG, "评论数量无变化，跳过更新回调")
            }
        } catch (e: Exception) {
            Log.e(TAG, "评论统计异常: ${e.message}", e)
            // 出错时也要确保更新，避免UI不同步
            val safeCommentCount = getSafeCommentCount()
            // Even when counting throws, the host still receives a count: the adapter recount, or
            // 0.
            onCommentCountUpdate(safeCommentCount)
        }

        // 执行缩放动画，延迟关闭
        performScaleAnimation(false)

        // 延迟执行真正的 dismiss
        window?.decorView?.postDelayed({
            // Runs after the delay: the window closes first, then all seven presenters are unbound
            // and commentMap is cleared, and onDismiss is the host's final notification.
            super.dismiss()
            // 清理资源
            cleanupResources()
            onDismiss()
            Log.d(TAG, "对话框已完全关闭")
        }, animationDuration)
    }

    /**
     * 安全计算评论总数
     */
    private fun calculateTotalCommentCount(): Int {
        // Each group other than NoMoreData counts as one, plus its loaded children. Replies that
        // have not been paged in are not counted, and any exception gives 0.
        var commentCount = 0

        try {
            if (::commentAdapter.isInitialized) {
                // 计算父评论数量（排除NoMoreData项）
                for (i in 0 until commentAdapter.groupCount) {
                    val group = commentAdapter.getGroup(i)
                    if (group !is NoMoreData) {
                        commentCount++

                        // 计算子评论数量
                        val childCount = commentAdapter.getChildrenCount(i)
                        commentCount += childCount
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "计算评论总数异常", e)
            // 计算失败时返回0
            commentCount = 0
        }

        return commentCount
    }

    /**
     * 获取安全的评论数，用于异常情况下的回调
     */
    private fun getSafeCommentCount(): Int {
        // This uses the same counting rule as calculateTotalCommentCount, but as a single
        // expression; any exception gives 0.
        return try {
            var commentCount = 0
            if (::commentAdapter.isInitialized) {
                for (i in 0 until commentAdapter.groupCount) {
                    val group = commentAdapter.getGroup(i)
                    if (group !is NoMoreData) {
                        commentCount++
                        commentCount += commentAdapter.getChildrenCount(i)
                    }
                }
            }
            commentCount
        } catch (e: Exception) {
            // 计算失败时返回0
            0
        }
    }

    /**
     * 清理资源
     */
    private fun cleanupResources() {
        // The two dismiss helpers have already run in dismiss, so calling them again here does
        // nothing unless a menu or report dialog was opened during the delay.
        try {
            // 关闭长按对话框
            dismissLongClickDialog()

            // 关闭举报对话框
            dismissInformDialog()

            // 清理Presenter
            getSoulCommentListPresenter?.unBindView()
            getChildSoulCommentListPresenter?.unBindView()
            addChildSoulCommentPresenter?.unBindView()
            addSoulCommentPresenter?.unBindView()
            addCommentThumbPresenter?.unBindView()
            cancleCommentThumbPresenter?.unBindView()
            delSoulCommentPresenter?.unBindView()

            // 清除数据
            clearCommentMap()

            Log.d(TAG, "资源清理完成")
        } catch (e: Exception) {
            Log.e(TAG, "资源清理异常: ${e.message}")
        }
    }

    /**
     * 设置用户信息（用于判断是否是作者）
     * @param currentUserId 当前登录用户ID
     * @param postAuthorId 动态作者ID
     * @param isAuthor 是否是作者
     */
    fun setUserInfo(currentUserId: String, postAuthorId: String?, isAuthor: Boolean) {
        // This needs onCreate to have run, because commentAdapter is lateinit. Only isAuthor and
        // the adapter change; the postAuthorId field set in the constructor stays as it is.
        this.isAuthor = isAuthor
        commentAdapter.setUserInfo(currentUserId, postAuthorId, isAuthor)
    }

    /**
     * 清除评论数据
     */
    private fun clearCommentMap() {
        // Without this, loadMoreChildComments would keep using page numbers cached from before the
        // close.
        commentMap.clear()
        Log.d(TAG, "已清除评论缓存数据")
    }
}
