/*
 * Binds the fragment_favorite layout, a ConstraintLayout root, to typed fields for an included
 * bottom section, two buttons, several rows and tabs, a RecyclerView, two text labels and two
 * indicator views. inflate creates the view tree and passes it to bind. bind finds each required
 * child by id in a fixed order, and the first one missing stops the whole bind with an exception
 * naming it. The included section is not stored as a plain view: its root is found by id and
 * handed to AppBottomMainBinding.bind, so appBottomMain is itself a binding over that sub-tree.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tw.selnevio.tgcar.R;

public final class FragmentFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the view with id app_bottom_main, not that view itself.
   */
  @NonNull
  public final AppBottomMainBinding appBottomMain;

  @NonNull
  public final MaterialButton btnGoMap;

  @NonNull
  public final AppCompatImageView btnMusic;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat llFavorite;

  @NonNull
  public final LinearLayout llMusic;

  @NonNull
  public final LinearLayoutCompat llNormal;

  @NonNull
  public final LinearLayout llTab0;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final RecyclerView rvFavorite;

  @NonNull
  public final LinearLayoutCompat top;

  @NonNull
  public final TextView txtClearancePoint;

  @NonNull
  public final TextView txtVehicle;

  @NonNull
  public final View viewIndicatorClearancePoint;

  @NonNull
  public final View viewIndicatorVehicle;

  private FragmentFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBottomMainBinding appBottomMain, @NonNull MaterialButton btnGoMap,
      @NonNull AppCompatImageView btnMusic, @NonNull View line,
      @NonNull LinearLayoutCompat llFavorite, @NonNull LinearLayout llMusic,
      @NonNull LinearLayoutCompat llNormal, @NonNull LinearLayout llTab0,
      @NonNull LinearLayout llTab1, @NonNull RecyclerView rvFavorite,
      @NonNull LinearLayoutCompat top, @NonNull TextView txtClearancePoint,
      @NonNull TextView txtVehicle, @NonNull View viewIndicatorClearancePoint,
      @NonNull View viewIndicatorVehicle) {
    this.rootView = rootView;
    this.appBottomMain = appBottomMain;
    this.btnGoMap = btnGoMap;
    this.btnMusic = btnMusic;
    this.line = line;
    this.llFavorite = llFavorite;
    this.llMusic = llMusic;
    this.llNormal = llNormal;
    this.llTab0 = llTab0;
    this.llTab1 = llTab1;
    this.rvFavorite = rvFavorite;
    this.top = top;
    this.txtClearancePoint = txtClearancePoint;
    this.txtVehicle = txtVehicle;
    this.viewIndicatorClearancePoint = viewIndicatorClearancePoint;
    this.viewIndicatorVehicle = viewIndicatorVehicle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching happens in the next step with
    // addView. That step needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run top to bottom in field order. If btnGoMap and line are both missing, only
    // btnGoMap is reported, because the block exits at the first null.
    missingId: {
      id = R.id.app_bottom_main;
      View appBottomMain = ViewBindings.findChildViewById(rootView, id);
      if (appBottomMain == null) {
        break missingId;
      }
      // This runs before any later lookup, so the nested bind's checks happen before btnGoMap is
      // searched for. If that call throws, the exception leaves bind directly and skips the
      // missingId message built below.
      AppBottomMainBinding binding_appBottomMain = AppBottomMainBinding.bind(appBottomMain);

      id = R.id.btnGoMap;
      MaterialButton btnGoMap = ViewBindings.findChildViewById(rootView, id);
      if (btnGoMap == null) {
        break missingId;
      }

      id = R.id.btnMusic;
      AppCompatImageView btnMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnMusic == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llFavorite;
      LinearLayoutCompat llFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.llMusic;
      LinearLayout llMusic = ViewBindings.findChildViewById(rootView, id);
      if (llMusic == null) {
        break missingId;
      }

      id = R.id.llNormal;
      LinearLayoutCompat llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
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

      id = R.id.rvFavorite;
      RecyclerView rvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorite == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayoutCompat top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.txtClearancePoint;
      TextView txtClearancePoint = ViewBindings.findChildViewById(rootView, id);
      if (txtClearancePoint == null) {
        break missingId;
      }

      id = R.id.txtVehicle;
      TextView txtVehicle = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicle == null) {
        break missingId;
      }

      id = R.id.viewIndicatorClearancePoint;
      View viewIndicatorClearancePoint = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorClearancePoint == null) {
        break missingId;
      }

      id = R.id.viewIndicatorVehicle;
      View viewIndicatorVehicle = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorVehicle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; another root type throws
      // ClassCastException even after all children were found.
      return new FragmentFavoriteBinding((ConstraintLayout) rootView, binding_appBottomMain,
          btnGoMap, btnMusic, line, llFavorite, llMusic, llNormal, llTab0, llTab1, rvFavorite, top,
          txtClearancePoint, txtVehicle, viewIndicatorClearancePoint, viewIndicatorVehicle);
    }
    // Only a break reaches this point, with id holding the first id whose lookup returned null.
    // Its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
