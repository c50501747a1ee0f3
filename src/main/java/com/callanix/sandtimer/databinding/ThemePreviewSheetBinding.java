/*
 * Gives typed access to the theme_preview_sheet layout: a ConstraintLayout root with a back
 * ImageView, a MaterialButton, a theme name TextView and a RecyclerView. The inflate methods build
 * a detached tree, attach it to a parent only on request, and route it through bind. bind requires
 * all four children and throws naming the first absent one.
 */
package com.callanix.sandtimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanix.sandtimer.R;
import com.google.android.material.button.MaterialButton;

public final class ThemePreviewSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImage;

  /**
   * Typed as MaterialButton, so the view with this ID must be a MaterialButton or a subclass, or
   * the lookup fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton themeDownloadBtn;

  @NonNull
  public final TextView themeName;

  @NonNull
  public final RecyclerView themeRv;

  private ThemePreviewSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImage, @NonNull MaterialButton themeDownloadBtn,
      @NonNull TextView themeName, @NonNull RecyclerView themeRv) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.themeDownloadBtn = themeDownloadBtn;
    this.themeName = themeName;
    this.themeRv = themeRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemePreviewSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which leaves the sheet unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemePreviewSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.theme_preview_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemePreviewSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is backImage, themeDownloadBtn, themeName, themeRv. For example, if
    // themeDownloadBtn is missing, id still holds R.id.themeDownloadBtn when the block is left,
    // and themeName and themeRv are never searched.
    missingId: {
      id = R.id.backImage;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.themeDownloadBtn;
      MaterialButton themeDownloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (themeDownloadBtn == null) {
        break missingId;
      }

      id = R.id.themeName;
      TextView themeName = ViewBindings.findChildViewById(rootView, id);
      if (themeName == null) {
        break missingId;
      }

      id = R.id.themeRv;
      RecyclerView themeRv = ViewBindings.findChildViewById(rootView, id);
      if (themeRv == null) {
        break missingId;
      }

      return new ThemePreviewSheetBinding((ConstraintLayout) rootView, backImage,
          themeDownloadBtn, themeName, themeRv);
    }
    // Reached only through a break, with id set to the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
