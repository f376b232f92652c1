/*
 * Draws one Part per row as six slots: one holds a box and the other five hold the part's plates,
 * each drawn as a tinted bottom image, top image and logo, or as an animation. convert passes
 * through initPartUI and getPartUIs to setBottomColors. For each slot, setBottomColors first
 * resets it with setBoxUI, then acts on the plate's state: it tints through setPartColors or
 * setDrawableColor, plays a GIF with showCurrentState and fills the progress dots with
 * showUnitDots. Seven id arrays indexed by slot tie the views together, and getGroupIndex maps a
 * clicked view back to its slot.
 */
package com.syvonor.hearing.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.DrawableCompat

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.syvonor.commonlibrary.dialog.getEndDrawable
import com.syvonor.hearing.response.Part

import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ItemHearPracticeTierBinding
import uni.UNIBC9BF5E.databinding.ItemPedestalBottomDotBinding

class HearPracticeTierAdapter :
    BaseQuickAdapter<Part, BaseViewHolder>(R.layout.item_hear_practice_tier, null) {
    private val TAG = "HearPracticeTierAdapter"


    override fun convert(holder: BaseViewHolder, item: Part) {
        // Rows are recycled, so every slot is fully reset below rather than trusting the state the
        // layout was left in.
        val binding = ItemHearPracticeTierBinding.bind(holder.itemView)
        initPartUI(binding, item)
    }

    private fun initPartUI(binding: ItemHearPracticeTierBinding, item: Part) {
        binding.txPartName.text = "----" + item.name + "----"
        getPartUIs(binding, item)

    }

    private fun getPartUIs(binding: ItemHearPracticeTierBinding, item: Part) {
        setBottomColors(binding, item)
    }

    /**
     * Hides the animal image, dot row and box-top label first so nothing stays from the previous
     * Part, then shows either only the box (isPosition) or the bottom, top and logo
     * logoResIds[dataIndex]. For a plate slot dataIndex must lie in 0..4, since logoResIds holds
     * five drawables.
     */
    private fun setBoxUI(binding: ItemHearPracticeTierBinding, position: Int, dataIndex: Int, isPosition: Boolean) {
        Log.d(TAG, "setBottomColors: $dataIndex")
        binding.root.findViewById<View>(animalIds[position]).visibility = View.GONE
        binding.root.findViewById<View>(linearIds[position]).visibility = View.GONE
        binding.root.findViewById<View>(boxTopIds[position]).visibility = View.GONE



        //当前pop
        if (isPosition) {
            // INVISIBLE, unlike GONE, keeps these views' space in layout, so constraints tied to
            // them still hold.
            binding.root.findViewById<View>(logoIds[position]).visibility = View.INVISIBLE
            binding.root.findViewById<View>(bottomIds[position]).visibility = View.INVISIBLE
            binding.root.findViewById<View>(topIds[position]).visibility = View.INVISIBLE
            binding.root.findViewById<View>(boxIds[position]).visibility = View.VISIBLE

        } else {
            val iv = binding.root.findViewById<ImageView>(logoIds[position])
            iv.visibility = View.VISIBLE
            Log.d(TAG, "setBottomColors: isPosition=$isPosition $dataIndex")
            iv.setImageResource(logoResIds[dataIndex])
            binding.root.findViewById<View>(bottomIds[position]).visibility = View.VISIBLE
            binding.root.findViewById<View>(topIds[position]).visibility = View.VISIBLE
            binding.root.findViewById<View>(boxIds[position]).visibility = View.INVISIBLE
        }
    }

    /**
     * Finds the slot index by searching each id array in turn, e.g. R.id.imgTop3 gives 2; returns
     * -1 for an id in none of the seven groups, so callers must check for it.
     */
    fun getGroupIndex(@IdRes viewId: Int): Int {
        val ids = arrayOf(bottomIds, topIds, logoIds, boxIds, linearIds, animalIds, boxTopIds)
        for (group in ids) {
            val index = group.indexOf(viewId)
            if (index != -1) return index
        }
        return -1
    }


    /**
     * Entry k of every id array is a view in slot k, so all seven need six entries in the same
     * order.
     */
    val bottomIds =
        intArrayOf(
            R.id.imgBottom1,
            R.id.imgBottom2,
            R.id.imgBottom3,
            R.id.imgBottom4,
            R.id.imgBottom5,
            R.id.imgBottom6
        )

    /**
     * Indexed by plate, not slot; five entries match the five slots left beside the box.
     */
    private val logoResIds =
        intArrayOf(
            R.drawable.ico_hp_part_logo1,
            R.drawable.ico_hp_part_logo2,
            R.drawable.ico_hp_part_logo3,
            R.drawable.ico_hp_part_logo4,
            R.drawable.ico_hp_part_logo5,
        )

    private val topIds =
        intArrayOf(
            R.id.imgTop1,
            R.id.imgTop2,
            R.id.imgTop3,
            R.id.imgTop4,
            R.id.imgTop5,
            R.id.imgTop6
        )
    private val animalIds =
        intArrayOf(
            R.id.img1,
            R.id.img2,
            R.id.img3,
            R.id.img4,
            R.id.img5,
            R.id.img6
        )

    private val logoIds =
        intArrayOf(
            R.id.imgLogo1,
            R.id.imgLogo2,
            R.id.imgLogo3,
            R.id.imgLogo4,
            R.id.imgLogo5,
            R.id.imgLogo6
        )
    private val boxTopIds =
        intArrayOf(
            R.id.txBoxTop1,
            R.id.txBoxTop2,
            R.id.txBoxTop3,
            R.id.txBoxTop4,
            R.id.txBoxTop5,
            R.id.txBoxTop6
        )
    private val boxIds =
        intArrayOf(
           R.id.imgBox1,
            R.id.imgBox2,
            R.id.imgBox3,
            R.id.imgBox4,
            R.id.imgBox5,
            R.id.imgBox6
        )
    private val linearIds =
        intArrayOf(
             R.id.bottomLinear1,
            R.id.bottomLinear2,
            R.id.bottomLinear3,
            R.id.bottomLinear4,
            R.id.bottomLinear5,
            R.id.bottomLinear6
        )

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block
     * depends on the id arrays above being set first; moved above them it would spread null
     * arrays.
     */
    init {
        addChildClickViewIds(*bottomIds)
        addChildClickViewIds(*topIds)
        addChildClickViewIds(*logoIds)
        addChildClickViewIds(*boxIds)
        addChildClickViewIds(*linearIds)
        addChildClickViewIds(*animalIds)
        addChildClickViewIds(*boxTopIds)
    }

    /**
     * Color resource ids: first tints the top image, second the bottom image and, from index 1 up,
     * the logo; setPartColors only picks indices 1..7.
     */
    private val bottomColors = listOf<Pair<Int, Int>>(
        Pair(R.color.color_FFD6D6D6, R.color.color_FFEBEBEB),//灰色 没学 当前未上pop
        Pair(R.color.color_FFBDFFE8, R.color.color_FF89F0C6),//#74F2A5 绿色
        Pair(R.color.color_FFFFE9BF, R.color.color_FFFFDC69),//#FFC559 黄
        Pair(R.color.color_FFC7F9FF, R.color.color_FF84E2EE),//#59E0F7 青色
        Pair(R.color.color_FF87EDC3, R.color.color_FF43CF7C),//# 93D9BC 新绿



        Pair(R.color.color_FFDFD1FF, R.color.color_FFBDA1FF),//#AF8CFF 紫
        Pair(R.color.color_FFFFD1E7, R.color.color_FFFF85BE),//#FF73B4 粉
        Pair(R.color.color_FFFCE6B6, R.color.color_FFFFAA3B),//#FF9840 橙
    )

    private fun setBottomColors(
        binding: ItemHearPracticeTierBinding,
        item: Part
    ) {
        val rootView = binding.root
        val count = 6
        for (i in 0 until count) {
            val isPosition = i == item.position
            // Slots after the box shift back one so plates fill the other slots in order: with
            // position 2, slots 0,1,3,4,5 get plates 0,1,2,3,4 and the box slot's value 1 goes
            // unused.
            val animalIndex = if (i < item.position) i else i - 1
            setBoxUI(binding, i, animalIndex, isPosition)


            if (isPosition) {
                val iv = binding.root.findViewById<ImageView>(boxIds[i])
                // Closed box: ic_hp_box2 plus its label once currPlate has passed the box slot or
                // the part state is 2, e.g. position 2 with currPlate 3; otherwise ic_hp_box1.
                if (item.isOpen) {
                    iv.setImageResource(R.drawable.ic_hp_box3)
                } else {
                    if ((item.currPlate > item.position || item.state == 2)) {
                        binding.root.findViewById<View>(boxTopIds[i]).visibility = View.VISIBLE
                        iv.setImageResource(R.drawable.ic_hp_box2)
                    } else {
                        iv.setImageResource(R.drawable.ic_hp_box1)
                    }
                }
            }
            if (isPosition) continue
            // A slot with no matching plate keeps only what setBoxUI set.
            if (animalIndex < 0 || animalIndex >= item.plates.size) continue
            val plate = item.plates[animalIndex]
            when (plate.state) {
                0 -> {
                    setDrawableColor(rootView, bottomIds[i], topIds[i], logoIds[i], 0, logoResIds[animalIndex])
                    if (i == 0 && item.state == 0) {
                        // 第一部分未开始时显示预览图
                        rootView.findViewById<View>(logoIds[i]).visibility = View.GONE
                        val img = rootView.findViewById<ImageView>(animalIds[i])
                        img.visibility = View.VISIBLE
                        Glide.with(img.context).load(item.filePreviewImgUrl).into(img)
                    }
                }

                1 -> {
                    setPartColors(item, rootView, bottomIds[i], topIds[i], logoIds[i], logoResIds[animalIndex])
                    showCurrentState(rootView, i, item)
                    // Counts come from the plate index animalIndex, views from the slot index i.
                    showUnitDots(item, animalIndex, rootView, i)
                }

                2 -> {
                    setPartColors(item,rootView, bottomIds[i], topIds[i], logoIds[i], logoResIds[animalIndex])

                    // For a finished part, the last plate slot keeps showing the animation.
                    if (i == (if (item.position == count - 1) count - 2 else count - 1) && item.state == 2) {
                        showCurrentState(rootView, i, item)
                    }
                }
            }
        }
    }

    /**
     * Clears the row first because it may be recycled, then inflates one dot per unit of totalNum,
     * tinting the first learnNum with item.themeColor, e.g. 5 and 2 give two theme dots and three
     * grey. totalNum 0 leaves the row visible but empty; themeColor must parse with
     * Color.parseColor or it throws IllegalArgumentException.
     */
    private fun showUnitDots(
        item:Part,
        dataIndex: Int,
        rootView: ConstraintLayout,
        position: Int,
    ) {
        val totalNum = item.plates[dataIndex].totalNum
        val learnedNum = item.plates[dataIndex].learnNum
        val linearlayout: LinearLayoutCompat = rootView.findViewById(linearIds[position])
        linearlayout.visibility = View.VISIBLE
        linearlayout.removeAllViews()
        for (j in 1..totalNum) {
            val dotView = ItemPedestalBottomDotBinding.inflate(
                LayoutInflater.from(linearlayout.context), linearlayout, false
            )
            val color = if (j <= learnedNum) item.themeColor else "#FFE0E0E0"
            dotView.root.imageTintList = ColorStateList.valueOf(Color.parseColor(color))
            linearlayout.addView(dotView.root)
        }
    }

    /**
     * Replaces the slot's logo with its animal view; every slot calling this loads the same
     * item.listeningFileUrl.
     */
    private fun showCurrentState(
        rootView: ConstraintLayout,
        position: Int,
        item: Part
    ) {
        val animalImage = rootView.findViewById<ImageView>(animalIds[position])
        rootView.findViewById<View>(logoIds[position]).visibility = View.GONE

        val currentUrl = item.listeningFileUrl
        playCurrentAnimal(currentUrl, animalImage)
    }

    private fun playCurrentAnimal(currentUrl: String, animalImage: ImageView) {
        animalImage.visibility = View.VISIBLE
        Glide.with(context).asGif().load(currentUrl).into(animalImage)
    }

    /**
     * Picks a bottomColors index by exact, case-sensitive match, so any other string, lowercase
     * "#74f2a5" included, falls back to 1; index 0, the grey, is never chosen here.
     */
    private fun setPartColors(
        item: Part,
        rootView: ConstraintLayout,
        resourceBottomId: Int,
        resourceTopId: Int,
        resourceLogoId: Int,
        logoResId: Int
    ) {
        val colorHex = item.themeColor
        // 切换颜色
        val colorId = when (colorHex) {
            "#74F2A5" -> 1
            "#FFC559" -> 2
            "#59E0F7" -> 3
            "#93D9BC" -> 4
            "#AF8CFF" -> 5
            "#FF73B4" -> 6
            "#FF9840" -> 7
            else -> 1
        }
        setDrawableColor(rootView, resourceBottomId, resourceTopId, resourceLogoId, colorId, logoResId)

    }

    /**
     * Each call replaces the slot's three drawables outright through getEndDrawable, passing a
     * color resource as endTint; the logo takes a fixed grey resource for colorId 0 and the pair's
     * second color otherwise.
     */
    private fun setDrawableColor(
        rootView: ConstraintLayout,
        resourceBottomId: Int,
        resourceTopId: Int,
        resourceLogoId: Int,
        colorId: Int,
        logoResId: Int
    ) {
        // 切换部分的底座颜色
        rootView.findViewById<ImageView>(resourceBottomId).apply {
            setImageDrawable(this.context.getEndDrawable(R.drawable.ico_hp_part_base3, endTint = bottomColors[colorId].second))
        }
        // 切换部分的上层包边颜色
        rootView.findViewById<ImageView>(resourceTopId).apply {
            setImageDrawable(this.context.getEndDrawable(R.drawable.ico_hp_part_base2, endTint = bottomColors[colorId].first))
        }
        // 切换部分的角色图标颜色
        val logoColorId = if (colorId == 0) R.color.color_FFB5B5B5 else bottomColors[colorId].second
        // 切换吧唧的背景颜色
        rootView.findViewById<ImageView>(resourceLogoId).apply {
            setImageDrawable(this.context.getEndDrawable(logoResId, endTint = logoColorId))
        }
    }


    fun setImageTint(imageView: ImageView, @ColorInt color: Int) {
        // mutate() gives this view its own drawable state so the tint does not reach other views
        // sharing the resource; with no drawable nothing happens.
        imageView.drawable?.mutate()?.let { drawable ->
            DrawableCompat.setTint(drawable, color)
            imageView.setImageDrawable(drawable)
        }
    }
}
