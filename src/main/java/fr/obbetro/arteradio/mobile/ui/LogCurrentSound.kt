/*
 * Looks up the sound for the shared currentMediaId, stores it in the given reference and logs its
 * title as a warning; with no current id, it records an exception in Crashlytics instead.
 */
package fr.obbetro.arteradio.mobile.ui

import com.google.firebase.crashlytics.FirebaseCrashlytics
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.repository.getWithId
import fr.obbetro.arteradio.mobile.services.currentMediaId
import kotlin.jvm.internal.Ref

fun logCurrentSound(sound: Ref.ObjectRef<ContentEntity?>, activity: MainActivity){
	if (currentMediaId != null) {
	 sound.element =
	 	getWithId(
	 		currentMediaId!!,
	 		activity
	 	)
	 activity.logger.warning("sound with id " + currentMediaId + " is " + sound.element?.title)
	} else {
	 FirebaseCrashlytics.getInstance()
	 	.recordException(Exception("currentMediaId is null !"))
	}
}
