/*
 * Runs an editable questionnaire list of a nickname field, single-choice groups and one
 * multi-choice group, with each item's layout chosen by its bean class. Binding builds option
 * buttons inside a group when the group is new or its option list has changed; after that it only
 * refreshes their checked state. The user's edits are written straight back into the beans.
 * getCurrentGetHearingSyncListResponse then reads those beans at fixed positions and maps them
 * into a GetHearingSyncListResponse, so the list must keep that fixed order.
 */
package com.syvonor.hearing.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import androidx.core.view.get
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.textfield.TextInputEditText
import com.syvonor.hearing.base.BaseRecyclerAdapter
import com.syvonor.hearing.bean.ProfressionalTestInfoEditBean
import com.syvonor.hearing.bean.ProfressionalTestInfoEditBean.CheckboxItem
import com.syvonor.hearing.bean.ProfressionalTestInfoEditBean.NickItem
import com.syvonor.hearing.bean.ProfressionalTestInfoEditBean.RadioItem
import com.syvonor.hearing.response.GetHearingSyncListResponse
import com.syvonor.hearing.util.getAgeStyleId
import com.syvonor.hearing.util.getBetterEarId
import com.syvonor.hearing.util.getHearingLossCauseId
import com.syvonor.hearing.util.getHearingReduceTimeId
import com.syvonor.hearing.util.getSexId
import com.syvonor.hearing.util.getSymptomsID
import com.syvonor.hearing.util.getYesOrNoId
import com.syvonor.hearing.util.MachineUtils
import com.syvonor.hearing.util.text.withSize
import uni.UNIBC9BF5E.R

class ProfressionalTestInfoEditAdapter(private val mContext: Context):BaseRecyclerAdapter<ProfressionalTestInfoEditBean>() {

    /**
     * The view type comes only from the bean class: RadioItem gives 0, NickItem gives 1, and any
     * other bean gives 2, which onBindViewHolder then casts to CheckboxItem.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is RadioItem -> 0
            is NickItem -> 1
            else -> 2
        }
    }

    /**
     * Unknown view types fall back to the checkbox layout, the same as type 2.
     */
    override fun getItemLayoutId(viewType: Int): Int {
        return when (viewType) {
            0 -> R.layout.item_info_record_edit_radio_group
            1 -> R.layout.item_info_record_edit_nick
            2 -> R.layout.item_info_record_edit_checkbox
            else -> R.layout.item_info_record_edit_checkbox
        }
    }

    /**
     * Reads beans by fixed position, so the list needs at least ten items in this order: a
     * NickItem at 0, a CheckboxItem at 7 and RadioItems at the other positions. Any other type at
     * one of these positions throws ClassCastException.
     */
    fun getCurrentGetHearingSyncListResponse(): GetHearingSyncListResponse {
        val nickBean = getItem(0) as NickItem
        val sexsBean = getItem(1) as RadioItem
        val ageStyleBean = getItem(2) as RadioItem
        val recentHearingBean = getItem(3) as RadioItem
        val hearingLossBean = getItem(4) as RadioItem
        val suddenIncreaseTimeBean = getItem(5) as RadioItem
        val hearingLossDietBean = getItem(6) as RadioItem
        val symptomsBean = getItem(7) as CheckboxItem
        val bestEarBean = getItem(8) as RadioItem
        val diseasesOrChildbirthBean = getItem(9) as RadioItem
        // Single-choice beans hold the checked option's text, which the get…Id helpers convert.
        // The symptoms set is joined with commas in iteration order, so 2 then 5 gives "2,5" and
        // an empty set gives an empty string.
        return GetHearingSyncListResponse(
            nickName = nickBean.nick,
            sex = getSexId(sexsBean.selectedIndex),
            ageGroup = getAgeStyleId(ageStyleBean.selectedIndex),
            isIll = getYesOrNoId(recentHearingBean.selectedIndex),
            isInNoisy = getYesOrNoId(hearingLossBean.selectedIndex),
            hearingReduceTime =getHearingReduceTimeId(suddenIncreaseTimeBean.selectedIndex),
            hearingLossCause = getHearingLossCauseId(hearingLossDietBean.selectedIndex),
            symptoms = symptomsBean.selectedIndices.joinToString(","),
            betterEar = getBetterEarId(bestEarBean.selectedIndex),
            isTinnitus = getYesOrNoId(diseasesOrChildbirthBean.selectedIndex)
        )
    }

    /**
     * Dispatches on the same view type as getItemViewType, so each cast matches the bean class
     * that chose the layout.
     */
    override fun onBindViewHolder(
        holder: CommonHolder,
        position: Int
    ) {
        val item = getItem(position)
        when (getItemViewType(position)) {
            0 -> bindRadioView(holder, item as RadioItem, position)
            1 -> bindNickView(holder, item as NickItem)
            else -> bindCheckBoxView(holder, item as CheckboxItem,position)
        }
    }

    private fun bindNickView(
        holder: CommonHolder,
        nickItem: NickItem
    ) {
        // Holders are recycled, so the watcher left by an earlier bind is read from the tag and
        // removed first. Otherwise setText would fire it and write this nickname into the item
        // bound before.
        val editText = holder.getView<TextInputEditText>(R.id.text_input_edit)
        (editText.getTag(R.id.text_input_edit) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        editText.setText(nickItem.nick)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // 不需要实现该方法
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // 不需要实现该方法
            }

            // Limits the nickname to 10 characters: a 12-character entry loses characters 10 and
            // 11, a toast is shown, and the 10-character text is stored in the bean.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.length > 10) {
                        // 当输入长度达到10个字时，截断后面的字符
                        s.delete(10, s.length)
                        ToastUtils.showShort("姓名不能超过10个字")
                    }
                }
                nickItem.nick = s.toString()
            }
        }
        editText.addTextChangedListener(watcher)
        // The watcher is kept in the tag so the next bind of this holder can detach it.
        editText.setTag(R.id.text_input_edit, watcher)
    }

    @SuppressLint("SuspiciousIndentation")
    private fun bindCheckBoxView(
        holder: CommonHolder,
        data: CheckboxItem,
        position: Int
    ) {
        val textView = holder.getText(R.id.tx)
            // Titles containing this phrase are replaced by a fixed question with a size-styled
            // suffix; other titles are shown unchanged.
            if (data.title.contains("你是否存在以下症状")) {
                val title = SpannableStringBuilder()
                title.append("你是否存在以下症状？")
                title.append(
                    SpannableString("（可多选）").withSize(
                        MachineUtils.dpToPx(11),true
                    )

                )
                textView.text = title
            }else {
                textView.text = data.title
            }

        val radioGroup = holder.getView<LinearLayoutCompat>(R.id.radiioGroup)
        // The tag holds the hash of the option list the buttons were built from. Buttons are
        // rebuilt only when the hash differs; otherwise only their checked state is refreshed.
        if (radioGroup.tag != data.options.hashCode()) {
            radioGroup.removeAllViews()
            // These RadioButtons sit in a plain LinearLayoutCompat, so nothing unchecks the others
            // automatically. The click listener sets checked state itself, which allows several
            // selections.
            data.options.forEachIndexed { index, string ->
                LayoutInflater.from(holder.context)
                    .inflate(R.layout.item_info_record_edit_child, radioGroup,true)
                    .findViewById<RadioButton>(R.id.rbtn).apply {
                        text = string
                        // Inflating with attachToRoot returns the group, and findViewById returns
                        // the first view that still has R.id.rbtn. Giving each new button a
                        // generated id means the next lookup finds only the newly added button.
                        id = View.generateViewId()
                        // Checked state compares getSymptomsID values with the stored set, not
                        // positions in the option list.
                        isChecked =
                            data.selectedIndices.contains(getSymptomsID(string))

                        Log.d("ProfressionalTestInfoEditAdapter","${data.selectedIndices.size}  ${getSymptomsID(string)} $isChecked")
                        // The adapter position and option index are stored on the button so the
                        // listener reads the bean and option the button was built for.
                        setTag(R.id.checkItemId,position)
                        setTag(R.id.index,index)

                        setOnClickListener {
                            val checkItemId = it.getTag(R.id.checkItemId) as Int
                            val index = it.getTag(R.id.index) as Int
                            val dataItem = getItem(checkItemId) as CheckboxItem
                            val title = dataItem.options[index]
                            // A clicked RadioButton is already checked when this runs and cannot
                            // uncheck itself. So an option that was already selected is unchecked
                            // here and its ID removed, which makes a second click deselect it.
                            if (dataItem.selectedIndices.contains(getSymptomsID(title))) {
                                isChecked = false
                                dataItem.selectedIndices.remove(getSymptomsID(title))
                            } else if(index == dataItem.options.size-1){
                                // Picking the last option unchecks every other button and replaces
                                // the whole selection with the single value 9.
                                val group = it.parent as LinearLayoutCompat

                                group.children.filterIsInstance<RadioButton>().take(dataItem.options.size-1).forEach {
                                    it.isChecked = false
                                }
                                dataItem.selectedIndices.clear()
                                dataItem.selectedIndices.add(9)

                            } else{
                                // Picking any other option removes 9 if it is present and unchecks
                                // child 6, then checks this button and adds its ID. For example,
                                // with {9} selected, clicking the first option leaves only that
                                // option's ID.
                                if (dataItem.selectedIndices.contains(9)) {
                                    dataItem.selectedIndices.remove(9)
                                    val group = it.parent as LinearLayoutCompat
                                    (group[6] as RadioButton).isChecked = false
                                }
                                isChecked = true
                                dataItem.selectedIndices.add(getSymptomsID(title))
                            }
                        }
                    }
            }
            radioGroup.setTag(data.options.hashCode())
        } else {
            // The options match the built buttons, so only checked states are refreshed, pairing
            // buttons to options by position. A button beyond the option list keeps its state.
            radioGroup.children.filterIsInstance<RadioButton>().forEachIndexed { index, radioButton ->
                val string = data.options.getOrNull(index)
                if (string != null) {
                    radioButton.isChecked =
                        data.selectedIndices.contains(getSymptomsID(string))
                }

                Log.d("ProfressionalTestInfoEditAdapter","${data.selectedIndices.size} ${radioButton.isChecked} ")
            }
        }
    }




    /**
     * selectedIndex holds the text of the checked option rather than a position, and buttons are
     * matched to it by their text.
     */
    private fun bindRadioView(
        holder: CommonHolder,
        data: RadioItem,
        position: Int
    ) {
        val textView = holder.getText(R.id.tx)
        // This title shows a fixed question plus a visible second line. Every other title hides
        // that line, which a recycled holder may have left visible.
        if (data.title.contains("选择最接近的时间段")) {
            textView.text = "你什么时候感觉听力下降？"
            val otherTextView = holder.getText(R.id.tx1)
            otherTextView.text = "(选择最接近的时间段)"
            otherTextView.visibility = View.VISIBLE
        } else {
            holder.getText(R.id.tx1).visibility = View.GONE
            textView.text = data.title
        }

        val radioGroup = holder.getView<RadioGroup>(R.id.radiioGroup)
        // The old listener is cleared first so the programmatic isChecked changes below do not
        // write into data, or into an item bound earlier to this holder.
        radioGroup.setOnCheckedChangeListener(null)
        // Buttons are rebuilt when either the child count or the options' hash differs from what
        // the group was built with; otherwise only checked states are refreshed.
        if (radioGroup.childCount !=data.options.size || radioGroup.tag !=data.options.hashCode()){
            radioGroup.removeAllViews()
            data.options.forEachIndexed { index, string ->
                LayoutInflater.from(holder.context).inflate(R.layout.item_info_record_edit_child,radioGroup,true).findViewById<RadioButton>(R.id.rbtn).apply {
                    id = View.generateViewId()
                    text = string
                    // A button is checked when its text equals selectedIndex. With options "A","B"
                    // and selectedIndex "B", the second is checked; a null selectedIndex checks
                    // none.
                    isChecked = string == data.selectedIndex?.toString()
                }
            }
            radioGroup.setTag(data.options.hashCode())
        } else {
            radioGroup.children.filterIsInstance<RadioButton>().forEach {
                it.isChecked = it.text.toString() == data.selectedIndex?.toString()
            }
        }
        // The listener is attached after the states are restored, so only user changes reach data,
        // and the checked button's text becomes the new selectedIndex.
        radioGroup.setOnCheckedChangeListener{ _, checkId ->
            val checkBtn = radioGroup.findViewById<RadioButton>(checkId)
            data.selectedIndex = checkBtn?.text?.toString()
        }
    }
}
