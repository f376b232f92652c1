/*
 * Lets a screen get one image Uri, either from a new camera photo or from a gallery pick chosen in
 * a small dialog. Construction registers three activity-result launchers on the given fragment, or
 * else on the activity. A dialog choice checks that operation's permissions and then launches the
 * camera or the picker right away. If a permission is missing, it asks first, keeps the choice in
 * pendingOperation, and resumes after the grant. A successful result is passed to the
 * onImageSelected callback, and a denial is passed to onError.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.syvonor.commonlibrary.dialog.setOnGlobalSingleClickListener
import com.syvonor.hearing.util.AppDialog
import java.io.File
import uni.UNIBC9BF5E.databinding.DialogImgBinding

class ImagePickerHelper(
    private val context: Context,
    private val fragment: Fragment? = null
) {
    // 结果回调
    private var onImageSelected: ((Uri) -> Unit)? = null
    private var onError: ((String) -> Unit)? = null
    fun setOnImageSelected(listener: (Uri) -> Unit) { onImageSelected = listener }
    fun setOnError(listener: (String) -> Unit) { onError = listener }
    private lateinit var pickImageLauncher: ActivityResultLauncher<String>
    private lateinit var takePhotoLauncher: ActivityResultLauncher<Uri>
    private lateinit var permissionLauncher: ActivityResultLauncher<String>

    private var tempPhotoUri: Uri? = null
    /**
     * Remembers which action to resume once the single permission request returns; it is null
     * while no request is outstanding.
     */
    private var pendingOperation: OperationType? = null

    private val requiredPermissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.CAMERA
        )
    } else {
        arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
    }

    // 操作类型
    private enum class OperationType { CAMERA, GALLERY }

    /**
     * Launchers must be registered before the fragment or activity is started, so the helper has
     * to be built early, for example in onCreate.
     */
    init {
        registerLaunchers()
    }

    private fun registerLaunchers() {
        // A fragment, when given, is the result caller; otherwise the context itself must be a
        // ComponentActivity or this cast throws.
        val caller: ActivityResultCaller = fragment ?: context as ComponentActivity

        permissionLauncher = caller.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                // Replays the choice that triggered the request, so the user does not pick a
                // source again after granting.
                when (pendingOperation) {
                    OperationType.CAMERA -> takePhoto()
                    OperationType.GALLERY -> pickFromGallery()
                    null -> {}
                }
            } else {
                onError?.invoke("需要权限才能选择图片")
            }
            // Cleared after both grant and denial, so a later request cannot replay a stale
            // choice.
            pendingOperation = null
        }

        // GetContent returns null when the user backs out, and then no callback fires.
        pickImageLauncher = caller.registerForActivityResult(
            ActivityResultContracts.GetContent()
        ) { uri ->
            uri?.let { onImageSelected?.invoke(it) }
        }

        takePhotoLauncher = caller.registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { success ->
            if (success) {
                // The picture is written to the Uri created before launch, so that stored Uri is
                // reported only when the camera reports success.
                tempPhotoUri?.let { onImageSelected?.invoke(it) }
            }
        }
    }

    fun openImagePicker() {
        showImageSourceDialog()
    }

    private fun showImageSourceDialog() {
        // Inflation needs an Activity's layoutInflater, so the context must be an Activity here as
        // well.
        val dialogBinding = DialogImgBinding.inflate((context as Activity).layoutInflater)
        val view = dialogBinding.root
        val dialog = AppDialog.showCustomDialog(context, view, false)

        dialogBinding.img1.setOnGlobalSingleClickListener {
            checkOrRequestPermission(OperationType.CAMERA)
            dialog.dismiss()
        }
        dialogBinding.img2.setOnGlobalSingleClickListener {
            checkOrRequestPermission(OperationType.GALLERY)
            dialog.dismiss()
        }
        dialogBinding.cancel.setOnGlobalSingleClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Checks all permissions for the operation, but if any is missing, only the first one is
     * requested.
     */
    private fun checkOrRequestPermission(operation: OperationType) {
        val permissions = getPermissions(operation)
        val allGranted = permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

        if (allGranted) {
            when (operation) {
                OperationType.CAMERA -> takePhoto()
                OperationType.GALLERY -> pickFromGallery()
            }
        } else {
            pendingOperation = operation
            permissionLauncher.launch(permissions[0])
        }
    }

    /**
     * Camera access needs only CAMERA. Gallery access needs READ_MEDIA_IMAGES from Android 13 on,
     * and before that both storage permissions.
     */
    private fun getPermissions(operation: OperationType): Array<String> =
        when (operation) {
            OperationType.CAMERA -> arrayOf(Manifest.permission.CAMERA)
            OperationType.GALLERY -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                } else {
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
            }
        }

    private fun takePhoto() {
        // Stored in a field because the camera result callback receives only a boolean, not the
        // Uri.
        tempPhotoUri = createTempImageUri()
        tempPhotoUri?.let { uri ->
            takePhotoLauncher.launch(uri)
        }
    }

    private fun pickFromGallery() {
        pickImageLauncher.launch("image/*")
    }

    private fun createTempImageUri(): Uri? {
        // Files go to the app's own external Pictures folder under names like IMG_<millis>, with a
        // random suffix and .jpg added by createTempFile.
        val imageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val imageFile = File.createTempFile(
            "IMG_${System.currentTimeMillis()}",
            ".jpg",
            imageDir
        )
        // The authority must equal a FileProvider declared in the manifest, and that provider's
        // paths must cover this folder.
        return FileProvider.getUriForFile(
            context,
            "${context.packageName}.fileprovider",
            imageFile
        )
    }

    companion object {
        fun with(activity: Activity) = ImagePickerHelper(activity)
        /**
         * A fragment's context is captured at construction, so the fragment must already be
         * attached.
         */
        fun with(fragment: Fragment) = ImagePickerHelper(fragment.requireContext(), fragment)
    }
}
