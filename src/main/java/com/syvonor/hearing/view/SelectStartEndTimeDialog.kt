/*
 * A bottom dialog for choosing a start and end weekday and a start and end time. The four text
 * views hold the current choices. They start from the constructor values, and each tap opens a
 * SelectSingleListDialog whose callback overwrites that view. Confirm reads all four views back
 * into onConfirm and then dismisses. onCreate must inflate the binding before initView wires the
 * views. Touching outside does not close the dialog, and cancel dismisses it without calling
 * onConfirm.
 */
package com.syvonor.hearing.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.syvonor.commonlibrary.dialog.DialogStyleUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.DialogSelectStartEndTimeBinding

class SelectStartEndTimeDialog(context: Context,
                               private val initialStartDay: String = "周一",
                               private val initialEndDay: String = "周日",
                               private val initialStartTime: String = "08:00",
                               private val initialEndTime: String = "18:00",
                               private val onConfirm: (String, String, String, String) -> Unit) :
    Dialog(context) {

    private lateinit var binding: DialogSelectStartEndTimeBinding

    /**
     * Picker labels for the weekday fields, Monday first. The chosen label is written to the view
     * unchanged.
     */
    private val weekList by lazy { listOf( context.getString(R.string.Monday), context.getString(R.string.Tuesday), context.getString(R.string.Wednesday), context.getString(R.string.Thursday), context.getString(R.string.Friday), context.getString(R.string.Saturday),  context.getString(R.string.Sunday)  ) }
    private val hourList by lazy { (0..23).map { String.format("%02d", it) } }
    /**
     * Minutes come in ten-minute steps: 0..5 times 10 gives "00", "10" and so on up to "50", so
     * times picked here land only on those values.
     */
    private val minuteList by lazy { (0..5).map { String.format("%02d", it * 10) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogStyleUtils.setupBottomRoundDialog(this, R.drawable.dialog_bg49,
            cancelable = false, canceledOnTouchOutside = false)
        binding = DialogSelectStartEndTimeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.txWeekdayStart.text = initialStartDay
        binding.txWeekdayEnd.text = initialEndDay
        binding.tvStartTime.text = initialStartTime
        binding.tvEndTime.text = initialEndTime
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnConfirm.setOnGlobalSingleClickListener{
            // Reads the views rather than stored fields, so any field left untouched reports its
            // initial string.
            onConfirm(
                binding.txWeekdayStart.text.toString(),
                binding.txWeekdayEnd.text.toString(),
                binding.tvStartTime.text.toString(),
                binding.tvEndTime.text.toString()
            )
            dismiss()
        }

        binding.txWeekdayStart.setOnClickListener {
            SelectSingleListDialog(context, weekList) { weekday, _ -> binding.txWeekdayStart.text =  weekday }.show()
        }
        binding.txWeekdayEnd.setOnClickListener {
            SelectSingleListDialog(context, weekList) { weekday, _ -> binding.txWeekdayEnd.text =  weekday }.show()
        }
        binding.tvStartTime.setOnClickListener {
            // Two-column picker whose callback joins hour and minute, so "08" and "30" become
            // "08:30".
            SelectSingleListDialog(context, hourList, minuteList,
                { hour, minute -> binding.tvStartTime.text = "$hour:$minute" }).show()
        }
        binding.tvEndTime.setOnClickListener {
            SelectSingleListDialog(context, hourList, minuteList,
                { hour, minute -> binding.tvEndTime.text = "$hour:$minute" }).show()
        }
    }
}
