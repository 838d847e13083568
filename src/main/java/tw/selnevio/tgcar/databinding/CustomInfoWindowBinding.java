/*
 * Binds the custom_info_window layout: a LinearLayout root, also exposed as bubbleLayout, holding
 * two AppCompatTextViews found by ID. Inflation ends in bind, which checks descTextView before
 * titleTextView and throws a NullPointerException naming the first missing ID.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.selnevio.tgcar.R;

public final class CustomInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; the root is this bubble layout.
   */
  @NonNull
  public final LinearLayout bubbleLayout;

  @NonNull
  public final AppCompatTextView descTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private CustomInfoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bubbleLayout, @NonNull AppCompatTextView descTextView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.descTextView = descTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout's root, not the parent. When
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.custom_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomInfoWindowBinding bind(@NonNull View rootView) {
    // Cast from the root instead of searched for, so it can never be missing. A root that isn't a
    // LinearLayout throws ClassCastException here before any lookup runs.
    LinearLayout bubbleLayout = (LinearLayout) rootView;

    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.descTextView;
      AppCompatTextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      // Only reached when descTextView was found; with both views missing, only R.id.descTextView
      // is reported.
      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new CustomInfoWindowBinding((LinearLayout) rootView, bubbleLayout, descTextView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
