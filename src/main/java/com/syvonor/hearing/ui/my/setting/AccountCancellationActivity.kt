/*
 * Lets the user pick one reason for closing the account from a fixed list and confirm it. onCreate
 * inflates the binding first, then sets up the top bar, the list and the confirm listener, because
 * each later step reaches its views through binding. The adapter keeps its own copy of the
 * selected index for drawing check marks. It reports each tap back, and that callback is the only
 * thing that keeps the activity's selectedPosition in step with the adapter's. Confirming shows
 * the chosen reason in a toast.
 */
package com.syvonor.hearing.ui.my.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvonor.hearing.base.BaseActivity
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityApplyCancelAccountBinding

class AccountCancellationActivity : BaseActivity() {
    private lateinit var binding: ActivityApplyCancelAccountBinding
    private val reasons = listOf(
        "有多个账号",
        "重新注册新账号",
        "很少使用听友，不想用了",
        "推荐的内容不喜欢",
        "广告太多",
        "其他原因"
    )
    /**
     * Index into reasons that starts at 0, so the first reason counts as chosen before any tap and
     * reasons[selectedPosition] in the confirm listener stays in range.
     */
    private var selectedPosition = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityApplyCancelAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTopBar()
        setupRecyclerView()
        setupListeners()
    }
    private fun initTopBar(){
        binding.topbar.addLeftImageButton(R.mipmap.ic_back, R.id.bar_left).setOnClickListener { finish() }
        binding.topbar.setTitle("注销申请")
    }
    private fun setupRecyclerView() {
        binding.rvReason.layoutManager = LinearLayoutManager(this)
        // The adapter gets the current index as its starting selection; the lambda runs on every
        // row tap with the tapped index and enables the confirm button.
        binding.rvReason.adapter = ReasonAdapter(reasons, selectedPosition) {
            selectedPosition = it
            binding.btnConfirm.isEnabled = true
        }
    }

    private fun setupListeners() {
        binding.btnConfirm.setOnClickListener {
            showConfirmationDialog(reasons[selectedPosition])
        }
    }

    private fun showConfirmationDialog(reason: String) {
        Toast.makeText(this, "选择的注销原因: $reason", Toast.LENGTH_SHORT).show()
    }

    private fun performCancellation(reason: String) {
        Toast.makeText(this, "账号注销请求已提交", Toast.LENGTH_SHORT).show()
    }

    class ReasonAdapter(
        private val items: List<String>,
        private var selectedPosition: Int,
        private val onItemClick: (Int) -> Unit
    ) : RecyclerView.Adapter<ReasonAdapter.ViewHolder>() {

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvReason: TextView = itemView.findViewById(R.id.tvReason)
            val imgSelect: ImageView = itemView.findViewById(R.id.img_select)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_cancel_reason, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.tvReason.text = item
            // INVISIBLE rather than GONE keeps the check mark's space in the layout, so the row
            // contents don't move when the selection changes.
            holder.imgSelect.visibility = if (position == selectedPosition) View.VISIBLE else View.INVISIBLE

            holder.itemView.setOnClickListener {
                // Redraw both the previously selected row and the newly selected one
                val previousPosition = selectedPosition
                selectedPosition = position
                // Only the two affected rows are redrawn; for example, moving from row 0 to row 3
                // rebinds rows 0 and 3, and tapping the already selected row just rebinds that one
                // row twice.
                notifyItemChanged(previousPosition)
                notifyItemChanged(position)
                onItemClick(position)
            }
        }

        override fun getItemCount(): Int = items.size
    }
}
