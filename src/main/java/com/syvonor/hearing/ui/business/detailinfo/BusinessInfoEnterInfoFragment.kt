/*
 * Displays the enterprise details of an entry application. initView marks the five required field
 * labels. initData reads the cached "ApplyInfo" JSON from MMKV, parses it with Gson and, when the
 * result holds an id, asks GetEntryApplyInfoPresenter for the full record.
 * onGetEntryApplyInfoSuccess copies each non-null value into its field, loads the license image
 * with Glide and restyles the outline of each filled field. The presenter lasts only as long as
 * the view: it is bound in initData, then unbound and cleared in onDestroyView.
 */
package com.syvonor.hearing.ui.business.detailinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.syvonor.commonlibrary.dialog.updateStrokeColor
import com.syvonor.hearing.base.BaseFragment
import com.syvonor.hearing.presenter.GetEntryApplyInfoPresenter
import com.syvonor.hearing.request.BaseRequest
import com.syvonor.hearing.response.ApplyInfoResponse
import com.syvonor.hearing.response.GetEntryApplyInfoResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.TextViewUtil
import com.tencent.mmkv.MMKV
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.FragmentBusinessInfoEnterBinding

/**
 * @ClassName ：BusinessInfoEnterInfoFragment
 * @Description ： 企业信息
 */
class BusinessInfoEnterInfoFragment : BaseFragment(), GetEntryApplyInfoPresenter.Callback {

    private lateinit var binding: FragmentBusinessInfoEnterBinding

    private var mGetEntryApplyInfoPresenter: GetEntryApplyInfoPresenter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBusinessInfoEnterBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The labels are set before the request for data is sent.
        initView()
        initData()
    }

    private fun initView() {
        // Each label is its string resource with "*" in front, for example "*" plus the store name
        // string, passed to TextViewUtil.setTextViewFirstRed.
        TextViewUtil.setTextViewFirstRed(
            binding.layStoreName.tvName,
            "*${getString(R.string.store_name)}"
        )
        TextViewUtil.setTextViewFirstRed(
            binding.layStorePlace.tvName,
            "*${getString(R.string.business_place)}"
        )
        TextViewUtil.setTextViewFirstRed(
            binding.layStoreBuildDate.tvName,
            "*${getString(R.string.build_date)}"
        )
        TextViewUtil.setTextViewFirstRed(
            binding.layStoreCreditCode.tvName,
            "*${getString(R.string.unified_social_credit_identifier)}"
        )
        TextViewUtil.setTextViewFirstRed(
            binding.layStoreLicenseValidity.tvName,
            "*${getString(R.string.validity_license)}"
        )
    }


    private fun initData() {
        // A presenter is created only when none exists. Because onDestroyView clears it, a view
        // recreated from the back stack gets a fresh presenter bound to this fragment.
        if (mGetEntryApplyInfoPresenter == null) {
            mGetEntryApplyInfoPresenter = GetEntryApplyInfoPresenter()
            mGetEntryApplyInfoPresenter?.bindView(this)
        }
        // Nothing is requested if the "ApplyInfo" key is absent or the parsed response has no data
        // or no id. In that case the fields keep their layout defaults.
        val data = MMKV.defaultMMKV().getString("ApplyInfo", null)
        if (data != null) {
            // The TypeToken tells Gson to build an ApplyInfoResponse. The safe calls on the next
            // line cover a parse result or data that is null.
            val type = object : TypeToken<ApplyInfoResponse>() {}.type
            val dataBean = Gson().fromJson<ApplyInfoResponse>(data, type)
            val id = dataBean?.data?.id
            if (id != null) {
                // The numeric id is sent in its string form, so an id of 42 becomes
                // BaseRequest("42").
                mGetEntryApplyInfoPresenter?.getEntryApplyInfo(
                    BaseRequest(id.toString())
                )
            }
        }
    }

    override fun onFail(presenter: Any?, msg: String?, request: Any?) {

    }

    override fun onRequestBegin(presenter: Any?, request: Any?) {

    }

    override fun onRequestFinish(presenter: Any?, request: Any?) {

    }

    override fun onGetEntryApplyInfoSuccess(data: GetEntryApplyInfoResponse) {
        // As in the certificate list, either of two HttpStatus codes means success. Otherwise the
        // server message is toasted and no field is touched.
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode() || data.code == HttpStatus.HTTP_STATUS_200.getCode()) {
            if (data.data != null) {
                // Each value is handled on its own. A null value leaves its field empty and its
                // outline unchanged, so a partial record fills only the fields it has.
                if (data.data?.businessLicenseImage != null) {
                    Glide.with(this).load(data.data?.businessLicenseImage)
                        .into(binding.imgPhoto)
                }
                if (data.data?.storeName != null) {
                    binding.layStoreName.edContent.setText(data.data?.storeName)
                    // Passes the field's container, the color_ffb570 color, the normal_1dp
                    // dimension and a transparent color to updateStrokeColor. Only fields that
                    // received a value get this call.
                    updateStrokeColor(
                        binding.layStoreName.llName,
                        R.color.color_ffb570,
                        cn.garnotia.commonsize.R.dimen.normal_1dp,
                        cn.ralvefen.commonlibrary.R.color.transparent
                    )
                }
                if (data.data?.businessPlace != null) {
                    binding.layStorePlace.edContent.setText(data.data?.businessPlace)
                    updateStrokeColor(
                        binding.layStorePlace.llName,
                        R.color.color_ffb570,
                        cn.garnotia.commonsize.R.dimen.normal_1dp,
                        cn.ralvefen.commonlibrary.R.color.transparent
                    )
                }
                if (data.data?.buildDate != null) {
                    binding.layStoreBuildDate.edContent.setText(data.data?.buildDate)
                    updateStrokeColor(
                        binding.layStoreBuildDate.llName,
                        R.color.color_ffb570,
                        cn.garnotia.commonsize.R.dimen.normal_1dp,
                        cn.ralvefen.commonlibrary.R.color.transparent
                    )
                }
                if (data.data?.unifiedSocialCreditCode != null) {
                    binding.layStoreCreditCode.edContent.setText(data.data?.unifiedSocialCreditCode)
                    updateStrokeColor(
                        binding.layStoreCreditCode.llName,
                        R.color.color_ffb570,
                        cn.garnotia.commonsize.R.dimen.normal_1dp,
                        cn.ralvefen.commonlibrary.R.color.transparent
                    )
                }
                // The end date is used only when a start date exists. Start S with end E shows "S
                // 至 E", start S alone shows "S", and an end with no start leaves the field blank.
                if (data.data?.licenseValidityPeriodStart != null) {
                    var time = data.data?.licenseValidityPeriodStart
                    if (data.data?.licenseValidityPeriodEnd != null) {
                        time = time + " 至 " + data.data?.licenseValidityPeriodEnd
                    }
                    binding.layStoreLicenseValidity.edContent.setText(time)
                    updateStrokeColor(
                        binding.layStoreLicenseValidity.llName,
                        R.color.color_ffb570,
                        cn.garnotia.commonsize.R.dimen.normal_1dp,
                        cn.ralvefen.commonlibrary.R.color.transparent
                    )
                }
            }
        } else {
            ToastUtils.showShort(data.msg)
        }
    }

    override fun onDestroyView() {
        // Unbinding and nulling happen here rather than in onDestroy because the callbacks write
        // into binding views, which belong to this view's lifetime.
        mGetEntryApplyInfoPresenter?.unBindView()
        mGetEntryApplyInfoPresenter = null
        super.onDestroyView()
    }

}
