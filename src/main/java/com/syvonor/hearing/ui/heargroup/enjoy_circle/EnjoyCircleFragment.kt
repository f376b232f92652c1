/*
 * Builds a screen with a promotional banner carousel and page dots, a card for the next upcoming
 * activity, and a paged list of ongoing activities and inspiration items. onViewCreated binds the
 * four presenters to this fragment and then starts two requests: ongoing activities and, using the
 * stored coordinates, the upcoming activity. When the ongoing request succeeds, it loads an
 * inspiration page. When the upcoming request succeeds, it fills the card and the banner.
 * Pull-to-refresh, load-more and a RegisterApplyEvent all change mPage, which decides whether the
 * next inspiration page replaces the list or is appended to it.
 */
package com.syvonor.hearing.ui.heargroup.enjoy_circle

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.adapter.EnjoyCircleAdapter
import com.syvonor.hearing.base.BaseFragment
import com.syvonor.hearing.event.RegisterApplyEvent
import com.syvonor.hearing.presenter.BannerPresenter
import com.syvonor.hearing.presenter.GetActivityOnGoingPresenter
import com.syvonor.hearing.presenter.GetActivityUncomingPresenter
import com.syvonor.hearing.presenter.GetInspirationListPresenter
import com.syvonor.hearing.request.GetActivityUncomingRequest
import com.syvonor.hearing.request.GetListByTopicIdRequest
import com.syvonor.hearing.response.BannerResponse
import com.syvonor.hearing.response.GetActivityOnGoingResponse
import com.syvonor.hearing.response.GetActivityUncomingResponse
import com.syvonor.hearing.response.GetInspirationListResponse
import com.syvonor.hearing.response.baseresponse.BaseNewResponse
import com.syvonor.hearing.response.baseresponse.BasePageResponse
import com.syvonor.hearing.response.baseresponse.BaseResultResponse
import com.syvonor.hearing.ui.home.fragment.BannerDetailActivity
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.MachineUtils
import com.syvonor.hearing.util.text.withColor
import com.tencent.mmkv.MMKV
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.listener.OnPageChangeListener
import kotlin.properties.Delegates
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.FragmentEnjoyCircleBinding
import uni.UNIBC9BF5E.databinding.ViewDotBinding

class EnjoyCircleFragment : BaseFragment(), BannerPresenter.BannerCallback, GetActivityOnGoingPresenter.Callback,
    GetInspirationListPresenter.Callback, GetActivityUncomingPresenter.Callback {
    private lateinit var binding: FragmentEnjoyCircleBinding

    companion object {
        /**
         * Puts the optional type into the arguments under the key "type"; a null type is stored as
         * is.
         */
        fun newInstance(type: Int? = null): EnjoyCircleFragment {
            return EnjoyCircleFragment().apply {
                arguments = bundleOf("type" to type)
            }
        }
    }

    /**
     * Index of the dot in llcom that is drawn as selected; addDotView resets it to 0, and
     * onPageSelected moves it to the new page.
     */
    private var currentSelect = 0
    private lateinit var mEnjoyCircleAdapter: EnjoyCircleAdapter
    private var mOnGoingActivity: String? = null
    /**
     * Stays null until the upcoming-activity request succeeds; until then, a tap on the card does
     * nothing.
     */
    var topActivityId: Int? = null
    private val bannerPresenter = BannerPresenter()

    //这是正在进行中的活动
    private val mGetActivityOnGoingPresenter = GetActivityOnGoingPresenter()

    //这是小灵感分页列表表格请求
    private val mGetInspirationListPresenter = GetInspirationListPresenter()

    //这是即将开始的活动
    private val mGetActivityUncomingPresenter = GetActivityUncomingPresenter()

    /**
     * 1-based inspiration page number; when it is 1, the next result replaces the list instead of
     * being appended to it.
     */
    private var mPage = 1

    // 经度
    private var myLon by Delegates.notNull<Double>()

    // 纬度
    private var myLat by Delegates.notNull<Double>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit, so touching it before this assignment throws.
        binding = FragmentEnjoyCircleBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering here lets RefreshRegisterApplyEvent receive events; onDestroyView
        // unregisters before the view goes away.
        EventBus.getDefault().register(this)
        // The refresh listeners use mEnjoyCircleAdapter only when they fire, so setting them up
        // before the adapter exists works as long as no refresh fires before the next line runs.
        initSmartRefresh()
        mEnjoyCircleAdapter = EnjoyCircleAdapter(requireContext())
        binding.recyclerView.adapter = mEnjoyCircleAdapter
        // The presenters are bound inside initData before any request is made, so their callbacks
        // reach this fragment.
        initData()
        initClick()
    }

    private fun initClick() {
        binding.conDetail.setOnClickListener {
            topActivityId?.let { id -> ActivityDetailActivity.startActivityDetailActivity(id) }
        }
        binding.imgMore1.setOnGlobalSingleClickListener {
            ActivityListActivity.startActivityListActivity()
        }
        binding.txMore.setOnGlobalSingleClickListener {
            ActivityListActivity.startActivityListActivity()
        }
    }

    private fun initSmartRefresh() {
        //下拉刷新
        binding.smartRefreshLayout.setOnRefreshListener {
            // Load-more may have been turned off when the last page arrived, so a refresh turns it
            // back on and restarts from page 1.
            binding.smartRefreshLayout.setEnableLoadMore(true)
            mEnjoyCircleAdapter.setHasMore(true)
            mPage = 1
            loadInspirationList()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // The page number goes up before the request, so the response for that page is
            // appended to the current list.
            mPage++
            loadInspirationList()
        }
    }

    private fun initData() {
        bannerPresenter.bindView(this)
        mGetActivityOnGoingPresenter.bindView(this)
        mGetInspirationListPresenter.bindView(this)
        mGetActivityUncomingPresenter.bindView(this)
        // Only this request is made here; the inspiration list is requested later from its success
        // callback, so the list always loads after the ongoing activities.
        mGetActivityOnGoingPresenter.getActivityOnGoing()
        // 经纬度
        val latitude = MMKV.defaultMMKV()?.getString("latitude", "39.9042") ?: ""
        val longitude = MMKV.defaultMMKV()?.getString("longitude", "116.4074") ?: ""
        // Delegates.notNull makes a read of myLat or myLon throw until these assignments run, so
        // the event handler depends on initData having run first. For example, a stored "31.23"
        // gives 31.23, while "abc" gives 39.9042.
        myLat = if (latitude.isNotEmpty()) (try {
            latitude.toDouble()
        } catch (e: NumberFormatException) {
            39.9042
        }) else 39.9042
        // An empty or unparsable longitude becomes 116.4074, so the upcoming-activity request still
        // gets a value.
        myLon = if (longitude.isNotEmpty()) (try {
            longitude.toDouble()
        } catch (e: NumberFormatException) {
            116.4074
        }) else 116.4074
        // The request is built with latitude first, then longitude.
        mGetActivityUncomingPresenter.getActivityUncoming(
            GetActivityUncomingRequest(
                myLat,
                myLon
            )
        )
    }

    override fun onFail(presenter: Any?, msg: String?, request: Any?) {
        super<BannerPresenter.BannerCallback>.onFail(presenter, msg, request)
    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {
        super<BannerPresenter.BannerCallback>.onRequestBegin(presenter, request)
    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {
        super<BannerPresenter.BannerCallback>.onRequestFinish(presenter, request)
    }

    override fun onGetActivityUncomingSuccess(data: BaseNewResponse<GetActivityUncomingResponse>) {
        // Both HTTP status constants count as success; any other code shows the server message as
        // a toast.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // The id is stored before the banner is built, so banner taps and card taps open this
            // activity.
            topActivityId = data.data.activityId
            // A null image list leaves the banner as it is; an empty list is ignored inside
            // loadBanner.
            data.data.activityPromotionalImages?.let {
                loadBanner(it)
            }
            initUnComingActivity(data.data)
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    private fun initUnComingActivity(data: GetActivityUncomingResponse) {
        binding.txActionName.text = data.activityName
        binding.txPrice.text = data.activityFee.toString() + "元/人"
        val location = data.activityLocation ?: ""
        // A location longer than three characters keeps only its first three plus "...", so
        // "abcdef" shows "abc...". When a distance is present, it is appended as a colored "
        // <distance>km".
        binding.txAddress.text = SpannableStringBuilder()
            .append(if (location.length > 3) "${location.take(3)}..." else location)
            .apply { if (data.distance != null) append(SpannableString(" ${data.distance}km").withColor(R.color.color_ff2a82e4)) }

        binding.txTime.text = data.activityStartTime
    }

    override fun onGetActivityOnGoingSuccess(data: BaseNewResponse<List<GetActivityOnGoingResponse>>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // A null list keeps whatever ongoing activities the adapter already holds.
            data.data?.let { mEnjoyCircleAdapter.mActivityGoing = it }
            //这里是小灵感请求列表
            loadInspirationList()
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    /**
     * Only the page number is set on the request; it uses the current mPage.
     */
    private fun loadInspirationList() {
        mGetInspirationListPresenter.getInspirationList(
            GetListByTopicIdRequest(
                page = mPage
            )
        )
    }

    override fun onGetInspirationListSuccess(data: BaseResultResponse<BasePageResponse<GetInspirationListResponse>>) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            // total is compared with current_page, so it is treated as the last page number: a
            // response with current_page 3 and total 3 turns off load-more.
            val totalPage = data.result.total
            //加载更多
            if (data.result.current_page == totalPage) {
                // 此时后面没有更多数据了
                binding.smartRefreshLayout.setEnableLoadMore(false)
                mEnjoyCircleAdapter.setHasMore(false)
            }
            data.result.data?.let {
                // Page 1 replaces the list, and later pages are appended. For example, 10 items
                // followed by a page-2 result of 10 items gives 20.
                mEnjoyCircleAdapter.mInspirationList =
                    if (mPage == 1) it else mEnjoyCircleAdapter.mInspirationList + it
                mEnjoyCircleAdapter.notifyDataSetChanged()
                // Logs the adapter position where the inspiration items start: itemCount minus one
                // minus the number of inspiration items.
                Log.d(TAG, "起始位置：" + (mEnjoyCircleAdapter.itemCount - 1 - mEnjoyCircleAdapter.mInspirationList.size))
            }
        } else {
            ToastUtils.showShort(data.msg)
        }
        // Both indicators are stopped whatever the result, so neither a refresh nor a load-more
        // spinner is left running after a response.
        binding.smartRefreshLayout.apply {
            finishRefresh()
            finishLoadMore()
        }
    }

    /**
     * Builds the dots, the page listener and a looping image adapter for the activity images; an
     * empty list changes nothing.
     */
    private fun loadBanner(activityPromotionalImages: List<String>) {
        if (activityPromotionalImages.isNotEmpty()) {
            addDotView(activityPromotionalImages.size)
            binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                override fun onPageSelected(position: Int) {
                    // Un-highlights the old dot before highlighting the new one; the cast expects
                    // every child of llcom to be an ImageView, which addDotView provides.
                    val oldDot = binding.llcom.getChildAt(currentSelect) as ImageView
                    setDotByState(oldDot, false)
                    currentSelect = position
                    val newDot = binding.llcom.getChildAt(currentSelect) as ImageView
                    setDotByState(newDot, true)
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
            // The carousel moves to the next page every 3000 ms.
            binding.banner.setLoopTime(3000)
            binding.banner.setAdapter(object : BannerImageAdapter<String>(activityPromotionalImages) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: String,
                    position: Int,
                    size: Int
                ) {
                    holder.imageView.setOnGlobalSingleClickListener {
                        // Each image opens the detail screen for the upcoming activity held in
                        // topActivityId.
                        ActivityDetailActivity.startActivityDetailActivity(topActivityId!!)
                    }
                    Glide.with(holder.itemView)
                        .load(data)
                        .into(holder.imageView)
                }
            })
        }
    }

    /**
     * Unlike the other callbacks, only HTTP_STATUS_OK counts as success here, and a failure shows
     * no message. Items with no media are dropped, and each remaining item shows its first media
     * entry.
     */
    override fun onBannerSuccess(data: BannerResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            if (data.page.list.isNotEmpty()) {
                val bannersWithMedia = ArrayList<BannerResponse.PageBean.ListBean>()
                for (listBean in data.page.list) {
                    if (listBean.media.isNotEmpty()) {
                        bannersWithMedia.add(listBean)
                    }
                }
                if (bannersWithMedia.isNotEmpty()) {
                    addDotView(bannersWithMedia.size)
                    binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
                        override fun onPageScrolled(
                            position: Int,
                            positionOffset: Float,
                            positionOffsetPixels: Int
                        ) {

                        }

                        override fun onPageSelected(position: Int) {
                            val oldDot = binding.llcom.getChildAt(currentSelect) as ImageView
                            setDotByState(oldDot, false)
                            currentSelect = position
                            val newDot = binding.llcom.getChildAt(currentSelect) as ImageView
                            setDotByState(newDot, true)
                        }

                        override fun onPageScrollStateChanged(state: Int) {
                        }
                    })
                    binding.banner.setLoopTime(3000)
                    binding.banner.setAdapter(object :
                        BannerImageAdapter<BannerResponse.PageBean.ListBean>(bannersWithMedia) {
                        override fun onBindView(
                            holder: BannerImageHolder,
                            data: BannerResponse.PageBean.ListBean,
                            position: Int,
                            size: Int
                        ) {
                            holder.imageView.setOnGlobalSingleClickListener {
                                // The tapped item is passed under "ListBean", along with a fixed
                                // title.
                                ActivityUtils.startActivity(
                                    bundleOf("ListBean" to data, "title" to "文章"),
                                    BannerDetailActivity::class.java
                                )
                            }
                            Glide.with(holder.itemView)
                                .load(data.media[0])
                                .into(holder.imageView)
                        }
                    })
                }
            }
        }
    }

    /**
     * Replaces all existing dots with one per page and highlights the first. For example, size 3
     * gives three dots with the dot at index 0 selected and currentSelect set to 0.
     */
    private fun addDotView(size: Int) {
        binding.llcom.removeAllViews()
        currentSelect = 0

        for (i in 0 until size) {
            val dotBinding = ViewDotBinding.inflate(layoutInflater)
            this@EnjoyCircleFragment.binding.llcom.addView(dotBinding.root)
            setDotByState(dotBinding.root, i == 0)
        }
    }

    /**
     * A selected dot becomes an 11×5 dp orange pill, and an unselected one a 5×5 dp gray dot; both
     * keep a 3 dp end margin. The cast expects LinearLayoutCompat layout params on the view.
     */
    private fun setDotByState(v: ImageView, state: Boolean = false) {
        if (state) {
            (v.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                width = MachineUtils.dpToPx(11)
                height = MachineUtils.dpToPx(5)
                marginEnd = MachineUtils.dpToPx(3)
            }.also {
                v.layoutParams = it
            }
            v.setImageResource(R.drawable.ico_shape_63)
            v.imageTintList =
                ColorStateList.valueOf(requireContext().getColor(R.color.color_ffff9840))
        } else {
            (v.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                this.width = MachineUtils.dpToPx(5)
                this.height = MachineUtils.dpToPx(5)
                this.marginEnd = MachineUtils.dpToPx(3)
            }.also {
                v.layoutParams = it
            }
            v.setImageResource(R.drawable.bg_circle_gray)
            v.imageTintList =
                ColorStateList.valueOf(requireContext().getColor(R.color.color_5E383838))
        }
    }

    /**
     * Runs on the main thread. It resets paging and clears both adapter lists, then asks again for
     * ongoing activities (whose success reloads page 1 of inspirations) and the upcoming activity,
     * using the coordinates saved in initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun RefreshRegisterApplyEvent(event: RegisterApplyEvent) {
        binding.smartRefreshLayout.setEnableLoadMore(true)
        mEnjoyCircleAdapter.setHasMore(true)
        mPage = 1
        mEnjoyCircleAdapter.mInspirationList = emptyList()
        mEnjoyCircleAdapter.mActivityGoing = emptyList()
        mGetActivityOnGoingPresenter.getActivityOnGoing()
        mGetActivityUncomingPresenter.getActivityUncoming(
            GetActivityUncomingRequest(
                myLat,
                myLon
            )
        )
    }

    /**
     * The banner presenter is unbound and EventBus is unregistered before super, so no event
     * reaches a view that has been torn down.
     */
    override fun onDestroyView() {
        bannerPresenter.unBindView()
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }
}
