/*
 * Subscribes the device to a series in two phases: joining the messaging topic, saving the
 * subscription and showing a notice on the IO dispatcher, then refreshing pages and the button on
 * the main thread.
 */
package fr.obbetro.arteradio.mobile.ui

import android.view.View
import com.google.firebase.messaging.FirebaseMessaging
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.repository.addSub
import fr.obbetro.arteradio.mobile.ui.customcomponents.SubscribeView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MainActivity.subscribeSerie(
        serie: ContentEntity,
        view: View
) {
    withContext(Dispatchers.IO) {
        // The topic name is "serie_" plus the uuid, the same name unsubscribeSerie builds.
        FirebaseMessaging.getInstance()
                .subscribeToTopic("serie_" + serie.uuid)
        // Inside withContext, this is the coroutine scope, so the activity is passed explicitly.
        addSub(serie, this@subscribeSerie)
        showNotification(NotificationType.subscription, NotificationActionType.add)
    }
    withContext(Dispatchers.Main) {
        notifyHomePage()
        updateExplorePage()
        (view as SubscribeView).updateSelectedStatus(true)
    }

}
