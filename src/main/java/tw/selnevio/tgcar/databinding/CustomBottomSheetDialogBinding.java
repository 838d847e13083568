/*
 * Holds typed references to the fourteen child views of the custom_bottom_sheet_dialog layout
 * together with its ConstraintLayout root. Both inflate overloads create the view tree and hand it
 * to bind. bind can also be called directly on a tree that was inflated elsewhere. bind looks up
 * every child by resource ID in a fixed order and throws as soon as one is missing, so any
 * instance it returns has all its fields set. The fields are final and assigned once in the
 * private constructor, so the references stay fixed for the life of the binding.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tw.selnevio.tgcar.R;

public final class CustomBottomSheetDialogBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it as a ConstraintLayout rather
   * than the plain View that the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAfternoon;

  @NonNull
  public final MaterialButton btnEvening;

  @NonNull
  public final MaterialButton btnMorning;

  @NonNull
  public final MaterialButton btnTrack;

  @NonNull
  public final AppCompatImageView carIcon;

  @NonNull
  public final TextView tvCarLicence;

  @NonNull
  public final AppCompatTextView tvFinalLocation;

  @NonNull
  public final AppCompatTextView tvFinalPointTitle;

  @NonNull
  public final AppCompatTextView tvNextLocation;

  @NonNull
  public final AppCompatTextView tvNextPointTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final AppCompatTextView tvTodayRouteTitle;

  @NonNull
  public final View viewSeparate;

  private CustomBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAfternoon, @NonNull MaterialButton btnEvening,
      @NonNull MaterialButton btnMorning, @NonNull MaterialButton btnTrack,
      @NonNull AppCompatImageView carIcon, @NonNull TextView tvCarLicence,
      @NonNull AppCompatTextView tvFinalLocation, @NonNull AppCompatTextView tvFinalPointTitle,
      @NonNull AppCompatTextView tvNextLocation, @NonNull AppCompatTextView tvNextPointTitle,
      @NonNull TextView tvTime, @NonNull TextView tvTimeTitle,
      @NonNull AppCompatTextView tvTodayRouteTitle, @NonNull View viewSeparate) {
    this.rootView = rootView;
    this.btnAfternoon = btnAfternoon;
    this.btnEvening = btnEvening;
    this.btnMorning = btnMorning;
    this.btnTrack = btnTrack;
    this.carIcon = carIcon;
    this.tvCarLicence = tvCarLicence;
    this.tvFinalLocation = tvFinalLocation;
    this.tvFinalPointTitle = tvFinalPointTitle;
    this.tvNextLocation = tvNextLocation;
    this.tvNextPointTitle = tvNextPointTitle;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTodayRouteTitle = tvTodayRouteTitle;
    this.viewSeparate = viewSeparate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the root is neither attached to a container nor given
   * layout params from one.
   */
  @NonNull
  public static CustomBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that root is the layout's own top view rather than the
    // parent, which is what bind needs. The parent is still passed so LayoutInflater can build
    // layout params for the root from it.
    View root = inflater.inflate(R.layout.custom_bottom_sheet_dialog, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all fourteen IDs. Because of the final cast, the root
   * must also be a ConstraintLayout, or a ClassCastException follows once every lookup has
   * succeeded.
   */
  @NonNull
  public static CustomBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.btnAfternoon;
      // findChildViewById searches the root's descendants by ID and returns null rather than
      // throwing when nothing matches, which is what lets each step test for null.
      MaterialButton btnAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (btnAfternoon == null) {
        break missingId;
      }

      id = R.id.btnEvening;
      MaterialButton btnEvening = ViewBindings.findChildViewById(rootView, id);
      if (btnEvening == null) {
        break missingId;
      }

      id = R.id.btnMorning;
      MaterialButton btnMorning = ViewBindings.findChildViewById(rootView, id);
      if (btnMorning == null) {
        break missingId;
      }

      id = R.id.btnTrack;
      MaterialButton btnTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnTrack == null) {
        break missingId;
      }

      id = R.id.carIcon;
      AppCompatImageView carIcon = ViewBindings.findChildViewById(rootView, id);
      if (carIcon == null) {
        break missingId;
      }

      id = R.id.tvCarLicence;
      TextView tvCarLicence = ViewBindings.findChildViewById(rootView, id);
      if (tvCarLicence == null) {
        break missingId;
      }

      id = R.id.tvFinalLocation;
      AppCompatTextView tvFinalLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalLocation == null) {
        break missingId;
      }

      id = R.id.tvFinalPointTitle;
      AppCompatTextView tvFinalPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPointTitle == null) {
        break missingId;
      }

      // Checks run in declaration order and stop at the first miss. If both tvNextLocation and
      // tvTime were absent, id would still hold R.id.tvNextLocation when the block exits, and only
      // that ID would be reported.
      id = R.id.tvNextLocation;
      AppCompatTextView tvNextLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvNextLocation == null) {
        break missingId;
      }

      id = R.id.tvNextPointTitle;
      AppCompatTextView tvNextPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPointTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeTitle;
      TextView tvTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvTodayRouteTitle;
      AppCompatTextView tvTodayRouteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayRouteTitle == null) {
        break missingId;
      }

      id = R.id.viewSeparate;
      View viewSeparate = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparate == null) {
        break missingId;
      }

      return new CustomBottomSheetDialogBinding((ConstraintLayout) rootView, btnAfternoon,
          btnEvening, btnMorning, btnTrack, carIcon, tvCarLicence, tvFinalLocation,
          tvFinalPointTitle, tvNextLocation, tvNextPointTitle, tvTime, tvTimeTitle,
          tvTodayRouteTitle, viewSeparate);
    }
    // Turns the raw int into a resource name such as "tw.selnevio.tgcar:id/tvTime", so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // If the ID is unknown to the root's resources, getResourceName throws
    // Resources.NotFoundException, which then surfaces instead of this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
