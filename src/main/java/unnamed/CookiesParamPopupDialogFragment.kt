/*
 * Shows the detailed cookie-consent dialog, where the user sets two three-state switches, audience
 * and analyse. Each switch holds 0 for refused, 1 for undecided, and any other value is shown as
 * accepted. onCreateView wires both switch listeners first, then loads the stored values into the
 * switches and calls checkButtons once for the initial state. Each listener updates its star and
 * status views, stores its value with an "rgpddate" timestamp in shared preferences, asks
 * MainActivity to recheck permissions and calls checkButtons. checkButtons keeps validate disabled
 * until neither switch is undecided.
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
import fr.obbetro.arteradio.mobile.databinding.CookiesParamPopupBinding
import fr.obbetro.arteradio.mobile.ui.MainActivity
import fr.obbetro.arteradio.mobile.ui.SHARED_PREF
import fr.obbetro.arteradio.mobile.ui.ThreeStateSwitchListener

class CookiesParamPopupDialogFragment : DialogFragment() {

    private lateinit var binding: CookiesParamPopupBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.cookies_param_popup,
            container,
            false
        )
        // Tapping outside the dialog cannot close it, so the user has to leave through validate,
        // which stays disabled while any choice is undecided.
        dialog?.setCanceledOnTouchOutside(false)

        binding.validate.setOnClickListener {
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
        binding.audienceSwitch.setListener(object : ThreeStateSwitchListener {
            override fun onValueChanged(value: Int) {
                // 1 is the undecided state, which shows the star instead of a status text; 0 shows
                // the refused text, and any other value, such as 2, shows the accepted text.
                if (value == 1) {
                    binding.audienceStar.visibility = View.VISIBLE
                    binding.audienceStatus.visibility = View.GONE
                } else {
                    binding.audienceStar.visibility = View.GONE
                    binding.audienceStatus.visibility = View.VISIBLE
                    if (value == 0) binding.audienceStatus.text = "REFUSÉ"
                    else binding.audienceStatus.text = "ACCEPTÉ"
                }
                // With no attached activity, the view update above still happens, but nothing is
                // stored and checkButtons is skipped.
                val sharedPref = activity?.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE) ?: return
                with(sharedPref.edit()) {
                    putInt("audience", value)
                    // A change in either switch refreshes this same shared timestamp.
                    putLong("rgpddate", System.currentTimeMillis())
                    apply()
                }
                (activity as MainActivity).checkRgpdPermissions()
                // Runs after every change, so validate unlocks as soon as both switches leave 1.
                checkButtons()
            }
        })
        // Mirrors the audience listener, using the analyse views and the "analyse" key.
        binding.analyseSwitch.setListener(object : ThreeStateSwitchListener {
            override fun onValueChanged(value: Int) {
                if (value == 1) {
                    binding.analyseStar.visibility = View.VISIBLE
                    binding.analyseStatus.visibility = View.GONE
                } else {
                    binding.analyseStar.visibility = View.GONE
                    binding.analyseStatus.visibility = View.VISIBLE
                    if (value == 0) binding.analyseStatus.text = "REFUSÉ"
                    else binding.analyseStatus.text = "ACCEPTÉ"
                }
                val sharedPref = activity?.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE) ?: return
                with(sharedPref.edit()) {
                    putInt("analyse", value)
                    putLong("rgpddate", System.currentTimeMillis())
                    apply()
                }
                (activity as MainActivity).checkRgpdPermissions()
                checkButtons()
            }
        })

        // Unset keys default to 1, so on first run both switches start undecided and validate
        // starts disabled.
        val sharedPref = activity?.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE) ?: return binding.root
        with(sharedPref) {
            binding.analyseSwitch.setProgress(getInt("analyse", 1))
            binding.audienceSwitch.setProgress(getInt("audience", 1))
        }

        checkButtons()

        return binding.root
    }


    /**
     * For example, analyse 0 with audience 2 enables validate and hides the incentive, while
     * analyse 1 with audience 2 disables validate and shows it.
     */
    fun checkButtons() {
        if (binding.analyseSwitch.progress == 1 || binding.audienceSwitch.progress == 1) {
            binding.valIncentive.visibility = View.VISIBLE
            binding.validate.isEnabled = false
        } else {
            binding.valIncentive.visibility = View.GONE
            binding.validate.isEnabled = true
        }
    }

    // make the dialog window background transparent
    override fun onStart() {
        super.onStart()

        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

}
