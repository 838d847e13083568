/*
 * Gives typed, non-null handles to the 28 child views of the fragment_map_car_route_point_item
 * layout and to its ConstraintLayout root. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up every child by id in a fixed order. It then either hands all of them
 * to the private constructor or throws on the first one that is absent. Callers read the public
 * final fields and use getRoot to place or show the tree. Nothing is looked up again after bind
 * returns, so the fields stay tied to that one inflated tree.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tw.selnevio.tgcar.R;

public final class FragmentMapCarRoutePointItemBinding implements ViewBinding {
  /**
   * Kept private so callers reach the root only through getRoot, whose return type is narrowed to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDynamicQuery;

  @NonNull
  public final MaterialButton btnFavorite;

  /**
   * Despite the btn prefix, btnNevigate and btnReload are held as AppCompatImageView, so click
   * listeners go on image views, not on MaterialButton instances.
   */
  @NonNull
  public final AppCompatImageView btnNevigate;

  @NonNull
  public final AppCompatImageView btnReload;

  @NonNull
  public final MaterialButton btnWeekSchedule;

  @NonNull
  public final AppCompatImageView carIcon;

  /**
   * line, viewSeparate and the two viewIndicator fields are plain View, so only View methods such
   * as visibility or background are available on them without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat llSwitch;

  @NonNull
  public final LinearLayout llTab0;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final AppCompatImageView tab0Icon;

  @NonNull
  public final AppCompatImageView tab1Icon;

  @NonNull
  public final TextView tvCarLicence;

  @NonNull
  public final AppCompatTextView tvCarLocationTitle;

  @NonNull
  public final TextView tvDistrict;

  @NonNull
  public final AppCompatTextView tvEstimatedArrivalTime;

  @NonNull
  public final AppCompatTextView tvEstimatedArrivalTimeTitle;

  @NonNull
  public final AppCompatTextView tvLocation;

  @NonNull
  public final TextView tvPointName;

  @NonNull
  public final TextView tvRecyclingDay;

  @NonNull
  public final TextView tvRecyclingDayTitle;

  @NonNull
  public final AppCompatTextView tvReloadSecond;

  /**
   * txtCleanType is typed MaterialButton even though its prefix matches the TextView fields. bind
   * casts whatever view carries this id to MaterialButton, so the layout must keep a
   * MaterialButton or a subclass here.
   */
  @NonNull
  public final MaterialButton txtCleanType;

  @NonNull
  public final TextView txtTab0Car;

  @NonNull
  public final TextView txtTab1RCar;

  @NonNull
  public final View viewIndicatorTab0Car;

  @NonNull
  public final View viewIndicatorTab1RCar;

  @NonNull
  public final View viewSeparate;

  private FragmentMapCarRoutePointItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDynamicQuery, @NonNull MaterialButton btnFavorite,
      @NonNull AppCompatImageView btnNevigate, @NonNull AppCompatImageView btnReload,
      @NonNull MaterialButton btnWeekSchedule, @NonNull AppCompatImageView carIcon,
      @NonNull View line, @NonNull LinearLayoutCompat llSwitch, @NonNull LinearLayout llTab0,
      @NonNull LinearLayout llTab1, @NonNull AppCompatImageView tab0Icon,
      @NonNull AppCompatImageView tab1Icon, @NonNull TextView tvCarLicence,
      @NonNull AppCompatTextView tvCarLocationTitle, @NonNull TextView tvDistrict,
      @NonNull AppCompatTextView tvEstimatedArrivalTime,
      @NonNull AppCompatTextView tvEstimatedArrivalTimeTitle,
      @NonNull AppCompatTextView tvLocation, @NonNull TextView tvPointName,
      @NonNull TextView tvRecyclingDay, @NonNull TextView tvRecyclingDayTitle,
      @NonNull AppCompatTextView tvReloadSecond, @NonNull MaterialButton txtCleanType,
      @NonNull TextView txtTab0Car, @NonNull TextView txtTab1RCar,
      @NonNull View viewIndicatorTab0Car, @NonNull View viewIndicatorTab1RCar,
      @NonNull View viewSeparate) {
    this.rootView = rootView;
    this.btnDynamicQuery = btnDynamicQuery;
    this.btnFavorite = btnFavorite;
    this.btnNevigate = btnNevigate;
    this.btnReload = btnReload;
    this.btnWeekSchedule = btnWeekSchedule;
    this.carIcon = carIcon;
    this.line = line;
    this.llSwitch = llSwitch;
    this.llTab0 = llTab0;
    this.llTab1 = llTab1;
    this.tab0Icon = tab0Icon;
    this.tab1Icon = tab1Icon;
    this.tvCarLicence = tvCarLicence;
    this.tvCarLocationTitle = tvCarLocationTitle;
    this.tvDistrict = tvDistrict;
    this.tvEstimatedArrivalTime = tvEstimatedArrivalTime;
    this.tvEstimatedArrivalTimeTitle = tvEstimatedArrivalTimeTitle;
    this.tvLocation = tvLocation;
    this.tvPointName = tvPointName;
    this.tvRecyclingDay = tvRecyclingDay;
    this.tvRecyclingDayTitle = tvRecyclingDayTitle;
    this.tvReloadSecond = tvReloadSecond;
    this.txtCleanType = txtCleanType;
    this.txtTab0Car = txtTab0Car;
    this.txtTab1RCar = txtTab1RCar;
    this.viewIndicatorTab0Car = viewIndicatorTab0Car;
    this.viewIndicatorTab1RCar = viewIndicatorTab1RCar;
    this.viewSeparate = viewSeparate;
  }

  /**
   * Returns the exact view that bind received, now known to be a ConstraintLayout, so repeated
   * calls yield one shared tree rather than new inflations.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's own layout_ size attributes have no parent to produce
   * LayoutParams from, so they are dropped until the tree is added somewhere.
   */
  @NonNull
  public static FragmentMapCarRoutePointItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapCarRoutePointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because inflate would otherwise
    // return parent instead of the layout's root, and bind must receive the root. parent only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_map_car_route_point_item, parent, false);
    // The view is added by hand afterwards. A true flag together with a null parent ends in a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view. The views are found by searching the descendants of
   * rootView, and rootView itself must be a ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static FragmentMapCarRoutePointItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id to report it.
    int id;
    // Lookups run in alphabetical id order, so when several views are absent the message names the
    // earliest. For example, with tvDistrict and viewSeparate both missing, the block is left at
    // tvDistrict and viewSeparate is never searched.
    missingId: {
      id = R.id.btnDynamicQuery;
      // findChildViewById is generic, so the assignment inserts a cast. A view that exists under
      // this id but is not a MaterialButton fails here with ClassCastException rather than with
      // the missing-view message.
      MaterialButton btnDynamicQuery = ViewBindings.findChildViewById(rootView, id);
      if (btnDynamicQuery == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      MaterialButton btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnNevigate;
      AppCompatImageView btnNevigate = ViewBindings.findChildViewById(rootView, id);
      if (btnNevigate == null) {
        break missingId;
      }

      id = R.id.btnReload;
      AppCompatImageView btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.btnWeekSchedule;
      MaterialButton btnWeekSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnWeekSchedule == null) {
        break missingId;
      }

      id = R.id.carIcon;
      AppCompatImageView carIcon = ViewBindings.findChildViewById(rootView, id);
      if (carIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llSwitch;
      LinearLayoutCompat llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.llTab0;
      LinearLayout llTab0 = ViewBindings.findChildViewById(rootView, id);
      if (llTab0 == null) {
        break missingId;
      }

      id = R.id.llTab1;
      LinearLayout llTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.tab0Icon;
      AppCompatImageView tab0Icon = ViewBindings.findChildViewById(rootView, id);
      if (tab0Icon == null) {
        break missingId;
      }

      id = R.id.tab1Icon;
      AppCompatImageView tab1Icon = ViewBindings.findChildViewById(rootView, id);
      if (tab1Icon == null) {
        break missingId;
      }

      id = R.id.tvCarLicence;
      TextView tvCarLicence = ViewBindings.findChildViewById(rootView, id);
      if (tvCarLicence == null) {
        break missingId;
      }

      id = R.id.tvCarLocationTitle;
      AppCompatTextView tvCarLocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarLocationTitle == null) {
        break missingId;
      }

      id = R.id.tvDistrict;
      TextView tvDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvDistrict == null) {
        break missingId;
      }

      id = R.id.tvEstimatedArrivalTime;
      AppCompatTextView tvEstimatedArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedArrivalTime == null) {
        break missingId;
      }

      id = R.id.tvEstimatedArrivalTimeTitle;
      AppCompatTextView tvEstimatedArrivalTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedArrivalTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      AppCompatTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvPointName;
      TextView tvPointName = ViewBindings.findChildViewById(rootView, id);
      if (tvPointName == null) {
        break missingId;
      }

      id = R.id.tvRecyclingDay;
      TextView tvRecyclingDay = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclingDay == null) {
        break missingId;
      }

      id = R.id.tvRecyclingDayTitle;
      TextView tvRecyclingDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclingDayTitle == null) {
        break missingId;
      }

      id = R.id.tvReloadSecond;
      AppCompatTextView tvReloadSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvReloadSecond == null) {
        break missingId;
      }

      id = R.id.txtCleanType;
      MaterialButton txtCleanType = ViewBindings.findChildViewById(rootView, id);
      if (txtCleanType == null) {
        break missingId;
      }

      id = R.id.txtTab0Car;
      TextView txtTab0Car = ViewBindings.findChildViewById(rootView, id);
      if (txtTab0Car == null) {
        break missingId;
      }

      id = R.id.txtTab1RCar;
      TextView txtTab1RCar = ViewBindings.findChildViewById(rootView, id);
      if (txtTab1RCar == null) {
        break missingId;
      }

      id = R.id.viewIndicatorTab0Car;
      View viewIndicatorTab0Car = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorTab0Car == null) {
        break missingId;
      }

      id = R.id.viewIndicatorTab1RCar;
      View viewIndicatorTab1RCar = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorTab1RCar == null) {
        break missingId;
      }

      id = R.id.viewSeparate;
      View viewSeparate = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparate == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null. The cast of rootView
      // throws ClassCastException if the view handed to bind is not a ConstraintLayout.
      return new FragmentMapCarRoutePointItemBinding((ConstraintLayout) rootView, btnDynamicQuery,
          btnFavorite, btnNevigate, btnReload, btnWeekSchedule, carIcon, line, llSwitch, llTab0,
          llTab1, tab0Icon, tab1Icon, tvCarLicence, tvCarLocationTitle, tvDistrict,
          tvEstimatedArrivalTime, tvEstimatedArrivalTimeTitle, tvLocation, tvPointName,
          tvRecyclingDay, tvRecyclingDayTitle, tvReloadSecond, txtCleanType, txtTab0Car,
          txtTab1RCar, viewIndicatorTab0Car, viewIndicatorTab1RCar, viewSeparate);
    }
    // Reached only via break, with id holding the lookup that failed. getResourceName turns that
    // int back into its full package:type/entry name, so the message names the view, for example
    // one ending in id/tvDistrict.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need not catch it. A layout edit that drops or
    // renames any of these ids fails at the first bind, not later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
