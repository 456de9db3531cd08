/*
 * Reverses subscribeSerie: it leaves the series topic, deletes the stored subscription and shows a
 * removal notice on the IO dispatcher. The home and explore pages and the button are refreshed on
 * the main thread only after that work ends.
 */
package fr.obbetro.arteradio.mobile.ui

import android.view.View
import com.google.firebase.messaging.FirebaseMessaging
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.repository.deleteSub
import fr.obbetro.arteradio.mobile.ui.customcomponents.SubscribeView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.unsubscribeSerie(
        serie: ContentEntity,
        view: View
) {
    withContext(Dispatchers.IO) {
        FirebaseMessaging.getInstance()
                .unsubscribeFromTopic("serie_" + serie.uuid)
        // The qualified this passes the activity, not the coroutine scope.
        deleteSub(serie, this@unsubscribeSerie)
        showNotification(NotificationType.subscription, NotificationActionType.remove)

    }
    withContext(Dispatchers.Main) {
        notifyHomePage()
        updateExplorePage()
        (view as SubscribeView).updateSelectedStatus(false)

    }
}
