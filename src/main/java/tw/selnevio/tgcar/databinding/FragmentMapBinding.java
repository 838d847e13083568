/*
 * Holds typed references to the views of the fragment_map layout, including an osmdroid MapView, a
 * ViewPager2 and several image views. Both inflate overloads produce the layout root and pass it
 * to bind. bind looks up the ten required children by ID in a fixed order and builds the instance
 * only when all of them are present. The first absent view ends the lookup with a
 * NullPointerException carrying its resource name, and getRoot returns the root cast to
 * ConstraintLayout.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import org.osmdroid.views.MapView;

import tw.selnevio.tgcar.R;
import tw.selnevio.tgcar.util.custom.CustomFrameLayout;
import tw.selnevio.tgcar.util.custom.ListDialogTextView;

public final class FragmentMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFrameLayout bottomContainer;

  @NonNull
  public final AppCompatImageView btnAdvancedSearch;

  @NonNull
  public final AppCompatImageView btnFavorite;

  @NonNull
  public final AppCompatImageView btnList;

  @NonNull
  public final AppCompatImageView btnNowLocation;

  @NonNull
  public final AppCompatImageView btnOther;

  @NonNull
  public final ViewPager2 carRoutePointViewPager;

  @NonNull
  public final LinearLayoutCompat llOther;

  @NonNull
  public final MapView map;

  @NonNull
  public final ListDialogTextView txtRange;

  /**
   * Private, so every instance comes from bind after each view has passed its null check.
   */
  private FragmentMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFrameLayout bottomContainer, @NonNull AppCompatImageView btnAdvancedSearch,
      @NonNull AppCompatImageView btnFavorite, @NonNull AppCompatImageView btnList,
      @NonNull AppCompatImageView btnNowLocation, @NonNull AppCompatImageView btnOther,
      @NonNull ViewPager2 carRoutePointViewPager, @NonNull LinearLayoutCompat llOther,
      @NonNull MapView map, @NonNull ListDialogTextView txtRange) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnAdvancedSearch = btnAdvancedSearch;
    this.btnFavorite = btnFavorite;
    this.btnList = btnList;
    this.btnNowLocation = btnNowLocation;
    this.btnOther = btnOther;
    this.carRoutePointViewPager = carRoutePointViewPager;
    this.llOther = llOther;
    this.map = map;
    this.txtRange = txtRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root keeps no container-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's root instead of the parent; the
    // parent only supplies layout parameters. Attaching happens on the next lines if requested.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this block to the throw below; when all lookups succeed,
    // the return inside the block exits first.
    missingId: {
      // id is updated before each lookup so the error path knows which view failed. For example,
      // if map is missing, the first eight lookups succeed, id is then set to R.id.map, and that
      // ID is the one reported.
      id = R.id.bottomContainer;
      CustomFrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btnAdvancedSearch;
      AppCompatImageView btnAdvancedSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnAdvancedSearch == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      AppCompatImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnList;
      AppCompatImageView btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.btnNowLocation;
      AppCompatImageView btnNowLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnNowLocation == null) {
        break missingId;
      }

      id = R.id.btnOther;
      AppCompatImageView btnOther = ViewBindings.findChildViewById(rootView, id);
      if (btnOther == null) {
        break missingId;
      }

      id = R.id.carRoutePointViewPager;
      ViewPager2 carRoutePointViewPager = ViewBindings.findChildViewById(rootView, id);
      if (carRoutePointViewPager == null) {
        break missingId;
      }

      id = R.id.llOther;
      LinearLayoutCompat llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.txtRange;
      ListDialogTextView txtRange = ViewBindings.findChildViewById(rootView, id);
      if (txtRange == null) {
        break missingId;
      }

      // Throws ClassCastException if the root given to bind is not a ConstraintLayout, even when
      // all ten children were found.
      return new FragmentMapBinding((ConstraintLayout) rootView, bottomContainer, btnAdvancedSearch,
          btnFavorite, btnList, btnNowLocation, btnOther, carRoutePointViewPager, llOther, map,
          txtRange);
    }
    // Runs only after a break, with id holding the first missing ID. The local reuses the label's
    // name legally because labels and variables are separate namespaces. getResourceName gives the
    // readable resource name used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
