/*
 * Gives typed, non-null handles to the eight child views of the
 * fragment_map_press_dialog_custom_range layout and to its LinearLayout root. The inflate
 * overloads build the tree and pass its root to bind. bind finds each child by id and either
 * builds the binding or throws, naming the first id not found.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tw.selnevio.tgcar.R;
import tw.selnevio.tgcar.util.custom.filteredittext.NormalInputEditText;

public final class FragmentMapPressDialogCustomRangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btn100;

  @NonNull
  public final MaterialButton btn200;

  @NonNull
  public final MaterialButton btn300;

  /**
   * Unlike the three MaterialButton fields above, btnSearch is a TextView here, so only TextView
   * methods are available on it without a cast.
   */
  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final NormalInputEditText edtRange;

  /**
   * These three fields are camelCase while their ids are tv_all, tv_fixed and tv_street, so search
   * the layout for the snake_case ids.
   */
  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvFixed;

  @NonNull
  public final TextView tvStreet;

  private FragmentMapPressDialogCustomRangeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btn100, @NonNull MaterialButton btn200,
      @NonNull MaterialButton btn300, @NonNull TextView btnSearch,
      @NonNull NormalInputEditText edtRange, @NonNull TextView tvAll, @NonNull TextView tvFixed,
      @NonNull TextView tvStreet) {
    this.rootView = rootView;
    this.btn100 = btn100;
    this.btn200 = btn200;
    this.btn300 = btn300;
    this.btnSearch = btnSearch;
    this.edtRange = edtRange;
    this.tvAll = tvAll;
    this.tvFixed = tvFixed;
    this.tvStreet = tvStreet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapPressDialogCustomRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapPressDialogCustomRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout's root, which bind needs.
    // parent only supplies LayoutParams, and attaching happens below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_map_press_dialog_custom_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapPressDialogCustomRangeBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id to report it.
    int id;
    // Lookups follow the order of the fields, so the first absent id is the one reported; btn200
    // would be reported ahead of tv_street.
    missingId: {
      id = R.id.btn100;
      MaterialButton btn100 = ViewBindings.findChildViewById(rootView, id);
      if (btn100 == null) {
        break missingId;
      }

      id = R.id.btn200;
      MaterialButton btn200 = ViewBindings.findChildViewById(rootView, id);
      if (btn200 == null) {
        break missingId;
      }

      id = R.id.btn300;
      MaterialButton btn300 = ViewBindings.findChildViewById(rootView, id);
      if (btn300 == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edtRange;
      NormalInputEditText edtRange = ViewBindings.findChildViewById(rootView, id);
      if (edtRange == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_fixed;
      TextView tvFixed = ViewBindings.findChildViewById(rootView, id);
      if (tvFixed == null) {
        break missingId;
      }

      id = R.id.tv_street;
      TextView tvStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvStreet == null) {
        break missingId;
      }

      // Every lookup has succeeded to get here. The cast to LinearLayout throws ClassCastException
      // if rootView is of some other class.
      return new FragmentMapPressDialogCustomRangeBinding((LinearLayout) rootView, btn100, btn200,
          btn300, btnSearch, edtRange, tvAll, tvFixed, tvStreet);
    }
    // The failed id survives the break and is turned into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
