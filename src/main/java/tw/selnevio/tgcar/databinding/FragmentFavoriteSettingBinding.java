/*
 * Binds the fragment_favorite_setting layout, rooted in a ConstraintLayout, to typed fields: a
 * confirm button, a switch image, a RecyclerView, the text views tv2Minuites, tv3Minuites and
 * tv5Minuites, and two more text views. Callers either inflate, which builds the tree and then
 * binds it, or bind an existing root directly. bind searches for each child id in field order. The
 * first null ends the search with a NullPointerException carrying that view's resource name, so an
 * instance is only built when every child was found.
 */
package tw.selnevio.tgcar.databinding;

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

import com.google.android.material.button.MaterialButton;

import tw.selnevio.tgcar.R;

public final class FragmentFavoriteSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final ImageView btnPushSwitch;

  @NonNull
  public final RecyclerView rvWeek;

  @NonNull
  public final TextView tv2Minuites;

  @NonNull
  public final TextView tv3Minuites;

  @NonNull
  public final TextView tv5Minuites;

  @NonNull
  public final TextView tvCleanPointName;

  @NonNull
  public final TextView tvCleanTime;

  private FragmentFavoriteSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull ImageView btnPushSwitch,
      @NonNull RecyclerView rvWeek, @NonNull TextView tv2Minuites, @NonNull TextView tv3Minuites,
      @NonNull TextView tv5Minuites, @NonNull TextView tvCleanPointName,
      @NonNull TextView tvCleanTime) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnPushSwitch = btnPushSwitch;
    this.rvWeek = rvWeek;
    this.tv2Minuites = tv2Minuites;
    this.tv3Minuites = tv3Minuites;
    this.tv5Minuites = tv5Minuites;
    this.tvCleanPointName = tvCleanPointName;
    this.tvCleanTime = tvCleanTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is done separately below. That step
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_favorite_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, if rvWeek is absent, id holds R.id.rvWeek at the break and the five text-view
    // lookups after it never run.
    missingId: {
      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnPushSwitch;
      ImageView btnPushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnPushSwitch == null) {
        break missingId;
      }

      id = R.id.rvWeek;
      RecyclerView rvWeek = ViewBindings.findChildViewById(rootView, id);
      if (rvWeek == null) {
        break missingId;
      }

      id = R.id.tv2Minuites;
      TextView tv2Minuites = ViewBindings.findChildViewById(rootView, id);
      if (tv2Minuites == null) {
        break missingId;
      }

      id = R.id.tv3Minuites;
      TextView tv3Minuites = ViewBindings.findChildViewById(rootView, id);
      if (tv3Minuites == null) {
        break missingId;
      }

      id = R.id.tv5Minuites;
      TextView tv5Minuites = ViewBindings.findChildViewById(rootView, id);
      if (tv5Minuites == null) {
        break missingId;
      }

      id = R.id.tvCleanPointName;
      TextView tvCleanPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanPointName == null) {
        break missingId;
      }

      id = R.id.tvCleanTime;
      TextView tvCleanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanTime == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other type throws ClassCastException
      // at this point.
      return new FragmentFavoriteSettingBinding((ConstraintLayout) rootView, btnConfirm,
          btnPushSwitch, rvWeek, tv2Minuites, tv3Minuites, tv5Minuites, tvCleanPointName,
          tvCleanTime);
    }
    // Converts the failing numeric id into its resource name so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
