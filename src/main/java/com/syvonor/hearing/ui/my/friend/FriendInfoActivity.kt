/*
 * Shows a read-only profile for a user whose data arrives as a Serializable extra under the key
 * "info". onCreate inflates the binding, reads that extra into userInfo, sets up the top bar and
 * then writes each label from userInfo, so the extra must be read before fillUserInfo runs. When
 * the extra is missing, a toast is shown and finish is called, but the rest of onCreate still runs
 * and the labels get placeholder text while the page closes.
 */
package com.syvonor.hearing.ui.my.friend

import android.os.Build
import android.os.Bundle
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.response.UserInfoResponse
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityUserinfoBinding

class FriendInfoActivity : BaseActivity() {
    private lateinit var binding: ActivityUserinfoBinding
    /**
     * Stays null when the extra is absent or holds another type; fillUserInfo relies on that null
     * to choose the placeholder path.
     */
    private var userInfo: UserInfoResponse.ResultBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserinfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 获取传递过来的用户信息
        getUserInfoFromIntent()

        initTopBar()
        initViews()
        fillUserInfo()
    }
    
    private fun getUserInfoFromIntent() {
        // From API 33 the typed overload is used; older versions cast with as?, so a value of
        // another type gives null instead of throwing ClassCastException.
        userInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("info", UserInfoResponse.ResultBean::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("info") as? UserInfoResponse.ResultBean
        }
        
        // 如果没有传递用户信息，关闭当前页面
        if (userInfo == null) {
            ToastUtils.showShort("用户信息获取失败")
            // finish only schedules closing, so onCreate goes on to initTopBar and fillUserInfo
            // with a null userInfo.
            finish()
        }
    }

    private fun initTopBar() {
        binding.topbar.addLeftImageButton(R.mipmap.ic_back, R.id.bar_left)
            .setOnGlobalSingleClickListener { finish() }

        binding.topbar.setTitle("个人信息")
    }
    
    private fun fillUserInfo() {
        // Each missing field gets its own fallback text, e.g. a null username shows "昵称：未设置" and a
        // null ipArea shows "IP属地：未知".
        userInfo?.let { user ->
            // 设置基本信息
            binding.tvNickname.text = "昵称：${user.username ?: "未设置"}"
            
            // 性别处理
            val genderText = when(user.gender) {
                // Only codes 1 and 2 are named; 0 or any other value shows 未设置.
                1 -> "男"
                2 -> "女"
                else -> "未设置"
            }
            binding.tvSex.text = "性别：$genderText"
            
            // 年龄
            binding.tvOld.text = "年龄：${user.age ?: "未设置"}"
            
            // IP属地
            binding.tvIpAddress.text = "IP属地：${user.ipArea ?: "未知"}"
            
            // 地区
            binding.tvAddress.text = "地区：${user.city ?: "未设置"}"
            
            // ID
            binding.tvId.text = "ID：${user.identifyCode ?: "未知"}"
            
            // 会员等级
            val levelText = getLevelName(user.level)
            binding.tvGrade.text = "会员等级：$levelText"
            
            // 个人简介
            binding.tvIntro.text = "个人简介：${user.intro ?: "这个人很懒，什么都没有留下"}"
        } ?: run {
            // 如果 userInfo 为空，显示默认值
            setDefaultValues()
        }
    }
    
    /**
     * Reached only when userInfo is null, which also means finish has already been requested.
     */
    private fun setDefaultValues() {
        binding.tvNickname.text = "昵称：未知"
        binding.tvSex.text = "性别：未知"
        binding.tvOld.text = "年龄：未知"
        binding.tvIpAddress.text = "IP属地：未知"
        binding.tvAddress.text = "地区：未知"
        binding.tvId.text = "ID：未知"
        binding.tvGrade.text = "会员等级：未知"
        binding.tvIntro.text = "个人简介：暂无简介"
    }
    
    /**
     * Levels 2 to 7 each have a name; anything else, e.g. 0, 1 or 8, falls to 绿叶会员.
     */
    private fun getLevelName(level: Int): String {
        return when (level) {
            7 -> "橙耀会员"
            6 -> "星钻会员"
            5 -> "紫晶会员"
            4 -> "金光会员"
            3 -> "银灰会员"
            2 -> "蓝天会员"
            else -> "绿叶会员"
        }
    }

    private fun initViews() {

    }

    companion object {
        fun startFriendDetailActivity(info: UserInfoResponse.ResultBean) {
        }
    }

}
