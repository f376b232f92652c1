/*
 * Holds typed references to the views of the dialog_voice_to_text layout, so callers can reach
 * them without looking each one up. Callers get an instance from an inflate overload, which builds
 * the view tree and passes its root to bind, or they call bind directly on a tree that is already
 * inflated. bind looks up each required child by id in a fixed order and builds the object only
 * when every lookup succeeds. If any lookup returns null, bind throws a NullPointerException
 * naming the first id that failed. The root is treated as a ConstraintLayout and is exposed both
 * through getRoot and as rootMain.
 */
package uni.UNIBC9BF5E.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.syvonor.hearing.view.waveview.SoundWaveView;
import com.syvonor.hearing.view.waveview.VolumeOscilloscopeView;

import uni.UNIBC9BF5E.R;

public final class DialogVoiceToTextBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object that is stored in the public
   * rootMain field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conBottom;

  @NonNull
  public final ConstraintLayout conInput;

  @NonNull
  public final EditText edInput;

  @NonNull
  public final Group groupChanging;

  @NonNull
  public final Group groupVoice;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLeftVoice;

  @NonNull
  public final ImageView imgRightVoice;

  @NonNull
  public final ImageView imgTime;

  @NonNull
  public final MaterialButton mbtnSend;

  @NonNull
  public final ConstraintLayout middleLayout;

  @NonNull
  public final AppCompatButton qBtn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the layout's root itself, not a child, so bind gets it by casting rootView instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout rootMain;

  @NonNull
  public final SoundWaveView soundWaveView;

  /**
   * Declared as a plain View, so bind accepts any view type under this id and performs no cast
   * check on it.
   */
  @NonNull
  public final View topLayout;

  @NonNull
  public final TextView tx120m;

  @NonNull
  public final TextView tx60m;

  @NonNull
  public final TextView tx60s;

  @NonNull
  public final TextView txChangeIng;

  @NonNull
  public final TextView txTitle;

  @NonNull
  public final VolumeOscilloscopeView volumeOscilloscopeView;

  private DialogVoiceToTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conBottom, @NonNull ConstraintLayout conInput,
      @NonNull EditText edInput, @NonNull Group groupChanging, @NonNull Group groupVoice,
      @NonNull ImageView imgClose, @NonNull ImageView imgLeftVoice, @NonNull ImageView imgRightVoice,
      @NonNull ImageView imgTime, @NonNull MaterialButton mbtnSend,
      @NonNull ConstraintLayout middleLayout, @NonNull AppCompatButton qBtn,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootMain,
      @NonNull SoundWaveView soundWaveView, @NonNull View topLayout, @NonNull TextView tx120m,
      @NonNull TextView tx60m, @NonNull TextView tx60s, @NonNull TextView txChangeIng,
      @NonNull TextView txTitle, @NonNull VolumeOscilloscopeView volumeOscilloscopeView) {
    this.rootView = rootView;
    this.conBottom = conBottom;
    this.conInput = conInput;
    this.edInput = edInput;
    this.groupChanging = groupChanging;
    this.groupVoice = groupVoice;
    this.imgClose = imgClose;
    this.imgLeftVoice = imgLeftVoice;
    this.imgRightVoice = imgRightVoice;
    this.imgTime = imgTime;
    this.mbtnSend = mbtnSend;
    this.middleLayout = middleLayout;
    this.qBtn = qBtn;
    this.recyclerView = recyclerView;
    this.rootMain = rootMain;
    this.soundWaveView = soundWaveView;
    this.topLayout = topLayout;
    this.tx120m = tx120m;
    this.tx60m = tx60m;
    this.tx60s = tx60s;
    this.txChangeIng = txChangeIng;
    this.txTitle = txTitle;
    this.volumeOscilloscopeView = volumeOscilloscopeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceToTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no container supplies LayoutParams for the layout's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceToTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when the caller asked to attach, because inflate
    // with attach true would return the parent instead of the inflated root; the attach is done
    // explicitly below so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_voice_to_text, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceToTextBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below.
    int id;
    // id is declared outside this block and reassigned before each lookup, so after a break it
    // still holds the id that failed. For example, if conBottom is found but conInput is not, the
    // error names R.id.conInput and the later lookups never run.
    missingId: {
      id = R.id.conBottom;
      // findChildViewById searches the children of rootView, not rootView itself, which is why the
      // root is handled separately below.
      ConstraintLayout conBottom = ViewBindings.findChildViewById(rootView, id);
      if (conBottom == null) {
        break missingId;
      }

      id = R.id.conInput;
      ConstraintLayout conInput = ViewBindings.findChildViewById(rootView, id);
      if (conInput == null) {
        break missingId;
      }

      id = R.id.ed_input;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.groupChanging;
      Group groupChanging = ViewBindings.findChildViewById(rootView, id);
      if (groupChanging == null) {
        break missingId;
      }

      id = R.id.groupVoice;
      Group groupVoice = ViewBindings.findChildViewById(rootView, id);
      if (groupVoice == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.imgLeftVoice;
      ImageView imgLeftVoice = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftVoice == null) {
        break missingId;
      }

      id = R.id.imgRightVoice;
      ImageView imgRightVoice = ViewBindings.findChildViewById(rootView, id);
      if (imgRightVoice == null) {
        break missingId;
      }

      id = R.id.imgTime;
      ImageView imgTime = ViewBindings.findChildViewById(rootView, id);
      if (imgTime == null) {
        break missingId;
      }

      id = R.id.mbtn_send;
      MaterialButton mbtnSend = ViewBindings.findChildViewById(rootView, id);
      if (mbtnSend == null) {
        break missingId;
      }

      id = R.id.middleLayout;
      ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.qBtn;
      AppCompatButton qBtn = ViewBindings.findChildViewById(rootView, id);
      if (qBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout; no null check is
      // needed because rootView is the root itself.
      ConstraintLayout rootMain = (ConstraintLayout) rootView;

      id = R.id.soundWaveView;
      SoundWaveView soundWaveView = ViewBindings.findChildViewById(rootView, id);
      if (soundWaveView == null) {
        break missingId;
      }

      id = R.id.topLayout;
      View topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tx120m;
      TextView tx120m = ViewBindings.findChildViewById(rootView, id);
      if (tx120m == null) {
        break missingId;
      }

      id = R.id.tx60m;
      TextView tx60m = ViewBindings.findChildViewById(rootView, id);
      if (tx60m == null) {
        break missingId;
      }

      id = R.id.tx60s;
      TextView tx60s = ViewBindings.findChildViewById(rootView, id);
      if (tx60s == null) {
        break missingId;
      }

      id = R.id.txChangeIng;
      TextView txChangeIng = ViewBindings.findChildViewById(rootView, id);
      if (txChangeIng == null) {
        break missingId;
      }

      id = R.id.txTitle;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      id = R.id.volumeOscilloscopeView;
      VolumeOscilloscopeView volumeOscilloscopeView = ViewBindings.findChildViewById(rootView, id);
      if (volumeOscilloscopeView == null) {
        break missingId;
      }

      // Reached only after all 21 child lookups have returned non-null; the same root is passed
      // twice, once as the private rootView and once as rootMain.
      return new DialogVoiceToTextBinding((ConstraintLayout) rootView, conBottom, conInput, edInput,
          groupChanging, groupVoice, imgClose, imgLeftVoice, imgRightVoice, imgTime, mbtnSend,
          middleLayout, qBtn, recyclerView, rootMain, soundWaveView, topLayout, tx120m, tx60m, tx60s,
          txChangeIng, txTitle, volumeOscilloscopeView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable view name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
