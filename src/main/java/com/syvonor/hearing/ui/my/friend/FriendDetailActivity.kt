/*
 * Shows another user's profile page. onCreate reads the target uid from the intent and asks
 * UserInfoPersonPresenter for that profile. onUserInfoSuccess stores the reply in userInfo, which
 * the click handlers, share dialog and follow/block observers later read and change in place.
 * Follow state comes back through MessageViewModel.addFollowState, and block state through the
 * local blockedState, which is fed by the block and unblock presenter callbacks; both drive the
 * same attention button. Collapsing the app bar does not start the animators; it seeks them to the
 * scroll fraction, so initAnimators must run before setupAppBarListener. Presenters and the
 * EventBus subscription are bound in onCreate and released in onDestroy.
 */
package com.syvonor.hearing.ui.my.friend

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.adapter.TabPagerAdapter
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.bean.TabItem
import com.syvonor.hearing.bean.TabType
import com.syvonor.hearing.event.AvatarUpdateEvent
import com.syvonor.hearing.presenter.BlockUserPresenter
import com.syvonor.hearing.presenter.RemoveBlockUserPresenter
import com.syvonor.hearing.presenter.UserInfoPersonPresenter
import com.syvonor.hearing.request.BlockUserRequest
import com.syvonor.hearing.request.ShareRequest
import com.syvonor.hearing.response.UserInfoResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.ui.heargroup.HearGroupFriendActivity
import com.syvonor.hearing.ui.heargroup.InformaActivity
import com.syvonor.hearing.ui.my.setting.MyMedalActivity
import com.syvonor.hearing.util.ClipboardUtil
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.JsonUtils
import com.syvonor.hearing.util.getAttentionTextString
import com.syvonor.hearing.util.share.AppRoutes
import com.syvonor.hearing.view.dialog.DialogConfirmationNewView
import com.syvonor.hearing.view.dialog.DialogConfirmationNewViewBean
import com.syvonor.hearing.view.dialog.DialogConfirmationNewViewInterface
import com.syvonor.hearing.view.dialog.DialogShare
import com.syvonor.hearing.view.dialog.DialogShareInterface
import com.syvonor.hearing.view.share_views.NameCardGenerator
import com.syvonor.hearing.view.share_views.NameCardParams
import com.syvonor.hearing.viewmodel.FriendDetailViewModel
import com.syvonor.hearing.viewmodel.MessageViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityOtherInfoBinding

/**
 * Implements the three presenter callback interfaces, so each presenter bound to this activity
 * delivers its result to the matching on...Success method below.
 */
class FriendDetailActivity : BaseActivity(), UserInfoPersonPresenter.UserInfoCallback,
    BlockUserPresenter.Callback, RemoveBlockUserPresenter.Callback {
    private lateinit var binding: ActivityOtherInfoBinding
    private val model: MessageViewModel by viewModels()
    /**
     * Read from the "uid" extra and may be null. Where it is used through toString() (the pager
     * adapter and the medal page), a null becomes the text "null".
     */
    private var uid: String? = null
    private var needBackButton = false
    private val viewModel: FriendDetailViewModel by viewModels()

    /**
     * Created on the first unfollow prompt and then reused. Its listener is replaced on every
     * show, so the OK button always cancels the id from the latest call.
     */
    private var mCancelFollowDialog: DialogConfirmationNewView? = null
    /**
     * Built once on the first share tap. Its callbacks read the userInfo property when they fire,
     * so they see the latest profile, but the mode argument is fixed when the dialog is built.
     */
    private var mDialogShare: DialogShare? = null
    private val myUid by lazy { MyUidProvider() }
    /**
     * Starts as an empty bean so handlers can read its fields before the network reply arrives. It
     * is replaced whole in onUserInfoSuccess and changed in place by setAttentionString and the
     * blockedState observer.
     */
    private var userInfo: UserInfoResponse.ResultBean = UserInfoResponse.ResultBean()

    /**
     * Nothing in this class calls start on these animators. The app-bar listener sets
     * currentPlayTime in proportion to the scroll fraction, so each duration only sets the scale
     * used for seeking.
     */
    private lateinit var avatarScaleAnimator: ObjectAnimator
    private lateinit var avatarTranslationAnimator: ObjectAnimator
    private lateinit var smallAvatarAlphaAnimator: ObjectAnimator
    private lateinit var nicknameColorAnimator: ObjectAnimator
    private lateinit var bgParallaxAnimator: ObjectAnimator

    /**
     * The toolbar nickname fades from fully transparent to black as the header collapses.
     */
    private val toolbarNicknameStartColor = Color.TRANSPARENT
    private val toolbarNicknameEndColor = Color.BLACK

    private val presenter = BlockUserPresenter()
    /**
     * Set only through postValue in the block and unblock callbacks. It is observed in
     * addObserves.
     */
    private val blockedState = MutableLiveData<Boolean>()
    private val removeBlockUserPresenter = RemoveBlockUserPresenter()

    private var userInfoPersonPresenter = UserInfoPersonPresenter()

    companion object {
        // The extra keys must match the ones onCreate reads. needBackButton defaults to true here,
        // but onCreate falls back to false when the extra is absent.
        fun startFriendDetailActivity(uid: String, needBackButton: Boolean = true) {
            ActivityUtils.startActivity(
                bundleOf(
                    "uid" to uid,
                    "needBackButton" to needBackButton
                ), FriendDetailActivity::class.java
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtherInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check keeps the same subscriber from being registered twice if
            // onCreate runs again on this instance.
            EventBus.getDefault().register(this)
        }
        uid = intent.getStringExtra("uid")
        needBackButton = intent.getBooleanExtra("needBackButton", false)
        // The back button stays in its layout state unless the caller asked for it. When shown, it
        // simply finishes the activity.
        if (needBackButton) {
            binding.toolbarBack.apply {
                visibility = View.VISIBLE
                setOnGlobalSingleClickListener { finish() }
            }
        }
        // The presenters are bound before getUserInfo is called, so the reply has a view to be
        // delivered to.
        presenter.bindView(this)
        removeBlockUserPresenter.bindView(this)
        userInfoPersonPresenter.bindView(this)
        // The request body is a JSON object with the single key "uid", built from the intent
        // value.
        val json = JsonUtils.toJson("uid", uid)
        val requestBody = JsonUtils.generateJsonContentTypeRequestBody(json)
        userInfoPersonPresenter.getUserInfo(requestBody)

        // 设置ViewPager2
        setupViewPager(listOf(TabItem("发布", TabType.PUBLISH)))
        // 设置TabLayout + ViewPager2
        setupTabLayout()
        // The order of these calls matters: the app-bar listener reads the lateinit animators, so
        // initAnimators must come first.
        setupImmerseStatusBar()
        setupViews()
        initAnimators()
        setupAppBarListener()
        setupClickListeners()
        initClick()
        addObserves()
        // 延迟设置CollapsingToolbar高度
        setupCollapsingToolbarHeight()
    }

    /**
     * 设置CollapsingToolbar的高度，使其与relative的测量高度一致
     */
    private fun setupCollapsingToolbarHeight() {
        // post runs the block later on the UI thread, when relative normally has its laid-out
        // width. Measuring with that width as EXACTLY and the height as UNSPECIFIED gives the
        // height its content wants, and that height becomes the collapsing toolbar's height.
        binding.relative.post {
            try {
                binding.relative.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        binding.relative.width,
                        View.MeasureSpec.EXACTLY
                    ),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val relativeHeight = binding.relative.measuredHeight
                val collapsingToolbar = binding.collapsingToolbar
                val layoutParams = collapsingToolbar.layoutParams
                layoutParams.height = relativeHeight
                collapsingToolbar.layoutParams = layoutParams
                Log.d("FriendDetailActivity", "设置CollapsingToolbar高度: $relativeHeight")
            } catch (e: Exception) {
                // A failure is only logged, and the collapsing toolbar keeps the height it had
                // before.
                Log.e("FriendDetailActivity", "设置CollapsingToolbar高度失败", e)
            }
        }
    }

    private fun addObserves() {
        // Receives the new follow flag after addFollow or cancelFollow. The !! means a null
        // emission would throw.
        model.addFollowState.observe(this) { result ->
            setAttentionString(result!!)
        }
        // Blocking shows the unblock text and clears isFollow. Unblocking rebuilds the text from
        // isFollow, which is false if the block happened on this screen.
        blockedState.observe(this) { isBlocked ->
            isBlocked!!
            userInfo.isBlockUser = isBlocked
            if (isBlocked){
                binding.txAttention.text = "解除拉黑"
                userInfo.isFollow = false
            }else{
                setAttentionString(userInfo.isFollow)
            }
        }
    }

    private fun setAttentionString(isFollowed: Boolean) {
        // The label depends on both the new flag and userInfo.isFollowed. The flag is then stored,
        // so the next tap on the attention button chooses correctly between follow and unfollow.
        binding.txAttention.text = getAttentionTextString(isFollowed, userInfo.isFollowed)
        userInfo.isFollow = isFollowed
    }

    /**
     * Asks before unfollowing. id is the profile uid passed from initClick. Both buttons remove
     * the dialog, and only OK calls cancelFollow.
     */
    fun showDelCommentDialog(id: Long) {
        if (mCancelFollowDialog == null) {
            mCancelFollowDialog = DialogConfirmationNewView(
                this, null,
                DialogConfirmationNewViewBean(
                    "",
                    content = "不再关注该用户？"
                )
            )
        }
        // The listener is replaced on each call, so the captured id is this call's value and not
        // the one from the first time the dialog was shown.
        mCancelFollowDialog!!.setMInterface(object : DialogConfirmationNewViewInterface {
            override fun onCancleClick() {
                DecorViewDialogHelper.removeDialog(
                    this@FriendDetailActivity,
                    mCancelFollowDialog!!
                )
            }

            override fun onOkClick() {
                DecorViewDialogHelper.removeDialog(
                    this@FriendDetailActivity,
                    mCancelFollowDialog!!
                )
                model.cancelFollow(id)
            }
        })
        DecorViewDialogHelper.showCustomDialog(
            this,
            mCancelFollowDialog!!,
        )
    }

    private fun initClick() {
        // Does nothing until the profile has loaded. A blocked user gets an unblock request, a
        // followed user gets the unfollow prompt, and anyone else is followed at once. The uid
        // must be numeric text, because toInt and toLong throw NumberFormatException otherwise.
        binding.btnStoreEnter.setOnGlobalSingleClickListener {
            userInfo.uid?.let { uid ->
                if (userInfo.isBlockUser){
                    // The result arrives in onRemoveBlockUserSuccess, which posts false to
                    // blockedState.
                    removeBlockUserPresenter.removeBlockUser(BlockUserRequest(0, uid.toInt()))
                }else {
                    if (userInfo.isFollow) {
                        showDelCommentDialog(uid.toLong())
                    } else {
                        model.addFollow(uid.toLong())
                    }
                }
            }
        }
        binding.btnMyDraft.setOnGlobalSingleClickListener {
            // Waits for the profile to load, but sends using the intent's uid rather than
            // userInfo.uid.
            userInfo.uid?.let {
                model.sendMessage(uid!!, type = userInfo.type)
            }
        }
        binding.btnFeedback.setOnGlobalSingleClickListener {
            // Requires a username because sendFriend in the share dialog dereferences
            // userInfo.username with !!.
            userInfo.username?:return@setOnGlobalSingleClickListener
            showShareDialog()
        }
        binding.linearInfo.setOnGlobalSingleClickListener {
            // userInfo is never null, so this always opens the info screen, passing the current
            // bean (possibly still empty) under "info".
            userInfo?.let {
                val intent = Intent(this@FriendDetailActivity, FriendInfoActivity::class.java)
                intent.putExtra("info", it)
                startActivity(intent)
            }
        }
        binding.tvLikes.setOnGlobalSingleClickListener {
            showLikesAndCollectDialog()
        }

        // Copies nothing until identifyCode has arrived. This does the same thing as btnCopy
        // below.
        binding.tvId.setOnGlobalSingleClickListener {
            userInfo.identifyCode ?: return@setOnGlobalSingleClickListener
            ClipboardUtil.setClipboard(
                this@FriendDetailActivity,
                userInfo.identifyCode!!
            )
            ToastUtils.showShort("已复制到剪切板")
        }

        binding.btnCopy.setOnGlobalSingleClickListener {
            userInfo.identifyCode ?: return@setOnGlobalSingleClickListener
            ClipboardUtil.setClipboard(
                this@FriendDetailActivity,
                userInfo.identifyCode!!
            )
            ToastUtils.showShort("已复制到剪切板")
        }

        binding.linearBadge.setOnGlobalSingleClickListener {
            // Opens the medal page for the intent's uid, not for userInfo.uid.
            MyMedalActivity.start(this, uid.toString())
        }
    }

    private fun showShareDialog() {
        // Shows nothing until the profile has loaded.
        userInfo.uid ?: return
        mDialogShare ?: run {
            mDialogShare = DialogShare(this,if (userInfo.uid == myUid) 2 else 0, object : DialogShareInterface {
                override fun sendFriend() {
                    dismissDialogShare()
                    // username!! holds here because the only caller, btnFeedback, returns early
                    // when username is null.
                    HearGroupFriendActivity.startHearGroupFriendActivity(
                        ShareRequest(
                            userInfo.username!!,
                            "关注听力健康，下载“听友说”APP",
                            AppRoutes.PERSON_HOME.linkType,
                            AppRoutes.PERSON_HOME.withId(userInfo.uid!!),
                            id = userInfo.uid,
                            image = userInfo.qrcode,
                            avatar = userInfo.avatar,
                            ids = userInfo.identifyCode
                        )
                    )
                }

                override fun wxFriend() {
                    // shareWx only launches a coroutine and returns, so the dialog closes while
                    // the card is still being generated.
                    shareWx(true)
                    dismissDialogShare()
                }

                override fun wxGroup() {
                    shareWx(false)
                    dismissDialogShare()
                }

                override fun copyLink() {
                    // Only closes the dialog; no link is copied here.
                    dismissDialogShare()
                }

                override fun pullBack() {
                    dismissDialogShare()
                    // The result arrives in onBlockUserSuccess, which posts true to blockedState.
                    userInfo.uid?.let { presenter.blockUser(BlockUserRequest(0, it.toInt())) }
                }

                override fun informer() {
                    // The dialog closes and the report screen opens only when a uid is present.
                    userInfo.uid?.let {
                        dismissDialogShare()
                        InformaActivity.startInformaActivity(it,3)
                    }
                }
            })
        }
        DecorViewDialogHelper.showCustomDialog(
            this,
            mDialogShare!!,
        )
    }

    private fun shareWx(isSendFriend: Boolean) {
        // The name card is generated off the main thread. All four fields must be non-null; if one
        // is null, no card is generated.
        lifecycleScope.launch(Dispatchers.IO) {
            val params = NameCardParams(
                userInfo.username ?: return@launch,
                userInfo.identifyCode ?: return@launch,
                userInfo.avatar ?: return@launch,
                userInfo.qrcode ?: return@launch
            )
            // isSendFriend, true from wxFriend and false from wxGroup, is passed unchanged to the
            // callback together with this activity.
            NameCardGenerator(this@FriendDetailActivity).generateNameCardFile(params, NameCardShareCallback(this@FriendDetailActivity,isSendFriend))
        }
    }

    internal fun dismissDialogShare() {
        // mDialogShare must already exist. This is only called from that dialog's own callbacks,
        // which run after it has been built.
        DecorViewDialogHelper.removeDialog(this, mDialogShare!!)
    }

    private fun setupViewPager(tabItems: List<TabItem>) {
        val viewPager = binding.viewPager2
        // There is one tab, and it is given the intent uid as text.
        val adapter = TabPagerAdapter(this, tabItems,uid.toString())
        viewPager.apply {
            this.adapter = adapter
            // The limit equals the tab count, so every page stays alive off screen. With one tab
            // the limit is 1.
            offscreenPageLimit = tabItems.size
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})
        }
    }

    private fun setupTabLayout() {
        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager2
        // Tab titles come from position: position 0 gets its label and any other position gets
        // empty text.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            // 设置文字
            tab.text = if (position == 0) "发布" else ""
        }.attach()
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun setupImmerseStatusBar() {
        // A transparent status bar plus the layout flags lets the header background draw under the
        // status bar.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    private fun setupViews() {
        binding.smallAvatar.visibility = View.VISIBLE
        // The toolbar nickname starts invisible. nicknameColorAnimator then moves it toward black
        // as the bar collapses.
        binding.toolbarNickname.setTextColor(toolbarNicknameStartColor)
    }

    private fun initAnimators() {
        // Shrinks the big avatar from full size to half size. At ratio 0.5 the seek time is 150
        // ms, the accelerate-decelerate curve gives 0.5 at the midpoint, and the scale is 0.75.
        avatarScaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
            binding.imgAvatar,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0.5f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0.5f)
        ).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
        }
        val startPosition = 0f
        // Before layout, left and width are 0, so this usually returns 0. doOnLayout below
        // recomputes the end value once real positions exist.
        val endPosition = calculateAvatarEndPosition()
        avatarTranslationAnimator = ObjectAnimator.ofFloat(
            binding.imgAvatar,
            View.TRANSLATION_X,
            startPosition, endPosition
        ).apply {
            duration = 300
            interpolator = AccelerateDecelerateInterpolator()
        }
        binding.imgAvatar.doOnLayout {
            // doOnLayout runs at once if the avatar is already laid out, and otherwise after its
            // next layout.
            avatarTranslationAnimator.setFloatValues(startPosition, calculateAvatarEndPosition())
        }
        // Fades the toolbar's small avatar in. The listener makes it visible when the animation
        // starts and hides it again when it ends at alpha 0.
        smallAvatarAlphaAnimator = ObjectAnimator.ofFloat(
            binding.smallAvatar,
            View.ALPHA,
            0f, 1f
        ).apply {
            duration = 200
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    binding.smallAvatar.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (binding.smallAvatar.alpha == 0f) {
                        binding.smallAvatar.visibility = View.INVISIBLE
                    }
                }
            })
        }
        // "textColor" is driven through setTextColor. ArgbEvaluator blends each channel
        // separately: halfway from transparent to black gives alpha about 127 with black RGB,
        // whereas plain integer interpolation would give 0xFF800000.
        nicknameColorAnimator = ObjectAnimator.ofInt(
            binding.toolbarNickname,
            "textColor",
            toolbarNicknameStartColor,
            toolbarNicknameEndColor
        ).apply {
            setEvaluator(ArgbEvaluator())
            duration = 300
        }
        // Moves the background up by at most 100 px. The listener only seeks to half the duration,
        // so the background actually stops near -50 px.
        bgParallaxAnimator = ObjectAnimator.ofFloat(
            binding.imgBg,
            View.TRANSLATION_Y,
            0f, -100f
        ).apply { duration = 300 }
    }

    private fun setupAppBarListener() {
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val scrollRange = appBarLayout.totalScrollRange
            // verticalOffset runs from 0 down to -totalScrollRange, so ratio runs from 0 to 1. For
            // example, a range of 600 and an offset of -300 give 0.5.
            val ratio = (-verticalOffset).toFloat() / scrollRange
            // 颜色过渡
            val startColor = Color.argb(255, 255, 255, 255)
            // The black end color gets more opaque as ratio grows. At ratio 0.5, endColor alpha is
            // 127 and the blend gives ARGB(191,127,127,127); ratio 0 gives white and ratio 1 gives
            // opaque black.
            val endColor = Color.argb((255 * ratio).toInt(), 0, 0, 0)
            val finalColor = blendColors(startColor, endColor, ratio)
            binding.ivStore.setColorFilter(finalColor)
            // 头像缩放平移动画
            if (!avatarScaleAnimator.isRunning) {
                // Both avatar animators are skipped only while the scale animator reports that it
                // is running. Otherwise each is seeked to the same fraction of its own duration.
                avatarScaleAnimator.currentPlayTime = (avatarScaleAnimator.duration * ratio).toLong()
                avatarTranslationAnimator.currentPlayTime =
                    (avatarTranslationAnimator.duration * ratio).toLong()
            }
            // 背景视差动画
            if (!bgParallaxAnimator.isRunning) {
                // The 0.5 factor caps the parallax at half the animation. At ratio 1 the seek time
                // is 150 of 300 ms.
                bgParallaxAnimator.currentPlayTime =
                    (bgParallaxAnimator.duration * ratio * 0.5f).toLong()
            }
            // 标题栏动画
            if (ratio >= 0.5f) {
                // Maps ratio 0.5 to 1 onto 0 to 1. Ratio 0.75 gives 0.5, which seeks the 200 ms
                // alpha animator to 100 ms and the 300 ms color animator to 150 ms.
                val nicknameRatio = (ratio - 0.5f) / (1 - 0.5f)
                if (!smallAvatarAlphaAnimator.isRunning) {
                    smallAvatarAlphaAnimator.currentPlayTime =
                        (smallAvatarAlphaAnimator.duration * nicknameRatio).toLong()
                    nicknameColorAnimator.currentPlayTime =
                        (nicknameColorAnimator.duration * nicknameRatio).toLong()
                }
            } else if (binding.smallAvatar.alpha > 0f) {
                // Below the halfway point, the small avatar and nickname are reset to their start
                // values, but only while the small avatar is still showing some alpha.
                smallAvatarAlphaAnimator.currentPlayTime = 0
                nicknameColorAnimator.currentPlayTime = 0
            }
        })
    }

    /**
     * Blends each channel linearly, where ratio 0 returns startColor and ratio 1 returns endColor.
     * The results are truncated by toInt, so 127.5 becomes 127.
     */
    private fun blendColors(startColor: Int, endColor: Int, ratio: Float): Int {
        val inverseRatio = 1 - ratio
        val a = (Color.alpha(startColor) * inverseRatio + Color.alpha(endColor) * ratio).toInt()
        val r = (Color.red(startColor) * inverseRatio + Color.red(endColor) * ratio).toInt()
        val g = (Color.green(startColor) * inverseRatio + Color.green(endColor) * ratio).toInt()
        val b = (Color.blue(startColor) * inverseRatio + Color.blue(endColor) * ratio).toInt()
        return Color.argb(a, r, g, b)
    }

    private fun calculateAvatarEndPosition(): Float {
        return try {
            // The return value is the horizontal distance between the two avatar centers.
            // Translating the big avatar by this distance puts its center over the small avatar's
            // center.
            val smallAvatarCenterX = binding.smallAvatar.left + binding.smallAvatar.width / 2f
            val bigAvatarCenterX = binding.imgAvatar.left + binding.imgAvatar.width / 2f
            smallAvatarCenterX - bigAvatarCenterX
        } catch (e: Exception) {
            // The fallback is a fixed estimate built from dp values and half the screen width.
            // getDp returns Float, so the division by 2 keeps fractions.
            getDp(16) + getDp(23) / 2 - resources.displayMetrics.widthPixels / 2f
        }
    }

    private fun getDp(dp: Int): Float {
        // Converts dp to pixels using the current density; at density 3.0, 16 dp becomes 48 px.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
            resources.displayMetrics
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the three presenters bound in onCreate. The animators are lateinit but are set
        // in onCreate, so cancelling them here expects onCreate to have completed.
        userInfoPersonPresenter.unBindView()
        presenter.unBindView()
        removeBlockUserPresenter.unBindView()
        avatarScaleAnimator.cancel()
        avatarTranslationAnimator.cancel()
        smallAvatarAlphaAnimator.cancel()
        nicknameColorAnimator.cancel()
        bgParallaxAnimator.cancel()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun setupClickListeners() {
    }

    override fun onUserInfoSuccess(data: UserInfoResponse) {
        // Only the OK status code updates the page; any other code shows the server message. A
        // null result changes nothing.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            data.result?.let { result ->
                userInfo = result
                // Keeps the view model's block state in step with the server's value.
                viewModel.updateBlockState(userInfo.isBlockUser)

                if (result.isBlockUser) {
                    binding.txAttention.text = "解除拉黑"
                } else {
                    setAttentionString(userInfo.isFollow)
                }

                // Levels 1 to 7 choose a matching background and logo, and any other level falls
                // back to the level 1 assets. lp is the same layoutParams object in every branch.
                val (bg, logo, lp) = when (result.level) {
                    1 -> Triple(
                        R.drawable.gradle_bg1, R.mipmap.gradle_logo_1,
                        binding.gradleImg.layoutParams
                    )

                    2 -> Triple(
                        R.drawable.gradle_bg2, R.mipmap.gradle_logo_2,
                        binding.gradleImg.layoutParams
                    )

                    3 -> Triple(
                        R.drawable.gradle_bg3, R.mipmap.gradle_logo_3,
                        binding.gradleImg.layoutParams
                    )

                    4 -> Triple(
                        R.drawable.gradle_bg4, R.mipmap.gradle_logo_4,
                        binding.gradleImg.layoutParams
                    )

                    5 -> Triple(
                        R.drawable.gradle_bg5, R.mipmap.gradle_logo_5,
                        binding.gradleImg.layoutParams
                    )

                    6 -> Triple(
                        R.drawable.gradle_bg6, R.mipmap.gradle_logo_6,
                        binding.gradleImg.layoutParams
                    )

                    7 -> Triple(
                        R.drawable.gradle_bg7, R.mipmap.gradle_logo_7,
                        binding.gradleImg.layoutParams
                    )

                    else -> Triple(
                        R.drawable.gradle_bg1, R.mipmap.gradle_logo_1,
                        binding.gradleImg.layoutParams
                    )
                }
                binding.imgBg.setImageResource(bg)
                binding.gradleImg.layoutParams = lp
                binding.gradleImg.setImageResource(logo)
                // A null avatar URL leaves both avatar images unchanged.
                result.avatar?.let { url ->
                    Glide.with(this).load(url).into(binding.imgAvatar)
                    Glide.with(this).load(url).into(binding.smallAvatar)
                }

                // 更新昵称
                binding.tvNickname.text = result.username
                binding.toolbarNickname.text = result.username
                // 更新性别
                val sexImgResId = when (result.gender) {
                    1 -> R.mipmap.iv_mine_men
                    2 -> R.mipmap.iv_mine_women
                    else -> null
                }
                // A resource id of 0 clears the image. Unknown gender values also hide the icon.
                binding.imgSex.setImageResource(sexImgResId ?: 0)
                binding.imgSex.visibility =
                    if (sexImgResId != null) View.VISIBLE else View.GONE

                // 更新ID
                binding.linearID.findViewById<TextView>(R.id.tv_id).text =
                    "ID：${result.identifyCode}"

                // 更新等级
                val levelImgResId = when (result.level) {
                    // Uses the same 1-to-7 mapping as the header background, and unknown levels
                    // show the level 1 icon.
                    1 -> R.mipmap.icon_grade1
                    2 -> R.mipmap.icon_grade2
                    3 -> R.mipmap.icon_grade3
                    4 -> R.mipmap.icon_grade4
                    5 -> R.mipmap.icon_grade5
                    6 -> R.mipmap.icon_grade6
                    7 -> R.mipmap.icon_grade7
                    else -> R.mipmap.icon_grade1
                }
                // The level icon is looked up inside linearNickname rather than through a binding
                // field.
                binding.linearNickname.findViewById<ImageView>(
                    R.id.iv_level
                )
                    .setImageResource(levelImgResId)

                // 更新个人简介
                binding.tvIntro.text = result.intro

                // 更新IP属地和年龄
                binding.linearIP.findViewById<TextView>(R.id.tv_ip).text =
                    "IP:" + result.ipArea
                // A null age turns into the text "null岁" here, but the visibility assignment below
                // hides tv_age in that case.
                binding.linearIP.findViewById<TextView>(R.id.tv_age).text =
                    result.age.toString() + "岁"
                // A missing city shows as empty.
                binding.linearIP.findViewById<TextView>(R.id.tv_location).text =
                    simplifyProvinceName(result.city ?: "")

                // 根据age是否有值来控制tv_age的显示
                binding.linearIP.findViewById<TextView>(R.id.tv_age).visibility =
                    if (result.age != null) View.VISIBLE else View.GONE

                // 更新关注和粉丝数量
                binding.linearData.findViewById<TextView>(R.id.tv_follow).text =
                    "关注｜" + getCountString(result.follow)
                // Counts of 10000 or more are shortened by getCountString.
                binding.linearData.findViewById<TextView>(R.id.tv_fans).text =
                    "粉丝｜" + getCountString(result.fans)

                // 更新获赞与浏览量
                val likesCount = result.postThumbCount + result.postScanCount
                // Shows likes plus views as one total. For example, 8000 + 5000 = 13000 is shown
                // as "1w".
                binding.linearData.findViewById<TextView>(R.id.tv_likes).text =
                    "获赞与浏览量 | " + getCountString(likesCount)

                // 更新勋章数量
                binding.linearBadge.findViewById<TextView>(R.id.tv_badge_count).text =
                    "·共" + result.badgeCount + "枚"

                binding.linearBadge.findViewById<TextView>(R.id.tv_badge_count).text =
                    "·共" + result.badgeCount + "枚"

                // Badge counts 1 to 7 choose a medal image. Any other count, including 0, maps to
                // 0, which clears the image below.
                val imgResId = when (result.badgeCount) {
                    1 -> R.mipmap.iv_medal_grade1
                    2 -> R.mipmap.iv_medal_grade2
                    3 -> R.mipmap.iv_medal_grade3
                    4 -> R.mipmap.iv_medal_grade4
                    5 -> R.mipmap.iv_medal_grade5
                    6 -> R.mipmap.iv_medal_grade6
                    7 -> R.mipmap.iv_medal_grade7
                    else -> 0
                }

                val imgBadge = binding.linearBadge.findViewById<ImageView>(R.id.img_badge)
                if (imgResId == 0) {
                    imgBadge.setImageDrawable(null)
                } else {
                    imgBadge.setImageResource(imgResId)
                }
                // The store icon appears only for a positive storeId, and its click handler
                // captures this result.
                if (result.storeId > 0) {
                    binding.ivStore.visibility = View.VISIBLE
                    binding.ivStore.setOnGlobalSingleClickListener {
                        StoreCertifiedClickListener(result)(it)
                    }
                } else {
                    binding.ivStore.visibility = View.GONE
                }
                // The avatar click handler is set again on every load and captures the latest
                // result.
                binding.imgAvatar.setOnGlobalSingleClickListener {
                    AvatarPreviewClickListener(result)(it)
                }
            }

        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * Known municipalities, autonomous regions and special regions map to their short names. Any
     * other name has every "省" and "市" removed, so "广东省" becomes "广东"; an empty string stays
     * empty.
     */
    fun simplifyProvinceName(province: String): String {
        val provinceShortNames = mapOf(
            "北京市" to "北京",
            "天津市" to "天津",
            "上海市" to "上海",
            "重庆市" to "重庆",
            "内蒙古自治区" to "内蒙古",
            "广西壮族自治区" to "广西",
            "西藏自治区" to "西藏",
            "宁夏回族自治区" to "宁夏",
            "新疆维吾尔自治区" to "新疆",
            "香港特别行政区" to "香港",
            "澳门特别行政区" to "澳门"
        )
        return provinceShortNames[province] ?: province.replace("省", "").replace("市", "")
    }

    private fun getCountString(count: Int): String {
        // Integer division truncates, so 15999 becomes "1w" and 9999 stays "9999".
        return if (count >= 10000) (count / 10000).toString() + "w" else count.toString()
    }

    private fun showLikesAndCollectDialog() {
        // A new dialog is built on each tap. Its width is 80% of the screen, so a 1080 px screen
        // gives 864 px.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_personal_count)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.setCanceledOnTouchOutside(true)

        // 获取视图
        val tvPostCount = dialog.findViewById<TextView>(R.id.tv_post_count)
        val tvCollectCount = dialog.findViewById<TextView>(R.id.tv_collect_count)
        val tvViewCount = dialog.findViewById<TextView>(R.id.tv_view_count)
        val btnKnow = dialog.findViewById<View>(R.id.btn_know)
        // Values come from the current userInfo; before the profile loads, they are the empty
        // bean's defaults.
        val postScanCount = userInfo.postScanCount
        val postThumbCount = userInfo.postThumbCount
        val postNum = userInfo.postNum
        // 设置数据
        tvPostCount.text = getCountString(postNum)
        tvCollectCount.text = getCountString(postThumbCount)
        tvViewCount.text = getCountString(postScanCount)

        // 设置 "知道了" 按钮点击事件，关闭弹窗
        btnKnow.setOnGlobalSingleClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * EventBus delivers this on the main thread, which Glide's into needs. An empty URL leaves
     * both avatars as they are.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAvatarUpdate(event: AvatarUpdateEvent) {
        if (event.avatarUrl.isNotEmpty()) {
            // 更新头像
            Glide.with(this)
                .load(event.avatarUrl)
                .into(binding.imgAvatar)

            Glide.with(this)
                .load(event.avatarUrl)
                .into(binding.smallAvatar)
        }
    }

    override fun onBlockUserSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            // postValue works from any thread, and blockedState's observer then applies the
            // blocked text and clears isFollow on the main thread.
            blockedState.postValue(true)
            viewModel.updateBlockState(true)
            ToastUtils.showShort("拉黑成功")
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    override fun onRemoveBlockUserSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            // postValue(false) makes the observer rebuild the attention text from the current
            // isFollow.
            blockedState.postValue(false)
            viewModel.updateBlockState(false)
            ToastUtils.showShort("已解除拉黑")
        } else {
            ToastUtils.showShort(data.msg)
        }
    }
}
