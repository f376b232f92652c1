/*
 * Hosts a two-tab pager: tab 0 is a CurationFragment and tab 1 a CoCreationFragment, joined to the
 * TabLayout by TabLayoutMediator. An optional SoulEntity travels as Gson JSON under
 * "first_soul_entity". startHeartActivity writes it into the intent, onCreate parses it into
 * firstSoulEntity, and createCurationFragment serializes it again into the fragment's arguments.
 * getFirstItemFromIntent runs before setupViewPager so the field is already set when the adapter
 * builds page 0. The add icon is visible only while tab 1 is selected.
 */
package com.syvonor.hearing.ui.hearhelper.heart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.bean.SoulEntity
import uni.UNIBC9BF5E.databinding.ActivityHeartBinding

class HeartActivity : BaseActivity() {

    private lateinit var binding: ActivityHeartBinding
    private lateinit var viewPagerAdapter: HeartFragmentAdapter

    // 传递过来的第一条数据
    private var firstSoulEntity: SoulEntity? = null

    companion object {
        /**
         * 启动HeartActivity
         * @param context 上下文
         * @param firstItem 第一条数据（可选）
         */
        fun startHeartActivity(context: Context, firstItem: SoulEntity? = null) {
            // When firstItem is null no extra is written, so the receiving activity leaves
            // firstSoulEntity null.
            val intent = Intent(context, HeartActivity::class.java).apply {
                firstItem?.let {
                    putExtra("first_soul_entity", Gson().toJson(it))
                }
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHeartBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 获取传递过来的第一条数据
        getFirstItemFromIntent()

        initViews()
        setupViewPager()
    }

    private fun getFirstItemFromIntent() {
        // Malformed JSON is caught and logged here. firstSoulEntity then stays null and the
        // curation page is built without a first item.
        try {
            intent.getStringExtra("first_soul_entity")?.let { jsonString ->
                firstSoulEntity = Gson().fromJson(jsonString, SoulEntity::class.java)
                Log.d("HeartActivity", "成功获取到第一条数据: ${firstSoulEntity?.content}")
            }
        } catch (e: Exception) {
            Log.e("HeartActivity", "解析第一条数据失败: ${e.message}")
        }
    }

    private fun initViews() {
        // 默认隐藏添加按钮
        binding.ivAdd.visibility = View.GONE

        // 返回按钮
        binding.backButton.setOnClickListener {
            finish()
        }

        // 添加按钮（只在共创页显示）
        binding.ivAdd.setOnClickListener {
            onAddButtonClick()
        }
    }

    private fun setupViewPager() {
        // 设置适配器
        viewPagerAdapter = HeartFragmentAdapter(this)
        binding.viewPager.adapter = viewPagerAdapter

        // 监听页面切换
        binding.viewPager.registerOnPageChangeCallback(object :
            androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            // Runs for both swipes and tab taps, keeping ivAdd in step with the selected page.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateAddIconVisibility(position)
            }
        })

        // 设置TabLayout与ViewPager2的关联
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                0 -> "精选"
                1 -> "共创"
                else -> "精选"
            }
        }.attach()

        // 默认显示精选页
        binding.viewPager.setCurrentItem(0, false)
        // Sets the icon state for the starting page directly instead of relying on the callback.
        updateAddIconVisibility(0)
    }

    /**
     * 根据页面位置更新添加图标的可见性
     */
    private fun updateAddIconVisibility(position: Int) {
        // Positions other than 0 and 1 leave the current visibility unchanged.
        when (position) {
            0 -> {
                // 精选页：隐藏添加按钮
                binding.ivAdd.visibility = View.GONE
            }
            1 -> {
                // 共创页：显示添加按钮
                binding.ivAdd.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 添加按钮点击事件
     */
    private fun onAddButtonClick() {
        // 只在共创页处理添加按钮点击
        if (binding.viewPager.currentItem == 1) {
            // Because of the currentItem check, a click while tab 0 is showing does nothing.
            CreateCoCreationActivity.start(this)
        }
    }

    /**
     * 创建带有第一条数据的CurationFragment
     */
    private fun createCurationFragment(): CurationFragment {
        // An empty Bundle is still assigned when there is no first item, so the fragment always
        // gets arguments, with the key absent in that case.
        return CurationFragment().apply {
            // 将firstSoulEntity作为参数传递给Fragment
            val args = Bundle().apply {
                if (firstSoulEntity != null) {
                    // 将对象序列化为JSON字符串传递
                    putString("first_soul_entity", Gson().toJson(firstSoulEntity))
                }
            }
            arguments = args
        }
    }

    /**
     * ViewPager2适配器
     */
    private inner class HeartFragmentAdapter(fragmentActivity: HeartActivity) :
        FragmentStateAdapter(fragmentActivity) {

        override fun getItemCount(): Int {
            // Must agree with the branches in createFragment and the tab titles. Any other
            // position falls back to the curation page.
            return 2 // 精选 和 共创
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> createCurationFragment() // 使用自定义的方法创建精选页，传递第一条数据
                1 -> CoCreationFragment() // 共创页
                else -> createCurationFragment() // 默认精选页
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
