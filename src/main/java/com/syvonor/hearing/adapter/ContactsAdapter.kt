/*
 * A ListAdapter whose diff treats two entries as the same only when they are equal, so a changed
 * entry counts as a removal plus an insertion rather than an update. The view type picks a header
 * or a city holder, and a tap on a city row ends the activity with a result.
 */
package com.syvonor.hearing.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.bean.Contact
import com.syvonor.hearing.response.HistoryAndLocationBean
import uni.UNIBC9BF5E.databinding.ItemStickAlphabetContentBinding
import uni.UNIBC9BF5E.databinding.ItemStickAlphabetHeaderBinding

/**
 * The A-Z city list of LocationActivity: a Char is a letter header (view type 0, the type
 * StickyHeaderDecoration pins), a Contact a city. Tapping a city returns it to the caller as
 * "result_key", like a tap on a hot city.
 */
class ContactsAdapter(private val activity: Activity) :
    ListAdapter<Any, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }) {

    class HeaderHolder(val binding: ItemStickAlphabetHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    class ContactHolder(val binding: ItemStickAlphabetContentBinding) :
        RecyclerView.ViewHolder(binding.root)

    // Any entry that is not a Char gets type 1, and with it the city layout.
    override fun getItemViewType(position: Int): Int = if (getItem(position) is Char) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            HeaderHolder(ItemStickAlphabetHeaderBinding.inflate(inflater, parent, false))
        } else {
            ContactHolder(ItemStickAlphabetContentBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is HeaderHolder) {
            holder.binding.headerText.text = item.toString()
        } else if (holder is ContactHolder && item is Contact) {
            holder.binding.itemText.text = item.name
            holder.itemView.setOnGlobalSingleClickListener {
                // Only the name and center are copied into the returned bean; its other fields
                // stay at their defaults.
                val bean = HistoryAndLocationBean()
                bean.name = item.name
                bean.center = item.center
                // The result is set before finish, so it is delivered to the caller when the
                // activity closes.
                activity.setResult(Activity.RESULT_OK, Intent().putExtra("result_key", bean))
                activity.finish()
            }
        }
    }
}
