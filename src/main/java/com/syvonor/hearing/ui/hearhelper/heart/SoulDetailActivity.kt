/*
 * Shows one post, fetched by the id passed in the intent, and lets the user like it, collect it,
 * comment on it and share it. GetSoulDetailPresenter loads the post into soulItem, and setupLayout
 * shows it in one of two layouts chosen by topicId. Each like or collect click first stores the
 * current state in isLove or isCollection, then calls an add or cancel presenter. The presenter's
 * callback flips that state, changes the count, re-renders the layout and resets the stored state.
 * While the comment dialog moves, it scales the root view, and onPause and onDestroy put the root
 * view back.
 */
package com.syvonor.hearing.ui.hearhelper.heart

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.bean.SoulEntity
import com.syvonor.hearing.presenter.AddCollectionPresenter
import com.syvonor.hearing.presenter.AddPostCollectionPresenter
import com.syvonor.hearing.presenter.CancelCollectionPresenter
import com.syvonor.hearing.presenter.CancelPostCollectionPresenter
import com.syvonor.hearing.presenter.GetSoulDetailPresenter
import com.syvonor.hearing.request.AddCollectionRequest
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.request.ShareRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse
import com.syvonor.hearing.ui.dialog.CommentDialog
import com.syvonor.hearing.ui.heargroup.HearGroupFriendActivity
import com.syvonor.hearing.ui.heargroup.InformaActivity
import com.syvonor.hearing.util.ClipboardUtil
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.LottieAnimationViewUtil
import com.syvonor.hearing.util.PhotoUtil
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.util.share.AppRoutes
import com.syvonor.hearing.view.dialog.DialogShare
import com.syvonor.hearing.view.dialog.DialogShareInterface
import com.syvonor.hearing.view.share_views.SoulPosterGenerator
import com.syvonor.hearing.viewmodel.MessageViewModel
import com.syvonor.hearing.wechat.WeChatShareManager
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivitySoulDetailBinding

/**
 * Each of the five presenter callback interfaces is answered here; a presenter only calls back
 * after bindView(this), which onCreate or the lazy creators perform.
 */
class SoulDetailActivity : BaseActivity(),
    GetSoulDetailPresenter.Callback,
    AddCollectionPresenter.Callback,
    CancelPostCollectionPresenter.Callback,
    AddPostCollectionPresenter.Callback,
    CancelCollectionPresenter.Callback {

    /**
     * Inflated in onCreate before anything else uses it; onDestroy also reads it to reset the root
     * view, so it must never be touched before onCreate.
     */
    private lateinit var binding: ActivitySoulDetailBinding

    /**
     * These four presenters are created and bound only on the first like or collect click that
     * needs them; onDestroy unbinds whichever of them exist.
     */
    private var mAddCollectionPresenter: AddCollectionPresenter? = null
    private var mAddPostCollectionPresenter: AddPostCollectionPresenter? = null
    private var mCancelCollectionPresenter: CancelCollectionPresenter? = null
    private var mCancelPostCollectionPresenter: CancelPostCollectionPresenter? = null
    /**
     * Needs the activity as context, so it is created in onCreate rather than at field
     * initialisation.
     */
    private lateinit var posterGenerator: SoulPosterGenerator
    /**
     * Built on the first showShareDialog call and reused afterwards; dismissDialogShare uses it
     * with !!, so it may only run after the dialog has been shown once.
     */
    private var mMoreDialog: DialogShare? = null
    /**
     * Activity-scoped ViewModel; shareToFriend uses it to upload the poster and observes its
     * imagePath for the uploaded result.
     */
    private val model: MessageViewModel by viewModels<MessageViewModel>()
    /**
     * Becomes true after the first friend share, so the imagePath observer is registered once;
     * later uploads report through that same observer.
     */
    private var modelImagePathState = false
    // 评论对话框
    private var commentDialog: CommentDialog? = null
    
    // 数据加载
    private val getSoulDetailPresenter = GetSoulDetailPresenter()
    /**
     * Read from the intent in initData; loadData sends a detail request only when this is
     * non-null.
     */
    private var soulId: String? = null
    /**
     * Current post state; like, collect and animation-end handlers replace it with copies, so the
     * last one written wins.
     */
    internal var soulItem: SoulEntity? = null
    /**
     * Set while a detail request is in flight so loadData does not send a second one; cleared in
     * onGetSoulDetailSuccess.
     */
    private var isLoading = false
    
    // 状态管理
    private var currentOperationType = OperationType.NONE
    /**
     * Snapshot of the like state at click time. It is cleared back to false after every like
     * response, whether it succeeded or failed.
     */
    private var isLove: Boolean = false
    /**
     * Snapshot of the collect state at click time, cleared back to false after every collect
     * response.
     */
    private var isCollection: Boolean = false
    
    // 动画相关
    private var originalScale = 1.0f
    /**
     * restoreBackground animates the root view back to originalScale and this alpha, so both
     * describe the unscaled state.
     */
    private var originalAlpha = 1.0f
    /**
     * performBackgroundScaleAnimation returns at once when this is false; nothing here sets it to
     * false.
     */
    private var scaleAnimationEnabled = true
    
    /**
     * Set on each like or collect click and reset to NONE by resetOperationState after every
     * response.
     */
    private enum class OperationType {
        NONE, LIKE, COLLECT
    }

    /**
     * The order matters: the binding exists before any view access, the detail presenter is bound
     * before loadData sends a request, and the click listeners go on last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySoulDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The generator is used only for sharing, through generateAndSharePoster.
        posterGenerator = SoulPosterGenerator(this)

        // 初始化Presenter
        getSoulDetailPresenter.bindView(this)

        // finish() inside initData does not stop the rest of onCreate; loadData then skips the
        // request only if soulId is null.
        initData()
        initViews()
        // Clicks arriving before the detail callback do nothing, because every handler starts with
        // soulItem?.let.
        loadData()

        setupClickListeners()
        
    }

    /**
     * A missing or empty id shows a toast and closes the activity.
     */
    private fun initData() {
        soulId = intent.getStringExtra(EXTRA_SOUL_ID)
        if (soulId.isNullOrEmpty()) {
            ToastUtils.showShort("帖子不存在")
            finish()
            return
        }
    }

    /**
     * Both content layouts start hidden and stay hidden until setupLayout shows one of them.
     */
    private fun initViews() {
        // 设置顶部导航栏
        setupTopBar()

        // 加载前隐藏内容布局
        showLoading(true)
    }

    /**
     * The left image button uses the system back behaviour.
     */
    private fun setupTopBar() {

        binding.topbar.addLeftImageButton(R.mipmap.ic_back, R.id.bar_left)
            .setOnClickListener { onBackPressed() }

        binding.topbar.setTitle("心灵物语")
    }

    /**
     * The buttons ending in 1 belong to the layout for topic 47 (updateCurationButtonState drives
     * imgLike1 and imgCollect1). The others belong to the second layout. Both sets call the same
     * handlers.
     */
    private fun setupClickListeners() {
        binding.btnLike1.setOnClickListener { handleLikeClick() }
        binding.btnCollect1.setOnClickListener { handleCollectClick() }
        binding.btnRemark1.setOnClickListener { handleCommentClick() }
        binding.btnMore1.setOnClickListener { handleMoreClick() }
        // 共创布局按钮
        binding.btnLike.setOnClickListener { handleLikeClick() }
        binding.btnCollect.setOnClickListener { handleCollectClick() }
        binding.btnRemark.setOnClickListener { handleCommentClick() }
        binding.btnMore.setOnClickListener { handleMoreClick() }
    }

    /**
     * isCollection is the field parseCollectionResult toggles, so true here leads to a cancel
     * request in addLove and false to an add request.
     */
    private fun handleLikeClick() {
        soulItem?.let { item ->
            isLove = item.isCollection
            currentOperationType = OperationType.LIKE
            addLove(item)
        }
    }

    /**
     * isThumb is the field parsePostCollectionResult toggles; true here leads to a cancel request
     * in addPostCollection.
     */
    private fun handleCollectClick() {
        soulItem?.let { item ->
            isCollection = item.isThumb
            currentOperationType = OperationType.COLLECT
            addPostCollection(item)
        }
    }

    /**
     * Topic 48 gets the plain dialog; every other topic gets the dialog that scales the
     * background.
     */
    private fun handleCommentClick() {
        soulItem?.let { item ->
            // 根据页面类型决定使用哪种动画
            if (item.topicId == 48) {
                showCommentDialog(item)
            } else {
                showCommentDialogWithScale(item)
            }
        }
    }

    private fun handleMoreClick() {
        soulItem?.let { item ->
            showMoreOptionsMenu(item)
        }
    }
    /**
     * The only option menu available is the share dialog.
     */
    private fun showMoreOptionsMenu(item: SoulEntity) {
        showShareDialog(item)
    }
    /**
     * 显示评论对话框
     */
    protected fun showCommentDialog(item: SoulEntity) {
        // 确保之前的对话框已关闭
        commentDialog?.dismiss()
        // 使用简单的构造函数，不带动画回调
        commentDialog = CommentDialog(
            activity = this,
            context = this,
            postId = item.id,
            postAuthorId = null,
            onCommentCountUpdate = { commentCount ->
                binding.txCommentNum.text = commentCount.toString()
            },
            onDismiss = {
                commentDialog = null
            }
        )
        // This dialog gets no scale callbacks, so the background stays as it is. Comment count
        // updates always go to txCommentNum in the second layout.
        commentDialog?.show()
    }

    /**
     * The count callback writes tvCommentCount for topic 47 and txCommentNum for any other topic,
     * matching the layout that setupLayout showed. The scale, expanded and collapsed callbacks all
     * end in performBackgroundScaleAnimation. Any dialog already open is dismissed first, so only
     * one exists at a time.
     */
    private fun showCommentDialogWithScale(item: SoulEntity) {
        // 确保之前的对话框已关闭
        commentDialog?.dismiss()

        // 使用带动画回调的构造函数
        commentDialog = CommentDialog(
            activity = this,
            context = this,
            postId = item.id,
            postAuthorId = item.userInfo?.uid?.toString(),
            onCommentCountUpdate = { commentCount ->
                Log.d("CurationFragment", "收到评论数量更新: $commentCount")
                if (item.topicId == 47) {
                    binding.tvCommentCount.text = commentCount.toString()
                } else {
                    binding.txCommentNum.text = commentCount.toString()
                }

            },
            onDismiss = {
                Log.d("CurationFragment", "评论对话框关闭")
                commentDialog = null
            },
            // 背景缩放动画回调
            onScaleAnimation = { scale, alpha ->
                performBackgroundScaleAnimation(scale, alpha)
            },
            // 添加展开完成回调
            onDialogExpanded = {
                onDialogExpanded()
            },
            // 添加收起完成回调
            onDialogCollapsed = {
                onDialogCollapsed()
            }
        )

        // 设置缩放参数
        commentDialog?.setScaleParams(0.5f, 0.8f, 300L)
        commentDialog?.show()


        // 日志记录，便于调试
        Log.d("CurationFragment", "显示评论对话框，帖子ID: ${item.id}")
    }

    /**
     * 弹窗展开完成时的回调
     */
    private fun onDialogExpanded() {
        // Scale 0.2 on expand; with a root height of 2000 that gives deltaY 800.
        performBackgroundScaleAnimation(0.2f, 0.8f)
    }

    /**
     * 弹窗收起完成时的回调
     */
    private fun onDialogCollapsed() {
        // Scale 0.6 on collapse; with a root height of 2000 that gives deltaY 400.
        performBackgroundScaleAnimation(0.6f, 0.8f)
    }
    /**
     * 执行背景缩放动画 - 核心方法
     */
    private fun performBackgroundScaleAnimation(scale: Float, alpha: Float) {
        // Runs inside post, so the root's height is read after layout and the animation starts on
        // the UI thread. Every call, whether from the dialog, onDialogExpanded or
        // onDialogCollapsed, animates from the view's current values to the given target.
        if (!scaleAnimationEnabled) return
        val rootView = binding.root

        // 确保在UI线程中执行
        rootView.post {
            // 根据缩放比例计算Y轴平移量，使缩放后的内容贴靠顶部
            val originalHeight = rootView.height.toFloat()
            // The view scales around its centre, which is the default pivot, so the top edge moves
            // down by half the lost height. For example, height 2000 and scale 0.5 give deltaY
            // (2000 × 0.5) / 2 = 500, and translating by -500 brings the top edge back to y 0.
            val deltaY = (originalHeight * (1 - scale)) / 2

            Log.d("CurationFragment", "执行缩放: scale=$scale, alpha=$alpha, originalHeight=$originalHeight, deltaY=$deltaY")

            // Scale, translation and alpha share one 300 ms accelerate-decelerate animation, so
            // they arrive together.
            rootView.animate()
                .scaleX(scale)
                .scaleY(scale)
                .translationY(-deltaY)  // 向上平移，贴靠顶部
                .alpha(alpha)
                .setDuration(300)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .withStartAction {
                    Log.d("CurationFragment", "开始缩放动画")
                }
                .withEndAction {
                    Log.d("CurationFragment", "缩放动画完成")
                }
                .start()
        }
    }

    /**
     * 恢复背景状态
     */
    private fun restoreBackground() {
        // Returns to originalScale and originalAlpha, with zero translation, over 350 ms; onPause
        // calls it whenever the activity leaves the foreground.
        binding.root.animate()
            .scaleX(originalScale)
            .scaleY(originalScale)
            .translationY(0f)
            .alpha(originalAlpha)
            .setDuration(350)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .withStartAction {
                Log.d("CurationFragment", "开始恢复动画")
            }
            .withEndAction {
                Log.d("CurationFragment", "恢复动画完成")
            }
            .start()
    }


    /**
     * The listener keeps the item from the first call, because the dialog is reused afterwards.
     * Later copies of soulItem keep the same id, so informer still reports the right post.
     */
    private fun showShareDialog(item: SoulEntity) {
        if (mMoreDialog == null) {
            mMoreDialog = DialogShare(this, 4, object : DialogShareInterface {
                override fun sendFriend() {
                    dismissDialogShare()
                    shareToFriend(item)
                }

                override fun wxFriend() {
                    dismissDialogShare()
                    shareToWeChat(true)
                }

                override fun wxGroup() {
                    dismissDialogShare()
                    shareToWeChat(false)
                }

                override fun copyLink() {
                    dismissDialogShare()
                    copy()
                }

                override fun informer() {
                    dismissDialogShare()

                    InformaActivity.startInformaActivity(item.id.toString())
                }

                override fun pullBack() {
                }
            })
        }

        // The helper adds the dialog to the activity's window; dismissDialogShare removes it
        // through the same helper.
        DecorViewDialogHelper.showCustomDialog(this, mMoreDialog!!)
    }
    /**
     * 分享给好友
     */
    private fun shareToFriend(item: SoulEntity) {
        // Poster flow: generate a bitmap, save it as a JPEG, upload it through the ViewModel, then
        // open the friend picker with the returned path. Nothing is uploaded if saving returned
        // null.
        generateAndSharePoster { bitmap ->
            // 将Bitmap转换为File并上传
            val file = savePosterToTempFile(bitmap)
            file?.let {
                val fileUri = Uri.fromFile(file)
                // Only prepares the upload part; the result comes back asynchronously through
                // model.imagePath.
                val part = PhotoUtil.prepareFilePart(this, fileUri)
                model.upload(this, part)
                if (!modelImagePathState) {
                    modelImagePathState = true
                    // The observer is tied to this activity's lifecycle and fires on every new
                    // path. Each non-empty path closes the share dialog and opens the friend
                    // picker with a share request that carries the path.
                    model.imagePath.observe(this) { path ->
                        dismissDialogShare()
                        if (path!!.isNotEmpty()) {

                            // The same path fills several positions of the share request; the
                            // other positions are left empty, null or false.
                            HearGroupFriendActivity.startHearGroupFriendActivity(
                                ShareRequest(
                                    "",
                                    path,
                                    AppRoutes.SOUL_SAYING.linkType,
                                    "",
                                    null,
                                    null,
                                    false,
                                    false,
                                    path,
                                    null,
                                    path,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null
                                )
                            )
                        }
                    }
                }
            }
        }
    }
    
    /**
     * 分享到微信
     */
    private fun shareToWeChat(isFriend: Boolean) {
        // isFriend is passed straight through to WeChatShareManager.shareImage.
        generateAndSharePoster { bitmap ->
            sharePosterToWeChat(bitmap, isFriend)
        }
    }
    
    /**
     * 生成并分享海报的通用方法
     */
    private fun generateAndSharePoster(onSuccess: (Bitmap) -> Unit) {
        // 使用SoulPosterGenerator生成海报Bitmap
        posterGenerator.generateSoulPoster(
            soulEntity = soulItem!!,
            qrCodeUrl = "https://example.com/qrcode.png",
            callback = object : SoulPosterGenerator.SoulPosterGenerateCallback {
                // Called by the generator with the finished poster bitmap.
                override fun onSuccess(bitmap: Bitmap) {
                    onSuccess(bitmap)
                }
                
                // Shows the generator's error text; the caller's bitmap callback is never run on
                // this path, so no upload or share takes place.
                override fun onFailure(error: String) {
                    ToastUtils.showShort("海报生成失败: $error")
                    fallbackToLinkShare()
                }
            }
        )
    }
    
    /**
     * 分享海报到微信
     */
    private fun sharePosterToWeChat(bitmap: Bitmap, isFriend: Boolean) {
        // Runs in lifecycleScope, so it is cancelled when the activity is destroyed. The share
        // call itself is switched to the main thread, and any exception it throws is caught and
        // shown as a toast on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // 在主线程中执行分享操作
                withContext(Dispatchers.Main) {
                    WeChatShareManager.shareImage(bitmap, isFriend)
                }
            } catch (e: Exception) {
                launch(Dispatchers.Main) {
                    ToastUtils.showShort("微信分享失败: ${e.message}")
                }
            }
        }
    }
    
    /**
     * 保存海报到临时文件
     */
    private fun savePosterToTempFile(bitmap: Bitmap): File? {
        // Writes the bitmap as a JPEG at quality 90 into cacheDir/poster_share, creating the
        // directory if needed. The file name includes the current millisecond time, so repeated
        // shares make new files. Any exception returns null, which makes shareToFriend skip the
        // upload.
        return try {
            val tempDir = File(cacheDir, "poster_share")
            if (!tempDir.exists()) {
                tempDir.mkdirs()
            }
            
            val tempFile = File(tempDir, "poster_${System.currentTimeMillis()}.jpg")
            val fos = FileOutputStream(tempFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
            fos.flush()
            fos.close()
            tempFile
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    
    private fun fallbackToLinkShare() {
    }
    
    private fun copy() {
        // soulItem!! requires a loaded post, which holds whenever the share dialog exists.
        val linkWithId = AppRoutes.SOUL_SAYING.withId(soulItem!!.id.toString())
        ClipboardUtil.setClipboard(this, linkWithId)
        ToastUtils.showShort("已复制到剪切板")
    }

    internal fun dismissDialogShare() {
        // Requires mMoreDialog to have been created by showShareDialog.
        DecorViewDialogHelper.removeDialog(this, mMoreDialog!!)
    }

    private fun addPostCollection(item: SoulEntity) {
        // isCollection, stored at click time, picks the path: false adds and true cancels. Both
        // paths send the same request, and its final argument is always 2.
        var request = AddCollectionRequest(UserInfoManager.userId, item.id, 2)
        if (!isCollection) {
            if (mAddPostCollectionPresenter == null) {
                mAddPostCollectionPresenter = AddPostCollectionPresenter()
                mAddPostCollectionPresenter!!.bindView(this)
            }
            mAddPostCollectionPresenter!!.addPostCollection(request)

        } else {
            if (mCancelPostCollectionPresenter == null) {
                mCancelPostCollectionPresenter = CancelPostCollectionPresenter()
                mCancelPostCollectionPresenter!!.bindView(this)
            }
            mCancelPostCollectionPresenter!!.cancelPostCollection(
                request
            )
        }
    }


    /**
     * Same pattern as addPostCollection, but isLove picks between the add and cancel presenters.
     * The result arrives through parseCollectionResult.
     */
    private fun addLove(item: SoulEntity) {
        var request = AddCollectionRequest(UserInfoManager.userId, item.id, 2)
        if (!isLove) {
            if (mAddCollectionPresenter == null) {
                mAddCollectionPresenter = AddCollectionPresenter()
                mAddCollectionPresenter!!.bindView(this)
            }
            mAddCollectionPresenter!!.addCollection(request)
        } else {
            if (mCancelCollectionPresenter == null) {
                mCancelCollectionPresenter = CancelCollectionPresenter()
                mCancelCollectionPresenter!!.bindView(this)
            }
            mCancelCollectionPresenter!!.cancelCollection(
                request
            )
        }
    }

    private fun loadData() {
        // A second call while a request is pending does nothing. If the post is already cached, it
        // is rendered again without a request.
        if (isLoading) return
        
        soulId?.let { id ->
            if (soulItem == null) {
                isLoading = true
                // isLoading stays true until onGetSoulDetailSuccess clears it.
                getSoulDetailPresenter.getPostDetail(BaseRequest(id))
            } else {
                setupLayout()
            }
        }
    }

    // GetSoulDetailPresenter.Callback 实现
    override fun onGetSoulDetailSuccess(data: BaseResultResponse<SoulEntity>) {
        // The loading flag is cleared before the response code is checked, so a failed response
        // also allows a later load.
        isLoading = false
        showLoading(false)
        
        // Either of two HttpStatus codes counts as success. A success without a result, or any
        // other code, shows a toast and closes the activity.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            data.result?.let { item ->
                soulItem = item
                setupLayout()
            } ?: run {
                ToastUtils.showShort("数据获取失败")
                finish()
            }
        } else {
            ToastUtils.showShort("数据获取失败: ${data.msg}")
            finish()
        }
    }

    /**
     * Topic 47 gets the first layout; 48 and every other value get the second. updateUI makes the
     * same choice for re-renders.
     */
    private fun setupLayout() {
        soulItem?.let { item ->
            when (item.topicId) {
                47 -> {
                    // 精选页面布局
                    showCurationLayout()
                    setupCurationLayout(item)
                }
                48 -> {
                    // 共创页面布局
                    showCocreationLayout()
                    setupCocreationLayout(item)
                }
                else -> {
                    // 默认显示共创布局
                    showCocreationLayout()
                    setupCocreationLayout(item)
                }
            }
        } ?: run {
            ToastUtils.showShort("数据加载失败")
            finish()
        }
    }

    /**
     * Only the hide case does anything; the layouts become visible later through
     * showCurationLayout or showCocreationLayout.
     */
    private fun showLoading(show: Boolean) {
        if (show) {
            // 隐藏内容布局
            binding.layoutCuration.visibility = View.GONE
            binding.layoutCocreation.visibility = View.GONE
        }
    }

    private fun showCurationLayout() {
        binding.layoutCuration.visibility = View.VISIBLE
        binding.layoutCocreation.visibility = View.GONE
    }

    private fun showCocreationLayout() {
        binding.layoutCuration.visibility = View.GONE
        binding.layoutCocreation.visibility = View.VISIBLE
    }

    private fun setupCurationLayout(item: SoulEntity) {
        // A media list whose first entry prints as the text "null" counts as having no image. Any
        // exception while filling the views is shown as a toast instead of closing the activity.
        try {
            // 设置图片 - 使用media字段
            if (!item.media.isNullOrEmpty() && !TextUtils.equals(item.media[0].toString(), "null")) {
                binding.itemPic.visibility = View.VISIBLE
                Glide
                    .with(this)
                    .load(item.media[0])
                    .into(binding.itemPic)
            } else {
                binding.itemPic.visibility = View.GONE
            }

            // 设置内容
            binding.itemContent.text = item.content ?: ""
            // The author is wrapped in dashes; a null author falls back to a fixed placeholder.
            binding.itemAuthor.text = "-${item.author ?: "未知用户"}-"

            // 设置点赞数量
            binding.tvLikeNum.text = item.collectionCount.toString()
            // storeUpCount drives the collect count here, just as collectionCount drives the like
            // count.
            binding.tvCollectCount.text = item.storeUpCount.toString()
            binding.tvCommentCount.text = item.commentCount.toString()
            // 设置按钮状态
            updateCurationButtonState(item)
        } catch (e: Exception) {
            ToastUtils.showShort("精选布局设置失败: ${e.message}")
        }
    }

    private fun setupCocreationLayout(item: SoulEntity) {
        try {
            // 设置图片
            if (!item.media.isNullOrEmpty() && !TextUtils.equals(item.media[0].toString(), "null")) {
                // Same image rule as the first layout: an empty list or a first entry that prints
                // as "null" hides the image.
                binding.imgPic.visibility = View.VISIBLE
                Glide.with(this)
                    .load(( item.media[0]))
                    .into(binding.imgPic)
            } else {
                binding.imgPic.visibility = View.GONE
            }

            // 设置内容
            binding.tvContent.text = item.content ?: ""
            binding.tvName.text = "-${item.author ?: "未知用户"}-"
            // A null creation time shows as empty text; the avatar is loaded only when userInfo
            // and its avatar are both non-null.
            binding.tvTime.text = item.createTime ?: ""

            // 设置头像
            item.userInfo?.avatar?.let { avatarUrl ->
                Glide.with(this)
                    .load(avatarUrl)
                    .into(binding.imgAvatar)
            }
            
            // 设置点赞数量
           binding.txLikeNum.text = item.collectionCount.toString()
           binding.txCollectNum.text = item.storeUpCount.toString()
           binding.txCommentNum.text = item.commentCount.toString()


            // 设置按钮状态
            updateCocreationButtonState(item)
            
    

        } catch (e: Exception) {
            ToastUtils.showShort("共创布局设置失败: ${e.message}")
        }
    }

    private fun updateCurationButtonState(item: SoulEntity) {
        // 更新喜欢按钮状态
        val collection = item.isCollection
        // Comparing with == true treats a null animation flag as false.
        updateLikeButtonState(binding.imgLike1,collection,item.isReadyPlayLoveAnim == true)
        
        // 更新收藏按钮状态
        val thumb = item.isThumb
        updateCollectButtonState(binding.imgCollect1,thumb,item.isReadyPlayCollectAnim == true)

        binding.tvLikeNum.text = item.collectionCount.toString()
        binding.tvCollectCount.text = item.storeUpCount.toString()
        binding.tvCommentCount.text =   item.commentCount.toString()
    }

    private fun updateCocreationButtonState(item: SoulEntity) {
        // 更新喜欢按钮状态
        val collection = item.isCollection
        // Fills the second layout's buttons using the same rules as updateCurationButtonState.
        updateLikeButtonState(binding.imgLike,collection,item.isReadyPlayLoveAnim == true)

        
        // 更新收藏按钮状态
        val thumb = item.isThumb
        updateCollectButtonState(binding.imgCollect,thumb,item.isReadyPlayCollectAnim == true)



        // 设置点赞数量
      binding.txLikeNum.text = item.collectionCount.toString()
        binding.txCollectNum.text = item.storeUpCount.toString()
        binding.txCommentNum.text =   item.commentCount.toString()
    }

    /**
     * When liked and the flag is set, the asset animation plays once. When it ends, the static
     * liked icon is set and soulItem is replaced by a copy with the flag cleared, so a later
     * re-render shows the static icon instead of replaying. When liked without the flag, the
     * static icon is set at once; when not liked, the outline icon is set.
     */
    private fun updateLikeButtonState(imageView: LottieAnimationView, isLiked: Boolean,playAnimation:Boolean) {
        if (isLiked) {
            if (playAnimation) {
                // 播放点赞动画
                LottieAnimationViewUtil.loadAndPlayOnceFromAssets(
                    imageView,
                    "lottile_animals/love_post.json",
                    onAnimationEnd = {
                        imageView.setImageResource(R.drawable.ico_love)
                        // 清除准备播放标志
                        soulItem = soulItem?.copy(isReadyPlayLoveAnim = false)
                    }
                )

            }
            else {
                imageView.setImageResource(R.drawable.ico_love)
            }
        } else {
            imageView.setImageResource(R.drawable.ico_love_no)
        }
    }

    /**
     * Follows the same play-once-then-clear rule as updateLikeButtonState, but with the collect
     * animation, the star icons and isReadyPlayCollectAnim.
     */
    private fun updateCollectButtonState(imageView: LottieAnimationView, isCollected: Boolean,playAnimation:Boolean) {
        if (isCollected) {
            if (playAnimation) {
                // 播放收藏动画
                LottieAnimationViewUtil.loadAndPlayOnceFromAssets(
                    imageView,
                    "lottile_animals/collect_post.json",
                    onAnimationEnd = {
                        imageView.setImageResource(R.drawable.ico_star)
                        // 清除准备播放标志
                        soulItem = soulItem?.copy(isReadyPlayCollectAnim = false)
                    }
                )

            }
            else {
                imageView.setImageResource(R.drawable.ico_star)
            }
        } else {
            imageView.setImageResource(R.drawable.ico_star_no)
        }
    }

    /**
     * Add and cancel share one handler, because isLove, stored at click time, tells them apart.
     */
    override fun onAddCollectionSuccess(data: BaseResponse) {
        parseCollectionResult(data)
    }

    override fun onCancelCollectionSuccess(data: BaseResponse) {
        parseCollectionResult(data)
    }

    /**
     * Both collect outcomes go to parsePostCollectionResult, where isCollection tells them apart.
     */
    override fun onAddPostCollectionSuccess(data: BaseResponse) {
        parsePostCollectionResult(data)
    }

    override fun onCancelPostCollectionSuccess(data: BaseResponse) {
        parsePostCollectionResult(data)
    }

    /**
     * Example: with isLove false and a count of 5, the item becomes liked with 6 and the animation
     * flag set. With isLove true and a count of 0, the count stays at maxOf(-1, 0) = 0. Any other
     * response code re-renders the unchanged item without animations.
     */
    private fun parseCollectionResult(response: BaseResponse) {
        if (response.code == HttpStatus.HTTP_STATUS_OK.getCode() || response.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            soulItem?.let { item ->
                val newIsLiked = !isLove
                val newLikeCount = if (!isLove) item.collectionCount + 1 else maxOf(item.collectionCount - 1, 0)
                
                val newItem = item.copy(
                    isCollection = newIsLiked,
                    collectionCount = newLikeCount,
                    isReadyPlayLoveAnim = newIsLiked
                )
                soulItem = newItem
                
                // 更新UI
                updateUI(newItem)
              
                ToastUtils.showShort(if (newIsLiked) "点赞成功" else "取消点赞成功")
            }
        } else {
            ToastUtils.showShort(response.msg ?: "操作失败")
            recoverOriginalState()
        }
        // Reset on success and failure alike, so each response uses only the value stored by its
        // own click.
        isLove = false
        resetOperationState()
    }

    /**
     * Example: with isCollection false and storeUpCount 3, isThumb becomes true, the count 4 and
     * the collect animation flag true; a cancel never drops the count below 0.
     */
    private fun parsePostCollectionResult(response: BaseResponse) {
        if (response.code == HttpStatus.HTTP_STATUS_OK.getCode() || response.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            soulItem?.let { item ->
                val newIsCollected = !isCollection
                val newCollectCount = if (!isCollection) item.storeUpCount + 1 else maxOf(item.storeUpCount - 1, 0)
                
                val newItem = item.copy(
                    isThumb = newIsCollected,
                    storeUpCount = newCollectCount,
                    isReadyPlayCollectAnim = newIsCollected
                )
                soulItem = newItem
                
                // 更新UI
                updateUI(newItem)
             
                ToastUtils.showShort(if (newIsCollected) "收藏成功" else "取消收藏成功")
            }
        } else {
            ToastUtils.showShort(response.msg ?: "操作失败")
            recoverOriginalState()
        }
        // Cleared after every collect response, whatever the outcome.
        isCollection = false
        resetOperationState()
    }

    /**
     * Re-runs the full fill for the layout that matches the topic, without changing which layout
     * is visible.
     */
    private fun updateUI(newItem: SoulEntity) {
        when (newItem.topicId) {
            47 -> { // 精选
                setupCurationLayout(newItem)
            }
            48 -> { // 共创
                setupCocreationLayout(newItem)
            }
            else -> {
                setupCocreationLayout(newItem)
            }
        }
    }

    /**
     * The animation flags are cleared only in the copy used for drawing; soulItem itself is not
     * replaced.
     */
    private fun recoverOriginalState() {
        soulItem?.let { item ->
            updateUI(item.copy(isReadyPlayLoveAnim = false, isReadyPlayCollectAnim = false))
        }
    }

    /**
     * The only place that sets currentOperationType back to NONE.
     */
    private fun resetOperationState() {
        currentOperationType = OperationType.NONE
    }

    /**
     * Leaving the foreground closes any comment dialog and animates the root back, so the view is
     * not left scaled.
     */
    override fun onPause() {
        super.onPause()
        commentDialog?.dismiss()
        // 恢复背景
        restoreBackground()
    }

    /**
     * The values are set directly rather than animated, because the activity is going away.
     * Presenters that were never created are null and skipped.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 重置背景状态
        binding.root.apply {
            scaleX = 1.0f
            scaleY = 1.0f
            alpha = 1.0f
        }
        commentDialog?.dismiss()

        // 解绑Presenter
        getSoulDetailPresenter.unBindView()
        mAddCollectionPresenter?.unBindView()
        mCancelPostCollectionPresenter?.unBindView()
        mCancelCollectionPresenter?.unBindView()
        mAddPostCollectionPresenter?.unBindView()
    }

    companion object {
       /**
        * The key shared by initData and startForResultWithId.
        */
       private const val EXTRA_SOUL_ID = "extra_soul_id"

        /**
         * 使用Bundle传递参数
         */
        fun startForResultWithId(soulId: String) {
            // ActivityUtils starts the activity with the bundle as its extras, so initData reads
            // the id under the same key.
            val bundle = bundleOf(EXTRA_SOUL_ID to soulId)
            ActivityUtils.startActivity(
                bundle, SoulDetailActivity::class.java
            )
        }


    }


}
