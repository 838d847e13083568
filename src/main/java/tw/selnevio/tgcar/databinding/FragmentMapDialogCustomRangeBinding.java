/*
 * Gives typed, non-null handles to the seven child views of the fragment_map_dialog_custom_range
 * layout, whose root is a FrameLayout. The inflate overloads build the tree and hand its root to
 * bind. bind finds each child by id and either builds the binding or throws, naming the first id
 * not found. Callers then work through the fields and getRoot.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tw.selnevio.tgcar.R;
import tw.selnevio.tgcar.util.custom.filteredittext.NormalInputEditText;

public final class FragmentMapDialogCustomRangeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSearch;

  /**
   * edtRange is the app's own NormalInputEditText, so the layout must use that class at this id
   * for bind's implicit cast to succeed.
   */
  @NonNull
  public final NormalInputEditText edtRange;

  @NonNull
  public final LinearLayout locationRangeLL;

  @NonNull
  public final LinearLayout locationRangeLL02;

  @NonNull
  public final AppCompatTextView txtAppBarTitle;

  @NonNull
  public final TextView txtRange;

  private FragmentMapDialogCustomRangeBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSearch,
      @NonNull NormalInputEditText edtRange, @NonNull LinearLayout locationRangeLL,
      @NonNull LinearLayout locationRangeLL02, @NonNull AppCompatTextView txtAppBarTitle,
      @NonNull TextView txtRange) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSearch = btnSearch;
    this.edtRange = edtRange;
    this.locationRangeLL = locationRangeLL;
    this.locationRangeLL02 = locationRangeLL02;
    this.txtAppBarTitle = txtAppBarTitle;
    this.txtRange = txtRange;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapDialogCustomRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapDialogCustomRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root rather than parent.
    // parent only lends LayoutParams, and addView below does the attaching, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_map_dialog_custom_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapDialogCustomRangeBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id to report it.
    int id;
    // Ids are checked in the listed order. If edtRange and txtRange are both absent, the message
    // names edtRange and txtRange is never searched.
    missingId: {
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

      id = R.id.edtRange;
      NormalInputEditText edtRange = ViewBindings.findChildViewById(rootView, id);
      if (edtRange == null) {
        break missingId;
      }

      id = R.id.locationRangeLL;
      LinearLayout locationRangeLL = ViewBindings.findChildViewById(rootView, id);
      if (locationRangeLL == null) {
        break missingId;
      }

      id = R.id.locationRangeLL02;
      LinearLayout locationRangeLL02 = ViewBindings.findChildViewById(rootView, id);
      if (locationRangeLL02 == null) {
        break missingId;
      }

      id = R.id.txtAppBarTitle;
      AppCompatTextView txtAppBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAppBarTitle == null) {
        break missingId;
      }

      id = R.id.txtRange;
      TextView txtRange = ViewBindings.findChildViewById(rootView, id);
      if (txtRange == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeeded. The FrameLayout cast throws
      // ClassCastException if bind is handed a view of another class, such as the root of a
      // different layout.
      return new FragmentMapDialogCustomRangeBinding((FrameLayout) rootView, btnCancel, btnSearch,
          edtRange, locationRangeLL, locationRangeLL02, txtAppBarTitle, txtRange);
    }
    // id still holds the failed lookup after the break, and getResourceName expands it into the
    // full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
