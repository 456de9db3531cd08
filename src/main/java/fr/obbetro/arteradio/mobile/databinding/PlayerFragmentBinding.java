/*
 * Holds the player screen's views after R.layout.player_fragment is inflated: transport buttons, a
 * seek bar, timers, titles, artwork, a progress loader and a nested option-menu binding. Two
 * bindable values, the current sound and a SoundInteractionListener, live in protected fields and
 * are set through abstract setters left to a subclass. The static inflate and bind methods pass
 * DataBindingUtil's default component to the deprecated overloads, which call into ViewDataBinding
 * with the layout id.
 */
package fr.obbetro.arteradio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import fr.obbetro.arteradio.mobile.model.v2.ContentEntity;
import fr.obbetro.arteradio.mobile.ui.SoundInteractionListener;

public abstract class PlayerFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextView back15;
    @NonNull
    public final TextView bookmark;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final TextView duration;
    @NonNull
    public final TextView forward30;
    @NonNull
    public final FrameLayout gotoPlaylist;
    @NonNull
    public final LinearLayout interactions;
    @NonNull
    public final ImageView next;
    @NonNull
    public final RelativeLayout optionContainer;
    /**
     * optionMenu is a child binding for an included layout rather than a view, and the views and
     * variables of that layout are reached through it.
     */
    @NonNull
    public final OptionModalBinding optionMenu;
    @NonNull
    public final TextView options;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final SeekBar playSeekbar;
    @NonNull
    public final TextView playSpeed;
    @NonNull
    public final LinearLayout playerActions;
    @NonNull
    public final ImageView playerImage;
    @NonNull
    public final ImageView previous;
    @NonNull
    public final ProgressBar progressLoader;
    @NonNull
    public final TextView seriePos;
    @NonNull
    public final TextView serieTitle;
    @NonNull
    public final TextView soundTitle;
    @NonNull
    public final TextView timer;
    @Bindable
    protected ContentEntity mSound;
    @Bindable
    protected SoundInteractionListener mAddplaylistcallback;

    /**
     * Each argument is stored unchanged in the field of the same name. Ten of them share the
     * TextView type and five share ImageView, so swapping two arguments still compiles but wires
     * views to the wrong fields.
     */
    protected PlayerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView back15, TextView bookmark, ImageView closeButton, TextView duration,
        TextView forward30, FrameLayout gotoPlaylist, LinearLayout interactions, ImageView next,
        RelativeLayout optionContainer, OptionModalBinding optionMenu, TextView options,
        ImageView playButton, SeekBar playSeekbar, TextView playSpeed, LinearLayout playerActions,
        ImageView playerImage, ImageView previous, ProgressBar progressLoader, TextView seriePos,
        TextView serieTitle, TextView soundTitle, TextView timer) {
        // _localFieldCount sets how many observable local fields the base class tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.back15 = back15;
        this.bookmark = bookmark;
        this.closeButton = closeButton;
        this.duration = duration;
        this.forward30 = forward30;
        this.gotoPlaylist = gotoPlaylist;
        this.interactions = interactions;
        this.next = next;
        this.optionContainer = optionContainer;
        this.optionMenu = optionMenu;
        this.options = options;
        this.playButton = playButton;
        this.playSeekbar = playSeekbar;
        this.playSpeed = playSpeed;
        this.playerActions = playerActions;
        this.playerImage = playerImage;
        this.previous = previous;
        this.progressLoader = progressLoader;
        this.seriePos = seriePos;
        this.serieTitle = serieTitle;
        this.soundTitle = soundTitle;
        this.timer = timer;
    }
    public abstract void setSound(@Nullable ContentEntity Sound);
    /**
     * The getters return the last stored value directly. The views only catch up once a pending
     * rebind runs.
     */
    @Nullable
    public ContentEntity getSound() {
        return mSound;
    }
    public abstract void setAddplaylistcallback(@Nullable SoundInteractionListener Addplaylistcallback);
    @Nullable
    public SoundInteractionListener getAddplaylistcallback() {
        return mAddplaylistcallback;
    }

  @NonNull
  public static PlayerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to the parent, as LayoutInflater does.
    // With false, the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static PlayerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayerFragmentBinding>inflateInternal(inflater, fr.obbetro.arteradio.mobile.R.layout.player_fragment, root, attachToRoot, component);
  }
  @NonNull
  public static PlayerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container until it is
    // added somewhere.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static PlayerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PlayerFragmentBinding>inflateInternal(inflater, fr.obbetro.arteradio.mobile.R.layout.player_fragment, null, false, component);
  }
  public static PlayerFragmentBinding bind(@NonNull View view) {
    // bind wraps a view already inflated from player_fragment instead of inflating a new one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static PlayerFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayerFragmentBinding)bind(component, view, fr.obbetro.arteradio.mobile.R.layout.player_fragment);
  }
}
