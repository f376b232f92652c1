/*
 * Provides shared behaviour for list fragments that show SoulEntity posts. Subclasses supply the
 * RecyclerView, the adapter and the paging loads, while this class handles the like, collect,
 * comment and share actions on each item. A like or collect click records the item and its adapter
 * position, then picks an add or cancel presenter based on the item's current flag. The presenter
 * callback toggles that flag, adjusts the count and pushes a copied item back through
 * updateItemInAdapter. Only one pending operation is tracked, and it is cleared after every
 * response and on pause. The share dialog is built once and reused, and its actions read
 * currentSoulEntity.
 */
package com.syvonor.hearing.ui.hearhelper.heart

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.adapter.CoCreationAdapter
import com.syvonor.hearing.adapter.CurationAdapter
import com.syvonor.hearing.base.BaseFragment
import com.syvonor.hearing.bean.SoulEntity
import com.syvonor.hearing.clicklistener.PostItemClickListener
import com.syvonor.hearing.presenter.AddCollectionPresenter
import com.syvonor.hearing.presenter.AddPostCollectionPresenter
import com.syvonor.hearing.presenter.CancelCollectionPresenter
import com.syvonor.hearing.presenter.CancelPostCollectionPresenter
import com.syvonor.hearing.request.AddCollectionRequest
import com.syvonor.hearing.request.ShareRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.ui.dialog.CommentDialog
import com.syvonor.hearing.ui.heargroup.HearGroupFriendActivity
import com.syvonor.hearing.ui.heargroup.InformaActivity
import com.syvonor.hearing.util.ClipboardUtil
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.HttpStatus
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

/**
 * The class is the callback for all four presenters, so every add or cancel response for likes and
 * collects arrives in the on...Success methods below.
 */
abstract class BaseHeartFragment : BaseFragment(),
    PostItemClickListener,
    AddCollectionPresenter.Callback,
    CancelPostCollectionPresenter.Callback,
    AddPostCollectionPresenter.Callback,
    CancelCollectionPresenter.Callback{

    protected lateinit var recyclerView: RecyclerView
    protected lateinit var layoutManager: LinearLayoutManager



    // 分页相关状态
    protected var currentPage = 1
    /**
     * Nothing in this class reads or changes the paging fields. They start at page 1 of 1, with
     * more data assumed.
     */
    protected var totalPages = 1
    protected var isLoadingMore = false
    protected var hasMoreData = true

    /**
     * This is the adapter position of the item whose like or collect request is pending. A value
     * of -1 means none, and the result handlers then skip the adapter update.
     */
    protected var currentAdapterPosition: Int = -1

    /**
     * This is the like state read from the item at click time. The success handler flips it to get
     * the new state, and resetOperationState sets it back to false.
     */
    private var isLove = false
    /**
     * This is the collect state read from the item at click time. It is flipped on success and
     * reset to false after every response.
     */
    private var isCollection = false

    /**
     * Each presenter is created and bound to this fragment on first use. onDestroy unbinds only
     * the presenters that exist.
     */
    private var mAddCollectionPresenter: AddCollectionPresenter? = null
    private var mCancelPostCollectionPresenter: CancelPostCollectionPresenter? = null
    private var mCancelCollectionPresenter: CancelCollectionPresenter? = null
    private var mAddPostCollectionPresenter: AddPostCollectionPresenter? = null
    /**
     * The dialog is built on the first more-click and reused afterwards, and dismissDialogShare
     * depends on it being non-null.
     */
    private var mMoreDialog: DialogShare? = null


    /**
     * The dialog is kept so that a new one can close the old one and so that onPause and onDestroy
     * can close it. Its onDismiss sets it back to null.
     */
    private var commentDialog: CommentDialog? = null

    // 跟踪当前正在操作的项
    protected var currentOperationItem: SoulEntity? = null
    /**
     * This is set by showMoreOptionsMenu. Sharing, copying, reporting and poster generation all
     * read it, so they throw if reached before any more-click.
     */
    private lateinit var currentSoulEntity: SoulEntity


    private val model : MessageViewModel by viewModels()
    /**
     * This flag stops the imagePath observer from being registered twice. It is never set back to
     * false, so one observer serves every later forward.
     */
    private var modelImagePathState: Boolean = false

    // 抽象方法，让子类实现具体的布局设置
    abstract fun setupRecyclerView()
    abstract fun getAdapter(): RecyclerView.Adapter<*>?
    abstract fun loadInitialData()
    abstract fun loadMoreData()



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // posterGenerator is lateinit and assigned here, so poster generation requires that the
        // view has been created.
        posterGenerator = SoulPosterGenerator(requireActivity())
    }


    /**
     * Item taps do nothing here. The method is still open for subclasses to override.
     */
    override fun onItemClick(item: SoulEntity, position: Int) {

    }

    /**
     * 更新 Adapter 中的单个项目
     */
    open fun updateItemInAdapter(newItem: SoulEntity, position: Int) {
        Log.d("BaseHeartFragment", "updateItemInAdapter 被调用，位置: $position")

        // Only CurationAdapter and CoCreationAdapter receive newItem. Any other adapter just
        // rebinds the position from its own data, so the new values are not passed to it. A null
        // adapter makes this a no-op.
        getAdapter()?.let { adapter ->
            when (adapter) {
                is CurationAdapter -> {
                    adapter.updateItem(newItem, position)
                }
                is CoCreationAdapter -> {
                    adapter.updateItem(newItem, position)
                }
                else -> {
                    adapter.notifyItemChanged(position)
                }
            }
        }
    }
    override fun onLikeClick(item: SoulEntity, position: Int) {
        // The like state comes from item.isCollection. After a successful response the flipped
        // value is written back into isCollection.
        isLove = item.isCollection
        Log.d("BaseHeartFragment", "点击之前状态" + isLove)

        // These fields overwrite any earlier pending operation, so a response always applies to
        // the item and position recorded by the most recent click.
        currentAdapterPosition = position
        currentOperationItem = item

        addLove(item)
    }

    override fun onCollectClick(item: SoulEntity, position: Int) {
        // The collect state comes from item.isThumb. The success handler writes the toggled value
        // back into isThumb.
        isCollection = item.isThumb
        currentAdapterPosition = position
        currentOperationItem = item

        addPostCollection(item)
    }

    override fun onMoreClick(item: SoulEntity, position: Int) {
        showMoreOptionsMenu(item, position)
    }

    /**
     * 点击评论后显示评论弹窗
     */
    override fun onCommentClick(item: SoulEntity, position: Int) {
        showCommentDialog(item, position)
    }

    /**
     * 显示评论对话框
     */
    protected fun showCommentDialog(item: SoulEntity, position: Int) {
        // 先关闭之前的对话框
        commentDialog?.dismiss()

        // 获取原始评论数量，用于日志输出
        val originalCommentCount = item.commentCount

        // postId falls back to 0 when the item has no id. The count callback copies the item
        // captured here, not the current adapter item, and writes it to the position given when
        // the dialog opened.
        commentDialog = CommentDialog(
            activity = requireActivity(),
            context = requireContext(),
            postId = item.id ?: 0,
            // 评论数量发生变化时的回调
            onCommentCountUpdate = { newCommentCount ->
                // 更新 Adapter 中的单个项目
                val updatedItem = item.copy(commentCount = newCommentCount)
                updateItemInAdapter(updatedItem, position)
            },
            // 可选的对话框关闭回调
            onDismiss = {
                // 对话框关闭时的清理工作
                commentDialog = null
                Log.d("BaseHeartFragment", "评论对话框已关闭")
            }
        )

        commentDialog?.show()
        Log.d("BaseHeartFragment", "显示评论对话框，帖子ID: ${item.id}，原始评论数: $originalCommentCount")
    }



    /**
     * 添加收藏相关方法
     */
    private fun addPostCollection(item: SoulEntity) {
        // Add and cancel send the same request, and isCollection alone decides which presenter
        // sends it.
        val request = AddCollectionRequest(
            uid = UserInfoManager.getUserId(),
            id = item.id,
            type = 2
        )

        if (!isCollection) {
            // 收藏的情况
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
            mCancelPostCollectionPresenter!!.cancelPostCollection(request)
        }
    }

    /**
     * 添加喜欢相关方法
     */
    private fun addLove(item: SoulEntity) {
        val request = AddCollectionRequest(
            uid = UserInfoManager.getUserId(),
            id = item.id,
            type = 2
        )

        // isLove alone chooses between the add and cancel presenters. Both receive an identical
        // request.
        if (!isLove) {
            // 点赞的情况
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
            mCancelCollectionPresenter!!.cancelCollection(request)
        }
    }


    /**
     * Both like responses go to one handler. It derives the new state by flipping isLove rather
     * than from which call succeeded.
     */
    override fun onAddCollectionSuccess(data: BaseResponse) {
        parseCollectionResult(data, "", "")
    }

    override fun onCancelCollectionSuccess(data: BaseResponse) {
        parseCollectionResult( data, "", "")
    }

    /**
     * The toast text follows the flipped state: the first message if the item is now collected,
     * the second if not.
     */
    override fun onAddPostCollectionSuccess(data: BaseResponse) {
        parsePostCollectionResult( data, "收藏成功", "取消收藏成功")
    }

    override fun onCancelPostCollectionSuccess(data: BaseResponse) {
        parsePostCollectionResult(data, "收藏成功", "取消收藏成功")
    }

    /**
     * 解析喜欢操作的结果
     */
    private fun parseCollectionResult(data: BaseResponse, successMessage: String, cancelMessage: String) {
        // This handler runs for both outcomes and always ends with resetOperationState. If onPause
        // already cleared the operation, currentOperationItem is null and no item is updated.
        when {
            // Either HttpStatus code counts as success. Any other code shows the server message,
            // or a default one, and restores the item.
            data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode() -> {
                // 操作成功，更新列表项
                currentOperationItem?.let { item ->
                    // 切换当前状态
                    isLove = !isLove

                    Log.d("BaseHeartFragment", "点击之后状态" + isLove)

                    // 获取原始数量，根据当前状态计算新数量
                    val originalCount = item.collectionCount ?: 0

                    val newCount = if (isLove) {
                        // 当前为true表示点过赞，数量+1
                        originalCount + 1
                    } else {
                        // 当前为false表示取消点赞，数量-1
                        maxOf(originalCount - 1, 0) // 确保不小于0
                    }

                    // The animation flag is set only when the item becomes liked, so the adapter
                    // plays the like animation on a like and not on an unlike.
                    val updatedItem = item.copy(
                        collectionCount = newCount,
                        isCollection = isLove,
                        isReadyPlayLoveAnim = isLove
                    )

                    // 使用 currentAdapterPosition 更新对应的项目
                    if (currentAdapterPosition != -1) {
                        updateItemInAdapter(updatedItem, currentAdapterPosition)
                    } else {
                        Log.e("BaseHeartFragment", "currentAdapterPosition 无效: $currentAdapterPosition")
                    }
                }
            }
            else -> {
                ToastUtils.showShort(data.msg ?: "操作失败")
                // 失败时恢复原始状态
                recoverOriginalState()
            }
        }

        // 重置状态
        resetOperationState()
    }

    /**
     * 解析收藏操作的结果
     */
    private fun parsePostCollectionResult(data: BaseResponse, successMessage: String, cancelMessage: String) {
        when {
            data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode() -> {
                // 操作成功，更新列表项
                currentOperationItem?.let { item ->
                    // 切换当前状态
                    isCollection = !isCollection

                    Log.d("BaseHeartFragment","当前状态: $isCollection" + item.id)
                    // 获取原始数量，根据当前状态计算新数量
                    val originalCount = item.storeUpCount ?: 0
                    // For example, a null storeUpCount is read as 0. Collecting then gives 1, and
                    // uncollecting from 0 stays at 0.
                    val newCount = if (isCollection) {
                        // 当前为true表示已收藏，数量+1
                        originalCount + 1
                    } else {
                        // 当前为false表示取消收藏，数量-1
                        maxOf(originalCount - 1, 0) // 确保不小于0
                    }

                    val updatedItem = item.copy(
                        storeUpCount = newCount,
                        isThumb = isCollection,
                        isReadyPlayCollectAnim = isCollection
                    )
                    // 使用 currentAdapterPosition 更新对应的项目
                    if (currentAdapterPosition != -1) {
                        updateItemInAdapter(updatedItem, currentAdapterPosition)
                    } else {
                        Log.e("BaseHeartFragment", "currentAdapterPosition 无效: $currentAdapterPosition")
                    }
                    // The toast sits inside the let, so no success toast appears when the pending
                    // item was already cleared.
                    ToastUtils.showShort(if (isCollection) successMessage else cancelMessage)
                }
            }
            else -> {
                ToastUtils.showShort(data.msg ?: "操作失败")
                // 失败时恢复原始状态
                recoverOriginalState()
            }
        }

        // 重置状态
        resetOperationState()
    }

    /**
     * 恢复原始状态
     */
    private fun recoverOriginalState() {
        Log.d("BaseHeartFragment","恢复原始状态")
        // Counts and flags keep their pre-click values. Only the animation flags are cleared, so a
        // failed request plays nothing.
        currentOperationItem?.let { item ->
            // 保持原始状态不变，只关闭动画标记
            val recoveredItem = item.copy(
                isReadyPlayLoveAnim = false,
                isReadyPlayCollectAnim = false
            )

            // 使用 currentAdapterPosition 更新对应的项目
            if (currentAdapterPosition != -1) {
                updateItemInAdapter(recoveredItem, currentAdapterPosition)
            }
        }
    }

    /**
     * 重置操作状态
     */
    private fun resetOperationState() {
        Log.d("BaseHeartFragment","重置操作状态")
        // This runs after every response and on pause, so the next click reads fresh flags from
        // its own item.
        currentAdapterPosition = -1
        currentOperationItem = null
        isLove = false
        isCollection = false
    }

    /**
     * 重置所有动画状态
     */
    protected open fun resetAllAnimationStates() {
        // 子类可以重写此方法以重置特定的动画状态

        // 如果需要手动重置，可以调用 adapter 的重置方法
        getAdapter()?.let { adapter ->
            when (adapter) {
                is CurationAdapter -> {
                    // Both known adapters have their own reset. Any other adapter is fully rebound
                    // through notifyDataSetChanged.
                    adapter.resetAllAnimationStates()
                }
                is CoCreationAdapter -> {
                    adapter.resetAllAnimationStates()
                }
                else -> {
                    // 对于其他 Adapter 类型，可以触发重新布局
                    adapter.notifyDataSetChanged()
                }
            }
        }

        Log.d("BaseHeartFragment", "重置所有动画状态")
    }






    /**
     * 显示操作菜单
     */
    private fun showMoreOptionsMenu(item: SoulEntity, position: Int) {
        // The field is set before the dialog shows because the reused dialog's actions read it
        // instead of the item they were created with.
        currentSoulEntity = item
        showShareDialog(item)
    }

    /**
     * 弹出分享dialog
     */
    private fun showShareDialog(item: SoulEntity) {
        // The elvis operator covers the whole DialogShare(...).let expression. The dialog and its
        // listener are therefore built only while mMoreDialog is null, and later calls show the
        // same instance.
        mMoreDialog ?: DialogShare(requireActivity(), 0,
            mDialogShareInterface = object : DialogShareInterface {
                override fun sendFriend() {
                    // Each action first closes the dialog, then acts on currentSoulEntity.
                    dismissDialogShare()
                    shareToFriend(currentSoulEntity)
                }

                override fun wxFriend() {
                    dismissDialogShare()
                    shareToWeChat(isFriend = true)
                }

                override fun wxGroup() {
                    dismissDialogShare()
                    shareToWeChat(isFriend = false)
                }

                override fun copyLink() {
                    dismissDialogShare()
                    copy()
                }

                override fun informer() {
                    dismissDialogShare()
                    InformaActivity.startInformaActivity(currentSoulEntity.id.toString())
                }

                // 此处不处理撤回
                override fun pullBack() {}
            }).let {
            mMoreDialog = it
        }
        DecorViewDialogHelper.showCustomDialog(requireActivity(),mMoreDialog!!)
    }

    /**
     * 转发至好友
     */
    private fun shareToFriend(item : SoulEntity) {
        // The loading dialog is closed when saving fails, when poster generation fails, or when an
        // uploaded image path is observed.
        showLoadingDialog("")
        // 生成并分享海报
        generateAndSharePoster { bitmap ->
            val file = savePosterToTempFile(bitmap)
            if (file == null) dismissLoadingDialog()
            if (file != null) {
                val uri = Uri.fromFile(file)
                val part = PhotoUtil.prepareFilePart(requireActivity(), uri)
                model.upload(requireActivity(),part)
                // The observer is bound to the fragment's lifecycle and registered once. It runs
                // for each imagePath value the model emits, and it opens the forward screen only
                // for a non-empty path, which serves as url, description and image.
                if (!modelImagePathState){
                    modelImagePathState = true
                    model.imagePath.observe(this) {
                        dismissLoadingDialog()
                        dismissDialogShare()
                        if (it.isNotEmpty()){
                            // 使用上传返回的 imagePath 进行转发
                            HearGroupFriendActivity.startHearGroupFriendActivity(
                                ShareRequest(
                                    url = it, // 使用上传后的 URL
                                    linktype = AppRoutes.SOUL_SAYING.linkType,
                                    dsc = it,
                                    image = it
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
        // 生成并分享海报
        generateAndSharePoster { bitmap ->
            sharePosterToWeChat(bitmap, isFriend)
        }
    }


    private var currentPosterBitmap: Bitmap? = null

    private lateinit var posterGenerator: SoulPosterGenerator

    private fun generateAndSharePoster(onSuccess: (Bitmap) -> Unit) {
        val qrCodeUrl = "https://example.com/qrcode.png"

        // The poster is built from currentSoulEntity, not from a parameter. On failure, the
        // loading dialog is closed, a toast is shown and fallbackToLinkShare is called.
        posterGenerator.generateSoulPoster(
            currentSoulEntity,
            qrCodeUrl,
            object : SoulPosterGenerator.SoulPosterGenerateCallback {
                override fun onSuccess(bitmap: Bitmap) {
                    onSuccess.invoke(bitmap)
                }

                override fun onFailure(error: String) {
                    dismissLoadingDialog()
                    ToastUtils.showShort("海报生成失败: $error")
                    // 降级处理
                    fallbackToLinkShare()
                }
            }
        )
    }

    /**
     * 将海报分享到微信
     */
    private fun sharePosterToWeChat(bitmap: Bitmap, isFriend: Boolean) {
        // 在IO线程启动，分享在主线程执行
        lifecycleScope.launch(Dispatchers.IO) {
            // The coroutine starts on IO, but the share call is switched to Main. Any exception
            // from it is caught and shown in a toast posted to Main, and the coroutine ends with
            // the fragment's lifecycle.
            try {
                withContext(Dispatchers.Main) {
                    WeChatShareManager.shareImage(
                        bitmap = bitmap,
                        isFriend = isFriend
                    )
                }
            } catch (e: Exception) {
                launch(Dispatchers.Main) {
                    ToastUtils.showShort("微信分享失败: ${e.message}")
                }
            }
        }
    }

    /**
     * 将Bitmap保存到临时文件
     */
    private fun savePosterToTempFile(bitmap: Bitmap): File? {
        return try {
            // Posters are written to a poster_share subfolder of the activity cache. The
            // millisecond timestamp in each name gives each save its own file.
            val cacheDir = File(requireActivity().cacheDir, "poster_share")
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }

            val file = File(cacheDir, "poster_${System.currentTimeMillis()}.jpg")
            val fos = FileOutputStream(file)

            // 压缩保存
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)
            // The bitmap is written as JPEG at quality 90 before the flush and close. Any
            // exception during this returns null, which shareToFriend treats as failure.
            fos.flush()
            fos.close()

            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 海报生成失败时的降级处理（当前为空实现）
     */
    private fun fallbackToLinkShare() {
    }

    /**
     * 复制链接
     */
    private fun copy() {
        // The link is built from the route and the entity id converted to a string.
        val shareUrl = AppRoutes.SOUL_SAYING.withId(currentSoulEntity.id.toString())

        ClipboardUtil.setClipboard(requireActivity(),shareUrl)
        ToastUtils.showShort("已复制到剪切板")
    }


    /**
     * 关闭分享dialog
     */
    internal fun dismissDialogShare() {
        // mMoreDialog must already exist, so this must only run after showShareDialog has built
        // it.
        DecorViewDialogHelper.removeDialog(requireActivity(),mMoreDialog!!)
    }


    /**
     * Fragment 恢复时确保动画状态正确
     */
    override fun onResume() {
        super.onResume()
        // 重置所有动画状态
        resetAllAnimationStates()
    }

    /**
     * Fragment 暂停时重置状态
     */
    override fun onPause() {
        super.onPause()
        // 重置操作状态
        resetOperationState()
        commentDialog?.dismiss()
    }

    /**
     * 清理资源
     */
    override fun onDestroy() {
        super.onDestroy()
        // Only presenters that were created are unbound. The comment dialog is then closed and the
        // pending item cleared.
        mAddCollectionPresenter?.unBindView()
        mCancelPostCollectionPresenter?.unBindView()
        mCancelCollectionPresenter?.unBindView()
        mAddPostCollectionPresenter?.unBindView()
        commentDialog?.dismiss()
        currentOperationItem = null
    }
}
