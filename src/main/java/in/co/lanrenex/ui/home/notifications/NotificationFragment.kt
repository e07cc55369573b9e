/*
 * Shows the notifications screen inside the home activity: it inflates its layout through view
 * binding, then retitles the host activity's action bar and hides its up arrow. The binding exists
 * only between onCreateView and onDestroyView, and the injected preferences and the
 * activity-scoped HomeViewModel are held as fields.
 */
package `in`.co.lanrenex.ui.home.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import `in`.co.lanrenex.R
import `in`.co.lanrenex.data.provider.PreferenceProvider
import `in`.co.lanrenex.databinding.FragmentNotificationBinding
import `in`.co.lanrenex.ui.home.HomeViewModel
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class NotificationFragment : Hilt_NotificationFragment(R.layout.fragment_notification) {

    private var _binding : FragmentNotificationBinding? = null
    /**
     * This is a non-null view of the binding, so reading it before onCreateView or after
     * onDestroyView throws.
     */
    private val b get() = _binding!!


    @Inject
    lateinit var prefs : PreferenceProvider
    private val viewModel : HomeViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNotificationBinding.inflate(inflater, container, false)
        return b.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to release the view
        // hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AppCompatActivity).supportActionBar!!.title = resources.getString(R.string.title_noti)
        (activity as AppCompatActivity).supportActionBar!!.run {
            setDisplayHomeAsUpEnabled(false)
        }

    }

}
