/*
 * Base activity that inflates the subclass's view binding, sets its root as the content view, and
 * pads the root's bottom by the system-bar inset. It also provides an image-upload path. uploadUri
 * creates an UploadPresenter bound to this activity and a loading dialog on first use, shows the
 * dialog and passes the prepared file to the presenter; the request-finish, success and failure
 * callbacks dismiss the dialog. The activity is a coroutine scope backed by MainScope, and
 * onDestroy cancels that scope and unbinds the presenter. Debug helpers log the stack frames and
 * Intent details behind a launch.
 */
package com.syvonor.hearing.base

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.syvonor.hearing.presenter.UploadPresenter
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.AppDialog
import com.syvonor.hearing.util.PhotoUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import uni.UNIBC9BF5E.R
import unnamed.ImagePickerHelper

/**
 * Subclasses must set needUploadPicture to true before onCreate reaches the picker check, for
 * example in a property initializer. Otherwise imagePicker stays null.
 */
abstract class BaseNewActivity<T : ViewBinding> : BaseActivity(), CoroutineScope by MainScope(), UploadPresenter.Callback {
    /**
     * Created in onCreate only when needUploadPicture is true; otherwise it stays null, so callers
     * must null-check it.
     */
    @JvmField protected var imagePicker: ImagePickerHelper? = null
    protected fun getImagePicker(): ImagePickerHelper? = imagePicker

    //判断是否需要图片选择功能
    @JvmField protected var needUploadPicture = false
    protected fun setNeedUploadPicture(needUploadPicture: Boolean) {
        this.needUploadPicture = needUploadPicture
    }

    /**
     * Called once in onCreate, after super.onCreate and before setContentView; the returned
     * binding's root becomes the content view.
     */
    protected abstract fun getViewBinding(): T

    /**
     * Assigned in onCreate; because the property is lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T
        @JvmName("binding") get
        protected set
    /**
     * The property getter is renamed to binding() on the JVM, so this explicit getBinding() can
     * exist without a signature clash.
     */
    fun getBinding(): T = binding

    /**
     * Created lazily by initUploadPresenter on the first upload, and unbound in onDestroy.
     */
    private var mUploadPresenter: UploadPresenter? = null


    override fun onRequestBegin(presenter: Any?, request: Any?) {
        super.onRequestBegin(presenter, request)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = getViewBinding()
        setContentView(binding.root)

        if (needUploadPicture){
            imagePicker = ImagePickerHelper.with(this)
        }


        // initView runs before initPicture, so initPicture runs after the subclass's view setup
        // and after imagePicker is created when requested.
        initView()
        initPicture()


        // Only the bottom padding is replaced, for example a 48px navigation bar gives 48px bottom
        // padding, while left, top and right keep their current values; the insets are returned
        // unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // 只为底部 padding
            v.updatePadding(
                left = v.paddingLeft,
                top = v.paddingTop,
                right = v.paddingRight,
                bottom = systemBars.bottom
            )
            insets
        }
    }


    abstract fun initView()
    open fun initPicture() {

    }

    /**
     * Moves the view below the status bar by setting its top margin to the bar height; the cast
     * throws ClassCastException unless the view's layout params are ConstraintLayout.LayoutParams.
     */
    protected open fun setViewMarginTopBarStatue(v:View){
        val mStatusBarHeight = ImmersionBar.getStatusBarHeight(this)
        val mParam = v.layoutParams as ConstraintLayout.LayoutParams
        mParam.topMargin = mStatusBarHeight
        v.layoutParams = mParam
    }

    /**
     * Extension form allowing view.setViewMarginTopBarStatue(); the JvmName avoids a JVM signature
     * clash with the member that takes a View, since both would otherwise compile to the same
     * method.
     */
    @JvmName("setViewMarginTopBarStatueOf")
    protected fun View.setViewMarginTopBarStatue() = setViewMarginTopBarStatue(this)

    /**
     * 收起键盘的工具函数
     */

    fun hideKeyboard(activity: Activity) {
        // Without a focused view there is no window token to hide the keyboard from, so it returns
        // and does nothing.
        val view = activity.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {
        Log.d(TAG, "onRequestFinish")
        loadingDialog?.dismiss()
    }


    /**
     * The presenter and dialog are created on first use and then reused; the dialog stays visible
     * until onRequestFinish, onUploadSuccess or onFail dismisses it.
     */
    fun uploadUri(uri: Uri) {
        initUploadPresenter()
        initLoadingDialog()
        loadingDialog?.show()
        val imageFile = PhotoUtil.prepareFilePart(this, uri)
        mUploadPresenter?.upload(imageFile)
    }

    private fun initLoadingDialog() {
        if (loadingDialog == null) {
            var loadingView = layoutInflater.inflate(R.layout.dialog_loading, null, false)
            loadingDialog = AppDialog.showLoadingDialog(this, loadingView)
        }

    }

    private fun initUploadPresenter() {
        if (mUploadPresenter == null) {
            mUploadPresenter = UploadPresenter()
            // Binds this activity as the presenter's view; onDestroy reverses this with
            // unBindView.
            mUploadPresenter!!.bindView(this)
        }
    }

    override fun onUploadSuccess(data: BaseResponse) {
        Log.d(TAG, "onRequestFinish")
        loadingDialog?.dismiss()
    }


    override fun onFail(presenter: Any?, msg: String?, request: Any?) {
        super.onFail(presenter, msg, request)
        // msg.toString() gives the text "null" when msg is null, so a toast is still shown.
        ToastUtils.showShort(msg.toString())
        loadingDialog?.dismiss()
    }

    override fun onDestroy() {
        // Unbinds the presenter and cancels this activity's coroutine scope before the superclass
        // teardown, so coroutines launched in this scope stop with the activity.
        mUploadPresenter?.unBindView()
        cancel()
        super.onDestroy()
    }




    /**
     * 检测activity启动的代码
     */
    protected fun logLaunchSource() {
        Log.d("LaunchTrace", "=== ${this.javaClass.simpleName} 被启动 ===")

        try {
            // The current thread's frames, innermost call first.
            val stackTrace = Thread.currentThread().stackTrace

            // 系统类包名（需要过滤这些）
            val systemPackages = listOf(
                "android.",
                "java.",
                "kotlin.",
                "dalvik."
            )

            val result = StringBuilder()
            var foundCurrentActivity = false
            val maxLines = 5  // 最多输出5行（含标题行）

            // System frames are skipped. Collection starts after a frame whose class name contains
            // ProfessionalRecord1Activity, and those matching frames are never recorded
            // themselves.
            for (element in stackTrace) {
                val className = element.className

                // 过滤掉系统框架
                if (systemPackages.any { className.startsWith(it) }) {
                    continue
                }

                // 找到当前Activity的调用
                if (className.contains("ProfessionalRecord1Activity")) {
                    foundCurrentActivity = true
                    continue
                }

                // 记录Activity后的调用（这些是启动来源）
                if (foundCurrentActivity) {
                    if (result.isEmpty()) {
                        result.append("🔥 直接调用者:\n")
                    }

                    // 显示简化的类名和方法
                    result.append("   → ${getSimpleClassName(className)}")
                        .append(".${element.methodName}")
                        .append("(${element.fileName ?: "Unknown"}:${element.lineNumber})")
                        .append("\n")

                    // The header line counts toward the limit, so at most four caller frames
                    // follow it.
                    if (result.count { it == '\n' } >= maxLines) break
                }
            }

            if (result.isNotEmpty()) {
                Log.d("LaunchTrace", "调用链:\n$result")
            } else {
                Log.d("LaunchTrace", "\u26a0\ufe0f 无法确定调用来源")
            }

        } catch (e: Exception) {
            Log.e("LaunchTrace", "获取调用栈失败: ${e.message}")
        }

        // 获取Intent来源信息
        logIntentSource()
    }

    /**
     * 简化类名
     */
    private fun getSimpleClassName(fullClassName: String): String {
        // For example, com.a.b.Foo becomes Foo; a name without any dot is returned whole.
        return fullClassName.substringAfterLast(".")
    }

    /**
     * 获取Intent来源信息
     */
    private fun logIntentSource() {
        // Activity提供的来源信息
        val callingPkg = callingPackage
        val callingAct = callingActivity

        Log.d("LaunchTrace", "Intent来源信息:")
        Log.d("LaunchTrace", "  - callingPackage: $callingPkg")
        Log.d("LaunchTrace", "  - callingActivity: $callingAct")

        // Intent本身的信息
        val intentAction = intent.action
        Log.d("LaunchTrace", "  - Intent Action: ${intentAction ?: "null"}")
        Log.d("LaunchTrace", "  - Intent Component: ${intent.component}")

        // 额外信息
        for (key in intent.extras?.keySet() ?: emptySet()) {
            // Only extras whose key contains "source" or "from", ignoring case, are logged, for
            // example fromPage or SOURCE_ID.
            if (key.toString().contains("source", ignoreCase = true) ||
                key.toString().contains("from", ignoreCase = true)) {
                Log.d("LaunchTrace", "  - Extra [$key]: ${intent.extras?.get(key)}")
            }
        }
    }

}
