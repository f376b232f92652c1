/*
 * Shows a store's photo slots in a list and decides whether the title bar's right-hand save action
 * is enabled. Slots come from a sticky SelectPhotoEvent or, when the launching intent has extras
 * with isShowStoreInfoImages false, from a server lookup keyed by the store_id saved in MMKV.
 * Saving is allowed only while the first slot has a photo path. Saving posts a
 * SaveSelectPhotoEvent with a copy of the adapter's items and closes the screen. Uploads go
 * through UploadPresenter, with a shared loading dialog shown until the upload succeeds or fails.
 */
package com.syvonor.hearing.ui.business.detailinfo

import android.net.Uri
import android.os.Bundle

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.blankj.utilcode.util.ToastUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.hearing.adapter.PhotoManagerAdapter
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.bean.PhotoManagerBean
import com.syvonor.hearing.event.SaveSelectPhotoEvent
import com.syvonor.hearing.event.SelectPhotoEvent
import com.syvonor.hearing.itemdecoration.FirstRowTopSpacingItemDecoration
import com.syvonor.hearing.presenter.GetStoreImagesByStoreIdPresenter
import com.syvonor.hearing.presenter.UploadPresenter
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.StoreImageResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.AppDialog
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.PhotoUtil
import com.tencent.mmkv.MMKV

import okhttp3.MultipartBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityPhotoManagerBinding

class PhotoManagerActivity : BaseActivity(), UploadPresenter.Callback, GetStoreImagesByStoreIdPresenter.Callback {

    private lateinit var binding: ActivityPhotoManagerBinding
    private lateinit var photoManagerAdapter: PhotoManagerAdapter
    /**
     * Mirrors the right button's colour; true only while the first slot has a photo path.
     */
    private var canSave: Boolean = false
    /**
     * Slot labels in display order; index i here becomes item i in onGetStoreImageSuccess, so the
     * eight entries must stay aligned with the eight image fields mapped there.
     */
    private val nameList = listOf(
        "*门头牌匾",
        "内部环境",
        "隔音室",
        "验配设备",
        "咨询室",
        "其他", "其他", "其他"
    )
    private val dataList = ArrayList<PhotoManagerBean>()
    private var mUploadPresenter: UploadPresenter? = null
    private var loadingDialog2: AlertDialog? = null
    private var mGetStoreImagesByStoreIdPresenter: GetStoreImagesByStoreIdPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityPhotoManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registering before initView matters: a sticky SelectPhotoEvent already posted is
        // delivered during register on this main thread, so dataList is filled before initData and
        // setNewData read it.
        EventBus.getDefault().register(this)
        initView()
        val bundle = intent.extras
        if (bundle != null) {
            // A missing extras bundle or a true isShowStoreInfoImages skips the network load,
            // leaving only the event-supplied list.
            if (!bundle.getBoolean("isShowStoreInfoImages")) {
                if (mGetStoreImagesByStoreIdPresenter == null) {
                    mGetStoreImagesByStoreIdPresenter = GetStoreImagesByStoreIdPresenter()
                    mGetStoreImagesByStoreIdPresenter?.bindView(this)
                }
                val store_id = MMKV.defaultMMKV().getString("store_id", null)
                // With no saved store_id, no request is sent and the list stays as the event left
                // it.
                if (store_id != null) mGetStoreImagesByStoreIdPresenter?.getStoreImagesByStoreId(
                    BaseRequest(store_id)
                )
            }
        }

        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    /**
     * Replaces rather than appends, so a repeated sticky delivery does not duplicate slots.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun getPhotoFromBusinessHomeFragment(photos: SelectPhotoEvent) {
        dataList.clear()
        photos.datas.forEach {
            dataList.add(it)
        }
    }

    private fun initView() {
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {

            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }

            // While saving is disabled, a toast asks for a store photo instead of closing.
            override fun onRightClick(titleBar: TitleBar?) {
                if (canSave) {
                    // Passes a new ArrayList over the adapter's items so the event carries its own
                    // list object.
                    EventBus.getDefault().post(SaveSelectPhotoEvent(ArrayList(photoManagerAdapter.data)))
                    finish()
                } else {
                    ToastUtils.showLong(getString(R.string.ask_upload_store_photo))
                }
            }
        })
        // The adapter reports selection changes through this callback, which drives the same
        // save-enabled state as the first-slot check.
        photoManagerAdapter = PhotoManagerAdapter(this) { isSelected ->
            changeRightState(isSelected)
        }
        binding.recyclerView.apply {
            addItemDecoration(FirstRowTopSpacingItemDecoration(resources.getDimensionPixelSize(cn.garnotia.commonsize.R.dimen.normal_53dp)))
            adapter = photoManagerAdapter
        }
        initData()
        photoManagerAdapter.setNewData(dataList)
    }

    private fun initData() {
        // An empty list leaves canSave at its default false.
        if (dataList.size == 0) {
        } else {
            if (dataList[0].photoPath != null) {
                changeRightState(true)
            } else {
                changeRightState(false)
            }
        }
    }

    private fun initLoadingDialog() {
        // Created once and reused for every later upload.
        if (loadingDialog2 == null) {
            val loadingView = layoutInflater.inflate(R.layout.dialog_loading, null, false)
            loadingDialog2 = AppDialog.showLoadingDialog(this, loadingView)
        }
    }

    private fun initUploadPresenter() {
        if (mUploadPresenter == null) {
            mUploadPresenter = UploadPresenter()
            mUploadPresenter?.bindView(this)
        }
    }

    /**
     * Keeps canSave and the right button's colour in step: black when saving is allowed, grey
     * otherwise.
     */
    private fun changeRightState(enabled: Boolean) {
        if (enabled) {
            canSave = true
            binding.bar.rightView.setTextColor(getColor(R.color.color_ff000000))
        } else {
            canSave = false
            binding.bar.rightView.setTextColor(getColor(R.color.color_ffb3b3b3))
        }
    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {
    }

    /**
     * Shared failure path for both presenters; it closes the upload dialog and shows the message
     * when one is given.
     */
    override fun onFail(presenter: Any?, msg: String?, request: Any?) {
        loadingDialog2?.dismiss()
        if (msg != null) ToastUtils.showLong(msg)
    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {
    }

    /**
     * Creates the presenter and dialog on first use, shows the dialog, then sends the file as a
     * multipart part.
     */
    fun uploadUri(uri: Uri) {
        initUploadPresenter()
        initLoadingDialog()
        loadingDialog2?.show()
        val fileBodyPart: MultipartBody.Part = PhotoUtil.prepareFilePart(this, uri)
        mUploadPresenter?.upload(fileBodyPart)
    }

    /**
     * The dialog is dismissed on both the OK and error branches.
     */
    override fun onUploadSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            // The returned result is passed to the adapter as a string path.
            photoManagerAdapter.setPhotoPath("${data.result}")
        } else {
            ToastUtils.showLong(data.msg)
        }
        loadingDialog2?.dismiss()
    }

    override fun onGetStoreImageSuccess(data: StoreImageResponse) {
        // Either of two status codes counts as success.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // Rebuilds all eight slots from nameList, so any earlier event data is discarded.
            dataList.clear()
            nameList.forEach {
                val photoManagerBean = PhotoManagerBean()
                photoManagerBean.name = it
                dataList.add(photoManagerBean)
            }
            val storeImage = data.data
            if (storeImage != null) {
                // Slot 0 is the starred door-sign photo; whether it is null decides the save
                // state, e.g. a null doorHeaderImage turns the button grey and blocks saving.
                dataList[0].photoPath = storeImage.doorHeaderImage
                if (storeImage.doorHeaderImage != null) changeRightState(true) else changeRightState(
                    false
                )
                dataList[1].photoPath = storeImage.innerImage
                dataList[2].photoPath = storeImage.soundproofRoomImage
                dataList[3].photoPath = storeImage.testingEquipmentImage
                dataList[4].photoPath = storeImage.consultingRoomImage
                // The three "其他" slots take other1, other2 and other3 in that order.
                dataList[5].photoPath = storeImage.other1
                dataList[6].photoPath = storeImage.other2
                dataList[7].photoPath = storeImage.other3
                photoManagerAdapter.setNewData(dataList)
            }
        } else {
            ToastUtils.showLong(data.msg)
        }
    }

    /**
     * Dismissing the dialog and unbinding both presenters before unregistering keeps late
     * callbacks from touching this destroyed screen.
     */
    override fun onDestroy() {
        loadingDialog2?.dismiss()
        mUploadPresenter?.unBindView()
        mGetStoreImagesByStoreIdPresenter?.unBindView()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
