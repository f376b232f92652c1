/*
 * Shows a chooser of installed map apps and, once the user confirms leaving, opens the chosen app
 * with a driving route between two points. The host supplies both points once at construction
 * through DialogMapSelectInterface and receives the cancel and selection callbacks. initView
 * matches MapAppDetector's installed list against MAP_APP_PACKAGES, shows a row for each matching
 * position from 0 to 2, and binds that row to showOutAppDialog with its position. When the user
 * confirms, one of three launch methods builds a scheme URI from the two points and starts an
 * ACTION_VIEW intent, and then the map name is reported to the host.
 */
package com.syvonor.hearing.view.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.map.MapAppDetector
import uni.UNIBC9BF5E.databinding.DialogMapSelectBinding

class DialogMapSelect : ConstraintLayout {
    private val mInterface: DialogMapSelectInterface
    private val binding: DialogMapSelectBinding
    /**
     * The start and end points are read from mInterface once in the constructor, so later changes
     * on the host side never reach the launch methods.
     */
    private val startPoint: Point
    private val endPoint: Point
    /**
     * initView fills this from MapAppDetector, and the last constructor step then sets it to an
     * empty list. setAppList only replaces the list and does not change which rows are visible.
     */
    private lateinit var appList : List<String>
    /**
     * Created on the first tap and then reused for every later tap.
     */
    private var mOutAppDialog: DialogConfirmationNewView? = null

    constructor(context: Context, mInterface: DialogMapSelectInterface) : this(context, mInterface, null)

    constructor(context: Context, mInterface: DialogMapSelectInterface, attrs: AttributeSet?) : this(context, mInterface, attrs, 0)

    constructor(context: Context, mInterface: DialogMapSelectInterface, attrs: AttributeSet?, defStyleAttr: Int) : this(context, mInterface, attrs, defStyleAttr, 0)

    constructor(context: Context, mInterface: DialogMapSelectInterface, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.mInterface = mInterface
        binding = DialogMapSelectBinding.inflate(LayoutInflater.from(context))
        this.startPoint = mInterface.getStartPoint()
        this.endPoint = mInterface.getEndPoint()
        // inflate without a parent leaves the root unattached, so it is added here and given
        // MATCH_PARENT on both axes.
        addView(binding.root)

        val layoutParam = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        binding.root.layoutParams = layoutParam
        initView()
        appList = emptyList()
    }
    fun setAppList(list : List<String>){
        this.appList = list
    }

    private fun initView() {
        //取消
        binding.btnCancle.setOnGlobalSingleClickListener {
            mInterface.onCancleClick()
        }
        appList = MapAppDetector.getInstalledMapApps(context)
        // Position i in MAP_APP_PACKAGES picks the row: 0, 1 and 2 go to txGaode, txBaidu and
        // txTence, and any higher position matches no branch. For example, if only the package at
        // position 2 is installed, only txTence is shown, and a tap on it passes 2 to
        // showOutAppDialog.
        for (i in 0 until MapAppDetector.MAP_APP_PACKAGES.size) {
            val isExist = appList.any { packageName -> packageName == MapAppDetector.MAP_APP_PACKAGES[i] }
            if (isExist) {
                when (i) {
                    0 -> {
                        binding.txGaode.visibility = View.VISIBLE
                        binding.txGaode.setOnGlobalSingleClickListener{
                            showOutAppDialog(0)
                        }
                    }
                    1 -> {
                        binding.txBaidu.visibility = View.VISIBLE
                        binding.txBaidu.setOnGlobalSingleClickListener{
                            showOutAppDialog(1)
                        }
                    }
                    2 -> {
                        binding.txTence.visibility = View.VISIBLE
                        binding.txTence.setOnGlobalSingleClickListener{
                            showOutAppDialog(2)
                        }
                    }
                }
            }
        }
    }
    /**
     * Asks for confirmation before leaving the app. index is the same position used in initView
     * and picks which launch method runs.
     */
    private fun showOutAppDialog(index:Int){
        val content = "即将离开听友说，打开其他应用"
        if (mOutAppDialog == null) {
            val dialogConfirmationNewViewBean = DialogConfirmationNewViewBean()
            dialogConfirmationNewViewBean.title = "提示"
            dialogConfirmationNewViewBean.content = content
            mOutAppDialog =  DialogConfirmationNewView(context,bean = dialogConfirmationNewViewBean)
        }
        // The callback is replaced on each call, so the reused dialog always acts on the index of
        // the latest tap.
        mOutAppDialog!!.setMInterface(object : DialogConfirmationNewViewInterface {
            override fun onCancleClick() {
                DecorViewDialogHelper.removeDialog(context as Activity,mOutAppDialog!!)
            }
            override fun onOkClick() {
                // Removes the confirmation dialog before the other app is started.
                onCancleClick()
                when (index) {
                    0 -> {
                        launchGaodeMap()
                        // Runs even when the launch failed, because each launch method catches its
                        // own exceptions.
                        mInterface.onMapSelected("高德地图")
                    }
                    1 -> {
                        launchBaiduMap()
                        mInterface.onMapSelected("百度地图")
                    }
                    2 -> {
                        launchTencentMap()
                        mInterface.onMapSelected("腾讯地图")
                    }
                }
            }
        })
        // context must be an Activity here and in onCancleClick, or the cast throws
        // ClassCastException.
        DecorViewDialogHelper.showCustomDialog(context as Activity, mOutAppDialog!!)
    }

    /**
     * 启动高德地图规划路线
     */
    private fun launchGaodeMap() {
        try {
            // Only the point names go through Uri.encode. Latitude and longitude are written in
            // Double's default string form.
            val url = "amapuri://route/plan/?sourceApplication=应用名称&slat=${startPoint.latitude}&slon=${startPoint.longitude}&sname=${Uri.encode(startPoint.name)}&dlat=${endPoint.latitude}&dlon=${endPoint.longitude}&dname=${Uri.encode(endPoint.name)}&dev=0&t=0"
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // If no installed app handles the amapuri scheme, this throws
            // ActivityNotFoundException, which the catch turns into a toast.
            context.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showShort("启动高德地图失败，请检查是否已安装")
            e.printStackTrace()
        }
    }

    /**
     * 启动百度地图规划路线
     */
    private fun launchBaiduMap() {
        // Each point is sent as an encoded name and a lat,lng pair joined by '|', with
        // mode=driving.
        try {
            //驾车路线规划
            val url = "baidumap://map/direction?origin=name:${Uri.encode(startPoint.name)}|latlng:${startPoint.latitude},${startPoint.longitude}&destination=name:${Uri.encode(endPoint.name)}|latlng:${endPoint.latitude},${endPoint.longitude}&mode=driving&src=andr.baidu.openAPIdemo"
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showShort("启动百度地图失败，请检查是否已安装")
            e.printStackTrace()
        }
    }

    /**
     * 启动腾讯地图规划路线
     */
    private fun launchTencentMap() {
        // Uses from/to for the encoded names and fromcoord/tocoord for the lat,lng pairs, with
        // type=drive.
        try {
            //驾车路线规划
            val url = "qqmap://map/routeplan?type=drive&from=${Uri.encode(startPoint.name)}&fromcoord=${startPoint.latitude},${startPoint.longitude}&to=${Uri.encode(endPoint.name)}&tocoord=${endPoint.latitude},${endPoint.longitude}&policy=0&referer=你的key"
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
            context.startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showShort("启动腾讯地图失败，请检查是否已安装")
            e.printStackTrace()
        }
    }

    /**
     * getStartPoint and getEndPoint are each called once, in the constructor. onCancleClick fires
     * from the cancel button, and onMapSelected fires after a confirmed launch attempt with the
     * map's display name.
     */
    interface DialogMapSelectInterface {
        fun getStartPoint(): Point
        fun getEndPoint(): Point
        fun onMapSelected(mapName: String)
        fun onCancleClick()
    }
    /**
     * The same Point feeds all three URIs: the name is URI-encoded, and the numbers are inserted
     * unchanged.
     */
    data class Point(val latitude: Double, val longitude: Double, val name: String)
}
