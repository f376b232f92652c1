/*
 * Collects a store's entry application: a business-licence photo, the licence fields, the licence
 * validity period, and a contact phone number confirmed with a six-digit SMS code. A picked or
 * captured image is copied to a cache file, uploaded through UploadPresenter, and the returned
 * result is stored and passed to OcrHelper, which fills in the name, address, founding date and
 * credit code. The six code boxes enable the submit button only once each holds one character. The
 * submit handler checks the fields and posts an AddEntryApplyRequest. The presenter callbacks then
 * route the user to ReviewProcessActivity or show the server message. Presenters are bound in
 * onCreate and unbound in onDestroy, so callbacks only arrive while the activity is alive.
 */
package com.syvonor.hearing.ui.store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.base.IPermission
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.Constant
import com.syvonor.hearing.event.ApplyStoreFinishEvent
import com.syvonor.hearing.presenter.AddEntryApplyPresenter
import com.syvonor.hearing.presenter.SendSmsCodePresenter
import com.syvonor.hearing.presenter.UploadPresenter
import com.syvonor.hearing.request.AddEntryApplyRequest
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.AppDialog
import com.syvonor.hearing.util.DataCacheUtils
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.FUtil
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.OcrHelper
import com.syvonor.hearing.util.TessOcrHelper
import com.syvonor.hearing.util.VerifyUtil
import com.syvonor.hearing.util.isDebug
import com.syvonor.hearing.util.picture.PictureSelectUtil
import com.syvonor.hearing.util.picture.PictureSelectUtilInterface
import com.syvonor.hearing.view.SelectedTimeDialog
import com.syvonor.hearing.view.dialog.DialogPermissionDescription
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mmkv.MMKV
import com.zhihu.matisse.Matisse

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivitySettled2Binding
import uni.UNIBC9BF5E.databinding.DialogImgBinding

/**
 * Acts as the view for three presenters, which deliver their results to the callback overrides
 * near the end of the class; the MainScope delegation gives it a coroutine scope, though the OCR
 * work below is launched on lifecycleScope.
 */
class Settled2Activity : AppCompatActivity(), SendSmsCodePresenter.SendSmsCodeCallback,
    UploadPresenter.Callback, AddEntryApplyPresenter.Callback, CoroutineScope by MainScope() {
    lateinit var binding: ActivitySettled2Binding

    /**
     * Becomes true only when OCR parses the uploaded licence into JSON; outside debug builds the
     * submit handler refuses to send while it is false.
     */
    private var isOkPhoto = false
    /**
     * Holds 0, 1 or 2, set by rb1, rb2 and rb3. It decides which validity dates the submit handler
     * requires and is sent unchanged in the request.
     */
    private var licenseValidityPeriodType = 0
    private val TAG = "Settled2Activity"
    /**
     * Filled from the launching intent's "storeId" extra; the submit handler builds its own
     * storeId from cached apply info instead of reading this field.
     */
    private var storeId = ""
    private var mDialogCameraDescription: DialogPermissionDescription? = null
    private var mDialogPermissionDescription: DialogPermissionDescription? = null
    /**
     * Six slots for the verification-code boxes, filled by initCode before
     * setupVerificationCodeInput attaches watchers; a slot left null is skipped by the ?. calls.
     */
    private val editTexts =
        arrayOfNulls<EditText>(6) // 定义 EditText 数组，assuming 6 digits

    private val sendSmsCodePresenter = SendSmsCodePresenter()
    private val uploadPresenter = UploadPresenter()
    private val addEntryApplyPresenter = AddEntryApplyPresenter()
    /**
     * Shared with PictureSelectUtil as its current selection and replaced wholesale on each
     * result, so it holds at most what the last pick returned.
     */
    private val selectedImages = ArrayList<LocalMedia>()
    private var mPictureSelectUtil: PictureSelectUtil? = null
    private var tessOcrHelper: TessOcrHelper? = null


    /**
     * Validity start and end dates; the submit handler requires the start for type 0, both for
     * type 1, and neither for type 2. Both are sent as they are, even when empty.
     */
    var licenseValidityPeriodStart = ""
    var licenseValidityPeriodEnd = ""
    var buildDate = ""
    /**
     * Set from the upload response's result on success; it is both the OCR input and the value
     * sent as licenseNumber, so an empty value blocks submission.
     */
    var businessLicenseImage = ""
    /**
     * The six code characters joined in box order, written by checkAllFieldsFilled when every box
     * is full and sent as smsCode.
     */
    var codeResult = ""
    /**
     * Request codes for onActivityResult; only REQUEST_IMAGE_CAPTURE is used to start an activity
     * in this class.
     */
    companion object {
        private const val REQUEST_CODE_CHOOSE = 100
        private const val REQUEST_IMAGE_CAPTURE = 1
        private const val REQUEST_CODE_PERMISSIONS = 102
        /**
         * Path of the temp file handed to the camera, set in createImageFile and read back in
         * onActivityResult; because it is in the companion it outlives a recreated activity
         * instance within the same process.
         */
        private lateinit var currentPhotoPath: String
     }

    /**
     * initData binds the presenters before any click handler from initView can trigger a request,
     * and initCode disables the submit button before the code watchers can enable it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettled2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        initCode()
        initView()
        initPicture()

        // Pads the root view by the system-bar insets so content is not drawn under the status and
        // navigation bars, and returns the insets unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    /**
     * Opens the single-image picker when the picture permissions are granted; otherwise it asks
     * for permissions, and that callback opens the picker on success.
     */
    fun openGallery() {
            if (hasPermissions()) {
                //选择图片
                takePicture()
            } else {
                //请求权限
                getPicturePermissions()
            }
    }

    /**
     * Creates the picker helper and registers it as a lifecycle observer; the callback previews
     * the first picked image and uploads it, while the cancel and list-upload callbacks do
     * nothing.
     */
    private fun initPicture() {
        mPictureSelectUtil = PictureSelectUtil(
            this,
            selectedImages,
            object : PictureSelectUtilInterface {
                override fun selectImageResult(result: ArrayList<LocalMedia>) {
                    selectedImages.clear()
                    selectedImages.addAll(result)
                    // Only the first result is used; its path string is parsed as a Uri so the
                    // same copy-and-upload route as the camera can read it through the content
                    // resolver.
                    var uri = Uri.parse(result.get(0).path)
                    val part = prepareFilePart(
                        this@Settled2Activity,
                        uri
                    )
                    loadImage(uri)
                    // The upload runs after the preview is requested; OCR only starts once
                    // onUploadSuccess reports a success code.
                    uploadPresenter.upload(part)
                }

                override fun onCancle() {}

                override fun uploadListImagesSucces(uploadedImageUrls: List<String>) {
                }
            }
        )
        // Lifecycle registration has to happen here, during onCreate, so the helper is attached
        // before the activity is started.
        lifecycle.addObserver(mPictureSelectUtil!!)
    }


    fun takePicture() {
         mPictureSelectUtil?.selectSingleImage()

    }


    /**
     * Launches the camera right away when the camera permission is already granted; otherwise it
     * goes through requestCameraPermission, which launches it after a grant.
     */
    fun takePhoto() {
        if (XXPermissions.isGrantedPermissions(this, Constant.CAMERA_PERMISSION)) {
            //拍照
            startCamera()
        } else {
            //请求权限
            requestCameraPermission()
        }

    }


    /**
     * Shows an explanation overlay on the decor view while the system prompt is open and removes
     * it in the result callback whether or not the permission was granted. The overlay instance is
     * created once and reused.
     */
    private fun requestCameraPermission() {
        if (mDialogCameraDescription == null) {
            mDialogCameraDescription = DialogPermissionDescription(this, 4)
        }
        DecorViewDialogHelper.showCustomDialog(
            this,
            mDialogCameraDescription!!
        )

        XXPermissions.with(this)
            .permissions(Constant.CAMERA_PERMISSION)
            .request(object : OnPermissionCallback {
                override fun onResult(
                    grantedList: List<IPermission?>, deniedList: List<IPermission?>
                ) {
                    // Any denied permission counts as failure, and the camera is then not opened.
                    val allGranted = deniedList.isEmpty()

                    DecorViewDialogHelper.removeDialog(
                        this@Settled2Activity,
                        mDialogCameraDescription!!
                    )
                    if (!allGranted) {
                        Log.d(TAG, "权限 失败获取通知权限")
                        return
                    }
                    Log.d(TAG, "权限 成功获取通知权限")
                    startCamera()

                }


            })
    }

    /**
     * Starts the capture only when some app can handle ACTION_IMAGE_CAPTURE and the output file
     * could be created; in both failure cases nothing is launched, and only the file error shows a
     * toast.
     */
    private fun startCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        if (takePictureIntent.resolveActivity(packageManager) != null) {
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                Toast.makeText(this, "创建文件失败", Toast.LENGTH_SHORT).show()
            }

            photoFile?.also {
                // The authority is packageName plus ".fileprovider", so a matching FileProvider
                // must be declared for this to return a content Uri; onActivityResult rebuilds the
                // Uri with the same authority.
                val photoURI: Uri = FileProvider.getUriForFile(
                    this,
                    "${applicationContext.packageName}.fileprovider",
                    it
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
            }
        }
    }

    /**
     * Creates a uniquely named JPEG under the app's external Pictures directory. For example, a
     * call at 14:05:09 on a given day gives a name like "JPEG_<yyyyMMdd>_140509_<random>.jpg". It
     * records the absolute path for onActivityResult.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        ).apply {
            currentPhotoPath = absolutePath
        }
    }

    private fun loadImage(uri: Uri) {
        Glide.with(this)
            .load(uri)
            .into(binding.iv)
    }

    /**
     * Ignores every result except RESULT_OK, so a cancelled capture or pick leaves the current
     * image and upload state untouched.
     */
    override fun onActivityResult(requestCode:Int, resultCode:Int, data:Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_IMAGE_CAPTURE -> {
                    // The camera writes to the file given in EXTRA_OUTPUT, so the image is read
                    // from the saved path rather than from the returned Intent.
                    val file = File(currentPhotoPath)
                    if (file.exists()) {
                        val uri = FileProvider.getUriForFile(
                            this,
                            "${applicationContext.packageName}.fileprovider",
                            file
                        )
                        binding.iv.setImageURI(uri)
                        val part = prepareFilePart(
                            this,
                            uri
                        )
                        uploadPresenter.upload(part)
                    }
                }
                REQUEST_CODE_CHOOSE -> {
                    // Matisse returns the chosen Uris; the first one is previewed and uploaded.
                    val result:List<Uri> = Matisse.obtainResult(data)
                    if (result.isNotEmpty()) {
                        loadImage(result[0])
                    }
                    val part = prepareFilePart(
                        this,
                        result[0]
                    )
                    uploadPresenter.upload(part)
                }
            }
        }
    }

    /**
     * Copies the Uri's content into a fixed cache file and returns it; it throws IOException when
     * the resolver cannot open the Uri. Both streams are closed by use even when the copy fails.
     */
    fun uriToFile(context: Context, uri: Uri): File {
        val inputStream: InputStream = context.contentResolver.openInputStream(uri)
            ?: throw IOException("Cannot open URI")

        // The name is fixed, so every call overwrites the same cache file and only the latest
        // image stays on disk.
        val fileName = "temp_upload_file.jpg" // Or use the original file name
        val tempFile = File(context.cacheDir, fileName)

        inputStream.use { input ->
            FileOutputStream(tempFile).use { output ->
                input.copyTo(output)
            }
        }
        return tempFile
    }
    fun prepareFilePart(context: Context, uri: Uri): MultipartBody.Part {
        val file = uriToFile(context, uri)
        val requestFile = RequestBody.create("image/*".toMediaTypeOrNull(), file)
        return MultipartBody.Part.createFormData("Image", file.name, requestFile)
    }



    /**
     * Accessors for the validity type, for code that only holds a reference to this activity; the
     * setter changes the value sent on submit but does not update the radio buttons or the date
     * rows.
     */
    fun getLicenseValidityPeriodType():Int{
        return licenseValidityPeriodType
    }

    fun setLicenseValidityPeriodType(licenseValidityPeriodType:Int){
        this.licenseValidityPeriodType = licenseValidityPeriodType
    }

    /**
     * Wires every click and focus handler; the layout starts with rb1 checked, which matches the
     * initial type 0.
     */
    private fun initView() {
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar:TitleBar) {
                finish()
            }

            override fun onRightClick(titleBar:TitleBar) {

            }
        })

        binding.rb1.isChecked = true

        // Type 0 shows only the start-date picker; type 1 shows start and end; type 2 hides the
        // whole date row.
        binding.rb1.setOnGlobalSingleClickListener {
            licenseValidityPeriodType = 0
            binding.llSelectTime.visibility = View.VISIBLE
            binding.selectEndTime.visibility = View.GONE
        }
        binding.rb2.setOnGlobalSingleClickListener {
            licenseValidityPeriodType = 1
            binding.llSelectTime.visibility = View.VISIBLE
            binding.selectEndTime.visibility = View.VISIBLE
        }
        binding.rb3.setOnGlobalSingleClickListener {
            licenseValidityPeriodType = 2
            binding.llSelectTime.visibility = View.GONE

        }

        // Each tap builds a new date dialog; the chosen date reaches this activity through the
        // listener, which is given both the dialog and this activity.
        binding.selectStartTime.setOnGlobalSingleClickListener{
            val dialog = SelectedTimeDialog(this@Settled2Activity)
            dialog.show()
            dialog.setOnClickListener(LicenseStartDateClickListener(dialog, this@Settled2Activity))
        }

        binding.selectEndTime.setOnGlobalSingleClickListener{
            val dialog = SelectedTimeDialog(this@Settled2Activity)
            dialog.show()
            dialog.setOnClickListener(LicenseEndDateClickListener(dialog, this@Settled2Activity))
        }

        // The countdown and the SMS request start only for a phone number that VerifyUtil accepts;
        // otherwise a toast asks for a correct number.
        binding.tvSendCode.setOnGlobalSingleClickListener{
            if (VerifyUtil.isValidChinesePhone(binding.phone.getText())) {
                binding.tvSendCode.isEnabled = false
                // Emits 0 through 60 once per second, starting at once, so the label runs from
                // "60s" down to "0s"; on completion the button is enabled again and shows the send
                // label. The subscription is not tied to the lifecycle.
                Flowable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { time ->
                        binding.tvSendCode.text = (60 - time).toString() + "s"
                        binding.tvSendCode.isEnabled = false
                    }
                    .doOnComplete {
                        binding.tvSendCode.isEnabled = true
                        binding.tvSendCode.setText("发送验证码")
                    }.subscribe()

                sendSmsCodePresenter.sendSmsCode(
                    BaseRequest(
                        binding.phone.getText().toString()
                    )
                )
            } else {
                ToastUtils.showLong("请输入正确的手机号")
            }

        }

        // Opens a bottom choice dialog whose first option takes a photo, second opens the gallery
        // and third dismisses; each action gets the dialog so it can close it.
        binding.iv.setOnGlobalSingleClickListener {
            val binding = DialogImgBinding.inflate(layoutInflater)
            var dialog = AppDialog.showCustomDialog(
                this,
                binding.getRoot(),
                true
            )

            binding.img1.setOnGlobalSingleClickListener(onClick = TakePhotoAction(this, dialog))
            binding.img2.setOnGlobalSingleClickListener(onClick = OpenGalleryAction(this, dialog))
            binding.cancel.setOnGlobalSingleClickListener(onClick = DismissDialogAction(dialog))

        }

        // Gathers the form and checks it in a fixed order (validity dates, OCR result, uploaded
        // image, then each text field), showing the first failing message and stopping there.
        binding.tvCommit.setOnGlobalSingleClickListener {
            val applyInfo = DataCacheUtils().getApplyInfo()
            var storeId = ""
            // The store id is taken from cached apply info only when it has a non-zero id;
            // otherwise an empty id is sent.
            if (applyInfo != null&&applyInfo.data!=null&&applyInfo.data.id!=0){
                storeId = "${applyInfo.data.id}"
            }
            // The uid is read from MMKV with "" as default, and the !! below relies on that
            // default to stay non-null.
            val uid = MMKV.defaultMMKV().getString("UID","")
            val licenseName = binding.name.getText().toString()
            val licenseNumber = businessLicenseImage
            val licenseAddress = binding.address.getText().toString()
            var buildDate = binding.startTime.getText().toString()
            val issuingAuthority = binding.code.getText().toString()
            val contact = binding.contacts.getText().toString()
            val contactNumber = binding.phone.getText().toString()
            val smsCode = codeResult

            // Turns a Chinese-formatted date into dash form, for example "2020年5月1日" becomes
            // "2020-5-1"; a date without 年 is sent unchanged.
            if (buildDate.contains("年")){
                buildDate = buildDate.replace("年","-")
                buildDate = buildDate.replace("月","-")
                buildDate = buildDate.replace("日","")
            }

            // Type 2 has no case here, so no validity date is required for it.
            when(licenseValidityPeriodType){
                0->{
                    if (licenseValidityPeriodStart.isEmpty()){
                        ToastUtils.showLong(getString(R.string.select_start_data))
                        return@setOnGlobalSingleClickListener
                    }
                }
                1->{
                    if (licenseValidityPeriodStart.isEmpty()){
                        ToastUtils.showLong(getString(R.string.select_start_data))
                        return@setOnGlobalSingleClickListener
                    }
                    if (licenseValidityPeriodEnd.isEmpty()){
                        ToastUtils.showLong(getString(R.string.select_end_data))
                        return@setOnGlobalSingleClickListener
                    }
                }
            }

            // In debug builds the OCR check is skipped, so a form can be submitted even when
            // recognition did not succeed.
            if (!isDebug()){
                if (!isOkPhoto){
                    ToastUtils.showLong(getString(R.string.business_ocr_check_faile_tip))
                    return@setOnGlobalSingleClickListener
                }
            }

            if (licenseNumber.isEmpty()){
                ToastUtils.showLong(getString(R.string.upload_picture))
                return@setOnGlobalSingleClickListener
            }
            if (licenseName.isEmpty()) {
                ToastUtils.showLong("请输入门店名称")
                return@setOnGlobalSingleClickListener
            }
            if (licenseAddress.isEmpty()) {
                ToastUtils.showLong("请输入营业场所")
                return@setOnGlobalSingleClickListener
            }
            if (buildDate.isEmpty()) {
                ToastUtils.showLong("请输入日期")
                return@setOnGlobalSingleClickListener
            }
            if (issuingAuthority.isEmpty()) {
                ToastUtils.showLong("请输入统一社会信用代码")
                return@setOnGlobalSingleClickListener
            }
            if (contact.isEmpty()) {
                ToastUtils.showLong("请输入联系人")
                return@setOnGlobalSingleClickListener
            }
            if (contactNumber.isEmpty()) {
                ToastUtils.showLong("请输入手机号")
                return@setOnGlobalSingleClickListener
            }
            // The result comes back through onAddEntrySuccess or onFail.
            addEntryApplyPresenter.addEntryApply(
                AddEntryApplyRequest(
                    storeId,
                    uid!!,
                    licenseName,
                    licenseNumber,
                    licenseAddress,
                    buildDate,
                    issuingAuthority,
                    licenseValidityPeriodType,
                    "${licenseValidityPeriodStart}",
                    "${licenseValidityPeriodEnd}",
                    contact,
                    contactNumber,
                    smsCode
                )
            )
        }

        // Labels each required field with a leading red star through FUtil's extension.
        with(FUtil) {
            binding.tvName.setRedStarText("*门店名称")
            binding.tvAddress.setRedStarText("*营业场所")
            binding.tvStartTime.setRedStarText("*成立日期")
            binding.tvCode.setRedStarText("*统一社会信用代码")
            binding.tvValidTime.setRedStarText("*执照有效期")
            binding.tvContacts.setRedStarText("*联系人")
            binding.tvPhone.setRedStarText("*联系电话")
        }

        // Captured so the anonymous focus listeners below can pass the activity as a Context.
        val activity = this


        // Each focus listener highlights its own row and resets the others; only the contacts and
        // phone listeners also reset llPhone, so after leaving the phone field for name, address
        // or code, the phone row stays highlighted.
        binding.name.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                if (hasFocus) {
                    binding.llName.setBackground(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.rounded_corners_yellow10
                        )
                    )
                    binding.llAddress.setBackground(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.rounded_corners_un_yellow_10
                        )
                    )
                    binding.llCode.setBackground(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.rounded_corners_un_yellow_10
                        )
                    )
                    binding.llContacts.setBackground(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.rounded_corners_un_yellow_10
                        )
                    )
                }
            }
        })
        binding.address.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                if (hasFocus) {
                    binding.llName.setBackground(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.rounded_corners_un_yellow_10
                        )
                    )
                    binding.llAddress.setBackground(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.rounded_corners_yellow10
                        )
                    )
                    binding.llCode.setBackground(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.rounded_corners_un_yellow_10
                        )
                    )
                    binding.llContacts.setBackground(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.rounded_corners_un_yellow_10
                        )
                    )
                }
            }
        })
        // The founding date is chosen from a dialog rather than typed, so this clears focus and
        // the keyboard and resets every row before opening it; the dialog's listener also receives
        // this activity.
        binding.llStartTime.setOnGlobalSingleClickListener{
            clearFocusFromRoot(this@Settled2Activity)
            binding.llName.setBackground(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.rounded_corners_un_yellow_10
                )
            )
            binding.llAddress.setBackground(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.rounded_corners_un_yellow_10
                )
            )
            binding.llCode.setBackground(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.rounded_corners_un_yellow_10
                )
            )
            binding.llContacts.setBackground(
                ContextCompat.getDrawable(
                    activity,
                    R.drawable.rounded_corners_un_yellow_10
                )
            )
            var dialog = SelectedTimeDialog(this)
            dialog.show()
            dialog.setOnClickListener(BuildDateClickListener(dialog, this))
        }

        binding.code.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                if (hasFocus) {
                    binding.llName.setBackground(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.rounded_corners_un_yellow_10
                        )
                    )
                    binding.llAddress.setBackground(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.rounded_corners_un_yellow_10
                        )
                    )
                    binding.llCode.setBackground(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.rounded_corners_yellow10
                        )
                    )
                    binding.llContacts.setBackground(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.rounded_corners_un_yellow_10
                        )
                    )
                }
            }
        })
        binding.contacts.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                if (hasFocus) {
                    binding.llName.setBackground(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.rounded_corners_un_yellow_10
                        )
                    )
                    binding.llAddress.setBackground(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.rounded_corners_un_yellow_10
                        )
                    )
                    binding.llCode.setBackground(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.rounded_corners_un_yellow_10
                        )
                    )
                    binding.llContacts.setBackground(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.rounded_corners_yellow10
                        )
                    )
                    binding.llPhone.setBackground(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.rounded_corners_un_yellow_10
                        )
                    )
                }
            }
        })

        binding.phone.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, hasFocus: Boolean) {
                if (hasFocus) {
                    binding.llName.setBackground(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.rounded_corners_un_yellow_10
                        )
                    )
                    binding.llAddress.setBackground(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.rounded_corners_un_yellow_10
                        )
                    )
                    binding.llCode.setBackground(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.rounded_corners_un_yellow_10
                        )
                    )
                    binding.llContacts.setBackground(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.rounded_corners_un_yellow_10
                        )
                    )
                    binding.llPhone.setBackground(
                        ContextCompat.getDrawable(
                            activity,
                            R.drawable.rounded_corners_yellow10
                        )
                    )
                }
            }
        })


    }

    /**
     * Clears focus from whichever view holds it inside the window, then hides the soft keyboard.
     */
    fun clearFocusFromRoot(activity:Activity) {
        val rootView: View = activity.window.decorView
        val focusedView: View? = rootView.findFocus()
        if (focusedView != null) {
            focusedView.clearFocus()
        }
        hideKeyboard()
    }


    /**
     * Reads the optional storeId extra and binds the three presenters; it runs first in onCreate
     * so callbacks have a view before any request is made.
     */
    private fun initData() {
        intent.extras?.let {
            storeId = it.getString("storeId", "")
        }
        sendSmsCodePresenter.bindView(this)
        uploadPresenter.bindView(this)
        addEntryApplyPresenter.bindView(this)
    }

    /**
     * Attaches one watcher per code box; each watcher keeps its own index i and paste flag, and
     * all of them share the editTexts array and call checkAllFieldsFilled after every change.
     */
    private fun setupVerificationCodeInput() {
        for (i in 0 until editTexts.size) {
            editTexts[i]?.addTextChangedListener(object : TextWatcher {
                // Per-box flag; set when a box holds more than one character, and reset only after
                // a full-length paste has been spread.
                private var isPasting = false

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    Log.d(TAG, "s:" + s)
                    // 检测粘贴行为
                    if ((s?.length ?: 0) > 1) {
                        isPasting = true
                    }

                    Log.d(TAG, "isPasting:" + isPasting)
                    // A paste of exactly six characters, for example "482913", puts "4" in box 0
                    // through "3" in box 5; a paste of any other length leaves the flag set and
                    // the text where it landed.
                    if (isPasting && s != null && s.length == editTexts.size) {
                        // 粘贴的为完整的验证码时，分散填充到各个输入框中
                        for (j in 0 until editTexts.size) {
                            if (j < s.length) {
                                // Each setText fires that box's own watcher, which may move focus;
                                // the final requestFocus below puts focus on the last box
                                // regardless.
                                editTexts[j]?.setText(s[j].toString())
                                editTexts[j]?.setSelection(1)
                            }
                        }
                        isPasting = false

                        // 聚焦到最后一个输入框
                        editTexts[editTexts.size - 1]?.requestFocus()
                    } else if (s != null && s.length == 1 && !isPasting) {
                        // 正常输入时，跳转到下一个输入框
                        val nextIndex = editTexts.indexOfFirst { it?.isFocused == true } + 1
                        if (nextIndex < editTexts.size) {
                            editTexts[nextIndex]?.requestFocus()
                        }
                    } else if (s != null && s.length == 0 && i > 0) {
                        // 删除时，返回上一个输入框
                        editTexts[i - 1]?.requestFocus()
                    }
                    checkAllFieldsFilled()
                }
            })

        }
    }


    /**
     * Works like requestCameraPermission, but uses its own explanation overlay, requests the
     * permission group named in Constant, and opens the picker when nothing is denied.
     */
    private fun getPicturePermissions() {

        if (mDialogPermissionDescription == null) {
            mDialogPermissionDescription = DialogPermissionDescription(this, 3)
        }
        DecorViewDialogHelper.showCustomDialog(
            this,
            mDialogPermissionDescription!!
        )

        XXPermissions.with(this)
            .permissions(Constant.LOCATION_PERMISSIONS)
            .request(object : OnPermissionCallback {
                override fun onResult(
                    grantedList: List<IPermission?>, deniedList: List<IPermission?>
                ) {
                    val allGranted = deniedList.isEmpty()

                    DecorViewDialogHelper.removeDialog(
                        this@Settled2Activity,
                        mDialogPermissionDescription!!
                    )
                    if (!allGranted) {
                        Log.d(TAG, "权限 失败获取通知权限")

                        return
                    }
                    Log.d(TAG, "权限 成功获取通知权限")

                    takePicture()

                }


            })
    }




    /**
     * Uses the current focus's window token; when nothing has focus the token is null and the
     * keyboard is not dismissed.
     */
    private fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }

    /**
     * Unbinding stops the presenters from calling back into a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        sendSmsCodePresenter.unBindView()
        uploadPresenter.unBindView()
        addEntryApplyPresenter.unBindView()
    }


    /**
     * The request start and finish hooks are required by the callback interfaces; no loading state
     * is shown.
     */
    override fun onRequestBegin(presenter:Any?, request:Any?) {
    }

    override fun onRequestFinish(presenter:Any?, request:Any?) {
    }

    /**
     * Shows the server message after the SMS request succeeds; the code boxes are filled by the
     * user, not from this response.
     */
    override fun onSendCodeSuccess(data:BaseResponse) {
        Log.e("HearLOG", "验证码：${data.msg}")
        ToastUtils.showLong(data.msg)
    }

    /**
     * Only the OK status code stores the image result and starts OCR; any other code leaves
     * businessLicenseImage as it was and gives no feedback.
     */
    override fun onUploadSuccess(data:BaseResponse) {
        if (data.code==HttpStatus.HTTP_STATUS_OK.getCode()){
            Log.e("HearLOG", "图片上传成功")
            businessLicenseImage = "${data.result}"
            // OCR runs on the IO dispatcher, so its callback may arrive off the main thread; UI
            // updates in checkPhoto are posted back with runOnUiThread.
            lifecycleScope.launch(Dispatchers.IO) {
                checkPhoto()
            }

        }
    }


    /**
     * A 200 code opens the review screen, posts ApplyStoreFinishEvent so its subscribers can
     * react, and closes this screen.
     */
    override fun onAddEntrySuccess(data:BaseResponse) {

        when(data.code){
            HttpStatus.HTTP_STATUS_200.getCode()->{
                Log.e("HearLOG", "入驻申请提交成功")
                ActivityUtils.startActivity(bundleOf(), ReviewProcessActivity::class.java)
                EventBus.getDefault().post(ApplyStoreFinishEvent())
                finish()
            }

            // A 500 whose message contains the data-error text is still routed to the review
            // screen, without posting the finish event; any other 500 message is shown as a toast.
            500->{
                if (data.msg!=null&&data.msg.contains("数据有误，请检查纠正后重新提交")){
                    ActivityUtils.startActivity(bundleOf(), ReviewProcessActivity::class.java)
                    finish()

                }else{
                    ToastUtils.showLong(data.msg)
                }
            }

            else->{
                ToastUtils.showLong(data.msg)
            }
        }

    }

    /**
     * Only the exact query-error message leads to the review screen; every other failure is silent
     * here.
     */
    override fun onFail(presenter:Any?, msg:String?, request:Any?) {
        if (msg=="C01-查询数据错误"){
            ActivityUtils.startActivity(bundleOf(), ReviewProcessActivity::class.java)
            finish()
        }
    }

    /**
     * The boxes are found by id instead of through binding; the submit button starts disabled
     * until all six boxes are filled.
     */
    private fun initCode() {
        // 初始化 EditText 数组
        editTexts[0] = findViewById(R.id.code1)
        editTexts[1] = findViewById(R.id.code2)
        editTexts[2] = findViewById(R.id.code3)
        editTexts[3] = findViewById(R.id.code4)
        editTexts[4] = findViewById(R.id.code5)
        editTexts[5] = findViewById(R.id.code6)
        binding.tvCommit.isEnabled = false

        setupVerificationCodeInput()
    }

    /**
     * Keeps the submit button's enabled state, background and text colour in line with the code
     * boxes, and captures codeResult only when all six are filled.
     */
    private fun checkAllFieldsFilled() {
        // A box counts as filled only with exactly one character, so a box still holding a pasted
        // multi-character string keeps the button disabled.
        var allFilled = editTexts.all { it?.text?.length == 1 }
        if (allFilled) {
            // 所有输入框都已填写完毕,隐藏键盘
            hideKeyboard()
            binding.tvCommit.isEnabled = true
            // Joined in box order, for example boxes "1","2","3","4","5","6" give "123456".
            codeResult = editTexts.joinToString(separator = "") { it?.getText().toString() }
            binding.tvCommit.setBackground(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.shape_yellow_10
                )
            )
            binding.tvCommit.setTextColor(resources.getColor(R.color.white))
        } else {
            binding.tvCommit.isEnabled = false
            binding.tvCommit.setBackground(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.shape_gray_5
                )
            )
            binding.tvCommit.setTextColor(resources.getColor(R.color.b808080))
        }
    }

    /**
     * Sends the uploaded image result to OcrHelper; a JSON reply fills the name, address, founding
     * date and credit code and marks the photo as valid.
     */
    private fun checkPhoto() {
        //识别营业执照，回填名称、营业场所、成立日期、统一社会信用代码
        OcrHelper.recognizeBusinessLicense(
            businessLicenseImage,
            object : OcrHelper.OcrResultCallBack {
                override fun result(result:String?) {
                    Log.e("HearLOG", "图片识别2"+result)
                    try {
                        // A null or non-JSON reply, or a missing key, throws here and is caught
                        // below, leaving isOkPhoto unchanged.
                        val jsonObject = JSONObject(result)
                        // getString runs on the UI thread, so a missing key throws there, outside
                        // the try; the fields before that key are already filled and isOkPhoto
                        // stays unchanged.
                        runOnUiThread {
                            binding.name.setText(jsonObject.getString("Name"))
                            binding.address.setText(jsonObject.getString("Address"))
                            binding.startTime.setText(jsonObject.getString("SetDate"))
                            binding.code.setText(jsonObject.getString("RegNum"))
                            isOkPhoto = true
                        }

                    } catch (e: Exception) {
                        e.printStackTrace() // 打印异常信息，方便调试
                    }
                }
                // Recognition failure shows the OCR-failure message and clears isOkPhoto, so a
                // later good upload is needed before a non-debug submit.
                override fun fail() {
                    ToastUtils.showLong(getString(R.string.business_ocr_check_faile_tip))
                    isOkPhoto = false
                }
            }
        )
    }

    /**
     * Checks the picture permission group that openGallery uses to decide between opening the
     * picker and requesting permissions.
     */
    private fun hasPermissions(): Boolean {
        return XXPermissions.isGrantedPermissions(
            this@Settled2Activity,
            Constant.PICTURE_PERMISSIONS
        )
    }


}
