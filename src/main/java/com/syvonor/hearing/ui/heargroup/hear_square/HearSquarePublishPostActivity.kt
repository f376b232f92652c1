/*
 * Runs the screen for writing a question (type 1) or square post (type 2), either new or from a
 * saved draft, and sends it as a published post or as a new or updated draft. initView reads the
 * launch extras, asks GetDiscussListPresenter for joinable topics, installs the topic filter and
 * text watcher, builds the topic and picture lists, and then fills in any draft. Two LiveData
 * flags, one for meaningful text and one for pictures, decide whether the publish button is
 * enabled. That enabled state also decides whether saving is allowed and whether leaving asks
 * first. Submitting waits for picked pictures to upload, then builds a SaveDraftsRequest for
 * AddPostPresenter, SaveDraftsPresenter or UpdateDraftsPresenter, and their success callbacks
 * close the screen.
 */
package com.syvonor.hearing.ui.heargroup.hear_square

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.hjq.permissions.permission.base.IPermission
import com.syvonor.commonlibrary.dialog.dpToPx
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.Constant
import com.syvonor.hearing.adapter.FeedbackImageAdapter
import com.syvonor.hearing.adapter.HearSquarePublishPostTopicAdapter
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.extend.showBottomToastShort
import com.syvonor.hearing.itemdecoration.FlexboxSpacingDecoration
import com.syvonor.hearing.presenter.AddPostPresenter
import com.syvonor.hearing.presenter.GetDiscussListPresenter
import com.syvonor.hearing.presenter.SaveDraftsPresenter
import com.syvonor.hearing.presenter.StorePresenter
import com.syvonor.hearing.presenter.UpdateDraftsPresenter
import com.syvonor.hearing.request.SaveDraftsRequest
import com.syvonor.hearing.response.DraftsItem
import com.syvonor.hearing.response.GetDiscussListResponse
import com.syvonor.hearing.response.StoreResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.GlideEngine
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.LocationUtil
import com.syvonor.hearing.util.TopicEditTextHelper
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.util.picture.PictureSelectUtil
import com.syvonor.hearing.util.picture.PictureSelectUtilInterface
import com.syvonor.hearing.util.time.CurrentTimeUtil
import com.syvonor.hearing.view.dialog.DialogOutPublishTip
import com.syvonor.hearing.view.dialog.DialogPermissionDescription
import com.syvonor.hearing.viewmodel.hearpratice.HearPracticeTaskViewModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mmkv.MMKV
import uni.UNIBC9BF5E.databinding.ActivityHearSquarePublishPostBinding

/*
    这里处理发帖/提问的逻辑：上传图片，获取可参与话题，发布帖子，保存或更新草稿
 */

class HearSquarePublishPostActivity :
    BaseNewActivity<ActivityHearSquarePublishPostBinding>(), GetDiscussListPresenter.Callback,
    StorePresenter.BannerCallback, AddPostPresenter.Callback, SaveDraftsPresenter.Callback,
    UpdateDraftsPresenter.Callback {
    companion object {
        private const val REQUEST_CODE_EDIT_DRAFT = 1001  // 用于标识编辑草稿的请求码
        /**
         * @param type 1 为问答 2 为帖子
         * discussId 为发布的话题id
         */
        fun startHearSquarePublishPostActivity(type: Int, discussId: String? = null, topic: String? = null) {
            // Extras go under the keys type, discussId and topic, and initData reads them back
            // when no draft extra is present. A type other than 1 or 2 leaves the title and the
            // prefilled text untouched.
            ActivityUtils.startActivity(bundleOf("type" to type, "discussId" to discussId ,"topic" to topic), HearSquarePublishPostActivity::class.java)
        }


        // 用于从草稿箱启动编辑
        fun startHearSquarePublishPostActivity(
            activity: Activity,
            item: DraftsItem,
            requestCode: Int
        ) {
            val intent = Intent(activity, HearSquarePublishPostActivity::class.java)
            // initData reads this back with getSerializable, so the draft crosses the Intent as a
            // Serializable.
            intent.putExtra("draft", item)  // 传递草稿数据
            // Only this launcher starts the screen for a result, so the extras that
            // onAddPostSuccess and onUpdateDraftsSuccess set reach the caller's onActivityResult
            // under this requestCode.
            activity.startActivityForResult(intent, requestCode)  // 使用startActivityForResult启动
        }
    }
    // 草稿
    private var draft: DraftsItem? = null

    // 类型 1 为问答 2 为帖子
    private var type = 1

    /**
     * Discussion id sent as discussId when publishing. It comes from the launch extras or from the
     * draft's topicId, and it is null when neither supplies one.
     */
    private var discussId: String? = null

    /**
     * Topic name used only to prefill the text as #topic followed by a space, and only when no
     * draft is being edited. It is taken from the extras or from the draft's topicName.
     */
    private var topic: String? = null

    private var mSaveDraftsRequest = SaveDraftsRequest()

    // 已选择的图片
    private var selectedImages: MutableList<LocalMedia> = ArrayList()
    /**
     * Pictures already stored with a draft, wrapped as http LocalMedia by initDraft. Their paths
     * lead the media list of every save or publish request, and handleFinalSubmit never sends them
     * for upload.
     */
    private var loadImages: MutableList<LocalMedia> = ArrayList()
    /**
     * Everything the picture grid shows: loadImages first, then selectedImages. initDraft and the
     * picker callback in initPicture keep that order.
     */
    private var mPictures: MutableList<LocalMedia> = ArrayList()

    /**
     * Grid adapter for mPictures. Every change to that list here is followed by a notify call on
     * this adapter.
     */
    private var mFeedbackImageAdapter: FeedbackImageAdapter? = null

    private var storePresenter = StorePresenter()

    // 获取可参与的话题
    private var mGetDiscussListPresenter: GetDiscussListPresenter? = null
    /**
     * Flexbox list of joinable topics, filled by onGetDiscussListSuccess.
     */
    private var mHearSquarePublishPostTopicAdapter: HearSquarePublishPostTopicAdapter? = null

    // 发布问答,广场贴子
    private var mAddPostPresenter: AddPostPresenter? = null

    /**
     * Created once by initPicture with selectedImages and registered as a lifecycle observer. It
     * opens the picker and reports uploaded URLs back through uploadListImagesSucces.
     */
    private var mPictureSelectUtil: PictureSelectUtil? = null

    // 定位工具类
    private var mLocationUtil: LocationUtil? = null

    // 权限渲染弹窗
    private var mDialogPermissionDescription: DialogPermissionDescription? = null


    //保存草稿
    private var mSaveDraftsPresenter: SaveDraftsPresenter? = null
    //更新草稿
    private var mUpdateDraftsPresenter: UpdateDraftsPresenter? = null
    //是否保存草稿 false为发布
    private var isSave = false


    /**
     * True when the trimmed text holds more than the default question topic. The text watcher
     * posts it.
     */
    private var edContentValue = MutableLiveData<Boolean>()

    /**
     * True while the grid holds at least one picture, posted after picking and after deleting. It
     * stays unset until the first of those, and countState treats an unset value as no pictures.
     */
    private var pictureValue = MutableLiveData<Boolean>()

    // 问答默认话题
    private val answerTopic = "#听友问答"

    //用户输入 的gps信息
    private var mlongitude: String? = null
    /**
     * Coordinates kept as strings. They are filled from a draft or by locationListener, sent with
     * save and publish requests, and cleared by publishPost when no real address is shown.
     */
    private var mlatitude: String? = null

    override fun getViewBinding(): ActivityHearSquarePublishPostBinding {
        this.setNeedUploadPicture(needUploadPicture = true)
        return ActivityHearSquarePublishPostBinding.inflate(layoutInflater)
    }

    /**
     * The order matters. initData must set type, draft and topic before initViewDetail picks the
     * title and the prefilled text. initDraft runs last, so the picture adapter already exists and
     * the draft's setText goes through the filter and watcher installed before it.
     */
    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)

        initData()
        initClick()
        initViewDetail()
        addObserve()
        //初始化草稿
        initDraft()

    }

    /**
     * Restores a draft's text, pictures and location. initViewDetail skipped the default topic
     * text because draft was already non-null. The draft's pictures go into loadImages and
     * mPictures but not into selectedImages.
     */
    private fun initDraft() {
        draft?.let {

            type = it.type
            // 将草稿内容填充到编辑框
            binding.edContent.setText(it.content)

            //已存在的图片
            loadImages.clear()
            it.media.forEach {
                loadImages.add(LocalMedia.generateHttpAsLocalMedia(it))
            }


            //定位信息
            it.mlongitude?.let { longitude ->
                binding.txAddress.text = it.address
                // The address and both coordinates are restored only when the draft has a
                // longitude, so a draft without one keeps the placeholder address text.
                mlongitude = longitude
                mlatitude = it.mlatitude
            }
            mPictures.addAll(loadImages)
            mFeedbackImageAdapter?.notifyDataSetChanged()

        }
    }


    /**
     * A change to either flag re-evaluates the publish button. Because this activity is the owner,
     * LiveData stops delivering once it is destroyed.
     */
    private fun addObserve() {
        edContentValue.observe(this@HearSquarePublishPostActivity, Observer {
            countState()
        })
        pictureValue.observe(this@HearSquarePublishPostActivity, Observer {
            countState()
        })
    }

    /**
     * The button is enabled when there is meaningful text or at least one picture, and a flag that
     * was never posted counts as false. Example: text holding only the default question topic
     * (false) plus one picture (true) gives enabled.
     */
    private fun countState() {
        if (!(edContentValue.value == true || pictureValue.value == true)) {
            //没有输入内容并且没有图片
            changePublishMBtnState(false)
        } else {
            changePublishMBtnState(true)
        }

    }


    // 定义最大限制长度
    private val maxLength = 1500

    private fun checkTopicValidity(text: String): Boolean {
        // 记录井号 (#) 的位置
        val hashPositions = mutableListOf<Int>()
        for (i in text.indices) {
            if (text[i] == '#') {
                hashPositions.add(i)
            }
        }

        // 正则匹配所有格式化的话题部分
        val regex = Regex("#([^#\\s]+)(\\s|$)")
        val matches = regex.findAll(text)

        // 存储所有的话题内容
        val topics = mutableSetOf<String>()

        for (match in matches) {
            val topic = match.groupValues[1]
            if (topic.length > 15) {
                ToastUtils.showShort("话题内容不能超过15个字")

                return false
            }
            if (topics.contains(topic)) {
                ToastUtils.showShort("存在重复话题：#$topic")
                return false
            }
            // 匹配结尾为空格时才记录该话题
            val lastIndex = match.range.last
            if (lastIndex + 1 < text.length && text[lastIndex] == ' ') {
                topics.add(topic)
            }
        }

        return true
    }


    /**
     * Sets up the content box and both lists. The filter rejects any edit that would fail
     * isTopicValid, and the watcher keeps edContentValue current. When there is no draft, the
     * title and prefilled text follow type, and the adapters get their click handlers here.
     */
    private fun initViewDetail() {

        // ================================================================
        // ✨ 话题功能核心组件初始化
        // ================================================================

        // 1️⃣ 初始化话题编辑帮助类
        val topicHelper = TopicEditTextHelper(
            editText = binding.edContent,          // 要监听的编辑框
            context = this@HearSquarePublishPostActivity
        )

        // 2️⃣ 设置话题校验过滤器 - 阻止不合法的输入
        val filter = InputFilter { source, start, end, dest, dstart, dend ->
            // 构建即将变成的新文本
            val newText = StringBuilder(dest)
                .apply {
                    // The candidate text is dest with its dstart..dend range replaced by source's
                    // start..end slice, which is what the box would hold if the edit were
                    // accepted.
                    delete(dstart, dend)      // 删除用户选中的部分
                    insert(dstart, source.subSequence(start, end))  // 插入新内容
                }.toString()

            // 👉 调用验证函数 - 实时检查话题长度和重复
            if (!isTopicValid(newText)) {
                showTopicError(newText)  // 显示错误提示
                // While typing, an empty string drops the inserted slice, so the text stays as it
                // was. setText also passes through this filter, with the whole new text as source
                // and an empty dest.
                return@InputFilter ""    // 返回空字符串，阻止输入
            }
            // 返回null表示允许输入
            null
        }
        // Assigning the array replaces any filters the view had before, so this is its only
        // filter.
        binding.edContent.filters = arrayOf(filter)

        //内容变化监听
        binding.edContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Trimmed text equal to the default question topic counts as empty. Example: the
                // prefilled question text (the default topic plus a space) posts false, and adding
                // a second topic after it posts true. postValue delivers later on the main thread,
                // so countState runs after this call returns.
                if (s != null) {
                    val length = s.toString().length
                    if (length > 0) {
                        // 有内容且不只是问答默认话题时，认为有效内容
                        val text = s.toString().trim()
                        edContentValue.postValue(text != answerTopic)

                    } else {
                        // 没有内容，需要有图片输入
                        edContentValue.postValue(false)
                    }

                } else {
                    edContentValue.postValue(false)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })


        // 文章标题
        if (type == 1) {
            // Questions always start with the default topic, followed by the launch topic if one
            // was given. Each is followed by a space so isTopicValid records it as a complete
            // topic. A draft keeps its own text instead.
            binding.bar.setTitle("去提问")
            if(draft == null){
                topic?.let {
                    binding.edContent.setText("$answerTopic #${topic} ")
                } ?: run {
                    binding.edContent.setText("$answerTopic ")
                }
            }
        } else if (type == 2) {
            // Posts get only the launch topic, and no text at all without one.
            binding.bar.setTitle("去发帖")
            if(draft == null) {
                topic?.let {
                    binding.edContent.setText("#${topic} ")
                }
            }
        }

        //话题适配器
        val flexboxLayoutManager = FlexboxLayoutManager(this).apply {
            // Topic chips run left to right and wrap onto new lines. The decoration is given 10dp
            // horizontal and 14dp vertical spacing.
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            alignItems = AlignItems.STRETCH
        }
        binding.topicRecyclerView.layoutManager = flexboxLayoutManager

        val horizontalSpacingPx = dpToPx(10)
        val verticalSpacingPx = dpToPx(14)
        binding.topicRecyclerView.addItemDecoration(FlexboxSpacingDecoration(
            horizontalSpacingPx,
            verticalSpacingPx
        ))

        // 2. 将逻辑作为参数，传递给 Adapter
        val onTopicClick: (GetDiscussListResponse) -> Unit = { topic ->
            if (
                !binding.edContent.text.toString().isNullOrEmpty()
                && binding.edContent.text.toString().contains("#${topic.title} ")
            ) {
                //话题已存在，不重复插入
            } else {
                //插入话题
                binding.edContent.setText(binding.edContent.text.toString() + "#${topic.title} ")
            }
        }
        // Appends a bare # unless the helper reports the topic limit reached (the toast names 10).
        // A new TopicEditTextHelper is built on each tap. The cursor is moved to the end in a
        // posted runnable, after setText and requestFocus have run.
        val onAddTopic: () -> Unit = {
            val topicHelper = TopicEditTextHelper(
                binding.edContent,
                context = this@HearSquarePublishPostActivity
            )
            if (topicHelper.isAtMaxTopicCount()) {
                ToastUtils.showShort("最多只能添加10个话题")
            } else {
                val editText = binding.edContent
                // 在文本末尾追加#号
                editText.setText(editText.text.toString() + "#")

                editText.requestFocus()
                // 使用post确保setText操作完成后再设置光标
                editText.post {
                    val currentLength = editText.text?.length ?: 0
                    if (currentLength > 0) {
                        try {
                            // 尝试将光标设置到末尾
                            editText.setSelection(currentLength)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // 如果设置失败，将光标限制在当前文本长度内
                            editText.setSelection(currentLength.coerceAtMost(editText.text.length))
                        }
                    }
                }
            }
        }
        // onTopicClick appends "#title " only when that exact text, trailing space included, is
        // not already present. onAddTopic appends a bare #. Both use setText, so the topic filter
        // also runs on the result.
        mHearSquarePublishPostTopicAdapter = HearSquarePublishPostTopicAdapter(onTopicClick, onAddTopic)
        binding.topicRecyclerView.adapter = mHearSquarePublishPostTopicAdapter

        //图片适配器
        val gridLayoutManager = binding.pictureRecyclerView.layoutManager as GridLayoutManager
        // Adds 8dp spacing between grid cells. The layout must give the picture list a
        // GridLayoutManager, or the cast above throws.
        RecyclerViewUtil.addSpace(
            binding.pictureRecyclerView,
            gridLayoutManager,
            dpToPx(8),
            dpToPx(8)
        )
        // Tapping add opens the picker, tapping a picture previews it, and the delete mark removes
        // the picture at that adapter position.
        mFeedbackImageAdapter = FeedbackImageAdapter(
            this,
            mPictures,
            9
        ).apply {
            setOnAddClickListener {
                selectPicture()
            }
            setOnImageClickListener { position ->
                Log.d(TAG, "initViewDetail: position=${position}")
                // 预览事件
                previewImage(position)
            }
            setOnImageDeleteListener { position ->
                //删除事件
                removeImage(position)
            }
        }
        binding.pictureRecyclerView.adapter = mFeedbackImageAdapter
    }

    // 验证话题合法性（长度、重复）
    private fun isTopicValid(text: String): Boolean {
        // 正则匹配所有# 开头的话题
        val topicPattern = Regex("#([^#\\s]*)(?=\\s|$)")
        // 获取输入框的所有匹配的话题
        val matches = topicPattern.findAll(text)
        // Each match is a # followed by characters other than # and whitespace, up to whitespace
        // or the end of the text. The lookahead keeps the whitespace out of the match, so
        // range.last is the topic's final character. Example: "#abc #abc " fails on the second
        // abc. "#abc" then a newline then "#abc" passes, because the first copy is followed by a
        // newline and is never recorded.
        val topics = mutableSetOf<String>()


        for (match in matches) {
            val topic = match.groupValues[1]  // 获取话题内容

            // 1 验证话题长度 - 每个话题内容不超过15个字

            if (topic.length > 15) {

                // Length counts UTF-16 chars, so a topic of 16 common CJK characters is rejected
                // and one of 15 is accepted.
                return false
            }


            // 2 验证重复话题 - 检查是否存在重复话题
            if (topic.isNotEmpty() && topics.contains(topic)) {

                // Empty topics, such as the bare # that onAddTopic appends, never count as
                // duplicates, so several of them can coexist.
                return false
            }

            // 确保话题后跟空格或位于末尾才合法
            val nextCharIndex = match.range.last + 1
            // Only a following space or the end of the text records the topic. A tab or newline
            // after it lets a later copy of the same topic through.
            if (nextCharIndex < text.length && text[nextCharIndex] != ' ') {
                // 如果话题后不跟空格，则不认为是合法话题
                continue
            }

            // 将话题添加到集合中
            topics.add(topic)
        }

        return true
    }


    /**
     * Rescans the rejected text and shows a toast only for an over-long topic. An edit rejected as
     * a duplicate shows no message.
     */
    private fun showTopicError(text: String) {
        // 显示错误提示的逻辑
        val topicPattern = Regex("#([^#\\s]*)(?=\\s|$)")
        val matches = topicPattern.findAll(text)


        for (match in matches) {
            val topic = match.groupValues[1]  // 获取话题内容

            // 检查话题长度
            if (topic.length > 15) {

                ToastUtils.showShort("话题内容不能超过15个字")
                return
            }
        }

    }


    private fun removeImage(position: Int) {
        // 删除指定位置的图片
        Log.d(TAG, "position:${position}")
        // The position comes from the adapter, so it is bounds-checked first. The removed object
        // is in either selectedImages or loadImages, and removing it from both keeps all three
        // lists in step.
        if (position in 0..<mPictures.size) {
            val removedImage = mPictures.removeAt(position)
            selectedImages.remove(removedImage)
            loadImages.remove(removedImage)
            mFeedbackImageAdapter!!.notifyItemRemoved(position)
            pictureValue.postValue(mPictures.size != 0)
        }
    }

    /**
     * The position is checked against selectedImages and used as an index into it, and the preview
     * shows that list.
     */
    private fun previewImage(position: Int) {
        // 预览图片的逻辑
        if (position in 0..<selectedImages.size) {
            PictureSelector.create(this) //相册功能
                .openPreview()  //预览图片
                .setImageEngine(GlideEngine.createGlideEngine()) //加载引擎
                .startActivityPreview(
                    position,
                    false,
                    selectedImages as ArrayList<LocalMedia>
                )
        }
    }


    /**
     * Builds the picker utility at most once per activity instance.
     */
    override fun initPicture() {
        if (mPictureSelectUtil == null) {
            mPictureSelectUtil =
                PictureSelectUtil(this, selectedImages, object : PictureSelectUtilInterface {
                    override fun selectImageResult(result: ArrayList<LocalMedia>) {
                        // Replaces the previous pick rather than adding to it: the old picks leave
                        // mPictures and the new result is appended after loadImages. Example:
                        // loadImages [A, B], old pick [C] and new result [C, D] give mPictures [A,
                        // B, C, D].
                        mPictures.removeAll(selectedImages)
                        selectedImages.clear()
                        selectedImages.addAll(result)
                        mPictures.addAll(selectedImages)

                        mFeedbackImageAdapter?.notifyDataSetChanged()
                        pictureValue.postValue(mPictures.size != 0)
                    }

                    override fun onCancle() {

                    }

                    override fun uploadListImagesSucces(uploadedImageUrls: List<String>) {
                        // Upload results only act after handleFinalSubmit has deferred a submit.
                        // isSave, set by whichever button or dialog started the submit, chooses
                        // between draft and publish, and the uploaded URLs follow loadImages'
                        // paths in the request.
                        if (waitingForPublish) {  //提交
                            dismissLoadingDialog()
                            if (isSave) {  //是草稿
                                saveOrUpdateDraft(uploadedImageUrls)
                            } else {
                                publishPost(uploadedImageUrls)
                            }
                        }

                    }
                }).apply {
                    // this@apply is the PictureSelectUtil, so it follows this activity's
                    // lifecycle.
                    lifecycle.addObserver(this@apply)
                }
        }
    }

    private fun selectPicture() {
        // Does nothing until initPicture has created the utility.
        mPictureSelectUtil?.selectMultipleImages()
    }

    /**
     * 保存或更新草稿
     */
    private fun saveOrUpdateDraft(list: List<String>) {
        // The trimmed text is stored. The placeholder address text, shown until a location fix
        // arrives, and an empty address both become null.
        val content = binding.edContent.text.toString().trim()
        var address: String? = binding.txAddress.text.toString()
        if (address == "点击获取所在城市定位" || address!!.isEmpty()) {
            address = null
        }

        val type = if (this.type == 2) 34 else 33
        var request: SaveDraftsRequest
        // With no draft, a new draft is saved through SaveDraftsPresenter and titled by type.
        // Otherwise UpdateDraftsPresenter updates the existing draft by draftsId. Each presenter
        // is created and bound the first time it is needed.
        if (draft == null) {  //是新添加的草稿
            if (mSaveDraftsPresenter == null) {
                mSaveDraftsPresenter = SaveDraftsPresenter()
                mSaveDraftsPresenter!!.bindView(this@HearSquarePublishPostActivity)
            }
            val sortName = if (this.type == 1 ) "听友问答" else "听广场"
            // media lists the draft's stored picture paths first, then the URLs passed in.
            request = SaveDraftsRequest(
                type = this.type,
                cut = 0,
                title = sortName,
                content = content,
                media = loadImages.map { it.path } + list,
                address = address,
                latitude = mlatitude,
                longitude = mlongitude
            )
            mSaveDraftsPresenter!!.saveDrafts(request)
        } else {  //更新草稿
            if (mUpdateDraftsPresenter == null) {
                mUpdateDraftsPresenter = UpdateDraftsPresenter()
                mUpdateDraftsPresenter!!.bindView(this@HearSquarePublishPostActivity)
            }
            mUpdateDraftsPresenter!!.updateDrafts(
                SaveDraftsRequest(
                    type = this.type,
                    cut = 0,
                    content = content,
                    media = loadImages.map { it.path } + list,
                    address = address,
                    latitude = mlatitude,
                    longitude = mlongitude,
                    draftsId = draft!!.draftsId.toInt()
                )
            )
        }
    }



    /**
     * 发布帖子
     */
    private fun publishPost(list: List<String>) {

        // Created and bound on the first publish, and its result arrives in onAddPostSuccess.
        if (mAddPostPresenter == null) {
            mAddPostPresenter = AddPostPresenter()
            mAddPostPresenter!!.bindView(this@HearSquarePublishPostActivity)
        }

        val content = binding.edContent.text.toString().trim()
        var address: String? = binding.txAddress.text.toString()
        // Without a real address the coordinates are cleared as well, so a location is sent only
        // together with a city.
        if (address == "点击获取所在城市定位" || address!!.isEmpty()) {
            address = null
            mlongitude = null
            mlatitude = null
        }
        // topicId carries 34 for posts and 33 for questions. type itself is not sent here, and
        // discussId is passed through as received.
        val type = if (this.type == 2) 34 else 33
        val request = SaveDraftsRequest(
            cut = 0,
            content = content,
            media = loadImages.map { it.path } + list,// 已存在的云图片
            address = address,
            latitude = mlatitude,
            longitude = mlongitude,
            discussId = discussId,
            topicId = type
        )
        mAddPostPresenter!!.addPost(request)
    }

    private fun initData() {
        // extras!! requires launch extras, and both companion launchers supply them. A draft extra
        // takes over type, topic and discussId, which then come from the draft.
        intent.extras!!.apply {
            draft = getSerializable("draft") as? DraftsItem
            if(draft == null){
                type = getInt("type", 1)
                discussId = getString("discussId")
                topic = getString("topic")
            }else{
                type = draft!!.type
                topic = draft?.topicName
                discussId = draft?.topicId
            }
        }


        if (mGetDiscussListPresenter == null) {
            mGetDiscussListPresenter = GetDiscussListPresenter()
            mGetDiscussListPresenter!!.bindView(this@HearSquarePublishPostActivity)
        }

        // The returned topic list fills the topic adapter in onGetDiscussListSuccess.
        mGetDiscussListPresenter!!.getDiscussList()
    }

    private fun initClick() {
        // Both buttons call handleFinalSubmit and differ only in isSave, which handleFinalSubmit
        // and the upload callback read later.
        binding.mbtnPublish.setOnGlobalSingleClickListener {
            isSave = false
            handleFinalSubmit()
        }
        binding.txSave.setOnGlobalSingleClickListener {
            // A disabled publish button means nothing has been entered, so it also blocks saving
            // and decides whether leaving asks first.
            if(binding.mbtnPublish.isEnabled.not()){
                ToastUtils.showShort("内容为空，无法存至草稿")
            }else{
                isSave = true
                handleFinalSubmit()
            }
        }
        binding.txAddress.setOnGlobalSingleClickListener {
            //权限要求
            if (XXPermissions.isGrantedPermissions(
                    this@HearSquarePublishPostActivity,
                    Constant.LOCATION_PERMISSIONS
                )
            ) {
                showLoadingDialog("定位中...")
                initGaoDe()
            } else {
                getLocationPermission()
            }
        }


        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                if(binding.mbtnPublish.isEnabled.not()){
                    finish()
                }else{
                    //发布或保存未完成，则弹出提示

                    showOutPublishTipDialog()

                }

            }


        })


    }

    //是否等待图片上传
    private var waitingForPublish: Boolean = false




    /**
     * Any picked picture whose realPath is not an http URL sets waitingForPublish and returns from
     * handleFinalSubmit itself, because the return inside the inline mapNotNull lambda leaves the
     * whole function. The upload callback in initPicture then finishes the save or publish. The
     * draft's own pictures (loadImages) are uploaded already; saveOrUpdateDraft and publishPost put
     * them before the picked ones' URLs.
     */
    private fun handleFinalSubmit(){
        //最后的检测与打包
        val uploadedImageUrls = selectedImages.mapNotNull { image ->
            val path = image.realPath
            if (path != null && path.startsWith("http")) {
                // 已经是一个网络URL，直接使用
                null
            } else {
                waitingForPublish = true
                showLoadingDialog("图片上传中，请稍候...")
                return
            }
        }
        // Reached only when every picked image already has an http realPath, including when none
        // were picked, and those paths are sent as the URLs. Example: with no picks the list is
        // empty, so media holds only loadImages' paths.
        showLoadingDialog("正在发布...")
        val imageUrls = selectedImages.map { image ->
            image.realPath
        }

        if (isSave) {
            saveOrUpdateDraft(imageUrls)
        } else {
            publishPost(imageUrls)
        }
    }

    /**
     * Shows the explanation dialog over the decor view while the system request is open, and the
     * result callback removes it whatever the outcome.
     */
    private fun getLocationPermission() {
        if (mDialogPermissionDescription == null) {
            mDialogPermissionDescription = DialogPermissionDescription(
                this,
                3
            )
        }
        DecorViewDialogHelper.showCustomDialog(
            this,
            mDialogPermissionDescription!!
        )

        XXPermissions.with(this)
            // 申请权限
            .permission(PermissionLists.getAccessFineLocationPermission())
            .permission(PermissionLists.getAccessCoarseLocationPermission())
            .request(object : OnPermissionCallback {
                override fun onResult(
                    grantedList: List<IPermission>,
                    deniedList: List<IPermission>
                ) {
                    // Any denial stops here with no location attempt, so both fine and coarse
                    // location must be granted.
                    val allGranted = deniedList.isEmpty()
                    DecorViewDialogHelper.removeDialog(
                        this@HearSquarePublishPostActivity,
                        mDialogPermissionDescription!!
                    )
                    if (!allGranted) {
                        Log.d(TAG, "权限 失败获取通知权限")
                        return
                    }
                    Log.d(TAG, "权限 成功获取通知权限")
                    showLoadingDialog("定位中...")
                    initGaoDe()
                }
            })
    }


    /**
     * Besides setting isEnabled, which the save and back handlers read, this retints the
     * background and text so the state is visible.
     */
    private fun changePublishMBtnState(enabled: Boolean) {
        val targetColorRes: Int
        val targetTextColorRes: Int // 文字颜色联动

        if (enabled) {
            // ✅ 可用状态
            targetColorRes = uni.UNIBC9BF5E.R.color.color_ffff9840
            targetTextColorRes = uni.UNIBC9BF5E.R.color.white
        } else {
            // ✅ 不可用状态
            targetColorRes = uni.UNIBC9BF5E.R.color.color_fff6f6f6
            targetTextColorRes = uni.UNIBC9BF5E.R.color.color_ffc7c3c3
        }

        binding.mbtnPublish.run {
            isEnabled = enabled
            backgroundTintList = ColorStateList.valueOf(getColor(targetColorRes))
            setTextColor(getColor(targetTextColorRes)) // ✅ 字体颜色联动
        }
    }

    private var outPublishDialog: DialogOutPublishTip? = null
    /**
     * The dialog is built once and reused. Save sets isSave and submits, and the screen closes
     * only when that submit succeeds. Not-save finishes at once, and close only hides the dialog.
     */
    private fun showOutPublishTipDialog() {
        if(outPublishDialog == null){
            outPublishDialog = DialogOutPublishTip(
                context = this@HearSquarePublishPostActivity,
                onSaveClick = {
                    dismissOutPublishTipDialog()
                    //强制结束,保存草稿
                    isSave = true
                    handleFinalSubmit()
                },
                onNotSaveClick = {
                    dismissOutPublishTipDialog()
                    //直接结束
                    finish()
                },
                onCloseClick = {
                    dismissOutPublishTipDialog()
                }
            )
        }

        DecorViewDialogHelper.showCustomDialog(
            this@HearSquarePublishPostActivity,
            outPublishDialog!!
        )

    }

    private fun dismissOutPublishTipDialog() {
        outPublishDialog?.let {
            DecorViewDialogHelper.removeDialog(this@HearSquarePublishPostActivity, it)
        }
    }


    private val locationListener = AMapLocationListener { location ->
        if (null != location) {
            // errorCode 0 marks a successful fix. Location stops after the first result, fix or
            // failure, so each tap yields one result.
            if (location.errorCode == AMapLocation.LOCATION_SUCCESS) {
                //定位成功回调信息，设置相关消息
                mLocationUtil?.stopLocation();
                address = location.city
                // This text replaces the placeholder, so later saves and publishes send the city
                // as the address.
                binding.txAddress.text = location.city
                dismissLoadingDialog()
                mlongitude = location.longitude.toString()
                mlatitude = location.latitude.toString()
                Log.d(
                    "AMapLocationListener",
                    "location===" + location.toString()
                )
                // Coordinates, city code, city name and place name are also written to the default
                // MMKV store, overwriting what an earlier fix saved.
                MMKV.defaultMMKV().putString("latitude", mlatitude) // 纬度
                MMKV.defaultMMKV().putString("longitude", mlongitude) // 经度
                MMKV.defaultMMKV().putString(
                    "cityCode",
                    location.cityCode.toString()
                ) // 城市code
                MMKV.defaultMMKV().putString("cityName", location.city)
                MMKV.defaultMMKV().putString("LocationName", location.poiName) // 位置名
            } else {
                // A failed fix leaves the address text and coordinates as they were.
                mLocationUtil?.stopLocation()
                dismissLoadingDialog()
                Log.e(
                    "AMapLocationListener",
                    "定位失败: " + location.errorCode + location.errorInfo
                )
            }
        }
    }


    private var address = ""

    /**
     * Reuses one LocationUtil, and each call starts a request that reports to locationListener.
     */
    private fun initGaoDe() {
        if (mLocationUtil == null) {
            mLocationUtil = LocationUtil()
        }
        mLocationUtil!!.getAddress(this, locationListener)
    }

    override fun onGetDiscussListSuccess(data: BaseResultResponse<List<GetDiscussListResponse>>) {

        // Either of two HttpStatus codes counts as success, here and in the other callbacks.
        // Otherwise the server message is shown as a toast.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {

            mHearSquarePublishPostTopicAdapter?.setNewData(data.result)


        } else {
            ToastUtils.showShort(data.msg)
        }

    }

    // 保存草稿回调
    override fun onSaveDraftsSuccess(data: BaseResponse) {
        // A saved new draft closes the screen, and the loading dialog is dismissed either way.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            Log.d(TAG, "onSaveDraftsSuccess ")
            showBottomToastShort("保存成功")
            finish()
        } else {
            ToastUtils.showShort(data.msg)
        }
        dismissLoadingDialog()
    }

    override fun onStoreSuccess(data: StoreResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            showBottomToastShort("保存成功")
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * Dismisses the loading dialog whenever a presenter reports a finished request.
     */
    override fun onRequestFinish(presenter: Any?, request: Any?) {
        dismissLoadingDialog()
    }

    override fun onDestroy() {
        storePresenter.bindView(this)
        super.onDestroy()
    }


    /**
     * On success this runs the daily task check and, when a draft was being edited, returns its
     * draftsId with is_published set, then finishes. On failure the screen stays open.
     */
    override fun onAddPostSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            showBottomToastShort("发布成功")
            publishPostSuccess()
            val draft = this.draft
            if (draft != null) {
                // 创建Intent来返回结果
                val resultIntent = Intent().apply {
                    putExtra("draft_id", draft.draftsId)
                    putExtra("is_published", true) // 标记为已发布
                }
                setResult(RESULT_OK, resultIntent)
            }
            finish()
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    private fun publishPostSuccess() {
        // Completes the task at most once per calendar day on this device, when today's date
        // string differs from the one stored under key_last_publish_date. Example: a second
        // publish on the same day finds equal dates and does nothing. The date is stored even when
        // no userId is set.
        val currentDate = CurrentTimeUtil.currentDate()
        val lastPublishDate = MMKV.defaultMMKV().getString("key_last_publish_date", "")
        if (currentDate != lastPublishDate) {
            MMKV.defaultMMKV().putString("key_last_publish_date", currentDate)
            UserInfoManager.userId?.toInt()?.let { userId ->
                mHearPracticeTaskViewModel.completeTask(userId, 6)
            }
        }
    }

    private val mHearPracticeTaskViewModel : HearPracticeTaskViewModel by viewModels()

    /**
     * On success this returns the draft's id, trimmed text and media to the caller. updated_media
     * is built from the LocalMedia paths of loadImages then selectedImages, not from the uploaded
     * URL list. On failure it shows a toast and stays open.
     */
    override fun onUpdateDraftsSuccess(data: BaseResponse) {
        if (data.code != HttpStatus.HTTP_STATUS_OK.getCode() && data.code != HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort(data.msg)
            return
        }
        val draft = this.draft
        val intent = Intent()

        if (draft != null) {

            // 创建Intent来返回结果
            intent.apply {
                putExtra("draft_id", draft.draftsId)
                putExtra("is_saved", true)
                putExtra("updated_content", binding.edContent.text.toString().trim())
                // 将更新后的图片列表也传递回去
                putExtra("updated_media", (loadImages.map{it.path} + selectedImages.map{it.path} ).toTypedArray<String>())
            }


        }
        setResult(RESULT_OK, intent)
        finish()
    }


}
