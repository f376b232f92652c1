/*
 * Marks the first match of keyWord in each article title in colour, then fills the row's text and
 * image.
 */
package com.syvonor.hearing.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.bumptech.glide.Glide
import com.syvonor.hearing.response.SearchResponse
import uni.UNIBC9BF5E.R

/**
 * Articles found by a search: title with the searched keyword marked, text and picture.
 */
class DetailArticlesAdapter(context: Context) :
    DetailMoreAdapter<SearchResponse.DataBean.ArticlesBean>(context) {

    var keyWord: String = ""
        /**
         * The setter is renamed on the JVM so it does not clash with the explicit setKeyWord
         * below.
         */
        @JvmName("assignKeyWord") set

    fun setKeyWord(keyWord: String) {
        this.keyWord = keyWord
    }

    override fun getRowLayoutId(): Int = R.layout.item_detail_articles

    override fun bindRow(holder: CommonHolder, item: SearchResponse.DataBean.ArticlesBean) {
        val title = item.title.orEmpty()
        val marked = SpannableString(title)
        // An empty keyword would match at index 0 and give a zero-length span, so it is skipped.
        // Matching is case-sensitive and marks only the first hit; for example, "aid" in "hearing
        // aids" colours indices 8 to 11.
        val start = if (keyWord.isEmpty()) -1 else title.indexOf(keyWord)
        if (start >= 0) {
            marked.setSpan(
                ForegroundColorSpan(context.getColor(R.color.color_ffff9840)),
                start, start + keyWord.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        holder.getText(R.id.name).text = marked
        holder.getText(R.id.content).text = item.content
        val iv = holder.getImage(R.id.iv)
        val image = item.imgUrl
        iv.visibility = if (image.isNullOrEmpty()) View.GONE else View.VISIBLE
        Glide.with(context).load(image).into(iv)
    }
}
