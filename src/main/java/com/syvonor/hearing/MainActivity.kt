/*
 * Hosts the app's five bottom tabs and runs startup work once the layout is set. onCreate
 * registers with EventBus and attaches LiveData observers. It then starts several requests: user
 * info, a delayed version check, the listening-activity popup query and push-device binding. The
 * tab pager is built later, in initView. That happens after user info leads to the apply-info
 * response, or when a presenter reports failure, because type and storeId from those responses
 * choose the first tab's fragment. onResume binds the WebSocket service and refreshes pending
 * coins, and onDestroy unbinds and detaches everything.
 */
package com.syvonor.hearing

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.azhon.appupdate.manager.DownloadManager
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.base.FragmentStatePagerAdapter
import com.syvonor.hearing.event.GoToDoPartEvent
import com.syvonor.hearing.event.GoToHearCircleEvent
import com.syvonor.hearing.event.MessageUnReadCountEvent
import com.syvonor.hearing.extend.showBottomToastLong
import com.syvonor.hearing.extend.showBottomToastShort
import com.syvonor.hearing.presenter.BindJpushPresenter
import com.syvonor.hearing.presenter.GetApplyInfoByUidPresenter
import com.syvonor.hearing.presenter.UserInfoPresenter
import com.syvonor.hearing.push.PushManager
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.ApplyInfoResponse
import com.syvonor.hearing.response.QueryListeningActivityResponse
import com.syvonor.hearing.response.UserInfoResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.ui.business.BusinessHomeFragment
import com.syvonor.hearing.ui.heargroup.HearGroupFragment
import com.syvonor.hearing.ui.hearhelper.practice.HearPracticeFragment
import com.syvonor.hearing.ui.hearhelper.practice.HearPracticeTaskCenterActivity
import com.syvonor.hearing.ui.home.fragment.HomeFragment
import com.syvonor.hearing.ui.login.LoginActivity
import com.syvonor.hearing.ui.message.MessageFragment
import com.syvonor.hearing.ui.message.websocket.WebSocketService
import com.syvonor.hearing.ui.my.MyFragment
import com.syvonor.hearing.ui.web.WebActivityActivity
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.HearPracticeActivityManager
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.JsonUtils
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.util.ViewPagerHelper
import com.syvonor.hearing.view.dialog.DialogHearPracticeActivity
import com.syvonor.hearing.view.dialog.DialogHearPracticeActivityInterface
import com.syvonor.hearing.view.redpack.LottieTextView
import com.syvonor.hearing.viewmodel.SharedTaskViewModel
import com.syvonor.hearing.viewmodel.hearpratice.HearPracticeActivityViewModel
import com.syvonor.hearing.viewmodel.hearpratice.HearPracticeTierViewModel
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityMainBinding
import uni.UNIBC9BF5E.databinding.TabMainBinding

class MainActivity : BaseActivity(), UserInfoPresenter.UserInfoCallback, GetApplyInfoByUidPresenter.Callback,
    BindJpushPresenter.Callback {

    // 底部导航图标
    private val tabIcons = arrayOf(
        R.drawable.select_home,        // 首页
        R.drawable.select_message,     // 消息
        R.drawable.select_hearing,     // 听力助手
        R.drawable.select_friend,           // 听友圈
        R.drawable.select_my          // 我的
    )

    /**
     * Indexed by tab position together with tabIcons in getTitleView. Both must hold at least as
     * many entries as fragmentList, since getCount returns fragmentList.size.
     */
    private val tabTitles = arrayOf("首页", "消息", "听力助手", "听友圈", "我的")
    lateinit var binding: ActivityMainBinding
    private var userInfoPresenter = UserInfoPresenter()
    private val bindJpushPresenter = BindJpushPresenter()
    /**
     * Read lazily on first use, in onResume once user info has loaded. The value is then cached
     * for the activity's life, so a later change in UserInfoManager is not seen here.
     */
    private val userId by lazy {
        UserInfoManager.getUserId()
    }
    /**
     * Assigned only in initView. getHearGroupViewPager2 and onFail check isInitialized because it
     * stays unset until the apply-info response or a failure arrives.
     */
    private lateinit var fragmentList: List<Fragment>
    /**
     * Binding of the message tab at index 1, kept so refreshMessageCount can update its badge. It
     * is null until the navigator builds that tab.
     */
    private var mMessageTabBing: TabMainBinding? = null
    /**
     * Set when the bound service connects and cleared on disconnect. It is null until the first
     * bind completes.
     */
    protected var webSocketService: WebSocketService? = null

    // 三小时（毫秒）
    private val THREE_HOURS_MS = 10800000L

    /**
     * 待领取金币
     */
    private val redPack: LottieTextView
        get() = binding.floatingRedPack

    /**
     * 听力练习模块相关ViewModel
     */
    private val mHearPracticeTierModel: HearPracticeTierViewModel by viewModels()
    private val mSharedTaskViewModel: SharedTaskViewModel by viewModels()
    /**
     * Serves both the version check and the listening-activity query; its LiveData is observed in
     * addObserves.
     */
    private val activityModel: HearPracticeActivityViewModel by viewModels()

    /**
     * 听力活动小窗口弹窗
     */
    private lateinit var mDialogHearPracticeActivity: DialogHearPracticeActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        logStatusBarInfo("Main setStatusBarLightModeWithQMUI")
        // 注册EventBus
        EventBus.getDefault().register(this)
        // Observers are registered here, before getVersion and queryListeningActivity are
        // triggered below, so their results go through these handlers.
        addObserves()
        LoginActivity.setTokenOverTime(false)
        /**
         * 获取用户信息
         */
        userInfoPresenter.bindView(this)
        // Starts the chain that ends in initView: onUserInfoSuccess requests apply info, and that
        // callback builds the tabs.
        userInfoPresenter.getUserInfo(BaseRequest(""))
        /**绑定极光推送*/
        bindJpushPresenter.bindView(this)
        /**请求APP最新版本*/
        getDelayData()
        /**请求APP首页活动弹窗*/
        showActivityDialog()
        /**绑定推送设备*/
        bindDevice()
        initClick()
        // Only left, right and bottom system-bar insets become padding; top padding stays 0. The
        // insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.container)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // 根据系统栏的insets设置view的padding
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private fun getDelayData() {
        lifecycleScope.launch {
            // 延迟
            delay(800)
            activityModel.getVersion()
        }
    }

    private fun addObserves() {
        // Each emitted version response builds a DownloadManager for the APK and calls download.
        // forceUpdate is overwritten with 0 first, so forcedUpgrade receives false for every
        // response.
        activityModel.getVersionData.observe(this) {
            it.forceUpdate = 0
            val builder = DownloadManager.Builder(this)
            builder.apkUrl(it.url)
            builder.apkName("hearing.apk")
            builder.smallIcon(R.mipmap.ic_launcher)
            //此处是setApkVersionCode
            builder.apkVersionCode(it.versionCode)
            builder.apkVersionName(it.version)
            builder.forcedUpgrade(it.forceUpdate == 1)//是否强制更新
            builder.apkDescription(it.reasons)
            val manager = builder.build()
            manager?.download()
        }
        // A null response shows 0 pending coins on the floating red-pack view.
        mHearPracticeTierModel.getListeningCoinData.observe(this) { res ->
            redPack.setGoldCoin(res?.pendingClaimCoin ?: 0)
        }
        //接受听力活动小窗口弹窗数据
        activityModel.getQueryListeningActivityData.observe(this) { activities ->

            // 同步服务器活动列表到缓存，清理已移除的活动
            HearPracticeActivityManager.syncAndCleanup(activities.map { it.id ?: 0 })

            Log.d(TAG, "addObserves: queryListeningActivityData=$activities")
            // Only the first activity in the list is considered for a popup; an empty list shows
            // nothing.
            activities.firstOrNull()?.let {
                val activityId = it.id ?: 0
                // A null status becomes the literal "..." before the shouldShowPopup check.
                // checkStateChange uses the same fallback, so a saved record is keyed the same
                // way.
                val currentState = it.status ?: "..."
                
                // 检查当前活动是否应该显示弹窗
                if (HearPracticeActivityManager.shouldShowPopup(activityId, currentState)) {
                    showDialogHearPracticeActivity(it)
                }
            }
        }
    }

    private fun initClick() {
        redPack.setOnGlobalSingleClickListener {
            Log.d(TAG, "initClick: ")
            HearPracticeTaskCenterActivity.startHearPracticeTaskCenter()
        }
    }

    /**
     * 显示听力活动小窗口弹窗
     */
    private fun showDialogHearPracticeActivity(response: QueryListeningActivityResponse) {
        // The dialog is kept in a field so closeDialog can pass this same instance to
        // removeDialog; each call replaces the previous reference.
        mDialogHearPracticeActivity = DialogHearPracticeActivity(this, response, object :
            DialogHearPracticeActivityInterface {
            override fun closeDialog() {
                DecorViewDialogHelper.removeDialog(this@MainActivity, mDialogHearPracticeActivity)
            }

            override fun gotoActivity() {
                if (response.link != null) {
                    // The token is read from the MMKV key "TOKEN" with an empty default, so
                    // without a stored token key1 is sent empty.
                    val token = MMKV.defaultMMKV().getString("TOKEN", "")
                    // For link L, token T and activity id 7 the page opened is
                    // L?key1=T&key2=7&key3= followed by the identify code.
                    WebActivityActivity.start(
                        this@MainActivity,
                        " ", "${response.link}?key1=${token}&key2=${response.id}&key3=${UserInfoManager.getIdentifyCode()}"
                    )
                } else {
                    Toaster.show("跳转链接为空")
                }

                // The dialog is closed after this step whether or not the link was present.
                closeDialog()
            }

            override fun checkStateChange(state: Boolean) {
                Log.d(TAG, "checkStateChange: state")
                // true records a dismissal keyed by this activity's id and status; false removes
                // the stored record for the id.
                if (state) {
                    val activityId = response.id ?: 0
                    val currentState = response.status ?: "..."
                    // 保存当前活动的弹窗记录
                    HearPracticeActivityManager.setActivityDismissed(activityId, currentState)
                } else {
                    // 删除活动记录
                    HearPracticeActivityManager.removeActivityRecord(response.id ?: 0)
                }
            }
        })
        // cancelable = false, so closing goes through the dialog's own callbacks above.
        DecorViewDialogHelper.showCustomDialog(
            this,
            mDialogHearPracticeActivity,
            cancelable = false
        )
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gotoDoPart(event: GoToDoPartEvent) {
        // Index 2 is HearPracticeFragment in both fragmentList variants. The same index is handed
        // to triggerPopup through the shared ViewModel.
        binding.viewPage.currentItem = 2
        mSharedTaskViewModel.triggerPopup(2)
    }

    fun gotoMyFragment() {
        // Index 4 is MyFragment in both fragment lists.
        binding.viewPage.currentItem = 4
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gotoHearCircle(event: GoToHearCircleEvent) {
        // Index 3 is HearGroupFragment in both fragment lists.
        binding.viewPage.currentItem = 3
    }

    /**
     * true restores a bottom margin of normal_180dp under the pager and shows the indicator. false
     * drops the margin to 0 and hides the indicator, so the page takes the bar's space.
     */
    fun changeBottomViewState(state: Boolean) {
        binding.indicator.visibility = if (state) View.VISIBLE else View.GONE
        if (state) {
            // The layout params are assigned back to the view so the changed margin triggers a new
            // layout pass.
            val rotateLayoutParams = binding.viewPage.layoutParams as ViewGroup.MarginLayoutParams
            val originalMargin = this.resources.getDimensionPixelSize(cn.garnotia.commonsize.R.dimen.normal_180dp)
            rotateLayoutParams.bottomMargin = originalMargin
            binding.viewPage.layoutParams = rotateLayoutParams
            binding.indicator.visibility = View.VISIBLE
        } else {
            val rotateLayoutParams = binding.viewPage.layoutParams as ViewGroup.MarginLayoutParams
            rotateLayoutParams.bottomMargin = 0
            binding.viewPage.layoutParams = rotateLayoutParams
            binding.indicator.visibility = View.GONE
        }
    }

    /**
     * 记录并输出当前状态栏状态信息
     */
    private fun logStatusBarInfo(tag: String) {
        val decorView = window.decorView
        val flags = decorView.systemUiVisibility
        // Bitwise AND with the light-status-bar flag; a nonzero result means dark status-bar icons
        // are requested.
        val lightStatusBar = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0
        Log.d(
            "StatusBarDebug",
            "$tag - LightStatusBar: $lightStatusBar, Flags: $flags, MIUI: ${isMIUI()}, Flyme: ${isFlyme()}"
        )
    }

    /**
     * 推送
     */
    private fun bindDevice() {
        val context = this
        // 启用推送
        PushManager.enablePush(context)
        // 获取注册ID
        val registrationId = PushManager.getRegistrationId(context)

        // Only a non-empty id other than the string "0" is sent, as JSON content built from the
        // key "id" and the registration id.
        if (registrationId.isNotEmpty() && registrationId != "0") {
            Log.d("LOGIN", "登录成功，绑定注册ID: $registrationId")
            bindJpushPresenter.bind(
                JsonUtils.generateJsonContentTypeRequestBody(
                    JsonUtils.toJson(
                        "id",
                        registrationId
                    )
                )
            )
        } else {
            Log.w("LOGIN", "注册ID为空，启动自动绑定重试机制")
        }
    }

    // 检查是否是MIUI系统
    private fun isMIUI(): Boolean {
        return try {
            // The lookup succeeds only where this class exists; any exception, including
            // ClassNotFoundException, yields false.
            Class.forName("miui.os.Build")
            true
        } catch (e: Exception) {
            false
        }
    }

    // 检查是否是Flyme系统
    private fun isFlyme(): Boolean {
        return try {
            // Reflection on android.os.Build. getMethod throws when hasSmartBar is absent, which
            // yields false; invoke(null) calls it as a static method.
            Build::class.java.getMethod("hasSmartBar").invoke(null) != null
        } catch (e: Exception) {
            false
        }
    }

    // WebSocketService连接标志
    private var isServiceBound = false
    /**
     * Called on every onResume, and the flag stops a second bindService while a binding is held.
     * bindService's return value is stored, so a failed bind leaves the flag false and is tried
     * again on the next resume.
     */
    private fun startWebSocketService() {

        if (!isServiceBound) {
            val intent = Intent(this, WebSocketService::class.java)
            isServiceBound = bindService(intent, serviceConnection, BIND_AUTO_CREATE)
        }
    }

    /**
     * WebSocketService连接回调
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val binder = service as WebSocketService.LocalBinder
            webSocketService = binder.getService()
            isServiceBound = true
            android.util.Log.d("BaseActivity", "WebSocketService connected")
        }

        // Only the service reference is cleared. isServiceBound stays true, so onDestroy still
        // unbinds and startWebSocketService does not bind again.
        override fun onServiceDisconnected(name: ComponentName?) {
            webSocketService = null
            android.util.Log.d("BaseActivity", "WebSocketService disconnected")
        }
    }

    /**
     * 判断当前应用是否在前台
     */
    private fun isAppInForeground(): Boolean {
        // runningAppProcesses can be null, which counts as not foreground. Otherwise the result is
        // true only if a process named after this package reports IMPORTANCE_FOREGROUND.
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningProcesses = activityManager.runningAppProcesses
        if (runningProcesses == null) {
            return false
        } else {
            for (processInfo in runningProcesses) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && processInfo.processName == packageName) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * type comes from user info. storeId is set only when type is 3 and the apply info carries a
     * store id; together they choose the first tab in initView.
     */
    private var type: Int = 0
    private var storeId: String? = null

    private fun initView() {
        // For example, type 3 with a storeId puts BusinessHomeFragment first. Type 3 without a
        // storeId, or any other type, gets HomeFragment. Positions 1 to 4 match in both lists.
        if (type == 3 && storeId != null) {
            fragmentList = listOf(
                BusinessHomeFragment(),
                MessageFragment(),
                HearPracticeFragment(),
                HearGroupFragment(),
                MyFragment()
            )
        } else {
            fragmentList = listOf(
                HomeFragment(),
                MessageFragment(),
                HearPracticeFragment(),
                HearGroupFragment(),
                MyFragment()
            )
        }

        val indicator = binding.indicator
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the tab title views evenly across the navigator's width.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return fragmentList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                // A new binding is inflated for each tab. For the message tab, any sticky
                // unread-count event posted before this badge view existed is applied right away.
                val tabBinding = TabMainBinding.inflate(LayoutInflater.from(context))
                if (index == 1) {
                    mMessageTabBing = tabBinding
                    EventBus.getDefault().getStickyEvent(MessageUnReadCountEvent::class.java)?.let { refreshMessageCount(it) }
                }
                val title = tabBinding.title
                val icon = tabBinding.icon
                title.text = tabTitles[index]
                icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        this@MainActivity,
                        tabIcons[index]
                    )
                )
                val titleView = CommonPagerTitleView(context)
                titleView.setContentView(tabBinding.root)
                titleView.onPagerTitleChangeListener =
                    object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onSelected(index: Int, totalCount: Int) {
                            title.isSelected = true
                            icon.isSelected = true
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            title.isSelected = false
                            icon.isSelected = false
                        }

                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean
                        ) {
                        }

                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean
                        ) {
                        }
                    }
                titleView.setOnGlobalSingleClickListener {
                    lifecycleScope.launch {
                        // Passing false jumps straight to the page without the scroll animation.
                        binding.viewPage.setCurrentItem(
                            index,
                            false
                        )
                    }
                }
                return titleView
            }

            // No indicator line is drawn; selection shows only through the isSelected state of
            // each title and icon.
            override fun getIndicator(context: Context): IPagerIndicator? {
                return null
            }
        }
        indicator.navigator = commonNavigator
        val fragmentStateAdapter = FragmentStatePagerAdapter(this, fragmentList)
        binding.viewPage.adapter = fragmentStateAdapter
        // With 5 tabs this keeps 4 pages off screen on each side, so every page stays around
        // whichever page is current.
        binding.viewPage.offscreenPageLimit = tabIcons.size - 1
        binding.viewPage.isUserInputEnabled = false //禁止滑动
        ViewPagerHelper.bind(binding.indicator, binding.viewPage)
        // Opens on the hearing-practice tab at index 2 rather than the first tab.
        binding.viewPage.setCurrentItem(2)
    }

    /**
     * Returns the inner pager only if the list exists, has more than 3 entries and entry 3 is a
     * HearGroupFragment; otherwise it returns null.
     */
    fun getHearGroupViewPager2(): ViewPager2? {
        val initialized = ::fragmentList.isInitialized
        Log.d(TAG, "state:${initialized} size=${if (initialized) fragmentList.size else 0}")
        if (initialized && fragmentList.size > 3) {
            val fragment = fragmentList[3]

            if (fragment is HearGroupFragment) {
                return fragment.getViewPager2()
            }
        } else {
            Log.w(TAG, "fragmentList 尚未初始化或不存在索引为3的Fragment")
        }
        return null
    }

    /**
     * 用户信息接口回调
     */
    override fun onUserInfoSuccess(data: UserInfoResponse) {
        // A non-OK code or a null result is ignored here, and no apply-info request follows.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            if (data.result != null) {

                // The uid must be numeric, because toInt below converts it for the coin request.
                MMKV.defaultMMKV().putString("UID", data.result.uid)
                //保存用户信息
                UserInfoManager.saveUserInfo(data)
                // 获取待领取金币
                mHearPracticeTierModel.getListeningCoin(data.result.uid.toInt())

                // onResume refreshes pending coins only once this flag is true.
                isUserInfoState = true
                Log.d("个人信息main", data.result.avatar)

                // type is recorded before the apply-info request so onGetApplyInfoByUidSuccess can
                // test it.
                type = data.result.type
                Log.d(TAG, "type=${type}")
                getApplyInfoByUidPresenter.bindView(this)
                getApplyInfoByUidPresenter.getApplyInfoByUid(BaseRequest(data.result.uid))
            }
        }
    }

    private var getApplyInfoByUidPresenter = GetApplyInfoByUidPresenter()

    override fun onGetApplyInfoByUidSuccess(data: ApplyInfoResponse) {
        // A success code with data caches the whole response as JSON. With null data, both cached
        // keys are reset to empty strings. Either way initView runs, while any other code only
        // shows the message.
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            if (data.data != null) {
                MMKV.defaultMMKV().putString("ApplyInfo", Gson().toJson(data))
                if (type == 3) {
                    if (data.data.storeId == null) {
                        showBottomToastLong("门店id为空，请联系客服处理")
                    } else {
                        MMKV.defaultMMKV().putString("store_id", data.data.storeId)
                        storeId = data.data.storeId
                    }
                }
            } else {
                MMKV.defaultMMKV().putString("ApplyInfo", "")
                MMKV.defaultMMKV().putString("store_id", "")
            }
            // Runs on every successful response; a repeated call rebuilds the fragment list,
            // navigator and adapter.
            initView()
        } else {
            showBottomToastShort(data.msg)
        }
    }

    private var isUserInfoState = false

    /**接收消息未读数用来显示红点*/
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun refreshMessageCount(event: MessageUnReadCountEvent) {
        // Until the message tab exists the sticky event stays stored, and getTitleView replays it.
        // Once applied, it is removed so later subscribers do not receive it again.
        if (null != mMessageTabBing && null != mMessageTabBing!!.mbtnMessageNum) {
            EventBus.getDefault().removeStickyEvent(event)
            val num = mMessageTabBing!!.mbtnMessageNum
            // Example: a count of 150 shows "99+", a count of 5 shows "5", and 0 or less hides the
            // badge.
            if (event.count > 0) {
                num.text = if (event.count > 99) "99+" else event.count.toString()
                num.visibility = View.VISIBLE
            } else {
                num.visibility = View.GONE
            }
        }
    }

    override fun onBindSuccess(bean: BaseResponse) {
    }

    /**
     * Shared by the presenter callbacks. If the tabs are not built yet when any request fails,
     * they are built now, and storeId is still null, so HomeFragment comes first.
     */
    override fun onFail(presenter: Any?, msg: String?, request: Any?) {
        if (!::fragmentList.isInitialized) {
            initView()
        }
    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {
    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {
    }

    override fun onResume() {
        super.onResume()
        if (isUserInfoState) {
            Log.d(TAG, "onResume: userId:${userId}")
            // A null id skips the refresh; otherwise the id is converted with toInt for the coin
            // request.
            userId?.let { mHearPracticeTierModel.getListeningCoin(it.toInt()) }
        }
        // A bind is tried on every resume; the flag inside startWebSocketService prevents a
        // duplicate binding.
        startWebSocketService()
    }

    private fun showActivityDialog() {
        activityModel.queryListeningActivity()
    }

    override fun onDestroy() {
        // Activity销毁时断开WebSocketService连接
        if (isServiceBound) {
            // Unbinding only while the flag is set avoids the IllegalArgumentException that
            // unbindService throws for a connection that is not registered.
            unbindService(serviceConnection)
            isServiceBound = false
        }

        // 注销EventBus避免内存泄漏
        EventBus.getDefault().unregister(this)
        // Detaches this activity from each presenter bound in onCreate and onUserInfoSuccess.
        getApplyInfoByUidPresenter.unBindView()
        userInfoPresenter.unBindView()
        bindJpushPresenter.unBindView()
        super.onDestroy()
    }

}
