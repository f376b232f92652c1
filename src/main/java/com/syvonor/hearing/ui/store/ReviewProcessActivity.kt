/*
 * Shows the review status of the current user's store application. onCreate binds the presenter
 * and requests the application by the UID stored in MMKV. A successful response with code 200,
 * data and a business licence image is cached in MMKV as JSON under "ApplyInfo", with its storeId
 * under "store_id". initData then reads that cache back through DataCacheUtils and restyles the
 * step markers, description and action button for the reported status. The cache write must come
 * before initData, or the screen would show stale or no data.
 */
package com.syvonor.hearing.ui.store

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.presenter.GetApplyInfoByUidPresenter
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.ApplyInfoResponse
import com.syvonor.hearing.ui.business.BusinessInfoActivity
import com.syvonor.hearing.util.DataCacheUtils
import com.syvonor.hearing.util.HttpStatus
import com.tencent.mmkv.MMKV
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityReviewProcessBinding

class ReviewProcessActivity : AppCompatActivity(),GetApplyInfoByUidPresenter.Callback{

    private lateinit var binding: ActivityReviewProcessBinding
    /**
     * Bound to this activity in onCreate before the request is sent, and unbound in onDestroy.
     */
    private val getApplyInfoByUidPresenter = GetApplyInfoByUidPresenter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding= ActivityReviewProcessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After enableEdgeToEdge the content would draw under the status and navigation bars, so
        // the root view is padded by their insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        binding.bar.setOnTitleBarListener(object :OnTitleBarListener{
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
        getApplyInfoByUidPresenter.bindView(this)
        // The request uses the UID stored in MMKV, or an empty string when none is stored.
        val userId = MMKV.defaultMMKV().getString("UID","")
        getApplyInfoByUidPresenter.getApplyInfoByUid( BaseRequest(userId!!))
    }

    /**
     * Status 1 marks steps two and three as done and offers a jump to BusinessInfoActivity. Status
     * 2 marks step three as failed and offers to reopen Settled2Activity. Any other status, or a
     * null cache, leaves the inflated layout unchanged apart from the time.
     */
    private fun initData() {
        val info=DataCacheUtils().getApplyInfo()
        if (info!=null && info.data!=null){
            if (info.data.status==1){
                binding.tv2.background=ContextCompat.getDrawable(this,R.mipmap.ic_re)
                // The text is cleared so that only the check icon set as the background shows in
                // the step marker.
                binding.tv2.text=""
                binding.tv3.background=ContextCompat.getDrawable(this,R.mipmap.ic_re)
                binding.tv3.text=""
                binding.re.background=ContextCompat.getDrawable(this,R.drawable.re2)
                binding.tvTime.text=info.data.createTime
                binding.tvDescribe.text=getString(R.string.check_pass_tip)
                binding.btn.visibility= View.VISIBLE
                binding.btn.text=getString(R.string.complete_data_now)
                binding.btn.setOnGlobalSingleClickListener {
                    ActivityUtils.startActivity(BusinessInfoActivity::class.java)
                    finish()
                }
            }else if (info.data.status==2){ //审核未通过，重新上传
                binding.tv2.background=ContextCompat.getDrawable(this,R.mipmap.ic_re)
                binding.tv2.text=""
                binding.v2.background=ContextCompat.getDrawable(this,R.color.b57)
                binding.tv3.background=ContextCompat.getDrawable(this,R.drawable.re_fail)
                binding.tv3.text=""
                binding.re.background=ContextCompat.getDrawable(this,R.drawable.re3)
                binding.tvTime.text=info.data.createTime
                binding.tvDescribe.text=getString(R.string.check_lose_tip)
                binding.btn.visibility= View.VISIBLE
                binding.btn.text=getString(R.string.re_upload)
                binding.btn.setOnGlobalSingleClickListener {
                    // The application's id, not its storeId, is passed under the "storeId" key.
                    ActivityUtils.startActivity(bundleOf("storeId" to info.data.id),Settled2Activity::class.java)
                    finish()
                }
            }
            // This runs for every status, including values other than 1 and 2.
            binding.tvTime.text=info.data.createTime
        }
        // This sets the same finish-on-back listener that onCreate already set.
        binding.bar.setOnTitleBarListener(object :OnTitleBarListener{
            override fun onLeftClick(titleBar: TitleBar) {
                finish()
            }
        })
    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {

    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {

    }

    /**
     * Only code 200 is handled. Other codes leave the cache and the screen untouched. A response
     * with no data or no licence image clears both cache keys without refreshing the screen.
     */
    override fun onGetApplyInfoByUidSuccess(data: ApplyInfoResponse) {
        if (data.code==HttpStatus.HTTP_STATUS_200.getCode()){
            if (data.data!=null && data.data.businessLicenseImage!=null) {
                MMKV.defaultMMKV().putString("ApplyInfo",Gson().toJson(data))
                // A null storeId is stored as null rather than as an empty string.
                MMKV.defaultMMKV().putString("store_id",data.data.storeId?.toString())
                initData()
            }else{
                MMKV.defaultMMKV().putString("ApplyInfo","")
                MMKV.defaultMMKV().putString("store_id","")
            }
        }
    }

    override fun onFail(presenter: Any?, msg: String?, request: Any?) {

    }

    override fun onDestroy() {
        super.onDestroy()
        getApplyInfoByUidPresenter.unBindView()
    }
}
