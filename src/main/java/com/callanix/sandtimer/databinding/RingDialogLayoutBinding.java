/*
 * Gives typed access to the ring_dialog_layout tree: a ConstraintLayout root holding a back
 * TextView, a title TextView, a RecyclerView for the ringtone list, and a LinearLayout browse
 * button with its own ImageView and TextView. Each inflate method produces a detached tree,
 * optionally adds it to a parent, and passes it to bind. bind resolves all six children by ID in
 * declaration order and throws on the first one missing, so no partly filled binding is ever
 * created.
 */
package com.callanix.sandtimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanix.sandtimer.R;

public final class RingDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView back;

  /**
   * Declared as a LinearLayout, so the view with this ID must be one, or the assignment from the
   * lookup fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout browseRingtoneButton;

  @NonNull
  public final ImageView browseRingtoneImage;

  @NonNull
  public final TextView browseRingtoneText;

  @NonNull
  public final RecyclerView ringtoneListView;

  @NonNull
  public final TextView ringtoneTitle;

  private RingDialogLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView back,
      @NonNull LinearLayout browseRingtoneButton, @NonNull ImageView browseRingtoneImage,
      @NonNull TextView browseRingtoneText, @NonNull RecyclerView ringtoneListView,
      @NonNull TextView ringtoneTitle) {
    this.rootView = rootView;
    this.back = back;
    this.browseRingtoneButton = browseRingtoneButton;
    this.browseRingtoneImage = browseRingtoneImage;
    this.browseRingtoneText = browseRingtoneText;
    this.ringtoneListView = ringtoneListView;
    this.ringtoneTitle = ringtoneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout
    // parameters. Attaching is left to addView, so both inflate overloads share one path into
    // bind.
    View root = inflater.inflate(R.layout.ring_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RingDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so the message after the block always names the view
    // that failed. For example, a layout lacking ringtoneListView reports that ID even if
    // ringtoneTitle is missing too.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.browseRingtoneButton;
      LinearLayout browseRingtoneButton = ViewBindings.findChildViewById(rootView, id);
      if (browseRingtoneButton == null) {
        break missingId;
      }

      id = R.id.browseRingtoneImage;
      ImageView browseRingtoneImage = ViewBindings.findChildViewById(rootView, id);
      if (browseRingtoneImage == null) {
        break missingId;
      }

      id = R.id.browseRingtoneText;
      TextView browseRingtoneText = ViewBindings.findChildViewById(rootView, id);
      if (browseRingtoneText == null) {
        break missingId;
      }

      id = R.id.ringtoneListView;
      RecyclerView ringtoneListView = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneListView == null) {
        break missingId;
      }

      id = R.id.ringtoneTitle;
      TextView ringtoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneTitle == null) {
        break missingId;
      }

      return new RingDialogLayoutBinding((ConstraintLayout) rootView, back, browseRingtoneButton,
          browseRingtoneImage, browseRingtoneText, ringtoneListView, ringtoneTitle);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
