/*
 * Shows the first cookie-consent dialog. It offers refuse all, accept all, or opening
 * CookiesParamPopupDialogFragment for per-category choices, plus a link to the cookie policy page.
 * The refuse and accept buttons each write both "audience" and "analyse" with an "rgpddate"
 * timestamp into the shared preferences file. They use the scale the detailed dialog reads, where
 * 0 is refused and 2 is accepted.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.databinding.CookiesPopupBinding
import fr.obbetro.arteradio.mobile.ui.SHARED_PREF
import fr.obbetro.arteradio.mobile.ui.TAG_MYCOOKIES

class CookiesPopupDialogFragment : DialogFragment() {

    private lateinit var binding: CookiesPopupBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.cookies_popup,
            container,
            false
        )
        // Outside taps are ignored, so the dialog closes only through one of its buttons.
        dialog?.setCanceledOnTouchOutside(false)

        binding.gotocookiesparams.setOnClickListener {
            val dialog: DialogFragment = CookiesParamPopupDialogFragment()
            dialog.setEnterTransition(null)
            // The detailed dialog is shown through the activity's fragment manager before this
            // dialog dismisses itself, so it does not rely on this fragment staying attached.
            dialog.show(requireActivity().supportFragmentManager, TAG_MYCOOKIES)
            dismiss()
        }
        binding.refuseall.setOnClickListener {
            // If no activity is attached, nothing is stored, but the dialog is still dismissed.
            val sharedPref = activity?.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE)
            if (sharedPref != null) {
                with(sharedPref.edit()) {
                    putInt("audience", 0)
                    putInt("analyse", 0)
                    putLong("rgpddate", System.currentTimeMillis())
                    apply()
                }
            }
            dismiss()
        }
        binding.acceptall.setOnClickListener {
            val sharedPref = activity?.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE)
            if (sharedPref != null) {
                with(sharedPref.edit()) {
                    // 2 is the accepted value, so the detailed dialog later shows both categories
                    // as accepted rather than undecided.
                    putInt("audience", 2)
                    putInt("analyse", 2)
                    putLong("rgpddate", System.currentTimeMillis())
                    apply()
                }
            }
            dismiss()
        }
        binding.gotocookiepolicy.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.station.example/content/politique_des_cookies_application")
                )
            )
        }

        return binding.root
    }

    // make the dialog window background transparent
    override fun onStart() {
        super.onStart()

        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

}
