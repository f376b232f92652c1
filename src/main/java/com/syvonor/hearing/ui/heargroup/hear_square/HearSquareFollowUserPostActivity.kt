/*
 * Shows one user's post list. The companion starter puts a user id and name into the launch
 * extras. initView reads them back, sets the bar title to the name, and places a
 * HearSquareLastNewFragment built with type 3 and that id in the fragment container. The back
 * button on the title bar closes the screen.
 */
package com.syvonor.hearing.ui.heargroup.hear_square

import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.hearing.base.BaseNewActivity
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityHearSquareFollowUserPostBinding

class HearSquareFollowUserPostActivity : BaseNewActivity<ActivityHearSquareFollowUserPostBinding>() {
    companion object {
        /**
         * Both arguments may be null. A null username leaves the bar title unchanged. A null or
         * missing toUid is read back as 0 by Bundle.getInt.
         */
        fun startHearSquareFollowUserPostActivity(
            toUid: Int? = null,
            username: String? = null,

            ) {
            ActivityUtils.startActivity(
                bundleOf(
                    "toUid" to toUid,
                    "username" to username,

                    ),
                HearSquareFollowUserPostActivity::class.java
            )
        }
    }
    private var mPage = 1
    private var toUid : Int? = null
    private var username : String? = null
    override fun getViewBinding(): ActivityHearSquareFollowUserPostBinding {
        return ActivityHearSquareFollowUserPostBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // initData must run before initFragment, because the fragment is built from the toUid that
        // initData fills in.
        initData()
        initBar()
        initFragment()
    }

    private fun initData() {
        intent.extras?.let {
            this.toUid = it.getInt("toUid")
            val username = it.getString("username")
            this.username = username
            username ?.let {
                binding.bar.title = it
            }
        }
    }

    private fun initFragment() {
        //1 获取fragmentManager(管理fragment) 和 fragmentTransaction（添加或删除fragment） 对象
        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        //2 获取当前要显示的fragment
        val currentFragment = fragmentManager.findFragmentById(R.id.fragment_container_view)
        // After recreation the container may already hold the restored fragment, so a new fragment
        // is created and committed only when it does not.
        if(currentFragment is HearSquareLastNewFragment){

        }else{
            //构建所需要的fragmen
            val currentFragment =  HearSquareLastNewFragment.newInstance(
                type = 3,
                toUid = toUid
            )
            fragmentTransaction.replace(R.id.fragment_container_view,currentFragment)
            fragmentTransaction.commit()
        }

    }

    private fun initBar() {
        binding.bar.apply {
            setViewMarginTopBarStatue(this)
        }
        // The left button ends the activity, with no confirmation or result set.
        binding.bar.setOnTitleBarListener(object :OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })
    }

    fun setTitleName(toUserName : String) {
    }

    override fun onDestroy() {
        super.onDestroy()
    }




}
