/*
 * Shows and edits a store's entry details: opening hours, brands sold, store tags, fitting
 * devices, eight photo slots and a contact phone. When the view is created it reads a cached
 * "ApplyInfo" JSON from MMKV, takes its id as the shop id and starts three presenter requests in
 * parallel. The success callbacks fill the shared lists (selectSaleList, selectstoreLabelNameList,
 * selectDevices, selectPhotos) and rebuild the chip and thumbnail rows from them. Other screens
 * send edits back through an activity result for brands and EventBus events for devices, photos
 * and phone. changeState(false) then builds one ModifyStoreEntranceRequest from those lists and
 * sends it.
 */
package com.syvonor.hearing.ui.business.detailinfo

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syvonor.commonlibrary.dialog.maskPhone
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.commonlibrary.dialog.setRadioCorner
import com.syvonor.hearing.base.BaseFragment
import com.syvonor.hearing.bean.DeviceMyBean
import com.syvonor.hearing.bean.PhotoManagerBean
import com.syvonor.hearing.event.DeviceMyEvent
import com.syvonor.hearing.event.DeviceSelectionEvent
import com.syvonor.hearing.event.NewPhoneNumberEvent
import com.syvonor.hearing.event.SaveSelectPhotoEvent
import com.syvonor.hearing.event.SelectPhotoEvent
import com.syvonor.hearing.presenter.EditEntryApplyPresenter
import com.syvonor.hearing.presenter.GetDevicesByStoreIdPresenter
import com.syvonor.hearing.presenter.GetEntryApplyInfoPresenter
import com.syvonor.hearing.presenter.GetStoreDevicePresenter
import com.syvonor.hearing.presenter.GetStoreInfoForWordAndBrandPresenter
import com.syvonor.hearing.presenter.GetStoreManageBaseInfoPresenter
import com.syvonor.hearing.request.EntryApplyInfoRequest
import com.syvonor.hearing.request.ModifyStoreEntranceRequest
import com.syvonor.hearing.request.StoreDeviceRequest
import com.syvonor.hearing.request.StoreRequest
import com.syvonor.hearing.response.ApplyInfoResponse
import com.syvonor.hearing.response.DevicesByStoreResponse
import com.syvonor.hearing.response.GetEntryApplyInfoResponse
import com.syvonor.hearing.response.StoreDevicesResponse
import com.syvonor.hearing.response.StoreImage
import com.syvonor.hearing.response.StoreLabelNameResponse
import com.syvonor.hearing.response.StoreManageBaseInfoResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.TextViewUtil
import com.syvonor.hearing.view.CustomPopup
import com.syvonor.hearing.view.SelectStartEndTimeDialog
import com.tencent.mmkv.MMKV
import java.lang.reflect.Type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.FragmentBusinessInfoManagerBinding

/**
 * Serves as the callback for every presenter it binds. Each one is created on first need, bound
 * with bindView(this), and unbound again in onDestroyView.
 */
class BusinessInfoManagerFragment : BaseFragment(), GetStoreManageBaseInfoPresenter.Callback,
    GetStoreInfoForWordAndBrandPresenter.Callback, EditEntryApplyPresenter.Callback,
    GetEntryApplyInfoPresenter.Callback, GetStoreDevicePresenter.Callback,
    GetDevicesByStoreIdPresenter.Callback {

    companion object {
        /**
         * Sent to SaleActivity as an extra. RESULT_SALE_CODE is the only result code the brand
         * launcher accepts.
         */
        val REQUEST_CODE_SALE = 99
        val RESULT_SALE_CODE = 100// 返回值
        val RESULT_Device_CODE = 103// 返回值
    }

    /**
     * Set only when the base-info callback gets code 200 and non-null data; a failed call keeps
     * the earlier value.
     */
    private var mGetStoreManageBaseInfoResponse: StoreManageBaseInfoResponse? = null
    private var mGetEntryApplyInfoResponse: GetEntryApplyInfoResponse? = null

    private var mStoreData: StoreImage? = null

    lateinit var binding: FragmentBusinessInfoManagerBinding

    /**
     * Gates the hours, brand, tag and device pickers. The photo and phone rows open whether or not
     * this is set.
     */
    private var isEdit: Boolean = true
    /**
     * Brand names in chip order. They are joined with commas when saving and replaced as a whole
     * when SaleActivity returns.
     */
    private val selectSaleList = ArrayList<String>()// 所售品牌
    /**
     * Every label the server offers. The tag popup's positions index into this list, so its order
     * must match what the popup shows.
     */
    val storeLabelNameList = ArrayList<String>() //门店标签
    /**
     * Labels currently shown as chips. The same instance is handed to the popup, so both work on
     * one list.
     */
    val selectstoreLabelNameList = ArrayList<String>() //已选门店标签
    /**
     * Devices shown in the equipment row. The same list is posted to DeviceManagerActivity, and a
     * DeviceSelectionEvent replaces it.
     */
    private val selectDevices = ArrayList<DeviceMyBean>() //设备管理
    /**
     * Eight photo slots. Index i matches nameList[i] and the i-th image field of the request, so
     * the order must not change.
     */
    private val selectPhotos = ArrayList<PhotoManagerBean>() //图片管理
    /**
     * Raw phone number. The field only shows a masked copy, so saving and the phone editor read
     * this value, never the text.
     */
    private var oldPhoneNum: String? = null

    var termPopWindow: CustomPopup? = null

    var getStoreLabelNamePresenter: GetStoreInfoForWordAndBrandPresenter? = null
    private var mEditEntryApplyPresenter: EditEntryApplyPresenter? = null
    var mGetEntryApplyInfoPresenter: GetEntryApplyInfoPresenter? = null
    var mGetStoreManageBaseInfoPresenter: GetStoreManageBaseInfoPresenter? = null
    var mGetStoreDevicePresenter: GetStoreDevicePresenter? = null
    private var mGetDevicesByStoreIdPresenter: GetDevicesByStoreIdPresenter? = null
    /**
     * Stays false until onSavePhotos runs. After that the current slots are posted to the photo
     * screen instead of letting it start from nothing.
     */
    private var isShowStoreInfoImages: Boolean = false

    /**
     * A non-200 code or null data only shows the server message and keeps the earlier response.
     */
    override fun onGetStoreManageBaseInfo(data: StoreManageBaseInfoResponse) {
        if (data.code != HttpStatus.HTTP_STATUS_200.getCode() || data.data == null) {
            ToastUtils.showShort(data.message)
            return
        }

        mGetStoreManageBaseInfoResponse = data
    }

    /**
     * The shared presenter hooks do nothing here, so a failed request leaves every field as it
     * was, with no message.
     */
    override fun onFail(presenter: Any?, msg: String?, request: Any?) {

    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {

    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {

    }

    /**
     * One name per photo slot. Slot 0 is the door sign, 1 inside, 2 soundproof room, 3 fitting
     * equipment, 4 consulting room and 5–7 extra.
     */
    private val nameList: List<String> =
        listOf("*门头牌匾", "内部环境", "隔音室", "验配设备", "咨询室", "其他", "其他", "其他")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container. binding is lateinit, so no other method may
        // touch it before this runs.
        binding = FragmentBusinessInfoManagerBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered here and unregistered in onDestroyView. The @Subscribe handlers write to
        // binding views, so they must only run while the view exists.
        EventBus.getDefault().register(this)

        initView()
        initData()
    }

    private fun initData() {
        // Must run before any response arrives, because the callbacks and the save path index
        // selectPhotos[0..7] directly.
        initPhotos()

        // Each presenter is built only if its field is null. onDestroyView clears the fields, so a
        // recreated view gets fresh, newly bound presenters.
        if (mGetStoreManageBaseInfoPresenter == null) {
            val presenter = GetStoreManageBaseInfoPresenter()
            mGetStoreManageBaseInfoPresenter = presenter
            presenter.bindView(this)
        }

        if (getStoreLabelNamePresenter == null) {
            val presenter =
                GetStoreInfoForWordAndBrandPresenter()
            getStoreLabelNamePresenter = presenter
            presenter.bindView(this)
        }
        if (mGetEntryApplyInfoPresenter == null) {
            val presenter =
                GetEntryApplyInfoPresenter()
            mGetEntryApplyInfoPresenter = presenter
            presenter.bindView(this)
        }
        if (mGetStoreDevicePresenter == null) {
            val presenter =
                GetStoreDevicePresenter()
            mGetStoreDevicePresenter = presenter
            presenter.bindView(this)
        }

        // Runs on the fragment's own coroutine scope, the one that cancel() in onDestroyView ends.
        // Only the MMKV read and the requests move to IO.
        launch {
            // 在后台线程进行耗时操作
            val json = withContext(Dispatchers.IO) {
                MMKV.defaultMMKV().getString(
                    "ApplyInfo", null
                )
            }

            // With no cached apply info there is no shop id, so no request is made and every row
            // keeps its hint.
            if (json == null) {
                withContext(Dispatchers.Main) {
                }
                return@launch
            }
            // The anonymous TypeToken subclass carries the full generic type for Gson. The same
            // parsing is repeated in getModifyStoreEntranceRequest.
            val initDataApplyInfoTypeToken: Type =
                object : TypeToken<ApplyInfoResponse?>() {
                }.type
            val applyInfoResponse: ApplyInfoResponse? =
                Gson().fromJson<ApplyInfoResponse?>(json, initDataApplyInfoTypeToken)
            // A response without data stops here, and none of the three requests is sent.
            val applyInfo: ApplyInfoResponse.DataBean = applyInfoResponse?.data ?: return@launch
            val shopId = applyInfo.id

            // 并行请求数据
            val requests = listOf(
                async(Dispatchers.IO) {
                    // Each block returns null because results arrive through the presenter
                    // callbacks, not through the Deferred values. awaitAll only waits for all
                    // three calls to return.
                    mGetStoreDevicePresenter?.getStoreDevice(StoreDeviceRequest(shopId.toString()))
                    null
                }, async(Dispatchers.IO) {
                    mGetEntryApplyInfoPresenter?.getEntryApplyInfo(
                        EntryApplyInfoRequest(
                            shopId.toString()
                        )
                    )
                    null
                }, async(Dispatchers.IO) {
                    getStoreLabelNamePresenter?.getStoreInfoForWordAndBrand()
                    null
                }
            )
            // 等待所有请求完成
            requests.awaitAll()
        }
        // This runs right after launch returns, so it logs before the cached JSON is read or any
        // request is sent.
        Log.d(
            GetStoreManageBaseInfoPresenter::class.simpleName,
            "开始请求数据",
        )

    }

    /**
     * Appends one bean per nameList entry, named after that entry. The list therefore grows by
     * eight each time this is called.
     */
    private fun initPhotos() {
        nameList.forEach {
            selectPhotos.add(PhotoManagerBean().apply {
                name = it
            })
        }
    }

    /**
     * Passing false leaves edit mode and saves at once. Passing true only re-enables the pickers.
     */
    fun changeState(state: Boolean) {
        isEdit = state
        if (!state) {
            //数据变化，提交
            saveData()
        }
    }

    /**
     * The edit presenter is created only on the first save, so it exists only once this has run.
     */
    fun saveData() {
        if (mEditEntryApplyPresenter == null) {
            val presenter = EditEntryApplyPresenter()
            mEditEntryApplyPresenter = presenter
            presenter.bindView(this)
        }

        getModifyStoreEntranceRequest()?.let {
            mEditEntryApplyPresenter?.editEntryApply(it)
        }
    }

    /**
     * Reads the cache again on the calling thread, so the request carries the same shop id the
     * load used.
     */
    private fun getModifyStoreEntranceRequest(): ModifyStoreEntranceRequest? {

        val json = MMKV.defaultMMKV().getString(
            "ApplyInfo", null
        )

        val applyInfoResponse: ApplyInfoResponse? = if (json != null) {
            val initDataApplyInfoTypeToken: Type =
                object : TypeToken<ApplyInfoResponse?>() {
                }.type
            Gson().fromJson<ApplyInfoResponse?>(json, initDataApplyInfoTypeToken)
        } else {
            null
        }
        var id = applyInfoResponse?.data?.id.toString()
        var uid = MMKV.defaultMMKV().getString("UID", null)
        // Reads slots 0 to 7 by position. selectPhotos must hold at least eight entries, including
        // after onSavePhotos replaces it, or this throws.
        var img1 = selectPhotos[0].photoPath
        var img2 = selectPhotos[1].photoPath
        var img3 = selectPhotos[2].photoPath
        var img4 = selectPhotos[3].photoPath
        var img5 = selectPhotos[4].photoPath
        var img6 = selectPhotos[5].photoPath
        var img7 = selectPhotos[6].photoPath
        var img8 = selectPhotos[7].photoPath
        // Opening hours are sent as the text in the field, whether it came from the server or from
        // the time dialog.
        var openHour = binding.edTime.edContent.text.toString()
        var storeTagList = getStoreTags()//门店标签
        var businessBrand = getBusinessBrand() //所售品牌
        // Sends the unmasked number kept by setPhoneNumber. It is null if no phone was loaded or
        // edited.
        var phone = oldPhoneNum
        return ModifyStoreEntranceRequest(
            id = id,
            uid = uid, //申请人id(入驻人id)
            doorHeaderImage = img1,//门头牌匾
            innerImage = img2, //内部环境
            soundproofRoomImage = img3, //隔音室
            testingEquipmentImage = img4, //验配设备
            consultingRoomImage = img5, //咨询室
            other1 = img6, //其他
            other2 = img7, //其他
            other3 = img8, //其他
            contactPhone = phone,
            openingHour = openHour,
            storeTag = storeTagList,
            businessBrand = businessBrand,
        )
    }

    /**
     * ["A","B"] gives "A,B". No selection gives null, so an empty join is never sent.
     */
    private fun getBusinessBrand(): String? {
        val result = selectSaleList.joinToString(",")
        return if (result.isEmpty()) {
            null
        } else {
            result
        }
    }

    /**
     * Uses the same rule for selected tags: ["x","y"] gives "x,y", and an empty list gives null.
     */
    private fun getStoreTags(): String? {
        val result = selectstoreLabelNameList.joinToString(",")
        return if (result.isEmpty()) {
            null
        } else {
            result
        }
    }

    private fun initView() {
        // Click handlers are attached before the labels and hints are set. Nothing here depends on
        // loaded data.
        initClick()
        //营业时间
        binding.edTime.tvName.let {
            it.text = getString(R.string.open_hours)
            it.setTextAppearance(R.style.text_style_medium)

            TextViewUtil.setTextViewFirstRed(it)
            binding.edTime.edContent.hint = getString(R.string.hint_input_open_hours)
        }
        TextViewUtil.setTextViewFirstRed(binding.txSaleTip)
        TextViewUtil.setTextViewFirstRed(binding.txPictureTip)
        //所售品牌
        binding.edSaleLl.txHint.hint = getString(R.string.hint_select_sale)
        //门店标签
        binding.edTermLl.txHint.hint = getString(R.string.hint_select_three_term)
        //验配设备
        binding.edEquipmentLl.txHint.hint = getString(R.string.hint_upload_equipment)
        //门店照片
        binding.pictureLl.txHint.hint = getString(R.string.hint_upload_store_pictures)
        //手机号
        binding.edPhone.tvName.let {
            it.text = getString(R.string.hint_phone)
            it.setTypeface(null, Typeface.NORMAL)
            TextViewUtil.setTextViewFirstRed(it)
            binding.edPhone.edContent.hint = getString(R.string.please_input_phone)
        }
    }

    /**
     * Each picker sends its result back on its own path: the dialog action, the activity result,
     * popup callbacks, or EventBus for devices, photos and phone.
     */
    private fun initClick() {
        //选择时间
        binding.edTime.llName.setOnGlobalSingleClickListener {
            if (!isEdit) {
                return@setOnGlobalSingleClickListener
            }
            SelectStartEndTimeDialog(
                this.requireContext(),
                onConfirm = InitClickDateRangeAction(this)
            ).show()
        }
        //所售品牌
        binding.edSaleLl.llParent.setOnGlobalSingleClickListener {
            if (!isEdit) {
                return@setOnGlobalSingleClickListener
            }
            // Sends the current brands so SaleActivity starts from them. Its answer comes back
            // through startForResult.
            startForResult.launch(
                Intent(
                    this@BusinessInfoManagerFragment.requireContext(),
                    SaleActivity::class.java
                ).apply {
                    putExtra("REQUEST_CODE_SALE", REQUEST_CODE_SALE)
                    putStringArrayListExtra("selectSaleList", selectSaleList)
                })
        }
        //门店标签
        binding.edTermLl.llParent.setOnGlobalSingleClickListener {
            if (!isEdit) {
                return@setOnGlobalSingleClickListener
            }
            // The popup is built once and reused. It holds the same list instances, so later chip
            // removals show up after refreshData.
            if (termPopWindow == null) {
                termPopWindow = CustomPopup(
                    this.requireContext(), binding.edTermLl.llParent,
                    3,
                    selectstoreLabelNameList,
                    storeLabelNameList
                ) { isSelected, position ->
                    val label = storeLabelNameList[position]
                    // Selecting adds a chip whose click removes that chip and its label and
                    // refreshes the popup. Deselecting removes the first chip with matching text
                    // through removeTag.
                    if (isSelected) {
                        addTag(label, binding.edTermLl.llParent, onClick = { vLayout, value ->
                            binding.edTermLl.llParent.removeView(vLayout)
                            selectstoreLabelNameList.remove(value)
                            termPopWindow?.refreshData()
                            binding.edTermLl.txHint.visibility =
                                if (selectstoreLabelNameList.size == 0) View.VISIBLE else View.GONE
                        })
                    } else {
                        removeTag(label, binding.edTermLl.llParent, selectstoreLabelNameList)
                    }
                    // The hint shows only while no label is selected. It is checked again after
                    // every popup toggle.
                    binding.edTermLl.txHint.visibility =
                        if (selectstoreLabelNameList.size == 0) View.VISIBLE else View.GONE
                }
            }
            termPopWindow?.showAsDropDown(binding.edTermLl.llParent)
        }
        //验配设备
        binding.edEquipmentLl.llParent.setOnGlobalSingleClickListener {
            if (!isEdit) {
                return@setOnGlobalSingleClickListener
            }
            // Posted sticky so the activity can read the current devices after it starts. The new
            // selection comes back as a DeviceSelectionEvent to onSaveDevices.
            EventBus.getDefault().postSticky(DeviceMyEvent(selectDevices))
            ActivityUtils.startActivity(
                Intent(
                    this@BusinessInfoManagerFragment.requireContext(),
                    DeviceManagerActivity::class.java
                )
            )
        }
        //门店照片
        binding.pictureLl.llParent.setOnGlobalSingleClickListener {
            // Until photos have been saved once, nothing is posted. The flag in the bundle tells
            // PhotoManagerActivity which case applies.
            if (isShowStoreInfoImages) {
                EventBus.getDefault().postSticky(SelectPhotoEvent(selectPhotos))
            }
            Log.d("Photo", "imagelist" + selectPhotos.toString())
            ActivityUtils.startActivity(
                bundleOf("isShowStoreInfoImages" to isShowStoreInfoImages),
                PhotoManagerActivity::class.java
            )
        }
        //手机号
        binding.edPhone.llName.setOnGlobalSingleClickListener {
            // Hands over the raw number, not the masked text. The edited number returns as a
            // NewPhoneNumberEvent.
            ActivityUtils.startActivity(
                bundleOf("phoneNum" to oldPhoneNum),
                EditPhoneNumActivity::class.java
            )
        }
    }

    //添加所售品牌
    private val startForResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_SALE_CODE) {
                // There are no request codes
                val data: Intent? = result.data
                // Only RESULT_SALE_CODE is handled, so a cancelled or other result leaves the
                // brands untouched.
                val list = data?.extras?.getStringArrayList("selectSaleList")
                // Clearing first makes the returned list replace the old selection instead of
                // adding to it, because showSales appends.
                selectSaleList.clear()
                list?.let { showSales(it) }
            }
        }

    /**
     * Appends sList to selectSaleList and then rebuilds every brand chip from the whole list.
     * Callers that want a replacement must clear the list first.
     */
    private fun showSales(sList: ArrayList<String>) {
        selectSaleList.addAll(sList)
        binding.edSaleLl.llParent.removeAllViews()
        selectSaleList.forEach {
            addButtonView(binding.edSaleLl.llParent, selectSaleList, it)
        }
        binding.edSaleLl.txHint.visibility =if (sList.size == 0) View.VISIBLE else View.GONE
    }

    /**
     * Builds one brand chip. Clicking it removes that brand from the given list and its view, and
     * shows the hint again when the list becomes empty.
     */
    private fun addButtonView(
        llParent: LinearLayoutCompat, selectSaleList: ArrayList<String>, sale: String
    ) {
        val view =
            this.layoutInflater.inflate(
                R.layout.layout_btn_del,
                llParent,
                false
            )
        val vLayout = view as AppCompatButton
        vLayout.text = sale
        // 点击删除该品牌
        vLayout.setOnGlobalSingleClickListener {
            selectSaleList.remove(sale)
            llParent.removeView(vLayout)
            binding.edSaleLl.txHint.visibility =
                if (selectSaleList.size == 0) View.VISIBLE else View.GONE
        }
        llParent.addView(vLayout)
    }

    /**
     * Device chips (isDeviceStage) lose their compound drawables and get no click, so they are
     * read-only here. Any other chip passes itself and its text to onClick.
     */
    internal fun addTag(
        value: String,
        parentView: LinearLayoutCompat,
        isDeviceStage: Boolean = false,
        onClick: (AppCompatButton, String) -> Unit
    ) {
        val view =
            LayoutInflater.from(this.requireContext()).inflate(
                R.layout.layout_btn_del,
                parentView,
                false
            )
        val vLayout = view as AppCompatButton
        vLayout.text = value
        if (isDeviceStage) {
            //如果是验配设备，设置删除按钮不显示
            vLayout.setCompoundDrawables(null, null, null, null)
        } else {
            vLayout.setOnGlobalSingleClickListener { onClick(vLayout, value) }
        }
        parentView.addView(vLayout)
    }

    /**
     * Removes the first chip whose text equals value, and that value from the list passed in. The
     * parameter hides the field of the same name.
     */
    fun removeTag(
        value: String,
        parentView: LinearLayoutCompat,
        storeLabelNameList: ArrayList<String>
    ) {
        val childCount = parentView.childCount
        for (i in 0 until childCount) {
            // Every child of the row is cast to AppCompatButton, so the row must hold only chips
            // made by addTag.
            val vLayout = parentView.getChildAt(i) as AppCompatButton
            if (vLayout.text == value) {
                storeLabelNameList.remove(value)
                parentView.removeView(vLayout)
                break
            }
        }
    }

    /**
     * Accepts either success code. Labels are appended without clearing, so a repeated call lists
     * them twice.
     */
    override fun getStoreInfoForWordAndBrandSuccess(data: StoreLabelNameResponse) {
        if (data.code != HttpStatus.HTTP_STATUS_200.getCode() && data.code != HttpStatus.HTTP_STATUS_OK.getCode()) {
            return
        }
        storeLabelNameList.addAll(data.data.labelName)
    }

    /**
     * Failure shows the server msg and success shows save_success. Both toasts appear at the
     * bottom with the short duration.
     */
    override fun onEditEntryApplySuccess(data: BaseResponse) {
        if (data.code != HttpStatus.HTTP_STATUS_OK.getCode() && data.code != HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.getDefaultMaker()!!.setGravity(Gravity.BOTTOM, 0, 0)
                .setDurationIsLong(false).show(data.msg)
            return
        }
        ToastUtils.getDefaultMaker()!!.setGravity(Gravity.BOTTOM, 0, 0)
            .setDurationIsLong(false).show(getString(R.string.save_success))
    }

    /**
     * Only non-null fields overwrite, so a slot with no server image keeps its current path. The
     * thumbnails are rebuilt once after all eight slots are set.
     */
    override fun onGetEntryApplyInfoSuccess(data: GetEntryApplyInfoResponse) {
        if (data.code != HttpStatus.HTTP_STATUS_OK.getCode() && data.code != HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort(data.msg)
            return
        }
        mGetEntryApplyInfoResponse = data

        data.data?.let {
            it.contactPhone?.let { phone -> setPhoneNumber(phone) }
            it.openingHour?.let { hours -> binding.edTime.edContent.setText(hours) }//营业时间
            it.doorHeaderImage?.let { path -> selectPhotos[0].photoPath = path }//门头
            it.innerImage?.let { path -> selectPhotos[1].photoPath = path }//内部环境
            it.soundproofRoomImage?.let { path -> selectPhotos[2].photoPath = path }//隔音室
            it.testingEquipmentImage?.let { path -> selectPhotos[3].photoPath = path }//验配设备
            it.consultingRoomImage?.let { path -> selectPhotos[4].photoPath = path }//咨询室
            it.other1?.let { path -> selectPhotos[5].photoPath = path }//其他
            it.other2?.let { path -> selectPhotos[6].photoPath = path }//其他
            it.other3?.let { path -> selectPhotos[7].photoPath = path }//其他
            addImageTags()

            // Brands and tags arrive as comma-separated strings and are split with
            // getArrayListByString.
            showBrands(it.businessBrand)
            showStoreTags(it.storeTag)
        }
    }

    private fun showBrands(businessBrand: String?) {
        getArrayListByString(businessBrand)?.let {
            showSales(it)
        }
    }

    private fun showStoreTags(storeTag: String?) {
        getArrayListByString(storeTag)?.let {
            // Adds to the existing selection without clearing it. Each label gets a chip whose
            // click removes it and refreshes the popup.
            selectstoreLabelNameList.addAll(it)
            selectstoreLabelNameList.forEach {
                addTag(it, binding.edTermLl.llParent, onClick = { vLayout, text ->
                    binding.edTermLl.llParent.removeView(vLayout)
                    selectstoreLabelNameList.remove(text)
                    termPopWindow?.refreshData()
                    binding.edTermLl.txHint.visibility = if (selectstoreLabelNameList.size == 0) View.VISIBLE else View.GONE
                })
                // Any loaded tag hides the hint. The chip click handler shows it again once the
                // last label is removed.
                binding.edTermLl.txHint.visibility = View.GONE
            }
        }
    }

    /**
     * Null gives null. "a, b" gives ["a","b"], because each piece is trimmed after splitting on
     * commas.
     */
    private fun getArrayListByString(storeTag: String?): ArrayList<String>? {
        if (storeTag == null) {
            return null
        }
        return storeTag.split(",").map { it.trim() }
            .toCollection(ArrayList())
    }

    /**
     * Copies haveDevices into a new ArrayList. showDevices appends to selectDevices without
     * clearing it first.
     */
    override fun onGetStoreDevice(data: DevicesByStoreResponse) {
        if (data.code != HttpStatus.HTTP_STATUS_OK.getCode() && data.code != HttpStatus.HTTP_STATUS_200.getCode()) {
            ToastUtils.showShort(data.msg)
            return
        }
        data.data?.haveDevices?.let {
            showDevices(ArrayList(it))
        }
    }

    override fun onGetDevicesByStoreIdSuccess(data: StoreDevicesResponse) {

    }

    /**
     * Runs on the main thread because it touches views. Clearing first makes the event's list
     * replace the current devices.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSaveDevices(
        devices: DeviceSelectionEvent
    ) {
        selectDevices.clear()
        showDevices(devices.devices)
    }

    /**
     * The hint is set from selectDevices after appending. Each chip shows deviceName, or an empty
     * label when the name is null.
     */
    private fun showDevices(devices: ArrayList<DeviceMyBean>) {
        selectDevices.addAll(devices)
        binding.edEquipmentLl.llParent.removeAllViews()
        binding.edEquipmentLl.txHint.visibility = if (selectDevices.size == 0) View.VISIBLE else View.GONE
        devices.forEach { device ->
            addTag(
                device.deviceName ?: "",
                binding.edEquipmentLl.llParent,
                true
            ) { _, _ -> }
        }
    }


    /**
     * Replaces every slot with the event's list. It also marks that local photo edits exist, so
     * the next photo-screen launch receives them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSavePhotos(
        photos: SaveSelectPhotoEvent
    ) {
        selectPhotos.clear()
        selectPhotos.addAll(photos.datas)
        isShowStoreInfoImages = true
        addImageTags()

    }

    /**
     * Shows at most five thumbnails, taken from slots in order whose photoPath is set. With paths
     * in slots 0, 2, 3, 5, 6 and 7, slot 7 is skipped, and with none set the hint shows.
     */
    private fun addImageTags() {
        binding.pictureLl.llParent.removeAllViews()
        var count = 0
        run breaking@{
            for (i in 0 until selectPhotos.size) {
                if (selectPhotos[i].photoPath != null) {
                    addImageTag(binding.pictureLl.llParent, selectPhotos[i])
                    count++

                    if (count >= 5) {
                        return@breaking
                    }
                }
            }
        }
        binding.pictureLl.txHint.visibility = if (count == 0) View.VISIBLE else View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetNewPhoneNumber(number: NewPhoneNumberEvent) {
        setPhoneNumber(number.phoneNum)
    }

    /**
     * Keeps the raw number for saving and shows only the masked form.
     */
    private fun setPhoneNumber(phoneNum: String) {
        oldPhoneNum = phoneNum
        binding.edPhone.edContent.setText(phoneNum.maskPhone())
    }

    /**
     * Loads the first source present: local path, then URI, then photoPath. With none set the view
     * keeps its layout default.
     */
    private fun addImageTag(
        llParent: LinearLayoutCompat, data: PhotoManagerBean
    ) {
        val view = this.layoutInflater.inflate(
            R.layout.layout_img, llParent, false
        )
        val vLayout = view as ImageView
        // Rounds the corners using the normal_8dp dimension from the shared size resources.
        vLayout.setRadioCorner(resources.getDimension(cn.garnotia.commonsize.R.dimen.normal_8dp))
        if (data.photoLocalPath != null){
            Glide.with(this).load(data.photoLocalPath).into(vLayout)
        }else if (data.photoUri != null){
            Glide.with(this).load(data.photoUri).into(vLayout)
        }else  if (data.photoPath != null){
            Glide.with(this).load(data.photoPath).into(vLayout)
        }
        vLayout.setOnGlobalSingleClickListener {
        }
        llParent.addView(vLayout)
    }

    /**
     * Unbinds the presenters so late callbacks do not reach this fragment, unregisters from
     * EventBus and cancels the coroutine scope, all before super.onDestroyView().
     */
    override fun onDestroyView() {
        mGetStoreManageBaseInfoPresenter?.unBindView()
        mGetStoreManageBaseInfoPresenter = null
        getStoreLabelNamePresenter?.unBindView()
        getStoreLabelNamePresenter = null
        mEditEntryApplyPresenter?.unBindView()
        mEditEntryApplyPresenter = null
        mGetEntryApplyInfoPresenter?.unBindView()
        mGetEntryApplyInfoPresenter = null
        mGetStoreDevicePresenter?.unBindView()
        mGetStoreDevicePresenter = null
        mGetDevicesByStoreIdPresenter?.unBindView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        cancel()

        super.onDestroyView()
    }
}
