/*
 * Callback set for taps on one SoulEntity row; each method receives the item and its position.
 */
package com.syvonor.hearing.clicklistener

import com.syvonor.hearing.bean.SoulEntity

interface PostItemClickListener {
    fun onItemClick(item: SoulEntity, position: Int)
    fun onLikeClick(item: SoulEntity, position: Int)
    fun onCollectClick(item: SoulEntity, position: Int)
    fun onCommentClick(item: SoulEntity, position: Int)
    fun onMoreClick(item: SoulEntity, position: Int)
}
