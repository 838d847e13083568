/*
 * Wraps the inflated fragment_favorite_vehicle_item layout in one object that holds typed
 * references to its root ConstraintLayout and six child views. Callers get an instance from
 * inflate, which builds the view tree and hands it to bind, or by calling bind directly on a tree
 * that already exists. bind looks up each child by id and stops at the first one it cannot find.
 * All fields are final and set once in the private constructor, so a binding refers to the same
 * view objects for its whole life.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import tw.selnevio.tgcar.R;

public final class FragmentFavoriteVehicleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnFavoriteCar;

  /**
   * bind does not look this up by id; it assigns the root view itself, so constraintContainer and
   * getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final LinearLayoutCompat llTop;

  @NonNull
  public final TextView txtCleanDay;

  @NonNull
  public final MaterialTextView txtDistrict;

  @NonNull
  public final TextView txtLicence;

  @NonNull
  public final AppCompatTextView txtStatus;

  private FragmentFavoriteVehicleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnFavoriteCar, @NonNull ConstraintLayout constraintContainer,
      @NonNull LinearLayoutCompat llTop, @NonNull TextView txtCleanDay,
      @NonNull MaterialTextView txtDistrict, @NonNull TextView txtLicence,
      @NonNull AppCompatTextView txtStatus) {
    this.rootView = rootView;
    this.btnFavoriteCar = btnFavoriteCar;
    this.constraintContainer = constraintContainer;
    this.llTop = llTop;
    this.txtCleanDay = txtCleanDay;
    this.txtDistrict = txtDistrict;
    this.txtLicence = txtLicence;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteVehicleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only so the root gets layout params that suit that parent;
   * attaching happens below. Passing attachToParent true with a null parent throws
   * NullPointerException at parent.addView.
   */
  @NonNull
  public static FragmentFavoriteVehicleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorite_vehicle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteVehicleItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so breaking out of this labeled block leaves
    // id holding the first child that was not found. The lookups always run in this fixed order.
    missingId: {
      id = R.id.btnFavoriteCar;
      ImageView btnFavoriteCar = ViewBindings.findChildViewById(rootView, id);
      if (btnFavoriteCar == null) {
        break missingId;
      }

      // The cast comes after the btnFavoriteCar check, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-id error.
      ConstraintLayout constraintContainer = (ConstraintLayout) rootView;

      id = R.id.llTop;
      LinearLayoutCompat llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.txtCleanDay;
      TextView txtCleanDay = ViewBindings.findChildViewById(rootView, id);
      if (txtCleanDay == null) {
        break missingId;
      }

      // The resource id txt_district has its underscore removed and the next letter upper-cased to
      // give the field name txtDistrict.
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

      id = R.id.txtStatus;
      AppCompatTextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      return new FragmentFavoriteVehicleItemBinding((ConstraintLayout) rootView, btnFavoriteCar,
          constraintContainer, llTop, txtCleanDay, txtDistrict, txtLicence, txtStatus);
    }
    // getResourceName turns the int id into a readable name, for example
    // tw.selnevio.tgcar:id/llTop, which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
