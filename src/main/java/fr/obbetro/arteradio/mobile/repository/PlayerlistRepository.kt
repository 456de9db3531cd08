package fr.obbetro.arteradio.mobile.repository

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import fr.obbetro.arteradio.mobile.database.getDatabase
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist
import fr.obbetro.arteradio.mobile.services.ContentEntityGetterHelper
import fr.obbetro.arteradio.mobile.ui.MainActivity
import fr.obbetro.arteradio.mobile.ui.autostopping
import fr.obbetro.arteradio.mobile.ui.lastReadAddedSound
import fr.obbetro.arteradio.mobile.ui.lastReadListedSound
import java.util.logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun getCurrentPlaylist(context: Context): DatabasePlayerlist? {
    val LOGGER = Logger.getLogger("PlayerlistRepository")
    // Only the first stored playlist is used, and an empty one counts as no playlist.
    val pl = getDatabase(context).playerlistDao.getPlayerlist()
    if (pl != null && pl.isNotEmpty() && pl[0] != null && !pl[0].isEmpty()) {
        LOGGER.warning("getCurrentPlaylist with ${pl[0].sounds.size}")
        return pl[0]
    } else {
        LOGGER.warning("getCurrentPlaylist NO pl found ")
        return null
    }
}

private fun insertIntoDbPlaylist(ctx: AppCompatActivity, mNewList: DatabasePlayerlist?, update: Boolean): Long {
    val LOGGER = Logger.getLogger("PlayerlistRepository")
    if (mNewList == null) return -1
    val dao = getDatabase(ctx).playerlistDao
    if (update) {
        // With update set, every stored playlist row is removed first, so only the inserted one
        // remains.
        dao.deleteAll()
    }

    val mNewListEntities = mNewList.copy()
    mNewListEntities.sounds.forEach { it.strip() }

    val rowId = dao.insert(mNewListEntities)
    LOGGER.warning("DB PL UP - i am in updatePlaylist inserting ${mNewList.sounds?.size} sounds / result : $rowId")

    return rowId
}

/*
Insert the sound passed in argument before the first non manually added sound of the DB stored playlist,
or remove it from that playlist
returns the index in which the track was added, or -1 if it was removed
 */
suspend fun updatePlaylist(sound: ContentEntity, context: AppCompatActivity, isAdding: Boolean): Int {
    val LOGGER = Logger.getLogger("PlayerlistRepository")
    return withContext(Dispatchers.IO) {
        var mNewList = getCurrentPlaylist(context)
        val lastWorkingListIndex: Int
        if (mNewList == null) {
            // send event to crashlytics
            FirebaseCrashlytics.getInstance().recordException(Exception("trying to updatePlaylist with empty list"))
            mNewList = DatabasePlayerlist()
        }
        LOGGER.warning("i am in updatePlaylist and current list has ${mNewList.sounds.size} sounds")
        if (isAdding) {
            // find the 1st element that is not a "add later" song, insert the sound before it
            val idx = mNewList.sounds.indexOfFirst { !it.isManualAddition }
            // indexOfFirst returns -1 when every sound is manual, so the sound then goes last.
            lastWorkingListIndex = if (idx >= 0) idx else mNewList.sounds.size
            mNewList.sounds.add(lastWorkingListIndex, sound)
        } else {
            // remove sound from list and update DB
            mNewList.sounds.removeIf { e -> e.uuid == sound.uuid }
            lastWorkingListIndex = -1
        }
        // update DB
        insertIntoDbPlaylist(context, mNewList, false)
        lastWorkingListIndex
    }
}

fun updatePlaylistInDb(soundList: DatabasePlayerlist, context: AppCompatActivity): Long {
    return insertIntoDbPlaylist(context, soundList, update = true)
}

fun getWithId(mediaId: String, context: AppCompatActivity): ContentEntity? {
    val LOGGER = Logger.getLogger("PlayerlistRepository")
    val pl = getCurrentPlaylist(context)
    if (pl != null) {
        pl.sounds.forEach {
            // Media ids are the sound uuid prefixed with "id_".
            if (mediaId == "id_${it.uuid}") {
                return it
            }
        }
    } else {
        return null
    }
    LOGGER.warning("getWithId, nothing found for $mediaId")
    return null
}

fun getNext(currentMediaId: String, context: Context): ContentEntity? {
    val LOGGER = Logger.getLogger("PlayerlistRepository")
    FirebaseCrashlytics.getInstance().setCustomKey("lastaction", "getNext")
    LOGGER.warning("getNext from $currentMediaId")

    val pl = getCurrentPlaylist(context)
    if (pl != null) {
        var toReturnIndex = -1
        var infinitelyLastRow = false
        val lastManualIndex = pl.sounds.indexOfLast { it.isManualAddition }
        val firstAutoIndex = pl.sounds.indexOfFirst { !it.isManualAddition }
        val lastAutoIndex = pl.sounds.indexOfLast { !it.isManualAddition }
        val hadManual = lastManualIndex != -1
        val hasAuto = lastAutoIndex != -1
        val playedAManualSound = lastReadAddedSound != null
        // This index counts only manual sounds, and it is compared below with the absolute
        // lastManualIndex; the two agree while manual sounds form the head of the list.
        val readIndexManualRelative = if (lastReadAddedSound != null)
            pl.sounds.filter { it.isManualAddition }
                .indexOfFirst { it.uuid == lastReadAddedSound!!.uuid } else -1

        // on calcule l'index de la dernière auto lue
        // à partir de l'index du dernier son manuel + 1
        val previousAutoIndex = firstAutoIndex - 1
        // Manual sounds are kept at the head of the list (updatePlaylist inserts before the first
        // non-manual one), so an auto sound's absolute index is lastManualIndex + 1 + its index
        // among autos. With manual sounds at 0..1 and the last read auto second among autos, this
        // is 1 + 1 + 1 = 3, and 4 is returned next. An unknown uuid gives -1, which lands on the
        // last manual index.
        val toReadAutoIndex = if (lastReadListedSound != null) lastManualIndex + 1 +
                pl.sounds.filter { !it.isManualAddition }
                    .indexOfFirst { it.uuid == lastReadListedSound!!.uuid } else previousAutoIndex


        if (hadManual) {
            // y 'a des sons manuels
            if (!playedAManualSound) {
                // on n'en a pas encore play
                toReturnIndex = 0
            } else {
                // on en a déjà lu au moins un
                if (readIndexManualRelative < lastManualIndex) {
                    // on peut retourner le son manuel qui suit
                    toReturnIndex = readIndexManualRelative + 1
                } else {
                    // on doit retourner un son auto, faut connaitre lequel
                    if (!hasAuto) {
                        // ya plus de son à jouer après les sons manuels
                        infinitelyLastRow = true
                    } else {
                        // With autostopping on, the last auto sound is returned again on every
                        // call; otherwise playback wraps to index 0.
                        if (toReadAutoIndex >= lastAutoIndex) {
                            // on a tous lu, faut savoir si on autostoppe ou pas
                            if (!autostopping) infinitelyLastRow = true else toReturnIndex = lastAutoIndex
                        } else {
                            // on ne s'est pas arrêté, on continue d'incrémenter
                            toReturnIndex = toReadAutoIndex + 1
                        }
                    }
                }
            }
        } else {
            // faudrait nous envoyer la liste auto depuis la première piste auto
            if (!hasAuto) {
                // ya plus de son à jouer
                infinitelyLastRow = true
            } else {
                if (toReadAutoIndex >= lastAutoIndex) {
                    // on a tous lu, faut savoir si on autostoppe ou pas
                    if (!autostopping) infinitelyLastRow = true else toReturnIndex = lastAutoIndex
                } else {
                    // on ne s'est pas arrêté, on continue d'incrementer
                    toReturnIndex = toReadAutoIndex + 1
                }
            }

        }

        // end queue management stuff
        if (infinitelyLastRow) {
            toReturnIndex = 0
            // need to reset cache queue management
            lastReadAddedSound = null
            lastReadListedSound = null
        }
        return pl.sounds[toReturnIndex]
    } else {
        return null
    }
}

fun getPrevious(currentMediaId: String, context: AppCompatActivity): ContentEntity? {
    val LOGGER = Logger.getLogger("PlayerlistRepository")

    val pl = getCurrentPlaylist(context)
    if (pl != null) {
        var toReturnIndex = -1
        for (i in pl.sounds.indices) {
            if (currentMediaId == "id_${pl.sounds[i].uuid}") {
                toReturnIndex = i
                break
            }
        }
        // From the first sound, or from one no longer in the list, previous wraps to the last one
        // and resets the last-read markers used by getNext.
        if (toReturnIndex <= 0) {
            toReturnIndex = pl.sounds.size - 1
            // need to reset cache queue management
            lastReadAddedSound = null
            lastReadListedSound = null
        } else {
            toReturnIndex--
        }

        LOGGER.warning("getPrevious from $currentMediaId")
        return pl.sounds[toReturnIndex]
    } else {
        return null
    }
}

fun getNextSounds(currentAddedMediaId: String?, currentListedMediaId: String?, context: AppCompatActivity): List<ContentEntity> {
    val LOGGER = Logger.getLogger("PlayerlistRepository")
    val pl = getCurrentPlaylist(context) ?: return ArrayList()

    val pl_m = pl.sounds.filter { it.isManualAddition }
    val pl_a = pl.sounds.filter { !it.isManualAddition }
    // An unknown or null added id makes indexOfFirst return -1, so the whole manual sublist is
    // returned; a null listed id matches the first sound, so only that one is skipped. Manual
    // sounds come before auto sounds in the result.
    val i_m = pl_m.indexOfFirst { currentAddedMediaId == "id_${it.uuid}" } + 1
    val i_a = pl_a.indexOfFirst { currentListedMediaId == null || currentListedMediaId == "id_${it.uuid}" } + 1
    LOGGER.warning("getNextSounds from $currentAddedMediaId and $currentListedMediaId")

    val toPlay: ArrayList<ContentEntity> = ArrayList()
    if (i_m < pl_m.size) toPlay.addAll(pl_m.subList(i_m, pl_m.size))
    if (i_a < pl_a.size) toPlay.addAll(pl_a.subList(i_a, pl_a.size))
    return toPlay
}

suspend fun completePlayerList(context: MainActivity, howMany: Int) {
    val LOGGER = Logger.getLogger("PlayerlistRepository")
    // The loading flag keeps concurrent calls from fetching the same uuids twice; every return
    // after setting it must clear it.
    if (ContentEntityGetterHelper.isLoading) return
    val pl = getCurrentPlaylist(context) ?: return
    ContentEntityGetterHelper.isLoading = true

    val newSounds: MutableList<ContentEntity> = ArrayList()
    // A last sound missing from alluuids gives -1 here, so fetching restarts at alluuids[0].
    val initialIdx = pl.alluuids.indexOf(pl.sounds.last().uuid) + 1
    // nextIdx is clamped to the size and the range below excludes it. With 10 uuids, last sound
    // at 3 and howMany 5, indexes 4..8 are fetched, which is 5 sounds.
    val nextIdx = minOf(howMany + initialIdx, pl.alluuids.size)
    if (initialIdx >= pl.alluuids.size) {
        ContentEntityGetterHelper.isLoading = false
        return
    }
    for (i in initialIdx until nextIdx) {
        val next = ContentEntityGetterHelper.getSoundsPlayInfoByUuid(pl.alluuids[i], context)
        if (next != null) newSounds.add(next)
    }
    newSounds.forEach { it.strip() }
    pl.sounds.addAll(newSounds)

    // persist in DB
    val result = getDatabase(context).playerlistDao.insert(pl)
    // update player queue
    context.updateQueue(pl, false, null)
    ContentEntityGetterHelper.isLoading = false
    LOGGER.warning("i am in updatePlaylist inserting ${pl.sounds?.size} sounds / result : $result")
}
