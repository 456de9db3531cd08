/*
 * When the fetched Android version exceeds 4000020 and is marked mandatory, this sets the shared
 * isUpdateREQUIRED flag and shows an alert whose single button opens the app's Play Store page.
 */
package fr.obbetro.arteradio.mobile.ui

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.model.pojo.Versions
import kotlin.jvm.internal.Ref

fun checkVersionDialog(versions: Ref.ObjectRef<Versions?>, activity: MainActivity){
	val version = versions.element?.android?.version
	val mandatory = versions.element?.android?.mandatory
	val message = versions.element?.android?.message

	// Nothing is shown if the holder or the version is missing, if the version is 4000020 or
	// below, or if the update is not mandatory.
	if (versions.element != null && version != null && 4000020 < version){
		if (mandatory == true){
			isUpdateREQUIRED = true
			// A null or blank server message falls back to the default French text.
			val displayedMessage =
				if (message.isNullOrBlank()) {
					"Une mise à jour de l'application est nécessaire."
				} else {
					message
				}

			AlertDialog.Builder(activity, R.style.AlertDialogCustom)
				.setTitle("Mise à jour requise")
				.setMessage(displayedMessage)
				.setNegativeButton(R.string.update) { dialog, which ->
					// Open the Play Store app page so the user can update manually
					val intent = Intent(Intent.ACTION_VIEW)
					intent.data =
						Uri.parse("https://play.google.com/store/apps/details?id=fr.obbetro.arteradio.mobile&hl=fr")
					activity.startActivity(intent)
				}
				.show()
		}
	}

}
