package com.callanix.sandtimer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callanix.sandtimer.R;

/**
 * Binds R.layout.dialog_cities_list: the editTextSearch field and the recyclerViewCityList list
 * under a LinearLayout root.
 */
public final class DialogCitiesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final RecyclerView recyclerViewCityList;

  private DialogCitiesListBinding(@NonNull LinearLayout rootView, @NonNull EditText editTextSearch,
      @NonNull RecyclerView recyclerViewCityList) {
    this.rootView = rootView;
    this.editTextSearch = editTextSearch;
    this.recyclerViewCityList = recyclerViewCityList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCitiesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCitiesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand so bind gets the root, not the parent.
    View root = inflater.inflate(R.layout.dialog_cities_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCitiesListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, and a break carries it to the error below. Only the first
    // missing view is named.
    int id;
    missingId: {
      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.recyclerViewCityList;
      RecyclerView recyclerViewCityList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCityList == null) {
        break missingId;
      }

      // A root other than LinearLayout makes this cast throw ClassCastException.
      return new DialogCitiesListBinding((LinearLayout) rootView, editTextSearch,
          recyclerViewCityList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
