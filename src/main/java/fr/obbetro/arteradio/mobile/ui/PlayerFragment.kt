/*
 * Shows the now-playing sound in a bottom sheet and wires its controls to the hosting
 * MainActivity, which does the actual playback work. The fragment registers itself as a
 * ProgressListener while attached, so the activity pushes playback positions through
 * updateProgress and player state through updatePlayButton. The sound shown comes from the shared
 * localSound value, and the bookmark state is loaded from the database on the IO dispatcher and
 * applied on the main thread. A private resumed flag gates progress updates, so they only touch
 * the views between view creation or onResume and the next onPause.
 */
package fr.obbetro.arteradio.mobile.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import fr.obbetro.arteradio.mobile.R
import fr.obbetro.arteradio.mobile.database.getDatabase
import fr.obbetro.arteradio.mobile.databinding.PlayerFragmentBinding
import fr.obbetro.arteradio.mobile.model.v2.ContentEntity
import fr.obbetro.arteradio.mobile.model.v2.DatabaseBookmarks
import fr.obbetro.arteradio.mobile.repository.getBookmark
import fr.obbetro.arteradio.mobile.ui.adapters.ArteRadioSearchResultAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.logging.Logger

class PlayerFragment : BottomSheetDialogFragment(), ProgressListener {
    private val logger = Logger.getLogger("PlayerFragment")

    /**
     * Registering here and unregistering in onDetach keeps the activity from calling a detached
     * fragment. This relies on the host always being a MainActivity, because the cast throws
     * otherwise.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as MainActivity).progressListeners.add(this)
    }

    override fun onDetach() {
        (activity as MainActivity).progressListeners.remove(this)
        super.onDetach()
    }

    lateinit var binding: PlayerFragmentBinding

    /**
     * Binds the sound right away. The bookmark icon updates later, once the lookup for the current
     * localSound value finishes on the IO dispatcher and switches back to Main.
     */
    fun setSound(sound: ContentEntity) {
        binding.sound = sound
        lifecycleScope.launch {
            var bookmark: DatabaseBookmarks? = null
            withContext(Dispatchers.IO) {
                bookmark = getBookmark(localSound.value, activity as MainActivity)
            }
            withContext(Dispatchers.Main) {
                binding.bookmark.isSelected = bookmark != null
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.player_fragment, container, false)

        binding.soundTitle.isSelected = true

        // The sheet is forced fully open each time it shows. Without this it may open collapsed,
        // and the callback registered below would dismiss it at once.
        dialog!!.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!!).state =
                BottomSheetBehavior.STATE_EXPANDED
        }

        binding.addplaylistcallback = activity as SoundInteractionListener

        binding.sound = localSound.value

        binding.playButton.isSelected = (activity as MainActivity).isPlaying()

        binding.playButton.setOnClickListener() {
            (activity as MainActivity).onClickPlay(it)
        }

        binding.back15.setOnClickListener() {
            (activity as SoundInteractionListener).onClickBack15()
        }
        binding.forward30.setOnClickListener() {
            (activity as SoundInteractionListener).onClickForward30()
        }

        binding.playSpeed.setOnClickListener() {
            (activity as SoundInteractionListener).changeSpeed(binding.playSpeed)
        }

        // The activity itself handles seek bar drags, so user seeks go straight to the player
        // without passing through this fragment.
        binding.playSeekbar.setOnSeekBarChangeListener((activity as SeekBar.OnSeekBarChangeListener))
        binding.next.setOnClickListener() {
            (activity as SoundInteractionListener).next()
        }
        binding.previous.setOnClickListener {
            // Past the first moments of a sound, "previous" restarts it instead
            val timing = (activity as SoundInteractionListener).getTiming()
            // The timing is in milliseconds, and a null timing counts as 0. For example, at 5000
            // ms "previous" restarts the sound, while at 800 ms or with no timing it jumps to the
            // previous sound.
            if ((timing ?: 0L) > 1100L) {
                (activity as SoundInteractionListener).onRestartSound()
            } else {
                (activity as SoundInteractionListener).previous()
            }
        }

        val bottomUp = AnimationUtils.loadAnimation(context, R.anim.bottomup)
        val upBottom = AnimationUtils.loadAnimation(context, R.anim.upbottom)
        // The menu is hidden only when the slide-down animation ends. Hiding it earlier would cut
        // the animation off.
        upBottom.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.optionContainer.visibility = View.GONE
                binding.optionMenu.bottomMenu.visibility = View.GONE
            }

        })

        binding.options.setOnClickListener() {
            // The container and menu must be made visible before the slide-up starts, or the
            // animation would run on a view that is not shown.
            binding.optionContainer.visibility = View.VISIBLE
            binding.optionMenu.bottomMenu.visibility = View.VISIBLE
            binding.optionMenu.bottomMenu.startAnimation(bottomUp)

        }

        binding.optionMenu.bottomMenu.findViewById<LinearLayout>(R.id.cancel_options).setOnClickListener() {
            binding.optionMenu.bottomMenu.startAnimation(upBottom)
        }

        binding.gotoPlaylist.setOnClickListener {
            (activity as MainActivity).openPlayerlistFullScreen()
            (activity as MainActivity).track(true, "liste_de_lecture_player", "liste_de_lecture", "")

        }

        lifecycleScope.launch {
            var bookmark: DatabaseBookmarks? = null
            withContext(Dispatchers.IO) {
                bookmark = getBookmark(localSound.value, activity as MainActivity)
            }
            withContext(Dispatchers.Main) {
                binding.bookmark.isSelected = bookmark != null
            }
        }


        // addToFavorite is called first. isMarked is then worked out from the icon state before
        // the toggle, so it holds the new state.
        binding.bookmark.setOnClickListener {
            (activity as SoundInteractionListener).addToFavorite(localSound.value, binding.bookmark)
            val isMarked = !binding.bookmark.isSelected
            binding.bookmark.isSelected = isMarked
            // On the my-sounds page the visible list is patched in place: the sound is added or
            // removed by uuid, and the counter is set to the adapter's new item count.
            if ((activity as MainActivity).currentPageName == TAG_MYSOUNDS) {
                (activity?.findViewById<RecyclerView>(R.id.list_recycler))?.adapter?.let {
                    if (it is ArteRadioSearchResultAdapter) {
                        localSound.value?.let { sound ->
                            if (isMarked) {
                                it.addSound(sound)
                            } else {
                                it.removeSound(sound.uuid)
                            }
                        }
                        (activity as MainActivity).updateSoundCounter(it.itemCount)
                    }
                }
            }


        }

        // Set here rather than waiting for onResume, so the saved progress loaded just below can
        // reach the views when the sheet first opens.
        resumed = true

        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // The stored progress is multiplied by 1000 because updateProgress expects
                // milliseconds. A sound with no saved entry leaves the seek bar and timer
                // untouched.
                localSound.value?.uuid?.let { uuid ->
                    val progress = getDatabase(
                        requireActivity()
                    ).inProgressDAO.get(uuid)
                    if (progress != null) {
                        withContext(Dispatchers.Main) { updateProgress(progress.progress * 1000) }
                    }
                }
            }
        }

        localSound.value?.let { setSound(it) }


        (dialog as BottomSheetDialog).behavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, state: Int) {
                // Dragging the sheet down to collapsed or half-expanded closes the player instead
                // of leaving it partly shown.
                if (state == BottomSheetBehavior.STATE_COLLAPSED || state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    dialog!!.dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This records the last user action in crash reports.
        FirebaseCrashlytics.getInstance().setCustomKey("lastaction", "show PlayerFragment")
        resumed = true
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }


    /**
     * This is true from view creation or onResume until onPause. While it is false, progress
     * callbacks from the activity are ignored.
     */
    private var resumed: Boolean = false

    override fun updateProgress(progress: Int) {
        updateProgress(progress, true)
    }

    /**
     * The progress is in milliseconds. When updateSeekBar is false, only the timer text changes.
     */
    override fun updateProgress(progress: Int, updateSeekBar: Boolean) {

        if (!resumed) {
            return
        }

        // A zero duration returns early, which avoids dividing by zero below. A missing duration
        // falls back to 1.
        if (localSound.value?.durationInSeconds == 0) {
            return
        }

        val totalDuration = localSound.value?.durationInSeconds ?: 1
        // Integer division turns milliseconds into a 0–100 percentage. For example, 90000 ms of a
        // 300 s sound gives 9000 / 300 = 30.
        val seekBarPercent = progress / 10 / totalDuration

        if (updateSeekBar) {
            binding.playSeekbar.setProgress(seekBarPercent, true)
        }

        // Rounding up means 1500 ms shows as 2 s. Capping at the duration keeps the timer from
        // passing the sound's length, and with no known duration it stays at 0.
        val elapsedSeconds = Math.ceil(progress.toDouble() / 1000).toInt()

        loadTextDurationM_S(
            binding.timer,
            Math.min(
                elapsedSeconds, localSound.value?.durationInSeconds ?: 0
            )
        )
    }

    /**
     * While buffering, the loader is shown and the button's selected state is left as it was.
     * Every state other than playing or buffering shows the play look.
     */
    override fun updatePlayButton(state: Int?) {
        when (state) {
            PlaybackStateCompat.STATE_PLAYING -> {
                binding.playButton.isSelected = true
                binding.progressLoader.visibility = View.GONE
                binding.playButton.contentDescription = resources.getString(R.string.pause)
            }

            PlaybackStateCompat.STATE_BUFFERING -> {
                binding.progressLoader.visibility = View.VISIBLE
                binding.playButton.contentDescription = resources.getString(R.string.pause)

            }

            else -> {
                binding.playButton.isSelected = false
                binding.progressLoader.visibility = View.GONE
                binding.playButton.contentDescription = resources.getString(R.string.play_desc)
            }
        }
    }
}
