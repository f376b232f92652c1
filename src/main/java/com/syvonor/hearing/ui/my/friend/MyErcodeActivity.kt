/*
 * Shows the signed-in user's QR code, avatar and name, and lets them save or share a name card
 * image built from that data. onCreate reads the user info once into data, sets up the top bar and
 * buttons, loads the images with Glide, and then starts a background card generation whose bitmap
 * is cached in nameCardBitmap. Saving and WeChat sharing both reuse that cached bitmap, or
 * generate the card again when it is still null; if generation fails during a save, the plain QR
 * code image is saved instead. Images are written through MediaStore on Android 10 and above, and
 * below that as a direct file followed by a media scan broadcast, after storage permission is
 * requested through EasyPermissions. onDestroy recycles the cached bitmap.
 */
package com.syvonor.hearing.ui.my.friend

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.request.ShareRequest
import com.syvonor.hearing.response.UserInfoResponse
import com.syvonor.hearing.ui.heargroup.HearGroupFriendActivity
import com.syvonor.hearing.util.DecorViewDialogHelper
import com.syvonor.hearing.util.UserInfoManager
import com.syvonor.hearing.util.share.AppRoutes
import com.syvonor.hearing.view.dialog.DialogShare
import com.syvonor.hearing.view.dialog.DialogShareInterface
import com.syvonor.hearing.view.share_views.NameCardGenerator
import com.syvonor.hearing.view.share_views.NameCardParams
import com.syvonor.hearing.wechat.WeChatShareManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import uni.UNIBC9BF5E.databinding.ActivityErcodeBinding
import uni.UNIBC9BF5E.R

class MyErcodeActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {
    private lateinit var binding: ActivityErcodeBinding
    /**
     * Created on the first showDialogShare call and reused on every later one, so the same
     * listener object handles every opening of the dialog.
     */
    private var mDialogShare: DialogShare? = null
    // 缓存的名片Bitmap
    private var nameCardBitmap: Bitmap? = null

    companion object {
        /**
         * Used when asking for storage permission; onPermissionsGranted and onPermissionsDenied
         * act only when they receive this code.
         */
        private const val REQUEST_CODE_PERMISSIONS = 101
        private const val REQUEST_SCAN_CODE = 10000
        /**
         * Chosen once by SDK level: READ_MEDIA_IMAGES on API 33 and above, nothing on API 29 to
         * 32, and WRITE_EXTERNAL_STORAGE below 29.
         */
        private val REQUIRED_PERMISSIONS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf<String>()
        } else {
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    /**
     * Replaced in onCreate; the card params, the share payload and the saved file names all read
     * their values from data.result.
     */
    var data: UserInfoResponse = UserInfoResponse()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityErcodeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The !! makes onCreate throw if UserInfoManager has no user, so this screen needs a
        // logged-in user before it starts.
        data = UserInfoManager.getUserInfo()!!
        initTopBar()
        initClick()
        initData()

        // 预加载名片到缓存（可选）
        preloadNameCard()
    }

    private fun initClick() {
        binding.btnDownload.setOnGlobalSingleClickListener {
            checkAndSaveNameCard()
        }

        binding.btnScan.setOnGlobalSingleClickListener {

            // 启动扫码Activity，等待结果
            val intent = Intent(this, ScanActivity::class.java)
            startActivityForResult(intent, REQUEST_SCAN_CODE)
        }
    }

    /**
     * On Android 10 and above the save goes straight to MediaStore with no permission check. Below
     * that, saving waits for WRITE_EXTERNAL_STORAGE, and a later grant resumes through
     * onPermissionsGranted or onActivityResult.
     */
    private fun checkAndSaveNameCard() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveNameCardToGallery()
        } else {
            if (hasPermissions()) {
                saveNameCardToGallery()
            } else {
                requestPermissions()
            }
        }
    }

    private fun initData() {
        // A null qrcode or avatar skips that Glide load and leaves the view with its layout
        // content.
        data.result.qrcode?.let {
            Glide.with(this)
                    .load(it)
                    .into(binding.imgCode)
        }

        data.result.avatar?.let {
            Glide.with(this)
                    .load(it)
                    .into(binding.imgAvatar)
        }
        binding.tvNickname.text = data.result.username
    }

    private fun initTopBar() {
        binding.topbar.apply {
            addLeftImageButton(R.mipmap.ic_back, R.id.bar_left)
                    .setOnGlobalSingleClickListener {
                        finish()
                    }
            setTitle("我的二维码")
            addRightImageButton(R.mipmap.iv_share, R.id.bar_right)
                    .setOnGlobalSingleClickListener {
                        showDialogShare()
                    }
        }
    }

    /**
     * Returns true from Android 10 on, so only the pre-10 permission set is actually checked.
     */
    private fun hasPermissions(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            true
        } else {
            EasyPermissions.hasPermissions(this, *REQUIRED_PERMISSIONS)
        }
    }

    /**
     * The Android 10 branch saves instead of asking, which keeps callers from needing their own
     * version check.
     */
    private fun requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveNameCardToGallery()
            return
        }
        EasyPermissions.requestPermissions(
            this,
            "需要存储权限来保存名片到相册",
            REQUEST_CODE_PERMISSIONS,
            *REQUIRED_PERMISSIONS
        )
    }

    /**
     * 预加载名片到缓存
     */
    private fun preloadNameCard() {
        // Runs at startup so a later save or share can use the cached bitmap at once.
        lifecycleScope.launch(Dispatchers.IO) {
            val generator = NameCardGenerator(this@MyErcodeActivity)
            val params = NameCardParams(
                name = data.result.username,
                userId = data.result.identifyCode.toString(),
                iconUrl = data.result.avatar,
                scanUrl = data.result.qrcode ?: ""
            )

            generator.generateNameCardFile(params, object : NameCardGenerator.NameCardGenerateCallback {
                override fun onSuccess(bitmap: Bitmap) {
                    // 更新缓存
                    nameCardBitmap = bitmap
                }

                // The cache stays null, so the next save or share generates the card itself.
                override fun onFailure(error: String) {
                    // 预加载失败不影响主要功能
                }
            })
        }
    }

    /**
     * If the preload has not finished yet, the cache is still null and the card is generated a
     * second time.
     */
    private fun saveNameCardToGallery() {
        if (nameCardBitmap != null) {
            saveBitmapToGallery(nameCardBitmap!!, "名片_${data.result.username}")
        } else {
            // 缓存不存在，重新生成
            generateAndSaveNameCard()
        }
    }

    private fun generateAndSaveNameCard() {
        // Shown on the main thread before the background work starts, so the user sees feedback
        // while the card is built.
        showToast("正在生成名片...")

        lifecycleScope.launch(Dispatchers.IO) {
            val generator = NameCardGenerator(this@MyErcodeActivity)
            val params = NameCardParams(
                name = data.result.username,
                userId = data.result.identifyCode.toString(),
                iconUrl = data.result.avatar,
                scanUrl = data.result.qrcode
            )

            generator.generateNameCardFile(params, object : NameCardGenerator.NameCardGenerateCallback {
                override fun onSuccess(bitmap: Bitmap) {
                    // 更新缓存
                    nameCardBitmap = bitmap

                    // saveBitmapToGallery shows toasts, so it is posted to the UI thread here.
                    runOnUiThread {
                        saveBitmapToGallery(bitmap, "名片_${data.result.username}")
                    }
                }

                // The user gets both the failure message and, if the QR code loads, a saved QR
                // code image under the 二维码_ prefix.
                override fun onFailure(error: String) {
                    runOnUiThread {
                        showToast("名片生成失败: $error")
                        // 失败时保存二维码作为备用
                        saveQRCodeAsFallback()
                    }
                }
            })
        }
    }

    /**
     * Loads data.result.qrcode as a bitmap and saves it once it is ready. onLoadFailed is not
     * overridden, so a failed load saves nothing and shows no message.
     */
    private fun saveQRCodeAsFallback() {
        Glide.with(this)
                .asBitmap()
                .load(data.result.qrcode)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        saveBitmapToGallery(resource, "二维码_${data.result.username}")
                    }

                    // Nothing to release, because the bitmap is only passed on to
                    // saveBitmapToGallery inside onResourceReady.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
    }

    // 统一的保存方法
    private fun saveBitmapToGallery(bitmap: Bitmap, fileNamePrefix: String) {
        try {
            // The name has the form prefix_yyyyMMdd_HHmmss.jpg, so its time is only precise to the
            // second; on the legacy path, a second save in the same second reopens the same file
            // and overwrites it.
            val fileName = "${fileNamePrefix}_${SimpleDateFormat(
                "yyyyMMdd_HHmmss",
                Locale.getDefault()
            ).format(Date())}.jpg"

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveImageUsingMediaStore(bitmap, fileName)
            } else {
                saveImageLegacy(bitmap, fileName)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            showToast("保存失败: ${e.message}")
        } catch (e: SecurityException) {
            e.printStackTrace()
            showToast("保存失败: 没有存储权限")
            // Below Android 10 a SecurityException leads to a new permission request, and a grant
            // saves again through the permission callbacks.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                requestPermissions()
            }
        }
    }

    /**
     * Inserts a MediaStore row first, then writes JPEG data at quality 95 into the stream opened
     * on its URI.
     */
    private fun saveImageUsingMediaStore(bitmap: Bitmap, fileName: String) {
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH needs Android 10 and puts the file under Pictures/听友说, the same folder
            // saveImageLegacy uses.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + "/听友说"
                )
            }
        }

        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        if (uri != null) {
            contentResolver.openOutputStream(uri)?.use { outputStream ->
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream)) {
                    // Deleting the new row before throwing keeps an empty entry out of the
                    // gallery.
                    contentResolver.delete(uri, null, null)
                    throw IOException("图片压缩失败")
                }
                // Reached only after compress succeeds, so the toast means the data was written.
                showToast("名片已保存到相册")
            } ?: throw IOException("获取输出流失败").also { contentResolver.delete(uri, null, null) }
        } else {
            // No row was created, so there is nothing to delete.
            throw IOException("创建媒体记录失败")
        }
    }

    private fun saveImageLegacy(bitmap: Bitmap, fileName: String) {
        // The result of mkdirs is not checked; if the folder cannot be created, the
        // FileOutputStream below throws FileNotFoundException, which is an IOException and is
        // caught by saveBitmapToGallery.
        val imagesDir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "听友说")
        if (!imagesDir.exists()) {
            imagesDir.mkdirs()
        }

        val imageFile = File(imagesDir, fileName)
        FileOutputStream(imageFile).use { outputStream ->
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, outputStream)) {
                throw IOException("图片保存失败")
            }

            outputStream.flush()

            // Tells the media scanner about the new file so it appears in the gallery, because
            // this path does not go through MediaStore.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile))
            sendBroadcast(intent)

            showToast("名片已保存到相册")
        }
    }

    fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    private fun showDialogShare() {
        if (mDialogShare == null) {
            // The DialogShare constructor receives a fixed argument of 3 and the listener below.
            mDialogShare = DialogShare(
                this,
                3,
                object : DialogShareInterface {
                    override fun sendFriend() {
                        dismissDialogShare()
                        // Shares the user's person-home route built from uid, together with the QR
                        // code, avatar and identifyCode, to a friend picker screen.
                        HearGroupFriendActivity.startHearGroupFriendActivity(
                            ShareRequest(
                                title = data.result.username,
                                dsc = "关注听力健康，下载\"听友说\"APP",
                                linktype = AppRoutes.PERSON_HOME.linkType,
                                url = AppRoutes.PERSON_HOME.withId(data.result.uid),
                                id = data.result.uid,
                                image = data.result.qrcode,
                                ids = data.result.identifyCode,
                                avatar = data.result.avatar
                            )
                        )
                    }

                    override fun wxFriend() {
                        shareWx(true)
                    }

                    override fun wxGroup() {
                        shareWx(false)
                    }

                    // copyLink, pullBack and informer only close the dialog.
                    override fun copyLink() {
                        dismissDialogShare()
                    }

                    override fun pullBack() {
                        dismissDialogShare()
                    }

                    override fun informer() {
                        dismissDialogShare()
                    }
                })
        }
        // Shows the same cached instance each time; the dialog is attached through
        // DecorViewDialogHelper rather than shown as a window.
        DecorViewDialogHelper.showCustomDialog(this, mDialogShare!!)
    }

    /**
     * isFriend is true for wxFriend and false for wxGroup. With a cached card the dialog closes at
     * once; otherwise it stays open until generation succeeds or fails.
     */
    private fun shareWx(isFriend: Boolean) {
        // 优先使用缓存
        if (nameCardBitmap != null) {
            WeChatShareManager.shareImage(nameCardBitmap!!, isFriend)
            dismissDialogShare()
        } else {
            // 缓存不存在，生成新名片
            lifecycleScope.launch(Dispatchers.IO) {
                val generator = NameCardGenerator(this@MyErcodeActivity)
                val params = NameCardParams(
                    name = data.result.username,
                    userId = data.result.identifyCode.toString(),
                    iconUrl = data.result.avatar,
                    scanUrl = data.result.qrcode
                )

                generator.generateNameCardFile(params, object : NameCardGenerator.NameCardGenerateCallback {
                    override fun onSuccess(bitmap: Bitmap) {
                        // 更新缓存
                        nameCardBitmap = bitmap

                        runOnUiThread {
                            WeChatShareManager.shareImage(bitmap, isFriend)
                            dismissDialogShare()
                        }
                    }

                    override fun onFailure(error: String) {
                        runOnUiThread {
                            showToast("分享失败: $error")
                            dismissDialogShare()
                        }
                    }
                })
            }
        }
    }

    /**
     * Does nothing if the dialog was never created.
     */
    fun dismissDialogShare() {
        mDialogShare?.let {
            DecorViewDialogHelper.removeDialog(this, it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This is the result from the system settings screen opened by AppSettingsDialog, so the
        // permission is checked again and the save resumes without another tap.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (hasPermissions()) {
                showToast("权限已授予，现在可以保存名片了")
                saveNameCardToGallery()
            }
        }

        // 读取扫码结果
        if (requestCode == REQUEST_SCAN_CODE && resultCode == Activity.RESULT_OK && data != null) {
            data.getStringExtra("scan_result")
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            showToast("权限已授予")
            saveNameCardToGallery()
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // After a permanent denial the system prompt no longer appears, so the user is sent to
            // settings, and the return is handled in onActivityResult.
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                AppSettingsDialog.Builder(this)
                    .setTitle("需要权限")
                    .setRationale("没有存储权限，无法保存名片到相册。请前往设置开启权限。")
                    .setPositiveButton("去设置")
                    .setNegativeButton("取消")
                    .build()
                    .show()
            } else {
                showToast("权限被拒绝，无法保存名片")
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions turns the raw result into calls to onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 清理缓存
        nameCardBitmap?.recycle()
        nameCardBitmap = null
    }
}
