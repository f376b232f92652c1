/*
 * Lists six runtime permissions with their current grant state, and sends the user to this app's
 * system settings page when a not-granted row is tapped. initData fills permissionList once, and
 * setupRecyclerView hands that same mutable list to PermissionAdapter. onResume then rechecks
 * every entry and notifies only the rows that changed, so coming back from settings updates the
 * screen. The order in onCreate matters: the list is filled before the adapter is built, and the
 * adapter must exist before onResume reads it.
 */
package com.syvonor.hearing.ui.my.setting

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvonor.hearing.base.BaseActivity
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityPermissionManageBinding

class PermissionManagerActivity : BaseActivity() {
    
    private lateinit var binding: ActivityPermissionManageBinding
    private lateinit var adapter: PermissionAdapter
    /**
     * The adapter shares this list by reference, and list indexes are used as adapter positions,
     * so entries must not be reordered or removed without notifying the adapter.
     */
    private val permissionList = mutableListOf<PermissionItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPermissionManageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initTopBar()
        initData()
        setupRecyclerView()
    }
    
    private fun initTopBar() = with(binding.topbar) {
        addLeftImageButton(R.mipmap.ic_back, R.id.bar_left)
            .setOnClickListener { finish() }
        setTitle("权限管理")
    }
    
    private fun initData() {
        // From API 31 (S), Bluetooth connections need the runtime BLUETOOTH_CONNECT permission,
        // while earlier versions check the older BLUETOOTH permission instead.
        val bluetoothPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Manifest.permission.BLUETOOTH_CONNECT
        } else {
            Manifest.permission.BLUETOOTH
        }
        // Each item stores its grant state when it is created, plus the permission string that
        // onResume rechecks later. The order of these adds is the order of the rows on screen.
        permissionList.apply {
            add(
                PermissionItem(
                    "位置",
                    "开启后，可为您推荐周边生活服务",
                    checkPermission(Manifest.permission.ACCESS_FINE_LOCATION),
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
            add(
                PermissionItem(
                    "照片",
                    "开启后，可发送、扫描相册内图片",
                    checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            )
            add(
                PermissionItem(
                    "相机",
                    "开启后，可实现扫描、照相",
                    checkPermission(Manifest.permission.CAMERA),
                    Manifest.permission.CAMERA
                )
            )
            add(
                PermissionItem(
                    "麦克风",
                    "开启后，可使用扩音助听和语音转文字功能",
                    checkPermission(Manifest.permission.RECORD_AUDIO),
                    Manifest.permission.RECORD_AUDIO
                )
            )
            add(
                PermissionItem(
                    "蓝牙",
                    "开启后，可访问蓝牙设备以及读取设备中的数据",
                    checkPermission(bluetoothPermission),
                    bluetoothPermission
                )
            )
            add(
                PermissionItem(
                    "储存",
                    "开启后，可储存图片和音频信息",
                    checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            )
        }
    }
    
    /**
     * Only PERMISSION_GRANTED counts as granted; denied and any other result are reported as not
     * granted.
     */
    private fun checkPermission(permission: String): Boolean =
        checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
    
    private fun setupRecyclerView() {
        binding.rvPermissions.layoutManager = LinearLayoutManager(this)
        // Clicks arrive as positions, and the grant flag is read again from the shared list, so a
        // row granted since it was bound does not open settings.
        adapter = PermissionAdapter(permissionList) { position ->
            if (!permissionList[position].isGranted) {
                openAppSettings()
            }
        }
        binding.rvPermissions.adapter = adapter
    }
    
    /**
     * Permissions are changed on the system details page for this package, not requested here; the
     * new state is read back in onResume.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.fromParts("package", packageName, null)
        }
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Refresh items whose grant state changed while away (e.g. in system settings)
        permissionList.forEachIndexed { index, item ->
            val granted = checkPermission(item.permissionString)
            // Only rows whose state changed are rebound. On the first resume after onCreate the
            // states were just read, so normally nothing is notified.
            if (item.isGranted != granted) {
                item.isGranted = granted
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Shows PermissionItem rows from the list it is given without copying it, and passes taps on
     * not-granted rows to onItemClick with the row position.
     */
    class PermissionAdapter(
        private val items: List<PermissionItem>,
        private val onItemClick: (Int) -> Unit
    ) : RecyclerView.Adapter<PermissionAdapter.ViewHolder>() {

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val tvPermissionName: TextView = itemView.findViewById(R.id.tvPermissionName)
            val tvPermissionDescription: TextView = itemView.findViewById(R.id.tvPermissionDescription)
            val tvPermissionStatus: TextView = itemView.findViewById(R.id.tvPermissionStatus)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_permission, parent, false)
            return ViewHolder(view)
        }

        /**
         * The listener is set again on every bind because view holders are reused. It captures
         * this item and position, and it ignores taps while the item is granted.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.tvPermissionName.text = item.name
            holder.tvPermissionDescription.text = item.description
            holder.tvPermissionStatus.text = if (item.isGranted) "已授权" else "未授权"
            holder.itemView.isClickable = !item.isGranted
            holder.itemView.setOnClickListener {
                if (!item.isGranted) {
                    onItemClick(position)
                }
            }
        }

        override fun getItemCount(): Int = items.size
    }

    /**
     * isGranted is a var so onResume can update it in place; because this is a data class,
     * equality compares it too.
     */
    data class PermissionItem(
        val name: String,
        val description: String,
        var isGranted: Boolean,
        val permissionString: String
    )
}
