package com.syvonor.hearing.ui.home.fragment

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.syvonor.hearing.base.BaseNewActivity
import com.syvonor.hearing.presenter.BannerDetailPresenter
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.BannerDetailResponse
import com.syvonor.hearing.response.BannerResponse
import com.syvonor.hearing.util.HttpStatus
import uni.UNIBC9BF5E.databinding.ActivityBannerDetailBinding

/**
 * An article opened from a banner or a search hit. It is started with the extras "ListBean" (a
 * BannerResponse.PageBean.ListBean, of which only the id may be filled) and "title", shows what the
 * bean already holds, and then loads the full article by its id.
 */
class BannerDetailActivity : BaseNewActivity<ActivityBannerDetailBinding>(),
    BannerDetailPresenter.Callback {

    private val presenter = BannerDetailPresenter()

    override fun getViewBinding(): ActivityBannerDetailBinding {
        return ActivityBannerDetailBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setViewMarginTopBarStatue(binding.bar)
        binding.bar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })
        binding.bar.title = intent.getStringExtra("title").orEmpty()
        // The author row shows once the detail names an author.
        binding.llCon.visibility = View.GONE
        val bean = intent.getSerializableExtra("ListBean") as? BannerResponse.PageBean.ListBean
            ?: return
        showArticle(bean.title, bean.content)
        presenter.bindView(this)
        presenter.getBannerDetail(BaseRequest(bean.id.toString()))
    }

    private fun showArticle(title: String?, content: String?) {
        if (!title.isNullOrEmpty()) {
            binding.bar.title = title
        }
        binding.webview.loadDataWithBaseURL(null, content.orEmpty(), "text/html", "utf-8", null)
    }

    override fun onDetailSuccess(data: BannerDetailResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            data.data?.let {
                showArticle(it.title, it.content)
                if (!it.author.isNullOrEmpty()) {
                    binding.llCon.visibility = View.VISIBLE
                    binding.txAuthor.text = it.author
                    binding.txDate.text = it.createTime
                    Glide.with(this).load(it.avatar).into(binding.imgHeadIco)
                }
            }
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    override fun onDestroy() {
        presenter.unBindView()
        super.onDestroy()
    }
}
