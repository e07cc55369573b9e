/*
 * Shows the signed-in user's profile and a menu of account actions. The name, phone number and
 * picture are read from the injected PreferenceProvider, and one click handler dispatches taps on
 * the menu entries and the picture by view id. Logout goes through the activity-scoped
 * AuthViewModel, whose userLogout result is observed here and leads to LoginActivity on success.
 * Picking a new picture runs through a result launcher that stores the chosen URI in preferences,
 * asks the view model to upload it and shows it at once.
 */
package `in`.co.lanrenex.ui.home.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Layout
import android.text.SpannableString
import android.text.style.AlignmentSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.hilt.android.AndroidEntryPoint
import `in`.co.lanrenex.LanrenexApplication
import `in`.co.lanrenex.R
import `in`.co.lanrenex.data.provider.PreferenceProvider
import `in`.co.lanrenex.databinding.FragmentProfileBinding
import `in`.co.lanrenex.other.DataState
import `in`.co.lanrenex.other.Utils
import `in`.co.lanrenex.ui.auth.AuthViewModel
import `in`.co.lanrenex.ui.auth.ChangePasswordActivity
import `in`.co.lanrenex.ui.auth.LoginActivity
import java.io.File
import java.io.IOException
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class ProfileFragment : Hilt_ProfileFragment(R.layout.fragment_profile), View.OnClickListener {

    private var _binding : FragmentProfileBinding? = null
    private val b get() = _binding!!


    @Inject
    lateinit var prefs : PreferenceProvider
    private val viewModel : AuthViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return b.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view hierarchy be collected while the fragment itself
        // lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).supportActionBar!!.title = resources.getString(R.string.title_profile)
        (activity as AppCompatActivity).supportActionBar!!.run {
            setDisplayHomeAsUpEnabled(false)
        }

        b.run {
            tvUsername.setText(prefs.getUser().username)
            tvPhone.setText(prefs.getUser().phone_number)
        }

        // Glide is given the application context, so this load is not bound to the fragment's
        // lifecycle.
        Glide.with(LanrenexApplication.applicationContext()).load(prefs.getUser().image).into(b.ivUserImg)

        // Observing with viewLifecycleOwner ties delivery to the view's lifetime, so no callback
        // reaches the binding after it is cleared.
        viewModel.userLogout.observe(viewLifecycleOwner,  {
            when(it) {
                is DataState.Loading -> {
                }

                is DataState.Success -> {
                    // The login screen is started and the host activity finished, so back does not
                    // lead to the profile.
                    startActivity(Intent(requireContext(), LoginActivity::class.java))
                    requireActivity().finish()
                }

                is DataState.Error -> {
                    // Errors are shown only as a toast, and Loading has no visible effect.
                    Utils.toast(it.error, true)
                }
            }
        })

        b.run {
            // All eight clickable views share this fragment as their listener, and onClick tells
            // them apart by id.
            tvPasswd.setOnClickListener(this@ProfileFragment)
            tvShare.setOnClickListener(this@ProfileFragment)
            tvCache.setOnClickListener(this@ProfileFragment)
            tvAbout.setOnClickListener(this@ProfileFragment)
            tvPrivacy.setOnClickListener(this@ProfileFragment)
            tvTerms.setOnClickListener(this@ProfileFragment)
            tvLogout.setOnClickListener(this@ProfileFragment)
            ivUserImg.setOnClickListener(this@ProfileFragment)
        }

    }


    override fun onClick(v: View?) {
        // A null view matches no branch, so the tap is ignored.
        when (v?.id) {
            R.id.ivUserImg -> {
                val intent = Intent()
                // Any image type from any app that returns content can be picked, and the result
                // arrives in resultLauncher.
                intent.setType("image/*")
                intent.setAction(Intent.ACTION_GET_CONTENT)

                resultLauncher.launch(intent)
            }

            R.id.tvPasswd -> {
                startActivity(Intent(requireContext(), ChangePasswordActivity::class.java))
            }

            R.id.tvCache -> {
                val builder = AlertDialog.Builder(requireContext())
                val view = layoutInflater.inflate(R.layout.dialog_text, null)
                val title = SpannableString("Free up space")
                val select = view.findViewById<TextView>(R.id.tvSelect)
                val cancel = view.findViewById<TextView>(R.id.tvCancel)
                val text = view.findViewById<TextView>(R.id.tvText)
                text.setText("The process will remove all the unsaved images.")
                // The span runs from 0 to the title's length, so the whole dialog title is
                // centered.
                title.setSpan(
                    AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
                    0,
                    title.length,
                    0
                )

                val dialog = builder.setTitle(title)
                    .setView(view)
                    .create()
                dialog.show()

                // These are views inside the custom layout, not the dialog's own buttons, so each
                // handler must dismiss the dialog itself.
                select.setOnClickListener {
                    try {
                        val dir: File = requireContext().cacheDir
                        // Removes the app's cache directory with everything in it; an exception
                        // skips the toast but the dialog still closes.
                        dir.deleteRecursively()
                        Utils.toast("Process completed successfully.")
                    } catch (e: Exception) { }
                    dialog.dismiss()
                }

                cancel.setOnClickListener {
                    dialog.dismiss()
                }
            }

            R.id.tvShare -> {
                val share = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, "Hi,\nCheck this new survey app. You can directly work on GIS data and conduct field surveys along with geotagged images.\n" +
                            "https://play.google.com/store/apps/details?id=in.co.lanrenex")
                    putExtra(Intent.EXTRA_TITLE, "Lanrenex - The Surveyor")
                }

                startActivity(Intent.createChooser(share, null))
            }

            R.id.tvAbout -> {
                Intent(requireContext(), InfoActivity::class.java).also {
                    // The extra must exactly match one of InfoActivity's cases (About, Privacy,
                    // Terms), or that activity shows its default page.
                    it.putExtra("option", "About")
                    startActivity(it)
                }
            }

            R.id.tvPrivacy -> {
                Intent(requireContext(), InfoActivity::class.java).also {
                    it.putExtra("option", "Privacy")
                    startActivity(it)
                }
            }

            R.id.tvTerms -> {
                Intent(requireContext(), InfoActivity::class.java).also {
                    it.putExtra("option", "Terms")
                    startActivity(it)
                }
            }

            R.id.tvLogout -> {
                // This only starts the logout, and navigation happens when userLogout reports
                // Success to the observer set up in onViewCreated.
                viewModel.logout(prefs.getUser().username)
                // Sync state is reset right away, before the logout result is known.
                prefs.setIsFirstSync(true)
                prefs.setLastDataFetch(1626912000000)
            }

        }
    }


    /**
     * It is registered in a property initializer so it exists before the fragment is created, as
     * registerForActivityResult requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if(result.resultCode == Activity.RESULT_OK) {
                if(result.data != null) {
                    val imageUri = result.data!!.data
                    try {
                        // The picked URI is saved as a string before uploadImg is called, and that
                        // call takes no argument.
                        imageUri?.let { prefs.setImg(it.toString()) }
                        viewModel.uploadImg()
                        Glide.with(LanrenexApplication.applicationContext()).load(imageUri).into(b.ivUserImg)
                    } catch (e: IOException) {
                        // Only IOException is caught here, and it is reported to Crashlytics and
                        // printed.
                        FirebaseCrashlytics.getInstance().recordException(e)
                        e.printStackTrace()
                    }
                }
            }
        }

}
