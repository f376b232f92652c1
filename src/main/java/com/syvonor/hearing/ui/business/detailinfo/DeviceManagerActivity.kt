/*
 * Lets a user pick which devices a store has and attach an uploaded photo to each one. The store
 * id saved in MMKV drives a GetStoreDevicePresenter request, and its response fills a flex-wrapped
 * list of all devices and a list of the store's own devices. Tapping a device asks for a camera or
 * album image and uploads it through UploadPresenter; a successful upload adds a DeviceMyBean,
 * while a failure or cancel deselects that device again. The fields currentDeviceName,
 * currentDeviceUri, currentDevicePath and uploadPhotoPath hold the photo in progress and are
 * cleared before each new choice. The title bar's right button saves the list through
 * SaveDevicesPresenter, posts a DeviceSelectionEvent with it and closes the screen.
 */
package com.syvonor.hearing.ui.business.detailinfo

import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.ToastUtils
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.base.IPermission
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.Constant
import com.syvonor.hearing.adapter.DeviceManagerAdapter
import com.syvonor.hearing.adapter.DeviceMyAdapter
import com.syvonor.hearing.bean.DeviceMyBean
import com.syvonor.hearing.event.DeviceMyEvent
import com.syvonor.hearing.event.DeviceSelectionEvent
import com.syvonor.hearing.itemdecoration.FlexboxSpacingDecoration
import com.syvonor.hearing.presenter.GetStoreDevicePresenter
import com.syvonor.hearing.presenter.SaveDevicesPresenter
import com.syvonor.hearing.presenter.UploadPresenter
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.AllDeviceItem
import com.syvonor.hearing.response.DevicesByStoreResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.AppDialog
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.PhotoUtil
import com.syvonor.hearing.util.picture.PictureSelectUtil
import com.syvonor.hearing.util.picture.PictureSelectUtilInterface
import com.syvonor.hearing.view.InputDeviceNameDialog
import com.syvonor.hearing.view.dialog.DialogPermissionDescription
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mmkv.MMKV
import cn.garnotia.commonsize.R as CommonSizeR
import java.io.File
import okhttp3.MultipartBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityDeviceManagerBinding
import uni.UNIBC9BF5E.databinding.DialogImgBinding

/**
 * One onFail, onRequestBegin and onRequestFinish override serves all three presenter callback
 * interfaces, so failures from the store-load, upload and save requests all arrive at the same
 * method.
 */
class DeviceManagerActivity : AppCompatActivity(), GetStoreDevicePresenter.Callback,
    UploadPresenter.Callback, SaveDevicesPresenter.RegisterCallback {
    private lateinit var binding: ActivityDeviceManagerBinding
    /**
     * Created once in initAllDevices but only attached to its RecyclerView in onGetStoreDevice, so
     * the all-devices list stays empty until a successful store response arrives.
     */
    var allDevicesAdapter: DeviceManagerAdapter? = null
    private lateinit var myAdapter: DeviceMyAdapter
    private val myDevices = ArrayList<String>()

    private var mDialogPermissionDescription: DialogPermissionDescription? = null
    private var mDialogCameraDescription: DialogPermissionDescription? = null

    //****************** 打开相机 相关******************************
    private val REQUEST_CODE_CHOOSE = 100
    private val REQUEST_CODE_PERMISSIONS = 102
    private lateinit var takePictureLauncher: ActivityResultLauncher<Uri>
    private var currentDevicePath: String? = null// 当前选择的设备图片路径 来源编辑 或者拍照
    private var currentDeviceName: AllDeviceItem? = null// 当前选择的设备名称
    private var uploadPhotoPath: String? = null// 通过接口上传设备图片返回图片的地址
    private var currentDeviceUri: Uri? = null // 当前选择的设备图片Uri 来源从相册选择或者拍照

    // 从系统相册选择图片
    private val pickImageLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) {
                initLoadingDialog()
                loadingDialog?.show()
                currentDeviceUri = uri
                uploadPhoto()
            } else {
                ToastUtils.showLong(getString(R.string.photo_select_fail))
                currentDeviceName?.let { allDevicesAdapter?.delSelectDevice(it) }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityDeviceManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The subscriber declares a sticky event, so registering here delivers any pending
        // DeviceMyEvent to onDummyEvent at once, before the launcher and views below are set up.
        EventBus.getDefault().register(this); // 开启订阅
        // 初始化 ActivityResultLauncher
        takePictureLauncher =
            registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
                if (success) {
                    initLoadingDialog()
                    loadingDialog?.show()
                    // 成功时，获取拍照生成的图片路径并显示
                    val photoUri = PhotoUtil.latestPhotoPath
                    // The TakePicture contract only reports success, so the file comes from
                    // PhotoUtil.latestPhotoPath, filled when preparePhotoUri made the target. Only
                    // currentDevicePath is set, and currentDeviceUri stays null from
                    // refreshDataForNewPhoto, so uploadPhoto takes its File branch.
                    if (photoUri!=null) {
                        currentDevicePath = photoUri
                        uploadPhoto()
                    }
                } else {
                    // A cancelled or failed capture deselects the tapped device, so it is not left
                    // marked in the all-devices list without a photo.
                    ToastUtils.showLong(getString(R.string.photo_select_fail))
                    currentDeviceName?.let { allDevicesAdapter?.delSelectDevice(it) }
                }
            }
        // onGetStoreDevice uses allDevicesAdapter and myAdapter, which only initView creates.
        initData()
        initView()
        // Pads the root view by the system bar insets, because enableEdgeToEdge lets content draw
        // under the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    private var mDeviceMyEvent: DeviceMyEvent? = null

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onDummyEvent(stickyEvent: DeviceMyEvent) {
        mDeviceMyEvent = stickyEvent
        EventBus.getDefault().removeStickyEvent(DeviceMyEvent::class.java)
    }

    private fun initData() {
        // The presenter is created and bound only once; later calls reuse it.
        if (mGetStoreDevicePresenter == null) {
            mGetStoreDevicePresenter = GetStoreDevicePresenter()
            mGetStoreDevicePresenter?.bindView(this)
        }
        // Without a saved store_id no request is sent, so neither list gets data.
        MMKV.defaultMMKV().getString("store_id", null)?.let { storeId ->
            mGetStoreDevicePresenter?.getStoreDevice(
                BaseRequest(storeId)
            )
        }
    }

    private var mSaveDevicesPresenter: SaveDevicesPresenter? = null
    private var mGetStoreDevicePresenter: GetStoreDevicePresenter? = null
    private fun initView() {
        initPicture()
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }

            override fun onRightClick(titleBar: TitleBar) {
                initSavePresenter()
                // An empty selection skips the server and posts an empty DeviceSelectionEvent
                // right away. Otherwise the event and finish wait for onSaveDevicesSuccess, and a
                // missing store_id makes the button do nothing.
                if (myAdapter.data.size == 0) {
                    EventBus.getDefault().post(DeviceSelectionEvent(ArrayList(myAdapter.data)))
                    finish()
                } else {
                    val storeId = MMKV.defaultMMKV().getString("store_id", null)
                    if (storeId != null) {
                        mSaveDevicesPresenter?.saveDevices(storeId, myAdapter.data)
                    }
                }
            }
        })
        // initMyDevices must run before myAdapter.changeState below, because myAdapter is lateinit. Its delete
        // callback reads allDevicesAdapter only when invoked, so that adapter need not exist yet.
        initAllDevices()
        initMyDevices()
        allDevicesAdapter?.changeState(true)
        myAdapter.changeState(true)
        // Posting the requestLayout defers it until after the current layout pass, so the flex
        // layout recomputes its rows for the new content.
        binding.recycerViewAllDevices.post {
            binding.recycerViewAllDevices.requestLayout() // Force reflow if necessary
        }
    }

    private fun initMyDevices() {
        // Deleting an entry here passes it to allDevicesAdapter.delSelectDevice, keeping the two
        // lists' selection in step.
        myAdapter = DeviceMyAdapter(
            onDelClick = {
                allDevicesAdapter?.delSelectDevice(it)
            }
        )
        binding.recyclerViewHaveDevices.adapter = myAdapter

    }

    private fun initAllDevices() {
        if (allDevicesAdapter == null) {
            // isExising true starts the photo flow for the tapped item. Otherwise a name dialog
            // appears, and the typed name is appended as a new AllDeviceItem with hasStatus false,
            // without a photo or upload.
            allDevicesAdapter = DeviceManagerAdapter(
                onClick = { isExising, itemName ->
                    if (isExising) {
                        itemName?.let {
                            choosePictures(it)
                        }
                    } else {
                        InputDeviceNameDialog(this) {
                            allDevicesAdapter?.addData(
                                AllDeviceItem(
                                    deviceName = it, hasStatus = false
                                )
                            )
                            binding.recycerViewAllDevices.post {
                                binding.recycerViewAllDevices.requestLayout() // Force reflow if necessary
                            }
                        }.show()
                    }
                })
        }
        // 定义FlexboxLayoutManager
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        // Rows run left to right and wrap onto new lines when full.
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW)
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP)
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH) // 确保所有项在交叉轴上占据相同的空间
        binding.recycerViewAllDevices.apply {
            addItemDecoration(
                FlexboxSpacingDecoration(
                    resources.getDimensionPixelSize(CommonSizeR.dimen.normal_34dp),
                    resources.getDimensionPixelSize(CommonSizeR.dimen.normal_19dp)
                )
            )
            layoutManager = flexboxLayoutManager
            // Fixed size lets the RecyclerView skip re-measuring itself on item changes. With no
            // item animator, selection changes redraw at once.
            setHasFixedSize(true)
            itemAnimator = null
        }
    }

    private fun initSavePresenter() {
        // Created on the first save tap and then reused.
        if (mSaveDevicesPresenter == null) {
            mSaveDevicesPresenter = SaveDevicesPresenter()
            mSaveDevicesPresenter?.bindView(this)
        }
    }

    private var mUploadPresenter: UploadPresenter? = null

    private fun uploadPhoto() {
        if (mUploadPresenter == null) {
            mUploadPresenter = UploadPresenter()
            mUploadPresenter?.bindView(this)
        }
        // 上传服务器
        val fileUri: Uri? = currentDeviceUri
        val filePath: String? = currentDevicePath
        lateinit var parts: MultipartBody.Part
        // The Uri wins over the path. Album picks set only currentDeviceUri and camera shots only
        // currentDevicePath, because both were cleared in choosePictures. When both are null
        // nothing is uploaded.
        if (fileUri != null) {
            parts = PhotoUtil.prepareFilePart(this@DeviceManagerActivity, fileUri)
            mUploadPresenter?.upload(parts)
        } else if (filePath != null) {
            parts = PhotoUtil.prepareFilePart(File(filePath))
            mUploadPresenter?.upload(parts)
        }

    }

    override fun onGetStoreDevice(data: DevicesByStoreResponse) {
        // Either the OK code or the 200 code counts as success when loading devices.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            binding.recycerViewAllDevices.adapter = allDevicesAdapter
            allDevicesAdapter!!.setNewData(data.data.allDevices)
            // The adapter gets its own copy of haveDevices as the selection, while myAdapter
            // receives the list itself.
            data.data.haveDevices?.also {
                allDevicesAdapter?.setSelectDevices(ArrayList(it))
                myAdapter.setNewData(it)
            }
            binding.recycerViewAllDevices.post {
                binding.recycerViewAllDevices.requestLayout() // Force reflow if necessary
            }
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    override fun onFail(presenter: Any?, msg: String?, request: Any?) {
        // The loading dialog is only shown during a photo upload, so a showing dialog marks this
        // failure as an upload. The tapped device is then deselected. Store-load or save failures
        // only show the toast.
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
            currentDeviceName?.let { allDevicesAdapter?.delSelectDevice(it) }
        }
        ToastUtils.showShort(msg)
    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {

    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {

    }

    private var pictureSelectUtil: PictureSelectUtil? = null
    private val imgs = ArrayList<LocalMedia>()
    private fun initPicture() {
        // The util is added as a lifecycle observer below so it follows this activity's lifecycle.
        // Only selectImageResult starts work.
        pictureSelectUtil = PictureSelectUtil(this, imgs, object : PictureSelectUtilInterface {
            override fun uploadListImagesSucces(uploadedImageUrls: List<String>) {
            }

            // Only the first result is used, matching the single-image selection in takePicture,
            // and its path is parsed as a Uri so uploadPhoto takes the Uri branch. An empty list
            // would throw at index 0.
            override fun selectImageResult(localMedias: ArrayList<LocalMedia>) {
                imgs.clear()
                imgs.addAll(localMedias)
                val path = localMedias[0]?.path
                val imageUri = Uri.parse(path)
                initLoadingDialog()
                loadingDialog?.show()
                currentDeviceUri = imageUri
                uploadPhoto()
            }

            override fun onCancle() {}
        })
        lifecycle.addObserver(pictureSelectUtil!!)
    }

    /**
     * Built lazily by initLoadingDialog and reused for every upload.
     */
    private var loadingDialog: AlertDialog? = null


    private fun initLoadingDialog() {
        if (loadingDialog == null) {
            val view = layoutInflater.inflate(R.layout.dialog_loading, null, false)
            loadingDialog = AppDialog.showLoadingDialog(this, view)
        }

    }

    /**
     * State is cleared before the new device is stored, so a Uri or path left from an earlier
     * photo cannot be uploaded for this device.
     */
    private fun choosePictures(deviceName: AllDeviceItem) {
        refreshDataForNewPhoto()
        currentDeviceName = deviceName
        showDialogImg()
    }

    private fun showDialogImg() {
        // Each of the three buttons dismisses the chooser. The camera and album buttons either go
        // straight on or first request the missing permission, which continues the same action
        // once granted.
        val dialogImgBinding = DialogImgBinding.inflate(getLayoutInflater())
        val dialog = AppDialog.showCustomDialog(this, dialogImgBinding.root, false)
        dialogImgBinding.img1.setOnGlobalSingleClickListener {
            // 相机
            if (XXPermissions.isGrantedPermissions(this, Constant.CAMERA_PERMISSION)) {
                // 获取一个临时文件的URI
                PhotoUtil.preparePhotoUri(this)?.also {
                    takePictureLauncher.launch(it)
                }
            } else {
                requestCameraPermission()
            }
            dialog.dismiss()
        }
        dialogImgBinding.img2.setOnGlobalSingleClickListener {
            // 相册
            if (XXPermissions.isGrantedPermissions(this, Constant.PICTURE_PERMISSIONS)) {
                takePicture()
            } else {
                getPicturePermissions()
            }
            dialog.dismiss()
        }
        dialogImgBinding.cancel.setOnGlobalSingleClickListener {
            // Deselection must come before refreshDataForNewPhoto, which sets currentDeviceName to
            // null.
            currentDeviceName?.let { allDevicesAdapter?.delSelectDevice(it) }
            refreshDataForNewPhoto()
            dialog.dismiss()
        }

    }

    private fun getPicturePermissions() {
        // The description view is built once (type 3) and shown over the decor view while the
        // system request is pending, then removed in onResult whatever the outcome.
        if (mDialogPermissionDescription == null) {
            mDialogPermissionDescription = DialogPermissionDescription(this, 3)
        }
        DecorViewDialogHelper.showCustomDialog(this, mDialogPermissionDescription!!)
        XXPermissions.with(this).permissions(Constant.PICTURE_PERMISSIONS)
            .request(object : OnPermissionCallback {
                override fun onResult(
                    grantedList: MutableList<IPermission?>,
                    deniedList: MutableList<IPermission?>,
                ) {
                    // Access counts as granted only when nothing was denied. A denial is only
                    // logged, so the tapped device stays selected.
                    val allGranted = deniedList.isEmpty()
                    DecorViewDialogHelper.removeDialog(
                        this@DeviceManagerActivity,
                        mDialogPermissionDescription!!
                    )
                    if (allGranted) {
                        Log.d("DeviceManagerActivity", "权限 成功获取通知权限")
                        takePicture()
                    } else {
                        Log.d("DeviceManagerActivity", "权限 失败获取通知权限")
                    }
                }
            })
    }

    fun takePicture() {
        pictureSelectUtil?.selectSingleImage() //单张
    }

    // 请求相机权限
    private fun requestCameraPermission() {
        // Same pattern as getPicturePermissions with description type 4. After a grant it prepares
        // the photo Uri and launches the camera directly.
        if (mDialogCameraDescription == null) {
            mDialogCameraDescription = DialogPermissionDescription(this, 4)
        }

        DecorViewDialogHelper.showCustomDialog(this, mDialogCameraDescription!!)
        XXPermissions.with(this).permissions(Constant.CAMERA_PERMISSION)
            .request(object : OnPermissionCallback {
                override fun onResult(
                    grantedList: MutableList<IPermission?>,
                    deniedList: MutableList<IPermission?>,
                ) {
                    val allGranted = deniedList.isEmpty()
                    DecorViewDialogHelper.removeDialog(
                        this@DeviceManagerActivity, mDialogCameraDescription!!
                    )
                    if (allGranted) {
                        Log.d("DeviceManagerActivity", "权限 成功获取通知权限")
                        // 获取一个临时文件的URI
                        PhotoUtil.preparePhotoUri(this@DeviceManagerActivity)?.also {
                            takePictureLauncher.launch(it)
                        }

                    } else {
                        Log.d("DeviceManagerActivity", "权限 失败获取通知权限")
                    }
                }
            })
    }

    /**
     * Resets all four fields of the photo in progress; choosePictures calls it before each
     * selection and the cancel button after deselecting.
     */
    private fun refreshDataForNewPhoto() {
        currentDeviceName = null
        currentDeviceUri = null
        currentDevicePath = null
        uploadPhotoPath = null
    }

    override fun onUploadSuccess(data: BaseResponse) {
        // Only the OK code counts here, unlike the store load which also accepts 200. The result
        // becomes the uploaded image path.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            uploadPhotoPath = data.result.toString() // 更新图片路径作为当前上传图片路径
            // 显示上传成功的消息或更新UI
            myAdapter.addData(
                currentDeviceName?.deviceName?.let {
                    // The entry carries the device name, the uploaded path and the local Uri,
                    // which is null for camera shots.
                    DeviceMyBean(
                        it,
                        uploadPhotoPath,
                        currentDeviceUri
                    )
                }
            )
        } else {
            currentDeviceName?.let { allDevicesAdapter?.delSelectDevice(it) }
            ToastUtils.showShort(getString(R.string.photo_select_fail))
        }
        // Dismissed on both branches, so the screen unblocks whether or not the server accepted
        // the image.
        loadingDialog?.dismiss()
    }

    override fun onSaveDevicesSuccess(data: BaseResponse) {
        // Only the 200 code posts the copied list and closes the screen. Any other code leaves the
        // screen open without a message.
        if (data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // 使用EventBus发送数据
            EventBus.getDefault().post(DeviceSelectionEvent(ArrayList(myAdapter.data)))
            finish()
        }
    }

    override fun onDestroy() {
        // Unbinds only presenters that were created, since each is built lazily and may still be
        // null.
        mUploadPresenter?.unBindView()
        mGetStoreDevicePresenter?.unBindView()
        mSaveDevicesPresenter?.unBindView()
        // Checks registration before unregistering, so the unregister call is made only while this
        // activity is still registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

}
