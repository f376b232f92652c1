/*
 * Lets the user pick a new avatar image, upload it, and save its URL to the user profile. At start
 * the stored avatar is shown. The gallery button opens a cropping single-image picker. Its upload
 * result puts the returned URL into url, shows it, and sends an "avatar" edit request. A Matisse
 * result in onActivityResult instead uploads through UploadPresenter, and onUploadSuccess sends
 * the same edit request. Only a successful edit response stores url in UserInfoManager and closes
 * the screen.
 */
package com.syvonor.hearing.ui.my.userinfo

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.bumptech.glide.Glide
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.presenter.EditUserInfoPresenter
import com.syvonor.hearing.presenter.UploadPresenter
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.JsonUtils
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.util.picture.PictureSelectUtil
import com.syvonor.hearing.util.picture.PictureSelectUtilInterface
import com.luck.picture.lib.entity.LocalMedia
import com.zhihu.matisse.Matisse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import uni.UNIBC9BF5E.databinding.ActivityUpdateAvatarBinding
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class UploadAvatarActivity : BaseActivity(), UploadPresenter.Callback, EditUserInfoPresenter.UserInfoEditCallback {

    private lateinit var binding: ActivityUpdateAvatarBinding

    /**
     * The URL now shown. onUserInfoEditSuccess saves this field, not the response, so it must be
     * set before each edit request is sent.
     */
    private lateinit var url:String

    private val uploadPresenter = UploadPresenter()
    private val editUserInfoPresenter = EditUserInfoPresenter()

    // 存储选择的图片
    private val selectedImages: MutableList<LocalMedia> = ArrayList()

    private var currentText: String? = null

    companion object {
        private const val REQUEST_CODE_CHOOSE = 2
        private const val REQUEST_CODE_PERMISSIONS = 100
    }

    /**
     * Set in initPicture during onCreate. openGallery dereferences it with !!, so clicks depend on
     * that having run first.
     */
    private var mPictureSelectUtil: PictureSelectUtil? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateAvatarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        url = UserInfoManager.getAvatar().toString()
        loadImage(url)
        initTopBar()
        initPicture()
        setupClickListeners()

        uploadPresenter.bindView(this)
        editUserInfoPresenter.bindView(this)
    }

    private fun initPicture() {
        mPictureSelectUtil = PictureSelectUtil(this, selectedImages,
            object : PictureSelectUtilInterface {

                override fun uploadFinish() {
                    super.uploadFinish()
                }

                // Replaces the previous selection instead of adding to it. result[0] assumes the
                // picker returns at least one item.
                override fun selectImageResult(result: ArrayList<LocalMedia>) {
                    selectedImages.clear()
                    selectedImages.addAll(result)
                    // The loading dialog stays up until the EditUserInfoPresenter request
                    // finishes; onRequestFinish ignores the upload presenter.
                    showLoadingDialog("")
                    Log.d(getTAG(), "selectImageResult: " + result[0].realPath)
                }

                // Only the first uploaded URL is used, which matches maxSelectNum = 1. The image
                // is shown before the server accepts the edit.
                override fun uploadListImagesSucces(uploadedImageUrls: List<String>) {
                    Log.d(getTAG(), "uploadImagesSucces: 上传完毕" + uploadedImageUrls[0])
                    url=uploadedImageUrls[0]
                    loadImage(url)
                    editUserInfoPresenter.editUserInfo(JsonUtils.generateJsonContentTypeRequestBody(
                        JsonUtils.toJson("avatar", url)))
                }

                override fun onCancle() {
                }
            })
        mPictureSelectUtil!!.maxSelectNum = 1
        // Registers the picker helper for this activity's lifecycle events.
        lifecycle.addObserver(mPictureSelectUtil!!)
    }


    private fun initTopBar() {
    }

    private fun setupClickListeners() {
        binding.ivAvatar.setOnClickListener {

        }
        binding.tvGallery.setOnClickListener {
            openGallery()
        }
        binding.tvCancel.setOnClickListener {
            finish()
        }
    }

    private fun openGallery() {
        mPictureSelectUtil!!.selectSingleImageWithCrop()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data) // 真正的回调在 mPictureSelectUtil 的构造参数中，干点别的。。。
        // Only handles successful results for REQUEST_CODE_CHOOSE (2). Other request codes fall
        // through to super. Only the first selected Uri is uploaded.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE) {
            val mSelected = Matisse.obtainResult(data)
            val filePart = prepareFilePart(this, mSelected.get(0))
            uploadPresenter.upload(filePart)
        }
    }

    override fun onUploadSuccess(data: BaseResponse) {
        // A response whose code is not HTTP_STATUS_OK is ignored, so the avatar and url stay
        // unchanged.
        if (data.code==HttpStatus.HTTP_STATUS_OK.getCode()){
            Log.e("HearLOG", "图片上传成功")
            url=data.result.toString()
            loadImage(url)
            editUserInfoPresenter.editUserInfo(JsonUtils.generateJsonContentTypeRequestBody(
                JsonUtils.toJson("avatar", data.result.toString())))
        }
    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {
        Log.d(getTAG(), "onRequestFinish: "+(presenter is EditUserInfoPresenter))
       // Only the profile-edit request closes the dialog, because the upload step only leads on to
       // it.
       if (presenter is EditUserInfoPresenter) dismissLoadingDialog()
    }
    // 根据图片 URL 加载图片并更新 UI
    private fun loadImage(url: String) {
        // Glide.with(this) ties the load to this activity, so it stops when the activity is
        // destroyed.
        Glide.with(this)
            .load(url)
            .into(binding.ivAvatar)
    }

    private fun updateGlobalUserAvatar(avatarUrl: String) {
        // 返回上一个界面
        finish()
    }

    /**
     * 将指定的图片Uri内容复制到缓存目录下的临时文件
     *
     * @param context 上下文环境
     * @param uri     图片Uri
     * @return 缓存目录下的临时文件
     * @throws IOException 当无法打开Uri或文件读写失败时抛出
     */
    fun uriToFile(context: Context, uri: Uri): File {
        // 获取输入流
        val inputStream: InputStream? = context.contentResolver.openInputStream(uri)
        // Callers, such as prepareFilePart on the onActivityResult path, get this IOException
        // without catching it.
        if (inputStream == null) {
            // 无法打开输入流
            throw IOException("Cannot open URI")
        }
        // 在缓存目录下创建临时文件
        val tempFile = File(context.cacheDir, "temp_upload_file.jpg")


        // 将输入流写入临时文件
        inputStream.use { input ->
            FileOutputStream(tempFile).use { outputStream ->
                input.copyTo(outputStream)
            }
        }

        // 返回临时文件
        return tempFile
    }

    /**
     * 准备上传的文件Part
     *
     * @param context 上下文
     * @param uri 文件Uri
     * @return MultipartBody.Part对象，用于文件上传
     * @throws IOException 文件读写失败时抛出
     */
    fun prepareFilePart(context: Context, uri: Uri): MultipartBody.Part {
        val file = uriToFile(context, uri)
        val requestBody = RequestBody.create("image/*".toMediaTypeOrNull(), file)
        // The form field is named "Image", and the file name sent is that of the temp file,
        // "temp_upload_file.jpg".
        return MultipartBody.Part.createFormData("Image", file.name, requestBody)
    }

    override fun onDestroy() {
        // Unbinds both presenters before the activity is torn down, matching the bindView calls in
        // onCreate.
        uploadPresenter.unBindView()
        editUserInfoPresenter.unBindView()
        super.onDestroy()
    }

    override fun onFail(presenter: Any?, errMsg: String?, request: Any?) {
        // Both callback interfaces declare onFail, so Kotlin needs the qualified super to choose
        // which default to call.
        super<UploadPresenter.Callback>.onFail(presenter, errMsg, request)
        // 头像上传失败
    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {
        // Qualified for the same reason as onFail: both interfaces provide onRequestBegin.
        super<UploadPresenter.Callback>.onRequestBegin(presenter, request)
    }

    override fun onUserInfoEditSuccess(data: BaseResponse) {
        // 用户信息修改成功，更新头像并关闭页面
        if (data.code==HttpStatus.HTTP_STATUS_OK.getCode()){
            UserInfoManager.updateAvatar(url)
            finish()
        }
    }

}
