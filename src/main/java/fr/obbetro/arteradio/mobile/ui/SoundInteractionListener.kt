/*
 * Declares the callbacks that sound screens and list items call on their host. They cover playback
 * controls, playlist and player-list edits, favorites, downloads, sharing, series subscription,
 * and opening author, series, sound or local-list pages.
 */
package fr.obbetro.arteradio.mobile.ui

import android.view.View
import android.widget.TextView

import fr.obbetro.arteradio.mobile.model.v2.Author
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist
import fr.obbetro.arteradio.mobile.ui.adapters.SEARCHCONTEXT

import java.util.ArrayList

interface SoundInteractionListener {
    fun onClickPlay(v:View?)

    fun changeSpeed(v:TextView)

    fun openAuthorPage(author:Author, view:View)

    fun addToPlaylist(sound: ContentEntity?, v:View)
    /**
     * This overload takes the same nullable sound and view as the one above, plus two strings
     * named for the added and removed cases.
     */
    fun addToPlaylist(sound: ContentEntity?, v:View, textAdded:String, textRemoved:String)
    fun playFromPlaylist(sound: ContentEntity)
    fun removeFromPlaylist(sound:ContentEntity, v:View)
    fun removeManyFromPlaylist(sounds:List<ContentEntity>)
    fun openPlayerlistFullScreen()
    fun replacePlaylist(sounds:DatabasePlayerlist)
    fun onRestartSound()

    fun openBluetoothSettings()

    fun addToFavorite(sound: ContentEntity?, v:View)

    fun addDownload(sound: ContentEntity, v:View)
    fun removeDownload(sound: ContentEntity, v:View)

    fun next()
    fun previous()

    fun onClickForward30()
    fun onClickBack15()

    fun share(sound: ContentEntity?, v:View)

    fun subscribeSerie(sound: ContentEntity?, v:View)

    fun openSerieDetailFull(uuid: String)

    /**
     * The return type is a nullable Long, so callers must handle a null result before using the
     * timing.
     */
    fun getTiming(): Long?

    fun removeProgress(sound: ContentEntity, v:View)

    fun openSoundDetailSwipe(uuid: String)

    fun openDetailSwipe(sound: ContentEntity?, v:View)

    /**
     * Unlike the overload above, this one needs a non-null sound, while the accompanying list may
     * be null.
     */
    fun openDetailSwipe(sound: ContentEntity, listAll: DatabasePlayerlist?, v:View)
    fun openLocalList(sounds: ArrayList<ContentEntity>, searchContext: SEARCHCONTEXT, v:View)

    /**
     * Every argument here is nullable, whereas createPlaylistOnStart below needs both the content
     * and the full list.
     */
    fun createPlaylistFromContext(content : ContentEntity?, collectionUuid: String?, homeBlockUuid: String?, allSounds: DatabasePlayerlist?)
    fun createPlaylistOnStart(content : ContentEntity, allSounds: DatabasePlayerlist)

}
