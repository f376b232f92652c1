/*
 * Scans QR codes with the camera and opens a user's detail page from a card code. onCreate sets up
 * the top bar and registers a continuous decode callback, then checks camera permission; scanning
 * and the scan-line animation start once permission is held, either at once or from
 * onRequestPermissionsResult. Each decoded text pauses the scanner and is checked and parsed with
 * QRCodeValidator; on success the uid goes to FriendDetailActivity and this screen closes, while a
 * rejected or unparsable code shows a toast and resumes scanning. onResume, onPause and onDestroy
 * keep the scanner and animator in step with the lifecycle.
 */
package com.syvonor.hearing.ui.my.friend

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.animation.LinearInterpolator
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ToastUtils
import com.google.zxing.ResultPoint
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.base.BaseActivity
import com.syvonor.hearing.util.QRCodeValidator
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import uni.UNIBC9BF5E.R
import uni.UNIBC9BF5E.databinding.ActivityScanBinding

class ScanActivity : BaseActivity() {

    private lateinit var binding: ActivityScanBinding
    private var isFlashOn = false
    /**
     * Null until the posted block in startScanLineAnimation runs, so the lifecycle methods use ?.
     * and do nothing before then.
     */
    private var scanLineAnimator: ObjectAnimator? = null
    /**
     * Sent with the permission request and compared in onRequestPermissionsResult to recognise the
     * answer to this request.
     */
    private val CAMERA_PERMISSION_REQUEST_CODE = 100
    data class UserCardInfo(
        val uid: Int,
        val avatar: String,
        val identifyCode: String,
        val username: String
    )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initTopBar()
        initViews()
        setupListeners()
        checkCameraPermission()
    }

    private fun initTopBar() {
        binding.topbar.addLeftImageButton(R.mipmap.ic_back, R.id.bar_left)
            .setOnGlobalSingleClickListener {
                finish()
            }

        binding.topbar.setTitle("扫一扫")
    }

    private fun initViews() {

    }



    private fun setupListeners() {
        // 设置条形码扫描回调
        binding.barcodeScanner.decodeContinuous(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult?) {
                result?.text?.let { qrContent ->
                    // 暂停扫描以避免重复回调
                    binding.barcodeScanner.pause()
                    handleScanResult(qrContent)
                }
            }

            override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>) {
            }
        })
    }

    private fun handleScanResult(qrContent: String) {
        Log.e("TAG","扫描结果: $qrContent")
        if (qrContent.isNotEmpty()) {
            // 校验二维码是否为有效的名片二维码
            if (!QRCodeValidator.isValidCardQRCode(qrContent)) {
                ToastUtils.showShort("无效二维码，请扫描有效的名片二维码")
                binding.barcodeScanner.resume()
                return
            }
            
            // 解析用户名片信息
            val userInfo = QRCodeValidator.parseCardInfo(qrContent)
            // Validation and parsing are separate steps: text can pass isValidCardQRCode and still
            // parse to null, which lands in the else branch.
            if (userInfo != null) {
                // 跳转到好友详情页
                FriendDetailActivity.startFriendDetailActivity(
                    userInfo.uid.toString(),
                    true
                )
                // Closing the scanner means that pressing back from the detail page skips this
                // screen.
                finish()
            } else {
                ToastUtils.showShort("二维码解析失败")
                binding.barcodeScanner.resume()
            }
        } else {
            ToastUtils.showShort("扫描失败，请重试")
        }
    }

    /**
     * 启动扫描线动画
     */
    private fun startScanLineAnimation() {
        // 使用ValueAnimator实现扫描线动画
        binding.scanFrame.post {
            // Runs inside post so the views are laid out; before layout both heights read 0. With
            // a 600 px frame and a 4 px line, the line moves between 0 and 596 px.
            val frameHeight = binding.scanFrame.height
            scanLineAnimator = ObjectAnimator.ofFloat(binding.scanLine, "translationY", 0f, (frameHeight - binding.scanLine.height).toFloat()).apply {
                duration = 2000
                repeatCount = ValueAnimator.INFINITE
                // With INFINITE and REVERSE, the line moves down over 2000 ms, back up over 2000
                // ms, and repeats until cancelled.
                repeatMode = ValueAnimator.REVERSE
                interpolator = LinearInterpolator()

                addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    binding.scanLine.translationY = value
                }

                start()
            }
        }
    }

    /**
     * 检查相机权限
     */
    private fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED) {
            // 请求权限
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.CAMERA),
                CAMERA_PERMISSION_REQUEST_CODE
            )
        } else {
            // 权限已授予，启动相机预览和扫描
            startScan()
        }
    }
    
    /**
     * 启动扫描
     */
    private fun startScan() {
        binding.barcodeScanner.resume()
        startScanLineAnimation()
    }
    
    /**
     * 处理权限请求结果
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            // An empty grantResults array counts as a denial, so the toast is shown and the page
            // closes.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限授予成功，启动扫描
                startScan()
            } else {
                // 权限被拒绝
                Toast.makeText(this, "需要相机权限才能使用扫码功能", Toast.LENGTH_SHORT).show()
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 恢复扫描
        binding.barcodeScanner.resume()
        // Starts the animator again from its first frame after onPause cancelled it; before the
        // first post it is null and nothing happens.
        scanLineAnimator?.start()
    }

    override fun onPause() {
        super.onPause()
        // 暂停扫描
        binding.barcodeScanner.pause()
        // 停止扫描线动画
        scanLineAnimator?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels again in case the activity is destroyed without a pause that stopped the
        // animator.
        scanLineAnimator?.cancel()
    }
}
