/*
 * Sends add and remove requests for post collections, likes, comment likes and product
 * collections, and sets the matching star or heart icons. Each public handle method builds a
 * request and uses the current-state flag to pick the add or the cancel presenter. It creates and
 * binds that presenter on first use, reuses it afterwards, and sends the request. Each success
 * callback passes the BaseResponse to a private result method, which treats either of two
 * HttpStatus codes as success, may show a toast and calls onDataUpdate; any other code toasts the
 * server's msg. destroy unbinds whichever presenters were created, so it belongs in the owner's
 * teardown.
 */
package com.syvonor.hearing.util

import android.content.Context
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.presenter.AddCollectionPresenter
import com.syvonor.hearing.presenter.AddCommentThumbPresenter
import com.syvonor.hearing.presenter.AddPostCollectionPresenter
import com.syvonor.hearing.presenter.AddProductCollectionPresenter
import com.syvonor.hearing.presenter.CancelCollectionPresenter
import com.syvonor.hearing.presenter.CancelPostCollectionPresenter
import com.syvonor.hearing.presenter.CancleCommentThumbPresenter
import com.syvonor.hearing.presenter.CancleProductCollectionPresenter
import com.syvonor.hearing.request.AddCollectionRequest
import com.syvonor.hearing.request.CancleProductCollection
import com.syvonor.hearing.response.baseresponse.BaseResponse
import uni.UNIBC9BF5E.R

/**
 * onDataUpdate, when given, runs after each change the server confirms; when it is null, results
 * only show toasts, and a successful comment like then shows nothing at all.
 */
class CollectionLikeManager(
    private val context: Context,
    private val onDataUpdate: (() -> Unit)? = null
) {

    /**
     * One presenter per action, each null until that action is first requested; the handle methods
     * create them lazily and destroy unbinds only the non-null ones.
     */
    private var addCollectionPresenter: AddCollectionPresenter? = null
    private var cancelCollectionPresenter: CancelCollectionPresenter? = null
    private var addPostCollectionPresenter: AddPostCollectionPresenter? = null
    private var cancelPostCollectionPresenter: CancelPostCollectionPresenter? = null
    private var addProductCollectionPresenter: AddProductCollectionPresenter? = null
    private var cancleProductCollectionPresenter: CancleProductCollectionPresenter? = null
    private var addCommentThumbPresenter: AddCommentThumbPresenter? = null
    private var cancleCommentThumbPresenter: CancleCommentThumbPresenter? = null

    /**
     * 处理帖子收藏/取消收藏
     */
    fun handlePostCollection(
        itemId: Int,
        isCurrentlyCollected: Boolean,
        collectionType: Int = 1,
        topicId: Int? = null
    ) {
        // The request carries the logged-in user id from UserInfoManager, the item id,
        // collectionType (1 by default) and an optional topicId; the same object serves both add
        // and cancel.
        val request = AddCollectionRequest(
            uid = UserInfoManager.getUserId(),
            id = itemId,
            type = collectionType,
            topicId = topicId
        )

        // The flag is the state before the tap, so false sends an add and true sends a cancel:
        // tapping an uncollected post passes false, calls addPostCollection, and a successful
        // reply toasts "收藏成功".
        if (!isCurrentlyCollected) {
            // 添加收藏
            if (addPostCollectionPresenter == null) {
                // Built only once; later calls reuse this bound presenter, so every reply for this
                // action reaches handleCollectionResult through the same callback.
                addPostCollectionPresenter = AddPostCollectionPresenter().apply {
                    bindView(object : AddPostCollectionPresenter.Callback {
                        override fun onAddPostCollectionSuccess(data: BaseResponse) {
                            handleCollectionResult(true, data)
                        }
                    })
                }
            }
            addPostCollectionPresenter?.addPostCollection(request)
        } else {
            // 取消收藏
            if (cancelPostCollectionPresenter == null) {
                cancelPostCollectionPresenter = CancelPostCollectionPresenter().apply {
                    bindView(object : CancelPostCollectionPresenter.Callback {
                        override fun onCancelPostCollectionSuccess(data: BaseResponse) {
                            handleCollectionResult(false, data)
                        }
                    })
                }
            }
            cancelPostCollectionPresenter?.cancelPostCollection(request)
        }
    }

    /**
     * 处理点赞/取消点赞
     */
    fun handleLike(
        itemId: Int,
        isCurrentlyLiked: Boolean,
        likeType: Int = 1
    ) {
        // Likes reuse AddCollectionRequest without a topicId and go through the general collection
        // presenters; likeType, 1 by default, is sent as the request type.
        val request = AddCollectionRequest(
            uid = UserInfoManager.getUserId(),
            id = itemId,
            type = likeType
        )

        if (!isCurrentlyLiked) {
            if (addCollectionPresenter == null) {
                addCollectionPresenter = AddCollectionPresenter().apply {
                    bindView(object : AddCollectionPresenter.Callback {
                        override fun onAddCollectionSuccess(data: BaseResponse) {
                            handleLikeResult(true, data)
                        }
                    })
                }
            }
            addCollectionPresenter?.addCollection(request)
        } else {
            if (cancelCollectionPresenter == null) {
                cancelCollectionPresenter = CancelCollectionPresenter().apply {
                    bindView(object : CancelCollectionPresenter.Callback {
                        override fun onCancelCollectionSuccess(data: BaseResponse) {
                            handleLikeResult(false, data)
                        }
                    })
                }
            }
            cancelCollectionPresenter?.cancelCollection(request)
        }
    }

    /**
     * 处理评论点赞/取消点赞
     */
    fun handleCommentLike(
        commentId: Int,
        isCurrentlyLiked: Boolean
    ) {
        // Only the comment id is set here; uid, type and topicId take whatever defaults the
        // AddCollectionRequest constructor declares.
        val request = AddCollectionRequest(
            id = commentId
        )

        if (!isCurrentlyLiked) {
            if (addCommentThumbPresenter == null) {
                addCommentThumbPresenter = AddCommentThumbPresenter().apply {
                    bindView(object : AddCommentThumbPresenter.Callback {
                        override fun onAddCommentThumbSuccess(data: BaseResponse) {
                            handleCommentLikeResult(true, data)
                        }
                    })
                }
            }
            addCommentThumbPresenter?.addCommentThumb(request)
        } else {
            if (cancleCommentThumbPresenter == null) {
                cancleCommentThumbPresenter = CancleCommentThumbPresenter().apply {
                    bindView(object : CancleCommentThumbPresenter.Callback {
                        override fun onCancleCommentThumbSuccess(data: BaseResponse) {
                            handleCommentLikeResult(false, data)
                        }
                    })
                }
            }
            cancleCommentThumbPresenter?.cancleCommentThumb(request)
        }
    }

    /**
     * 处理商品收藏/取消收藏
     */
    fun handleProductCollection(
        productId: Int,
        isCurrentlyCollected: Boolean
    ) {
        // type is fixed at 3 for both add and cancel, and the user id is sent as a string,
        // for example 42 becomes "42".
        val request = CancleProductCollection(
            id = productId,
            type = 3,
            uid = UserInfoManager.getUserId().toString()
        )

        // Add and cancel send the same request built above; only the presenter and its callback
        // differ.
        if (!isCurrentlyCollected) {
            if (addProductCollectionPresenter == null) {
                addProductCollectionPresenter = AddProductCollectionPresenter().apply {
                    bindView(object : AddProductCollectionPresenter.Callback {
                        override fun onAddProductCollectionSuccess(data: BaseResponse) {
                            handleProductCollectionResult(true, data)
                        }
                    })
                }
            }
            addProductCollectionPresenter?.addProductCollection(request)
        } else {
            if (cancleProductCollectionPresenter == null) {
                cancleProductCollectionPresenter = CancleProductCollectionPresenter().apply {
                    bindView(object : CancleProductCollectionPresenter.Callback {
                        override fun onCancleProductCollectionSuccess(data: BaseResponse) {
                            handleProductCollectionResult(false, data)
                        }
                    })
                }
            }
            cancleProductCollectionPresenter?.cancleProductCollection(request)
        }
    }

    /**
     * 处理收藏结果
     */
    private fun handleCollectionResult(isCollected: Boolean, data: BaseResponse) {
        // A reply counts as success when its code matches either HTTP_STATUS_OK or
        // HTTP_STATUS_200. Only then is onDataUpdate called, so the caller refreshes after the
        // server confirms rather than on the tap itself; other codes toast data.msg and skip the
        // refresh.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            val message = if (isCollected) "收藏成功" else "已取消收藏"
            ToastUtils.showShort(message)
            onDataUpdate?.invoke()
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * 处理点赞结果
     */
    private fun handleLikeResult(isLiked: Boolean, data: BaseResponse) {
        // Same two-code success rule as handleCollectionResult; isLiked only picks the toast text,
        // so true shows "点赞成功" and false shows "已取消点赞".
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            val message = if (isLiked) "点赞成功" else "已取消点赞"
            ToastUtils.showShort(message)
            onDataUpdate?.invoke()
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * 处理评论点赞结果
     */
    private fun handleCommentLikeResult(isLiked: Boolean, data: BaseResponse) {
        // Comment likes show no toast on success and only trigger the refresh; failures still
        // toast the server message.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            onDataUpdate?.invoke()
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * 处理商品收藏结果
     */
    private fun handleProductCollectionResult(isCollected: Boolean, data: BaseResponse) {
        // Mirrors handleCollectionResult for products, with the same success codes, toasts and
        // refresh.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            val message = if (isCollected) "收藏成功" else "已取消收藏"
            ToastUtils.showShort(message)
            onDataUpdate?.invoke()
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * 更新收藏图标
     */
    fun updateCollectionIcon(
        imageView: LottieAnimationView,
        isCollected: Boolean,
        count: Int
    ) {
        // The static icon is set first, so the view already shows the final state whether or not
        // an animation follows.
        val iconResource = if (isCollected) R.drawable.ico_star else R.drawable.ico_star_no
        imageView.setImageResource(iconResource)

        // Only the collected state animates; an uncollected star stays the plain ico_star_no image
        // set just above.
        if (isCollected) {
            // 播放收藏动画
            LottieAnimationViewUtil.loadAndPlayOnceFromAssets(imageView, "lottile_animals/collect_post.json") {
                // 动画播放完成后恢复静态图标
                imageView.setImageResource(R.drawable.ico_star)
            }
        }
    }

    /**
     * 更新点赞图标
     */
    fun updateLikeIcon(
        imageView: LottieAnimationView,
        isLiked: Boolean,
        count: Int
    ) {
        // Works like updateCollectionIcon with hearts: liked sets ico_love, plays love_post.json
        // once and sets ico_love again when it finishes; unliked only sets ico_love_no.
        val iconResource = if (isLiked) R.drawable.ico_love else R.drawable.ico_love_no
        imageView.setImageResource(iconResource)

        if (isLiked) {
            LottieAnimationViewUtil.loadAndPlayOnceFromAssets(imageView, "lottile_animals/love_post.json") {
                imageView.setImageResource(R.drawable.ico_love)
            }
        }
    }

    /**
     * 销毁资源
     */
    fun destroy() {
        // Safe calls skip presenters that were never created, and the fields keep their instances
        // after unbinding.
        addCollectionPresenter?.unBindView()
        cancelCollectionPresenter?.unBindView()
        addPostCollectionPresenter?.unBindView()
        cancelPostCollectionPresenter?.unBindView()
        addProductCollectionPresenter?.unBindView()
        cancleProductCollectionPresenter?.unBindView()
        addCommentThumbPresenter?.unBindView()
        cancleCommentThumbPresenter?.unBindView()
    }
}
