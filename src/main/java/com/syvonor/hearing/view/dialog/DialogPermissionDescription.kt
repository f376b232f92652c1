/*
 * Builds a view that explains why a permission is asked for. During construction it inflates its
 * layout, fills this ConstraintLayout with it, picks a title and body from permissionType and
 * writes them into two text views. The text is chosen once, and nothing reads the type again
 * later. getConRootView hands the inner root layout to callers.
 */
package com.syvonor.hearing.view.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.text.trimIndent
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.DialogPermissionDescriptionBinding

/**
 * Description：    权限描述说明的弹窗显示
 */
class DialogPermissionDescription @JvmOverloads constructor(
    context: Context,
    private val permissionType: Int = -1, //0代表定位，1代表通知，2代表录音，3代表相册， 4代表相机
    private val content: String? = null, //默认为null，传递进来你传递的简单描述
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Every branch of getPermissionByType assigns this, including else, so it is set before
     * initView reads it.
     */
    private lateinit var paramsBean: DialogPermissionBean
    private var binding: DialogPermissionDescriptionBinding

    init {
        binding = DialogPermissionDescriptionBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        binding.root.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )

        initView()
    }

    private fun initView() {
        // This call must come before the text is set, because reading the lateinit paramsBean
        // before it is assigned throws UninitializedPropertyAccessException.
        getPermissionByType()

        binding.txTitle.text = paramsBean.title
        binding.txDescription.text = paramsBean.description
    }

    fun getConRootView(): ConstraintLayout = binding.conRoot

    private fun getPermissionByType() {
        // Any value not listed here, such as 5, falls through to else, which leaves both the title
        // and the body empty.
        when (permissionType) {
            -1 -> {//直接传递进入
                // -1 is the default and shows the caller's content. A null content becomes an
                // empty body, so DialogPermissionDescription(context) shows only the generic
                // title.
                paramsBean = DialogPermissionBean(
                    "权限获取说明", content ?: ""
                )
            }
            // trimIndent removes the shared leading indentation and any blank first or last line,
            // so indented multi-line resource text displays flush left.
            0 -> {
                paramsBean = DialogPermissionBean(
                    "定位权限获取说明",
                    context.getString(R.string.permission_description_location).trimIndent()
                )
            }

            1 -> {
                paramsBean = DialogPermissionBean(
                    "通知权限获取说明",
                    context.getString(R.string.permission_description_notification)
                        .trimIndent()
                )
            }

            2 -> {
                paramsBean = DialogPermissionBean(
                    "录音权限获取说明",
                    context.getString(R.string.permission_description_record)
                        .trimIndent()
                )
            }

            3 -> {
                paramsBean = DialogPermissionBean(
                    "相册权限获取说明",
                    context.getString(R.string.permission_description_storage)
                        .trimIndent()
                )
            }

            4 -> {
                paramsBean = DialogPermissionBean(
                    "相机权限获取说明",
                    context.getString(R.string.permission_description_camera)
                        .trimIndent()
                )
            }

            // 11 shows the same title as 1 but reads a different string resource for the body.
            11 -> {
                paramsBean = DialogPermissionBean(
                    "通知权限获取说明",
                    context.getString(R.string.permission_d_2)
                        .trimIndent()
                )
            }

            else -> paramsBean = DialogPermissionBean("","")
        }
    }
}
