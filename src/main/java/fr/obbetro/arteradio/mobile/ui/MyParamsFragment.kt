/*
 * Builds the settings page. It has a button that opens the cookie consent popup, a button that
 * opens the accessibility page over the current page, and a label showing the app's version name
 * and code. Between onResume and onPause the fragment is registered as a shared-preferences
 * listener, but its callback does nothing.
 */
package fr.obbetro.arteradio.mobile.ui

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.google.firebase.crashlytics.FirebaseCrashlytics

import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.databinding.MyparamsFragmentBinding

import java.util.logging.Logger

import unnamed.CookiesPopupDialogFragment

class MyParamsFragment : Fragment(), SharedPreferences.OnSharedPreferenceChangeListener {

    private val logger = Logger.getLogger("MyParamsPageFragment")
    private lateinit var binding: MyparamsFragmentBinding

    override fun onResume() {
        super.onResume()
        // Records this page as the last action, so a crash report shows where the user was.
        FirebaseCrashlytics.getInstance().setCustomKey("lastaction", "show myParamsFragment")
        val sp: SharedPreferences? = context?.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE)
        // Registered here and unregistered in onPause, under the same SHARED_PREF name, so the
        // listener is only active while the page is in the foreground.
        sp?.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onPause() {
        super.onPause()
        val sp: SharedPreferences? = context?.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE)

        sp?.unregisterOnSharedPreferenceChangeListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.myparams_fragment, container, false)

        binding.cookiesParam.setOnClickListener {
            // TAG_MYCOOKIES is the tag that MainActivity.checkRgpdPermissions looks for before it
            // opens the popup.
            CookiesPopupDialogFragment().show(requireActivity().supportFragmentManager, TAG_MYCOOKIES)
        }
        binding.accessibilityNonConformeParam.setOnClickListener {
            // The back-stack entry lets Back return to this page, and MainActivity.showPage clears
            // it when the user switches page.
            parentFragmentManager.beginTransaction()
                .replace(R.id.frag_container, AccessibilityNonConformeFragment())
                .addToBackStack(null).commit()
        }
        val version = context?.packageManager?.getPackageInfo(requireContext().packageName,0)?.versionName
        val versionCode = context?.packageManager?.getPackageInfo(requireContext().packageName,0)?.versionCode
        // For example, version name 2.1 and version code 42 give "v.2.1(42)".
        binding.versionlabel.text = "v.$version($versionCode)"

        return binding.root
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
    }


}
