/*
 * Collects a reason for deleting the account and submits the request. A fixed list of reasons is
 * shown through the nested ReasonAdapter. The adapter keeps its own selected index and reports
 * taps back, so the activity's selectedPosition stays in step. Confirm opens a dialog, and only a
 * positive answer sends the reason as JSON through CancelAccountPresenter. When the reply carries
 * the OK code, the user info is cleared and a dialog is shown that cannot be dismissed. Its button
 * clears the user info again, blanks the TOKEN entry in MMKV, and closes the screen.
 */
package com.syvonor.hearing.ui.my.setting

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.hearing.adapter.CancelReasonAdapter
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.presenter.CancelAccountPresenter
import com.syvonor.hearing.response.baseresponse.BaseResponse
import com.syvonor.hearing.util.HttpStatus
import com.syvonor.hearing.util.JsonUtils
import com.syvonor.hearing.util.UserInfoManager
import com.tencent.mmkv.MMKV
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityApplyCancelAccountBinding
import uni.UNIBC9BF5E.databinding.DialogCancelAccountBinding

class CancelAccountApplyActivity : BaseActivity(), CancelAccountPresenter.Callback {

    private lateinit var binding: ActivityApplyCancelAccountBinding
    private lateinit var adapter: CancelReasonAdapter
    private val presenter = CancelAccountPresenter()

    private val reasons = listOf(
        "有多个账号",
        "重新注册新账号",
        "很少使用听友，不想用了",
        "推荐的内容不喜欢",
        "广告太多",
        "其他原因"
    )

    /**
     * This starts at 0, so the first reason is already selected and is sent if the user confirms
     * without tapping. Both the activity and the adapter start from this value.
     */
    private var selectedPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityApplyCancelAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter.bindView(this)
        initTopBar()
        setupRecyclerView()
        setupListeners()
    }

    private fun setupRecyclerView() {
        binding.rvReason.layoutManager = LinearLayoutManager(this)
        // The adapter receives the index by value and tracks selection itself. This callback
        // copies each tap back into selectedPosition and enables the confirm button.
        binding.rvReason.adapter = ReasonAdapter(reasons, selectedPosition) { position ->
            selectedPosition = position
            binding.btnConfirm.isEnabled = true
        }
    }

    private fun setupListeners() {
        binding.btnConfirm.setOnClickListener {
            // The index only ever comes from adapter positions, so it is always within reasons.
            showConfirmDialog(reasons[selectedPosition])
        }
    }

    private fun showConfirmDialog(reason: String) {
        // Sends the chosen reason as the JSON field logoutReason. The request goes out
        // only after the user confirms in the dialog.
        android.app.AlertDialog.Builder(this)
            .setMessage("确定要注销账号吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                val jsonBody = JsonUtils.generateJsonContentTypeRequestBody(JsonUtils.toJson("logoutReason", reason))
                // The server reply comes back through onSuccess.
                presenter.cancelAccount(jsonBody)
            }
            .show()
    }

    private fun initTopBar() {
        binding.topbar.addLeftImageButton(R.mipmap.ic_back, R.id.bar_left).setOnClickListener {
            finish()
        }
        binding.topbar.setTitle("注销申请")
    }

    override fun onSuccess(data: BaseResponse) {
        if (data.code == HttpStatus.HTTP_STATUS_OK.getCode()) {
            ToastUtils.showShort("账号注销申请已提交")
            // User info is cleared as soon as the server accepts the request, before the dialog
            // appears.
            UserInfoManager.clearUserInfo()
            showCancelSuccessDialog()
        } else {
            data.msg?.let { ToastUtils.showShort(it) }
        }
    }

    private fun showCancelSuccessDialog() {
        val dialog = android.app.Dialog(this)
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(Color.TRANSPARENT))
        // The dialog is 80% of the screen width. For example, a 1080 px wide screen gives (1080 ×
        // 0.8).toInt() = 864 px.
        dialog.window?.setLayout((resources.displayMetrics.widthPixels * 0.8).toInt(), android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window?.setGravity(android.view.Gravity.CENTER)

        val binding = DialogCancelAccountBinding.inflate(LayoutInflater.from(dialog.context))
        dialog.setContentView(binding.root)

        binding.btnSure.setOnClickListener {
            dialog.dismiss()
            UserInfoManager.clearUserInfo()
            // The token key in the default MMKV instance is overwritten with an empty string
            // rather than removed.
            MMKV.defaultMMKV().putString("TOKEN","")
            finish()
        }

        // Back presses and outside taps are both blocked, so btnSure is the only way out, and that
        // path always runs the cleanup.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unBindView()
    }

    /**
     * This is a single-choice list. It holds the current selection and redraws only the rows whose
     * state changes.
     */
    class ReasonAdapter(
        private val items: List<String>,
        private var selectedPosition: Int,
        private val onItemClick: (Int) -> Unit
    ) : RecyclerView.Adapter<ReasonAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cancel_reason, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.tvReason.text = item

            // The row's selected flag, not its text, marks the chosen reason.
            holder.imgSelect.isSelected = position == selectedPosition

            holder.itemView.setOnClickListener {
                // Notifying both the old and the new position clears the previous mark. For
                // example, with 0 selected, tapping row 3 rebinds rows 0 and 3. Tapping the row
                // that is already selected notifies it twice and still fires onItemClick.
                val previousPosition = selectedPosition
                selectedPosition = position
                notifyItemChanged(previousPosition)
                notifyItemChanged(selectedPosition)
                onItemClick(position)
            }
        }

        override fun getItemCount(): Int = items.size

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvReason: TextView = itemView.findViewById(R.id.tvReason)
            val imgSelect: ImageView = itemView.findViewById(R.id.img_select)
        }
    }
}
