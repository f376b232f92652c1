/*
 * Inflates item_tag for each string in tags and puts that string into the item_tag TextView.
 */
package com.syvonor.hearing.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import uni.UNIBC9BF5E.R

class TagAdapter(private val context: Context, private val tags: List<String>) : RecyclerView.Adapter<TagAdapter.TagViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        // Inflates with the constructor's context and without attaching, since RecyclerView adds
        // the view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_tag, parent, false)
        return TagViewHolder(view)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.text.text = tags[position]
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    inner class TagViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once per holder, so each bind only sets the text.
         */
        val text: TextView = view.findViewById(R.id.item_tag)
    }

}
