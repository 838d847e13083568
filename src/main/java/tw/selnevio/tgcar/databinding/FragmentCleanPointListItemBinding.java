/*
 * Binds the list item layout for one clean point, rooted at a ConstraintLayout, to typed fields
 * for its favourite image, its header row, and its text and button views. inflate builds the view
 * tree and passes it to bind. bind checks the eight child IDs in a fixed order and throws on the
 * first one that is missing, so a returned object always has every field set.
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

public final class FragmentCleanPointListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFavorite;

  /**
   * Refers to the root view itself, so it is the same object that getRoot returns.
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

  @NonNull
  public final MaterialButton txtTime;

  @NonNull
  public final TextView txtType;

  @NonNull
  public final TextView txtVillage;

  private FragmentCleanPointListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnFavorite, @NonNull ConstraintLayout constraintContainer,
      @NonNull LinearLayoutCompat llTop, @NonNull MaterialTextView txtDistrict,
      @NonNull TextView txtLicence, @NonNull TextView txtPointName, @NonNull MaterialButton txtTime,
      @NonNull TextView txtType, @NonNull TextView txtVillage) {
    this.rootView = rootView;
    this.btnFavorite = btnFavorite;
    this.constraintContainer = constraintContainer;
    this.llTop = llTop;
    this.txtDistrict = txtDistrict;
    this.txtLicence = txtLicence;
    this.txtPointName = txtPointName;
    this.txtTime = txtTime;
    this.txtType = txtType;
    this.txtVillage = txtVillage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCleanPointListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCleanPointListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout params, and attaching happens
    // below. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.fragment_clean_point_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCleanPointListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path. Only the first
    // missing ID in the order below is ever reported, even if several views are absent.
    missingId: {
      id = R.id.btnFavorite;
      ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout constraintContainer = (ConstraintLayout) rootView;

      id = R.id.llTop;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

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
      // This field is typed as a MaterialButton. If the layout's view at this ID is another class,
      // the assignment throws ClassCastException.
      MaterialButton txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtType;
      TextView txtType = ViewBindings.findChildViewById(rootView, id);
      if (txtType == null) {
        break missingId;
      }

      id = R.id.txtVillage;
      TextView txtVillage = ViewBindings.findChildViewById(rootView, id);
      if (txtVillage == null) {
        break missingId;
      }

      return new FragmentCleanPointListItemBinding((ConstraintLayout) rootView, btnFavorite,
          constraintContainer, llTop, txtDistrict, txtLicence, txtPointName, txtTime, txtType,
          txtVillage);
    }
    // Resolves the ID that failed into its resource name, so the exception text shows the view's
    // ID name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
