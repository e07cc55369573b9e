/*
 * Runs a single photo capture with CameraX. Once the camera provider is ready, onCreate binds a
 * back-camera preview and an ImageCapture use case to the activity's lifecycle. imageCapture is
 * set only after that binding succeeds, so the shutter does nothing before then or after a
 * failure. takePhoto writes a jpg to the cache; on success it stores the file in photo and
 * switches the screen to review through showPreview. Retake deletes the file and returns to the
 * live view; keep returns the file's uri and finishes.
 */
package `in`.co.lanrenex.ui.survey.questionnaire.camera

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import `in`.co.lanrenex.R
import `in`.co.lanrenex.databinding.ActivityCameraBinding
import `in`.co.lanrenex.other.Utils
import java.io.File

/**
 * Takes one photo for a question. The photo is shown to be kept or retaken; a kept photo goes back
 * as the "uri" extra, a content uri of the file under cacheDir/camera.
 */
class Camera : AppCompatActivity() {
    private lateinit var binding: ActivityCameraBinding
    /**
     * Null until the provider has bound the use cases; takePhoto uses it as the gate for taking a
     * picture.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * The file under review. It is set only after a save succeeds and is cleared on retake.
     */
    private var photo: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera)
        showPreview(true)

        val providerFuture = ProcessCameraProvider.getInstance(this)
        // Runs on the main thread once the provider future completes.
        providerFuture.addListener({
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
            val capture = ImageCapture.Builder().build()
            try {
                providerFuture.get().run {
                    // Clears any earlier binding before the two use cases are bound again.
                    unbindAll()
                    bindToLifecycle(this@Camera, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture)
                }
                imageCapture = capture
            } catch (e: Exception) {
                // On failure imageCapture stays null, so pressing the shutter does nothing while
                // the preview area stays shown.
                FirebaseCrashlytics.getInstance().recordException(e)
                Utils.toast("Unable to open the camera", true)
            }
        }, ContextCompat.getMainExecutor(this))

        binding.ibCamera.setOnClickListener { takePhoto() }
        binding.fbNo.setOnClickListener {
            photo?.delete()
            photo = null
            showPreview(true)
        }
        binding.fbYes.setOnClickListener {
            // With no photo, keep finishes without setting a result, so the caller gets
            // RESULT_CANCELED.
            photo?.let {
                // The authority must name a FileProvider whose paths cover cacheDir/camera, or
                // getUriForFile throws.
                val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", it)
                setResult(Activity.RESULT_OK, Intent().putExtra("uri", uri.toString()))
            }
            finish()
        }
    }

    private fun takePhoto() {
        val capture = imageCapture ?: return
        // mkdirs does nothing when the folder already exists; the generated id keeps each file
        // name distinct.
        val file = File(File(cacheDir, "camera").apply { mkdirs() }, "${Utils.uidGenerator()}.jpg")
        capture.takePicture(
            ImageCapture.OutputFileOptions.Builder(file).build(),
            ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    photo = file
                    Glide.with(this@Camera).load(file).into(binding.ivImage)
                    showPreview(false)
                }

                // The screen stays in live mode, so the user can press the shutter again.
                override fun onError(exception: ImageCaptureException) {
                    FirebaseCrashlytics.getInstance().recordException(exception)
                    Utils.toast(exception.message.toString(), true)
                }
            })
    }

    // The live preview with its shutter, or the taken photo with keep and retake.
    private fun showPreview(preview: Boolean) {
        val live = if (preview) View.VISIBLE else View.GONE
        val taken = if (preview) View.GONE else View.VISIBLE
        binding.viewFinder.visibility = live
        binding.ibCamera.visibility = live
        binding.ivImage.visibility = taken
        binding.fbYes.visibility = taken
        binding.fbNo.visibility = taken
    }
}
