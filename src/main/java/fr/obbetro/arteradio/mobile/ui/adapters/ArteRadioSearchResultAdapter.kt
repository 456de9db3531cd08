/*
 * Feeds a RecyclerView with result rows: content entries (sounds, series or shows) first, then
 * authors, with single-letter break rows added when alphabet is on. getItemViewType maps a
 * position into contents or authors and picks a row kind, onCreateViewHolder inflates the matching
 * data-binding layout, and onBindViewHolder hands the row to one bind method. Callers push
 * playback state through isPlaying and currentProgress, which refresh the row whose uuid matches
 * localSound. The deleteContext decides which playlist a play tap builds, whether rows can be
 * deleted, and when rows leave the list. Every reassignment of contents or authors re-applies the
 * letter breaks and refreshes the whole list.
 */
package fr.obbetro.arteradio.mobile.ui.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import fr.obbetro.arteradio.mobile.database.getDatabase
import fr.obbetro.arteradio.mobile.databinding.SearchAuthorElementBinding
import fr.obbetro.arteradio.mobile.databinding.SearchLetterElementBinding
import fr.obbetro.arteradio.mobile.databinding.SearchSerieElementBinding
import fr.obbetro.arteradio.mobile.databinding.SearchSoundElementBinding
import fr.obbetro.arteradio.mobile.model.v2.ACTUAL_CONTENT_TYPE
import fr.obbetro.arteradio.mobile.model.v2.Author
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.model.v2.DatabasePlayerlist
import fr.obbetro.arteradio.mobile.repository.getBookmark
import fr.obbetro.arteradio.mobile.ui.MainActivity
import fr.obbetro.arteradio.mobile.ui.SoundInteractionListener
import fr.obbetro.arteradio.mobile.ui.localSound
import fr.obbetro.arteradio.mobile.ui.viewHolders.ArteRadioAuthorResultViewHolder
import fr.obbetro.arteradio.mobile.ui.viewHolders.ArteRadioLetterResultViewHolder
import fr.obbetro.arteradio.mobile.ui.viewHolders.ArteRadioSerieResultViewHolder
import fr.obbetro.arteradio.mobile.ui.viewHolders.ArteRadioSoundResultViewHolder
import java.util.logging.Logger
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * shouldShowProgress is copied into each sound row binding, and deleteContext selects the play,
 * delete, unlike and auto-removal behaviour of sound rows.
 */
class ArteRadioSearchResultAdapter(
    val activity: Activity,
    private val soundInteractionListener: SoundInteractionListener,
    private val shouldShowProgress: Boolean,
    private val deleteContext: SEARCHCONTEXT
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val logger = Logger.getLogger("ArteRadioPlaylistAdapter")

    /**
     * Read only inside the contents and authors setters, so it must be set before those lists are
     * assigned for break rows to appear.
     */
    var alphabet = false

    /**
     * Position last refreshed as the playing row, -1 when none; isPlaying refreshes it again so
     * that row drops its playing look.
     */
    var lastlyPlayingIndex = -1

    var isPlaying = false
        set(value) {
            if (field != value) {
                field = value
                lastlyPlayingIndex.let {
                    if (it != -1) {
                        notifyItemChanged(it)
                    }
                }
                // The return leaves the whole setter at the first row whose uuid matches
                // localSound, so only that row is refreshed and remembered.
                contents.forEachIndexed { index, content ->
                    if (content.uuid == localSound.value?.uuid) {
                        lastlyPlayingIndex = index
                        notifyItemChanged(index)
                        return
                    }
                }

            }
        }
    /**
     * Playback position in milliseconds, as the divisions by 1000 here and in bindSound show.
     */
    var currentProgress = 0
        set(value) {
            if (field != value) {
                field = value
                if (!contents.isNullOrEmpty()) {
                    contents.forEachIndexed { index, content ->
                        if (content.uuid == localSound.value?.uuid) {
                            notifyItemChanged(index)
                            if (deleteContext == SEARCHCONTEXT.CONTINUEREADING) {
                                // A sound listened to the end leaves the continue-reading list
                                val progressInSeconds = ceil(value.toDouble() / 1000).toInt()
                                val duration = localSound.value?.durationInSeconds ?: 0
                                // The min equals duration once progress reaches the duration:
                                // 125400 ms gives ceil(125.4) = 126 seconds, which removes a
                                // 126-second sound but not a 127-second one.
                                if (min(progressInSeconds, duration) == duration) {
                                    logger.info("progress finished remove the sound from the list")
                                    // Going through the contents setter rebuilds any break rows
                                    // and refreshes every row before the counter gets the new
                                    // size.
                                    contents = ArrayList(contents).apply {
                                        this.removeAt(index)
                                    }
                                    (activity as MainActivity).updateSoundCounter(contents.size)
                                    return
                                }
                            }
                            return
                        }
                    }
                }
            }
        }


    /**
     * Stores the list with letter breaks when alphabet is on, or as given otherwise, then
     * refreshes every row; each in-place removal and insertion in this class goes through this
     * setter.
     */
    var contents = listOf<ContentEntity>()
        set(value) {
            field = if (alphabet) {
                setAlphabeticalPodcasts(value)
            } else {
                value
            }
            notifyDataSetChanged()
        }
    /**
     * Same as contents, using the author break rules, which differ from the content ones.
     */
    var authors = listOf<Author>()
        set(value) {
            field = if (alphabet) {
                setAlphabeticalAuthors(value)
            } else {
                value
            }
            notifyDataSetChanged()
        }


    /**
     * Set alphabetical order to list
     * @param podcasts
     *
     */
    fun setAlphabeticalPodcasts(podcasts: List<ContentEntity>): List<ContentEntity> {
        if (podcasts.isEmpty()) {
            return podcasts
        }
        val podcastList = mutableListOf<ContentEntity>()
        // Titles must be non-empty, since substring(0, 1) throws on an empty string. Entries with
        // a blank uuid are dropped, so break rows passed back in are made again, each element
        // comparing with the last element kept.
        podcasts.forEach { element ->
            if (element.uuid.isNullOrBlank()) {
                return@forEach
            }
            // Unlike the author list, the first content gets no break row before it.
            if (podcastList.isNotEmpty()) {
                // Compares first characters exactly, keeping case, and nothing is sorted here:
                // titles Apple, Avion, Bleu become Apple, Avion, break B, Bleu, and a letter that
                // comes back later gets a second break.
                if (element.title.substring(0, 1) != podcastList.last().title.substring(0, 1)) {
                    // element doesn't begin with the same letter as previous one.
                    // Create a break
                    val space = ContentEntity()
                    // getItemViewType shows a content row as a letter only when its uuid is null
                    // or blank, and bindAlphabet displays this title.
                    space.title = element.title.substring(0, 1)
                    podcastList.add(space)
                    podcastList.add(element)
                } else {
                    // element begin with same letter
                    podcastList.add(element)
                }
            } else {
                // This is the first element :
                // We can add it without thinking
                podcastList.add(element)
            }
        }

        return podcastList
    }

    /**
     * Set alphabetical order to list
     * @param authors
     *
     */
    fun setAlphabeticalAuthors(authors: List<Author>): List<Author> {
        if (authors.isEmpty()) {
            return authors
        }
        val authorList = mutableListOf<Author>()
        authors.forEachIndexed { index, element ->
            if (index != 0) {
                // Each name is compared with the previous input name, not with the list being
                // built, and no entries are skipped; name lengths must be at least one, since
                // substring(0, 1) throws otherwise.
                if (element.name.substring(0, 1) != authors[index - 1].name.substring(0, 1)) {
                    // element doesn't begin with the same letter as previous one.
                    // Create a break
                    val space = Author()
                    space.name = element.name.substring(0, 1)
                    authorList.add(space)
                    authorList.add(element)
                } else {
                    // element begin with same letter
                    authorList.add(element)
                }
            } else {
                // This is the first element :
                // We can add it without thinking

                val space = Author()
                // The first author always gets a break row before it, so Ana, Bo becomes break A,
                // Ana, break B, Bo.
                space.name = element.name.substring(0, 1)
                authorList.add(space)
                authorList.add(element)
            }
        }

        return authorList
    }


    /**
     * Positions 0 to contents.size - 1 are contents and the rest are authors; a content or author
     * entry with a blank uuid is a letter break row.
     */
    override fun getItemViewType(position: Int): Int {
        // With no contents, position indexes authors directly.
        return if (contents.isEmpty() && authors.isNotEmpty()) {
            if (authors[position].uuid.isBlank()) TYPE_ALPHABET else TYPE_AUTHOR
        } else {
            if (position >= contents.size) {
               // Author positions follow all content positions; an author with a blank uuid is a
               // break row.
               if (authors[position - contents.size].uuid.isBlank()) TYPE_ALPHABET else TYPE_AUTHOR
            } else {
                if (contents[position].uuid.isNullOrBlank()) {
                    TYPE_ALPHABET
                } else {
                    // Shows and series share the series layout; every other content type is drawn
                    // as a sound.
                    when (contents[position].actualContentType) {
                        ACTUAL_CONTENT_TYPE.SHOW -> {
                            TYPE_SERIE
                        }
                        ACTUAL_CONTENT_TYPE.SERIE -> {
                            TYPE_SERIE
                        }
                        else -> {
                            TYPE_SOUND
                        }
                    }
            }
        }
    }
}

/**
 * View type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder; an unknown
 * code gets the series layout in onCreateViewHolder.
 */
companion object {

    const val TYPE_SOUND = 0
    const val TYPE_SERIE = 1
    const val TYPE_AUTHOR = 2
    const val TYPE_ALPHABET = 3
}

override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
        TYPE_SOUND -> {
            val binding =
                DataBindingUtil.inflate<SearchSoundElementBinding>(
                    LayoutInflater.from(parent.context),
                    ArteRadioSoundResultViewHolder.LAYOUT, parent, false
                )
            ArteRadioSoundResultViewHolder(binding)
        }
        TYPE_AUTHOR -> {
            val binding =
                DataBindingUtil.inflate<SearchAuthorElementBinding>(
                    LayoutInflater.from(parent.context),
                    ArteRadioAuthorResultViewHolder.LAYOUT, parent, false
                )
            ArteRadioAuthorResultViewHolder(binding)
        }
        TYPE_ALPHABET -> {
            val binding =
                DataBindingUtil.inflate<SearchLetterElementBinding>(
                    LayoutInflater.from(parent.context),
                    ArteRadioLetterResultViewHolder.LAYOUT, parent, false
                )
            ArteRadioLetterResultViewHolder(binding)
        }
        else -> {
            val binding =
                DataBindingUtil.inflate<SearchSerieElementBinding>(
                    LayoutInflater.from(parent.context),
                    ArteRadioSerieResultViewHolder.LAYOUT, parent, false
                )
            ArteRadioSerieResultViewHolder(binding)
        }
    }
}


override fun getItemCount(): Int {
    // Break rows are inside both lists, so they are counted here too.
    return contents.size + authors.size
}

override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    // Each cast relies on onCreateViewHolder having built the holder class for the same code; a
    // code outside the four binds nothing.
    when (holder.itemViewType) {
        TYPE_ALPHABET -> {
            bindAlphabet(holder as ArteRadioLetterResultViewHolder, position)
        }
        TYPE_SERIE -> {
            bindSerie(holder as ArteRadioSerieResultViewHolder, position)
        }
        TYPE_SOUND -> {
            bindSound(holder as ArteRadioSoundResultViewHolder, position)
        }
        TYPE_AUTHOR -> {
            bindAuthor(holder as ArteRadioAuthorResultViewHolder, position)
        }
    }
}


//-----------------------------------------
// BUNDLE
//-----------------------------------------

private fun bindAlphabet(holder: ArteRadioLetterResultViewHolder, position: Int) {
    val binding = holder.viewDataBinding
    // A break row can come from either list, so author positions are shifted back by
    // contents.size.
    if(position < contents.size) {
        binding.letter = contents[position].title
    } else {
        binding.letter = authors[position - contents.size].name
    }
}

private fun bindAuthor(holder: ArteRadioAuthorResultViewHolder, position: Int) {
    val binding = holder.viewDataBinding
    binding.callback = soundInteractionListener
    binding.author = authors[position-contents.size]
}

private fun bindSound(holder: ArteRadioSoundResultViewHolder, position: Int) {
    val binding = holder.viewDataBinding
    val sound = contents[position]
    binding.sound = sound
    binding.showProgress = shouldShowProgress
    binding.callback = soundInteractionListener
    binding.play.setOnClickListener {
        // Continue-reading queues only the tapped sound, favorites and downloads queue the whole
        // current list, and any other context passes no playlist.
        val playlist = when (deleteContext) {
            SEARCHCONTEXT.CONTINUEREADING -> {
                DatabasePlayerlist().apply {
                    this.sounds.add(sound)
                }
            }
            SEARCHCONTEXT.FAVORITES -> {
                DatabasePlayerlist().apply {
                    this.sounds = contents as ArrayList<ContentEntity>
                }
            }
            SEARCHCONTEXT.DOWNLOAD -> {
                DatabasePlayerlist().apply {
                    this.sounds = contents as ArrayList<ContentEntity>
                }
            }
            else -> null
        }
        // The second argument carries a series uuid in bindSerie; a sound row passes it as null.
        soundInteractionListener.createPlaylistFromContext(
            sound,
            null ,
            null,
            playlist
        )
    }
    binding.title.setOnClickListener {
        soundInteractionListener.openSoundDetailSwipe(sound.uuid)
    }
    binding.title.isSelected = true

    // Only download and continue-reading rows get a delete action; the listener call decides what
    // is removed from storage.
    if (deleteContext == SEARCHCONTEXT.DOWNLOAD || deleteContext == SEARCHCONTEXT.CONTINUEREADING) {
        binding.delete.setOnClickListener {
            if (deleteContext == SEARCHCONTEXT.DOWNLOAD) {
                soundInteractionListener.removeDownload(sound, binding.root)
            } else if (deleteContext == SEARCHCONTEXT.CONTINUEREADING) {
                soundInteractionListener.removeProgress(sound, binding.root)
            }
            // Remove it from the list
            contents = contents.toMutableList().apply {
                // This position is the one captured when the row was bound.
                this.removeAt(position)
            }
            notifyItemRemoved(position)
            // Hides the delete zone on this row's view.
            binding.deleteZone.visibility = View.GONE
        }
    }


    // Initialize like button
    val likeButton = binding.unlikeButton
    (activity as AppCompatActivity).lifecycleScope.launch {
        // The bookmark lookup runs on the IO dispatcher, and the button state is set back on the
        // lifecycle scope's thread, unless the row was bound to another sound meanwhile.
        val liked = withContext(Dispatchers.IO) {
            getBookmark(sound, activity as MainActivity) != null
        }
        if (binding.sound === sound) likeButton.isSelected = liked
    }
    likeButton.setOnClickListener {
        soundInteractionListener.addToFavorite(sound, it)
        // The selected state flips at once, without waiting for addToFavorite to finish.
        it.isSelected = !it.isSelected
        if (deleteContext == SEARCHCONTEXT.FAVORITES && !it.isSelected) {
            // The holder's current position is used, so earlier removals do not shift the target;
            // NO_POSITION means the row is already detached.
            holder.bindingAdapterPosition.let { position ->
                if (position != RecyclerView.NO_POSITION){
                    // Remove it from the list
                    contents = contents.toMutableList().apply {
                        this.removeAt(position)
                    }
                    notifyItemRemoved(position)
                    // Update number of fav
                    (activity as MainActivity).updateSoundCounter(contents.size)
                }
            }

        }

    }


    // Update active state
    if (sound.uuid == localSound.value?.uuid) {
        // Only the row of localSound follows the adapter's play state.
        binding.isPlaying = isPlaying
        binding.playButton.isSelected = isPlaying
        if (isPlaying) {
            // currentProgress is in milliseconds and the sound keeps whole seconds: 90500 becomes
            // 90.
            sound.currentProgress = (currentProgress/1000L).toInt()
        } else {
            // Get stored value
            (activity as AppCompatActivity).lifecycleScope.launch {
                // While paused, a saved progress row, if present, replaces the value on the IO
                // dispatcher; no refresh of the row is requested here.
                withContext(Dispatchers.IO) {
                    val storedProgress = activity.getDatabase().inProgressDAO.get(sound.uuid)
                    if (storedProgress != null) {
                        sound.currentProgress = storedProgress.progress
                    }
                }
            }
        }

    } else {
        // Any row other than localSound is shown as stopped, and its progress comes from the saved
        // progress table.
        binding.isPlaying = false
        binding.playButton.isSelected = false
        // Update values based on database
        (activity as AppCompatActivity).lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val storedProgress = activity.getDatabase().inProgressDAO.get(sound.uuid)
                if (storedProgress != null) {
                    sound.currentProgress = storedProgress.progress
                }
            }
        }
    }
}

private fun bindSerie(holder: ArteRadioSerieResultViewHolder, position: Int) {
    val binding = holder.viewDataBinding
    // Series rows use the same contents positions as sound rows.
    val serie = contents[position]
    binding.serie = serie
    binding.callback = soundInteractionListener
    binding.play.setOnClickListener {
        // A series is queued by its uuid alone, with no sound and no prepared playlist.
        soundInteractionListener.createPlaylistFromContext(
            null,
            serie.uuid ,
            null,
            null
        )
    }
}

/**
 * Removes only the first row with this uuid; an unknown uuid leaves the list as it is.
 */
@SuppressLint("NotifyDataSetChanged")
fun removeSound(uuid: String) {
    val positionToRemove = contents.indexOfFirst { it.uuid == uuid }
    if (positionToRemove != -1) {
        contents = contents.toMutableList().apply {
            this.removeAt(positionToRemove)
        }
        notifyItemRemoved(positionToRemove)
    }
}

@SuppressLint("NotifyDataSetChanged")
fun addSound(sound: ContentEntity) {
    // A sound whose uuid is already listed is ignored; a new one goes to the top at position 0.
    if (contents.any { (it.uuid == sound.uuid) }) {
        return
    }
    contents = contents.toMutableList().apply {
        this.add(0,sound)
    }
    notifyItemInserted(0)
}
}
