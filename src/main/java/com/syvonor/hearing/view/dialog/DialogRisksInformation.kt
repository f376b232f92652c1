/*
 * A full-screen ConstraintLayout that shows the risk-information layout and closes only through
 * the onCloseClick lambda. Since that lambda comes before attrs and has no default, it is created
 * in code rather than from XML.
 */
package com.syvonor.hearing.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import uni.UNIBC9BF5E.databinding.DialogRisksInformationBinding

class DialogRisksInformation @JvmOverloads constructor(
    context: Context, private val onCloseClick: () -> Unit, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {


    private val TAG: String = "DialogRisksInformation"

    /**
     * Inflated with no parent, then added in init with MATCH_PARENT params so it covers this view.
     */
    private var binding: DialogRisksInformationBinding =
        DialogRisksInformationBinding.inflate(LayoutInflater.from(context))


    init {
        this.addView(binding.root)
        binding.root.layoutParams =
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        initView()
    }

    private fun initView() {


        // Both the back icon and the backdrop run the same onCloseClick, so the caller decides how
        // to remove the view.
        binding.imgBack.setOnGlobalSingleClickListener {
            onCloseClick()
        }

        // The root fills the view, so a tap anywhere outside mainContainer closes it.
        binding.root.setOnGlobalSingleClickListener {
            onCloseClick()
        }

        // Swallow clicks on the content so they don't reach the root and close the dialog
        binding.mainContainer.setOnGlobalSingleClickListener {

        }

    }

}
