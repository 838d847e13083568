/*
 * Binds the fragment_favorite_clearance_point_item layout, whose root is a ConstraintLayout, to
 * typed fields for two images, a top row, a district label, two text views and two
 * MaterialButtons. inflate builds the tree and passes the root to bind. bind finds the children by
 * id in a fixed order and throws, naming the first one that is missing. Unlike the other fields,
 * constraintContainer is not searched for: it is the root view itself, so it and getRoot return
 * the same object.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import tw.selnevio.tgcar.R;

public final class FragmentFavoriteClearancePointItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFavorite;

  @NonNull
  public final ImageView btnNotify;

  /**
   * Same object as rootView: bind assigns it from the root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final MaterialTextView txtDistrict;

  @NonNull
  public final TextView txtLicence;

  @NonNull
  public final TextView txtPointName;

  /**
   * Typed as MaterialButton, so the view with id txtTime in this layout must be a MaterialButton
   * or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialButton txtTime;

  @NonNull
  public final MaterialButton txtType;

  private FragmentFavoriteClearancePointItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnFavorite, @NonNull ImageView btnNotify,
      @NonNull ConstraintLayout constraintContainer, @NonNull LinearLayoutCompat llTop,
      @NonNull MaterialTextView txtDistrict, @NonNull TextView txtLicence,
      @NonNull TextView txtPointName, @NonNull MaterialButton txtTime,
      @NonNull MaterialButton txtType) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.btnNotify = btnNotify;
    this.constraintContainer = constraintContainer;
    this.llTop = llTop;
    this.txtDistrict = txtDistrict;
    this.txtLicence = txtLicence;
    this.txtPointName = txtPointName;
    this.txtTime = txtTime;
    this.txtType = txtType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteClearancePointItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteClearancePointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the next line adds the root and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_favorite_clearance_point_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteClearancePointItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnFavorite;
      ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnNotify;
      ImageView btnNotify = ViewBindings.findChildViewById(rootView, id);
      if (btnNotify == null) {
        break missingId;
      }

      // No lookup and no null check: the root always exists, so it can never be the missing view.
      // The cast runs before llTop is searched for, so a root of another type throws
      // ClassCastException even when children are missing.
      ConstraintLayout constraintContainer = (ConstraintLayout) rootView;

      id = R.id.llTop;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      // The resource id is txt_district while the field is txtDistrict; a missing view is reported
      // under the resource name.
      id = R.id.txt_district;
      MaterialTextView txtDistrict = ViewBindings.findChildViewById(rootView, id);
      if (txtDistrict == null) {
        break missingId;
      }

      id = R.id.txtLicence;
      TextView txtLicence = ViewBindings.findChildViewById(rootView, id);
      if (txtLicence == null) {
        break missingId;
      }

      id = R.id.txtPointName;
      TextView txtPointName = ViewBindings.findChildViewById(rootView, id);
      if (txtPointName == null) {
        break missingId;
      }

      id = R.id.txtTime;
      MaterialButton txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtType;
      MaterialButton txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      // rootView and constraintContainer receive the same reference here.
      return new FragmentFavoriteClearancePointItemBinding((ConstraintLayout) rootView, btnFavorite,
          btnNotify, constraintContainer, llTop, txtDistrict, txtLicence, txtPointName, txtTime,
          txtType);
    }
    // id still holds the value set just before the failed lookup, so the name matches the view
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
