/*
 * Binds the fragment_advanced_search layout to typed fields. Its FrameLayout root contains four
 * ToggleTextView views named for address, keyword, point query and route, five ListDialogTextView
 * views, two NormalInputEditText inputs, a distance Slider, a time RangeSlider, a checkbox, two
 * buttons and several containers and labels. inflate creates the tree and calls bind, which
 * fetches all twenty-seven child views by id in a fixed order, stops at the first one not found
 * and reports it by resource name. Only when all are found does bind call the private constructor,
 * so every public field of a returned binding is non-null and belongs to that one view tree.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputLayout;

import tw.selnevio.tgcar.R;
import tw.selnevio.tgcar.util.custom.ListDialogTextView;
import tw.selnevio.tgcar.util.custom.ToggleTextView;
import tw.selnevio.tgcar.util.custom.filteredittext.NormalInputEditText;

public final class FragmentAdvancedSearchBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it as the FrameLayout
   * type that bind casts the inflated root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final CheckBox ckbLocation;

  @NonNull
  public final NormalInputEditText edtKeyWord;

  @NonNull
  public final NormalInputEditText edtLocationAddr;

  @NonNull
  public final LinearLayout keyLL;

  @NonNull
  public final TextView keyTv;

  @NonNull
  public final ListDialogTextView ldtCarLicence;

  @NonNull
  public final ListDialogTextView ldtDay;

  @NonNull
  public final ListDialogTextView ldtKeyCity;

  @NonNull
  public final ListDialogTextView ldtLocationCity;

  @NonNull
  public final ListDialogTextView ldtRouteCity;

  @NonNull
  public final LinearLayout locationAddrLL;

  @NonNull
  public final TextView locationAddrTv;

  @NonNull
  public final LinearLayout locationRangeLL02;

  @NonNull
  public final Slider locationSliderDistance;

  @NonNull
  public final LinearLayout rangeLL;

  @NonNull
  public final RangeSlider rangeSliderTime;

  @NonNull
  public final LinearLayout routeLL;

  @NonNull
  public final TextView routeTv;

  @NonNull
  public final TextInputLayout tilLocationAddr;

  @NonNull
  public final TextView txtRange;

  @NonNull
  public final TextView txtTime;

  /**
   * The four ToggleTextView fields are found independently; nothing in this binding keeps only one
   * of them selected.
   */
  @NonNull
  public final ToggleTextView txtTypeAddress;

  @NonNull
  public final ToggleTextView txtTypeKeyword;

  @NonNull
  public final ToggleTextView txtTypePointQuery;

  @NonNull
  public final ToggleTextView txtTypeRoute;

  /**
   * Only bind calls this, after checking each view for null, so the NonNull annotations on the
   * fields hold for every instance.
   */
  private FragmentAdvancedSearchBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSearch,
      @NonNull CheckBox ckbLocation, @NonNull NormalInputEditText edtKeyWord,
      @NonNull NormalInputEditText edtLocationAddr, @NonNull LinearLayout keyLL,
      @NonNull TextView keyTv, @NonNull ListDialogTextView ldtCarLicence,
      @NonNull ListDialogTextView ldtDay, @NonNull ListDialogTextView ldtKeyCity,
      @NonNull ListDialogTextView ldtLocationCity, @NonNull ListDialogTextView ldtRouteCity,
      @NonNull LinearLayout locationAddrLL, @NonNull TextView locationAddrTv,
      @NonNull LinearLayout locationRangeLL02, @NonNull Slider locationSliderDistance,
      @NonNull LinearLayout rangeLL, @NonNull RangeSlider rangeSliderTime,
      @NonNull LinearLayout routeLL, @NonNull TextView routeTv,
      @NonNull TextInputLayout tilLocationAddr, @NonNull TextView txtRange,
      @NonNull TextView txtTime, @NonNull ToggleTextView txtTypeAddress,
      @NonNull ToggleTextView txtTypeKeyword, @NonNull ToggleTextView txtTypePointQuery,
      @NonNull ToggleTextView txtTypeRoute) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSearch = btnSearch;
    this.ckbLocation = ckbLocation;
    this.edtKeyWord = edtKeyWord;
    this.edtLocationAddr = edtLocationAddr;
    this.keyLL = keyLL;
    this.keyTv = keyTv;
    this.ldtCarLicence = ldtCarLicence;
    this.ldtDay = ldtDay;
    this.ldtKeyCity = ldtKeyCity;
    this.ldtLocationCity = ldtLocationCity;
    this.ldtRouteCity = ldtRouteCity;
    this.locationAddrLL = locationAddrLL;
    this.locationAddrTv = locationAddrTv;
    this.locationRangeLL02 = locationRangeLL02;
    this.locationSliderDistance = locationSliderDistance;
    this.rangeLL = rangeLL;
    this.rangeSliderTime = rangeSliderTime;
    this.routeLL = routeLL;
    this.routeTv = routeTv;
    this.tilLocationAddr = tilLocationAddr;
    this.txtRange = txtRange;
    this.txtTime = txtTime;
    this.txtTypeAddress = txtTypeAddress;
    this.txtTypeKeyword = txtTypeKeyword;
    this.txtTypePointQuery = txtTypePointQuery;
    this.txtTypeRoute = txtTypeRoute;
  }

  /**
   * Returns the same FrameLayout on every call; ViewBinding declares View, and the covariant
   * return type lets callers use FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is not attached and gets no layout
    // parameters from a parent, so the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdvancedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is wanted, so the inflater returns the layout
    // root itself rather than parent, which is what bind needs. With true, the inflater would
    // return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_advanced_search, parent, false);
    if (attachToParent) {
      // parent may be null only while attachToParent is false; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdvancedSearchBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it identifies the missing
    // view.
    int id;
    // The labeled block acts as a forward jump: any failed lookup breaks out to the exception code
    // after it, and the only normal exit is the return at its end.
    missingId: {
      // Lookups follow alphabetical order of the id names, and this order decides which view is
      // reported when several are missing; for example, if both ldtDay and txtTime are absent, the
      // message names ldtDay.
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.ckbLocation;
      CheckBox ckbLocation = ViewBindings.findChildViewById(rootView, id);
      if (ckbLocation == null) {
        break missingId;
      }

      id = R.id.edtKeyWord;
      // The lookup is generic, so the result is cast to NormalInputEditText at this assignment; a
      // view with this id but another class throws ClassCastException here instead of returning
      // null.
      NormalInputEditText edtKeyWord = ViewBindings.findChildViewById(rootView, id);
      if (edtKeyWord == null) {
        break missingId;
      }

      id = R.id.edtLocationAddr;
      NormalInputEditText edtLocationAddr = ViewBindings.findChildViewById(rootView, id);
      if (edtLocationAddr == null) {
        break missingId;
      }

      id = R.id.keyLL;
      LinearLayout keyLL = ViewBindings.findChildViewById(rootView, id);
      if (keyLL == null) {
        break missingId;
      }

      id = R.id.keyTv;
      TextView keyTv = ViewBindings.findChildViewById(rootView, id);
      if (keyTv == null) {
        break missingId;
      }

      id = R.id.ldtCarLicence;
      ListDialogTextView ldtCarLicence = ViewBindings.findChildViewById(rootView, id);
      if (ldtCarLicence == null) {
        break missingId;
      }

      id = R.id.ldtDay;
      ListDialogTextView ldtDay = ViewBindings.findChildViewById(rootView, id);
      if (ldtDay == null) {
        break missingId;
      }

      id = R.id.ldtKeyCity;
      ListDialogTextView ldtKeyCity = ViewBindings.findChildViewById(rootView, id);
      if (ldtKeyCity == null) {
        break missingId;
      }

      id = R.id.ldtLocationCity;
      ListDialogTextView ldtLocationCity = ViewBindings.findChildViewById(rootView, id);
      if (ldtLocationCity == null) {
        break missingId;
      }

      id = R.id.ldtRouteCity;
      ListDialogTextView ldtRouteCity = ViewBindings.findChildViewById(rootView, id);
      if (ldtRouteCity == null) {
        break missingId;
      }

      id = R.id.locationAddrLL;
      LinearLayout locationAddrLL = ViewBindings.findChildViewById(rootView, id);
      if (locationAddrLL == null) {
        break missingId;
      }

      id = R.id.locationAddrTv;
      TextView locationAddrTv = ViewBindings.findChildViewById(rootView, id);
      if (locationAddrTv == null) {
        break missingId;
      }

      id = R.id.locationRangeLL02;
      LinearLayout locationRangeLL02 = ViewBindings.findChildViewById(rootView, id);
      if (locationRangeLL02 == null) {
        break missingId;
      }

      id = R.id.locationSliderDistance;
      // Slider holds a single value, while rangeSliderTime below is a RangeSlider, which holds a
      // list of values for a start and an end.
      Slider locationSliderDistance = ViewBindings.findChildViewById(rootView, id);
      if (locationSliderDistance == null) {
        break missingId;
      }

      id = R.id.rangeLL;
      LinearLayout rangeLL = ViewBindings.findChildViewById(rootView, id);
      if (rangeLL == null) {
        break missingId;
      }

      id = R.id.rangeSliderTime;
      RangeSlider rangeSliderTime = ViewBindings.findChildViewById(rootView, id);
      if (rangeSliderTime == null) {
        break missingId;
      }

      id = R.id.routeLL;
      LinearLayout routeLL = ViewBindings.findChildViewById(rootView, id);
      if (routeLL == null) {
        break missingId;
      }

      id = R.id.routeTv;
      TextView routeTv = ViewBindings.findChildViewById(rootView, id);
      if (routeTv == null) {
        break missingId;
      }

      id = R.id.tilLocationAddr;
      TextInputLayout tilLocationAddr = ViewBindings.findChildViewById(rootView, id);
      if (tilLocationAddr == null) {
        break missingId;
      }

      id = R.id.txtRange;
      TextView txtRange = ViewBindings.findChildViewById(rootView, id);
      if (txtRange == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTypeAddress;
      ToggleTextView txtTypeAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeAddress == null) {
        break missingId;
      }

      id = R.id.txtTypeKeyword;
      ToggleTextView txtTypeKeyword = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeKeyword == null) {
        break missingId;
      }

      id = R.id.txtTypePointQuery;
      ToggleTextView txtTypePointQuery = ViewBindings.findChildViewById(rootView, id);
      if (txtTypePointQuery == null) {
        break missingId;
      }

      id = R.id.txtTypeRoute;
      ToggleTextView txtTypeRoute = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeRoute == null) {
        break missingId;
      }

      // All twenty-seven lookups succeeded; the root cast requires the layout's top element to be
      // a FrameLayout.
      return new FragmentAdvancedSearchBinding((FrameLayout) rootView, btnCancel, btnSearch,
          ckbLocation, edtKeyWord, edtLocationAddr, keyLL, keyTv, ldtCarLicence, ldtDay, ldtKeyCity,
          ldtLocationCity, ldtRouteCity, locationAddrLL, locationAddrTv, locationRangeLL02,
          locationSliderDistance, rangeLL, rangeSliderTime, routeLL, routeTv, tilLocationAddr,
          txtRange, txtTime, txtTypeAddress, txtTypeKeyword, txtTypePointQuery, txtTypeRoute);
    }
    // getResourceName gives the full package, type and entry name for id, so the message
    // identifies exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
