/*
 * Shows the signed-in user's profile (avatar, name, gender, birthday, region, intro) and lets each
 * field be edited. Name, intro and avatar open their own screens. Gender, birthday and region are
 * picked here, sent at once through EditUserInfoPresenter, and shown on screen straight away. The
 * `type` field records which kind of edit was sent last, so that onUserInfoEditSuccess knows which
 * field to write into UserInfoManager once the server replies OK. Every onResume reloads the
 * profile from UserInfoManager and refills the views.
 */
package com.syvonor.hearing.ui.my.userinfo

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bumptech.glide.Glide
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.presenter.EditUserInfoPresenter
import com.syvonor.hearing.response.UserInfoResponse
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.JsonUtils
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.view.AddressPicker
import com.syvonor.hearing.view.DatePickerHelper
import com.lljjcoder.style.citypickerview.CityPickerView
import com.qmuiteam.qmui.layout.QMUILinearLayout
import org.greenrobot.eventbus.EventBus
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityEditUserinfoBinding

//个人信息：编辑资料界面
class PersonalInfoActivity : BaseActivity(),
    EditUserInfoPresenter.UserInfoEditCallback {
    /**
     * Inflated in onCreate before anything touches a view, because every other method reads views
     * through it.
     */
    lateinit var binding: ActivityEditUserinfoBinding

    // 在类级别上声明 CityPickerView
    private val mPicker = CityPickerView()
    /**
     * The region pair is filled either from the stored profile or by the address picker, and is
     * read for a type 3 success.
     */
    lateinit var selectedProvince: String
    lateinit var selectedCity: String
    val editPresenter = EditUserInfoPresenter()
    /**
     * The gender code sent to the server: the picker index plus 1, so 1 is male and 2 is female.
     * It is 0 until a choice is made here.
     */
    private var sex = 0
    private lateinit var birthday: String
    /**
     * Which edit was sent last: 1 for gender, 2 for birthday, 3 for region. Each picker sets it
     * right after issuing its request.
     */
    var type = 0
    private lateinit var avatarUrl: String

    //接收用户信息
    private var userInfo: UserInfoResponse? = null

    /**
     * The presenter is bound before the click listeners exist, so any edit the user starts already
     * has a bound view. At this point userInfo is still null, so initData fills nothing; onResume
     * does the real fill.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditUserinfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        editPresenter.bindView(this)
        initData()
        initTopBar()
        setupClickListeners()
        //初始化城市选择器
        mPicker.init(this)
    }

    //填充UI数据
    private fun initData() {
        // Runs only when a profile and its result are both present; otherwise the layout's
        // defaults stay.
        userInfo?.result?.let { userInfo ->
            avatarUrl = userInfo.avatar

            // 加载头像
            userInfo.avatar?.let { avatarUrl ->
                Glide.with(this)
                    .load(avatarUrl)
                    .into(binding.ivAvatar)
            }

            // 加载其他字段
            binding.tvName.text =
                userInfo.username.isEmpty().let { if (it) "取一个有趣的名字吧" else userInfo.username }
            // Gender codes 1 and 2 map to the same labels the picker offers. Code 0 shows the
            // prompt, and any other code shows "其他".
            binding.tvGender.text = when (userInfo.gender) {
                0 -> "选择性别"
                1 -> "男"
                2 -> "女"
                else -> "其他"
            }

            if (userInfo.birthday.isNullOrEmpty()) {
                binding.tvBirthday.text = "选择生日"
            } else {
                binding.tvBirthday.text =
                    userInfo.birthday
            }
            // A region counts as set only when both names are non-empty and neither is the
            // placeholder "未知". The city-only check below runs afterwards and sets the text last.
            if (userInfo.province.isNullOrEmpty() || userInfo.city.isNullOrEmpty() ||
                userInfo.province == "未知" || userInfo.city == "未知"
            ) {
                binding.tvRegion.text = "选择地区"
            } else {
                selectedProvince = userInfo.province
                selectedCity = userInfo.city
                binding.tvRegion.text = userInfo.province + userInfo.city
            }
            if (userInfo.city.isNullOrEmpty() || userInfo.city == "未知") {
                binding.tvRegion.text = "选择地区"
            } else {
                selectedProvince = userInfo.province
                selectedCity = userInfo.city
                binding.tvRegion.text = userInfo.province + userInfo.city
            }
            binding.tvIntro.text =
                userInfo.intro.isEmpty().let { if (it) "简单的绍一下自己吧" else userInfo.intro }
        }
    }

    private fun initTopBar() {
        // The back button just closes the screen; nothing here is saved on exit.
        binding.topbar.addLeftImageButton(R.mipmap.ic_back, R.id.bar_left).setOnClickListener {
            finish()
        }
        binding.topbar.setTitle("编辑资料")
    }

    private fun setupClickListeners() {
        // Avatar 点击
        // 头像点击
        binding.ivAvatar.setOnClickListener {
            val intent = Intent(
                this, UploadAvatarActivity::class
                    .java
            )
            startActivity(intent)
        }

        // 昵称布局点击
        binding.root.findViewById<QMUILinearLayout>(R.id.name_layout).setOnClickListener {
            val intent = Intent(
                this, EditNameActivity::class
                    .java
            )
            startActivity(intent)
        }

        // 性别布局点击
        binding.root.findViewById<QMUILinearLayout>(R.id.gender_layout).setOnClickListener {
            showGenderSelectDialog()
        }

        // 生日布局点击显示日期选择器
        binding.root.findViewById<QMUILinearLayout>(R.id.birthday_layout).setOnClickListener {
            showDatePicker()
        }

        //地区
        binding.root.findViewById<QMUILinearLayout>(R.id.region_layout).setOnClickListener {
            // After a pick, both names are shortened, shown with a space between them, and posted
            // as one province/city request.
            AddressPicker(this) { province, city ->
                selectedProvince = simplifyProvinceName(province)
                selectedCity = simplifyProvinceName(city)
                binding.tvRegion.text = "$selectedProvince $selectedCity"
                val requestBodyRegion =
                    JsonUtils.generateJsonContentTypeRequestBody(JsonUtils.toJson("province", selectedProvince, "city", selectedCity))
                editPresenter.editUserInfo(requestBodyRegion)
                type = 3
            }.show()
        }

        // 简介布局点击
        binding.root.findViewById<QMUILinearLayout>(R.id.intro_layout).setOnClickListener {
            val intent = Intent(
                this, EditIntroActivity::class
                    .java
            )
            startActivity(intent)
        }
    }

    /**
     * Turns full administrative names into short forms. Listed names map directly, and the rest
     * have every "省" and "市" removed: "广东省" becomes "广东" and "广州市" becomes "广州". It is also
     * applied to city names.
     */
    fun simplifyProvinceName(province: String): String {
        return when (province) {
            "北京市" -> "北京"
            "天津市" -> "天津"
            "上海市" -> "上海"
            "重庆市" -> "重庆"
            "内蒙古自治区" -> "内蒙古"
            "广西壮族自治区" -> "广西"
            "西藏自治区" -> "西藏"
            "宁夏回族自治区" -> "宁夏"
            "新疆维吾尔自治区" -> "新疆"
            "香港特别行政区" -> "香港"
            "澳门特别行政区" -> "澳门"
            else -> province.replace("省", "").replace("市", "")
        }
    }

    private fun showGenderSelectDialog() {
        // options1 is the index in the two-item list below. Index 0 sends gender 1 and shows "男";
        // index 1 sends gender 2 and shows "女".
        val pvOptions = OptionsPickerBuilder(
            this
        ) { options1, option2, options3, v ->
            //返回的分别是三个级别的选中位置
            sex = options1 + 1
            val requestBodyGender = JsonUtils.generateJsonContentTypeRequestBody(JsonUtils.toJson("gender", sex))
            editPresenter.editUserInfo(requestBodyGender)
            type = 1
            binding.tvGender.text = if (options1 == 0) "男" else "女"
        }
        pvOptions.setSubmitColor(ContextCompat.getColor(this, R.color.color_FF3377F4)) // 确认按钮颜色
        pvOptions.setCancelColor(ContextCompat.getColor(this, R.color.gray_99)) // 取消按钮颜色
        pvOptions.setSubmitText("确定") // 设置“确定”按钮文字
        pvOptions.setCancelText("取消") // 设置“取消”按钮文字
        // -0x2A2A2B as an ARGB int is 0xFFD5D5D5, an opaque light gray.
        pvOptions.setDividerColor(-0x2A2A2B) // 分割线颜色
        pvOptions.setOutSideColor(Color.WHITE) //外层背景颜色

        pvOptions.setContentTextSize(16) // 滚轮文字大小

        pvOptions.setOutSideCancelable(true) //点击外部区域可取消
        // The picker is typed to String to match the plain label list passed to setPicker.
        val pickerView = pvOptions.build<String>()
        val options = listOf("男", "女")
        pickerView.setPicker(options)
        // sex 为选项下标加 1，未选择时为 0
        pickerView.setSelectOptions(if (sex > 0) sex - 1 else 0)
        // Before showing, the wheel is preset from sex: for example, sex 2 selects index 1 ("女"),
        // and an unset 0 selects index 0.
        pickerView.show()
    }

    // 在你的 Fragment/Activity 中的日期选择方法
    fun showDatePicker() {
        // The formatted date string is both the value sent as "birthday" and the text shown. The
        // timestamp is not used.
        val datePickerHelper = DatePickerHelper(this) { formattedDate, timestamp ->
            val requestBodyBirthday = JsonUtils.generateJsonContentTypeRequestBody(
                JsonUtils.toJson(
                    "birthday",
                    formattedDate
                )
            )
            editPresenter.editUserInfo(requestBodyBirthday)
            type = 2
            // 更新显示
            updateBirthday(formattedDate)
        }
        // The helper is given a fixed date string to start from, not the stored birthday.
        datePickerHelper.show("2023-05-15")
    }

    private fun updateGender(gender: String) {
        binding.root.findViewById<TextView>(R.id.tv_gender).text = gender
    }

    /**
     * Storing the date in birthday lets onUserInfoEditSuccess write it into UserInfoManager for a
     * type 2 success.
     */
    private fun updateBirthday(date: String) {
        birthday = date
        binding.root.findViewById<TextView>(R.id.tv_birthday).text = date
    }

    /**
     * Detaches the presenter bound in onCreate. EventBus unregistration happens only if this
     * screen is registered.
     */
    override fun onDestroy() {
        editPresenter.unBindView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * The local profile is updated only when the response code equals HTTP_STATUS_OK. The type 1,
     * 2 or 3 branch copies the matching field into UserInfoManager; any other code leaves the
     * cache untouched.
     */
    override fun onUserInfoEditSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            when (type) {
                1 -> UserInfoManager.updateGender(sex)
                2 -> UserInfoManager.updateBirthday(birthday)
                3 -> UserInfoManager.updateRegion(
                    selectedProvince,
                    selectedCity
                )
            }
        }
    }

    /**
     * Rereads the profile on every return to this screen, so the views show what UserInfoManager
     * holds after the name, intro or avatar screens close.
     */
    override fun onResume() {
        super.onResume()
        userInfo = UserInfoManager.getUserInfo()
        initData()
    }
}
