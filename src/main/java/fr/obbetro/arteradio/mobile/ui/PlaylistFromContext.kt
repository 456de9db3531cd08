/*
 * Extension on MainActivity that runs playback setup on the activity's lifecycle scope. It does
 * blocking network and database work on Dispatchers.IO and the player and queue calls on
 * Dispatchers.Main, in strict sequence. Without a cached playlist, the fetched sounds flow from
 * the track list into a new DatabasePlayerlist, then into the database and the queue. With a
 * cached playlist, a shared boolean box carries the save step's result into the play step.
 */
package fr.obbetro.arteradio.mobile.ui

import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.model.v2.CONTENT_TYPE
import fr.obbetro.arteradio.mobile.model.v2.ContainingCollection
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist
import fr.obbetro.arteradio.mobile.model.v2.Tracklist
import fr.obbetro.arteradio.mobile.network.ArteRadioNetwork
import fr.obbetro.arteradio.mobile.network.CancelledException
import fr.obbetro.arteradio.mobile.network.NoConnectivityException
import fr.obbetro.arteradio.mobile.network.VersionException
import fr.obbetro.arteradio.mobile.repository.updatePlaylistInDb
import fr.obbetro.arteradio.mobile.services.ContentEntityGetterHelper
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Starts playback from the given context.
 * Without a cached playlist, the track list is fetched from the network, stored in db
 * and played; otherwise the cached playlist is synchronised with the db and shown.
 */
fun MainActivity.createPlaylistFromContext(
    databasePlayerlist: DatabasePlayerlist?,
    content: ContentEntity?,
    collectionUuid: String?,
    homeblockUuid: String?
) {
    lifecycleScope.launch {
        if (databasePlayerlist == null) {
            // Fill the playlist for new content from the fetched track list
            var soundList = DatabasePlayerlist()
            var trackList = Tracklist()
            withContext(Dispatchers.IO) {
                // Sets the level on the shared ArteRadioNetwork logger, so it stays in force for
                // every later request in the app, not just this one.
                ArteRadioNetwork.logging.level = HttpLoggingInterceptor.Level.BODY
                try {
                    // Prefers the content's own uuid and falls back to the collection uuid; if
                    // both are missing, the !! below throws and the generic handler reports it and
                    // shows retry_later.
                    var contentUuid: String?
                    if (!content?.uuid.isNullOrBlank()) {
                        // The !! cannot fail here, because a non-blank uuid implies content is
                        // non-null.
                        contentUuid = content!!.uuid
                    }
                    else {
                        contentUuid =  collectionUuid
                    }
                    trackList = ArteRadioNetwork.getServices(this@createPlaylistFromContext).getTrackList(contentUuid!!,collectionUuid,homeblockUuid)
                    ContentEntityGetterHelper.saveTrackListInfo(this@createPlaylistFromContext,collectionUuid,homeblockUuid)
                    // The casts assume the service returns ArrayList instances; any other list
                    // type throws ClassCastException, which lands in the generic handler.
                    soundList.sounds = trackList.prefetchedSounds as ArrayList
                    soundList.alluuids = trackList.allSounds as ArrayList<String>
                    // Used only for its side effect of tagging each sound. A non-sound content,
                    // such as a collection, gives its own uuid; otherwise collectionUuid is used;
                    // if neither applies, the sound is left untouched.
                    soundList.sounds.map { contentEntity ->
                        if (content != null && content.contentType != CONTENT_TYPE.SOUND) {
                            contentEntity.containingCollection = ContainingCollection()
                            contentEntity.containingCollection!!.uuid = content.uuid
                        }
                        else  if (collectionUuid != null) {
                            contentEntity.containingCollection = ContainingCollection()
                            contentEntity.containingCollection!!.uuid = collectionUuid
                        }
                    }
                    // Inside the try, so the database is written only when the fetch and tagging
                    // succeeded.
                    updatePlaylistInDb(soundList, this@createPlaylistFromContext)
                } catch (ex: NoConnectivityException) {
                    showNotification(resources.getString(R.string.no_network))
                } catch (ex: VersionException) {
                    showNotification(resources.getString(R.string.update_version))
                } catch (ex: CancelledException) {
                    // Cancellation paths return quietly with no notification, unlike the other
                    // failures.
                    return@withContext
                } catch (ex: CancellationException) {
                    // java.util.concurrent.CancellationException is the type behind coroutine
                    // cancellation, so a cancelled scope ends up here.
                    return@withContext
                } catch (ex: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(ex)
                    showNotification(resources.getString(R.string.retry_later))
                }
            }
            withContext(Dispatchers.Main) {
                // An empty list, either fetched empty or never filled because of a failure, ends
                // the flow without touching the player.
                if (soundList.sounds.isEmpty()) {
                    return@withContext
                }

                // The requested sound plays first, else the first sound (also for a collection);
                // index 0 is safe after the check above.
                val selectedSound: ContentEntity = content?.takeIf { !it.isCollection() } ?: soundList.sounds[0]
                // Records the listed sound and clears any added sound, so later reads see this
                // context as the active one.
                lastReadListedSound = selectedSound
                lastReadAddedSound = null

                // Play using isolation logic
                setLocalSon(selectedSound, humanRequest = true)
                updateQueue(soundList, shouldPlay = true, selectedSound)

                // Auto-stop if needed
                shouldAutoStop(selectedSound, PlayContext.isolated)
            }
        } else {
            // Mutable box shared across dispatchers. The IO step receives it first and the Main
            // step reads it afterwards, which is why the two withContext calls must stay in this
            // order.
            val isSamePlaylist = Ref.BooleanRef()

            withContext(Dispatchers.IO) {
                savePlaylistToDb(this@createPlaylistFromContext, isSamePlaylist, databasePlayerlist)
            }

            withContext(Dispatchers.Main) {
                playPlaylistEntity(content,databasePlayerlist,isSamePlaylist,this@createPlaylistFromContext)
            }

        }
    }
}
