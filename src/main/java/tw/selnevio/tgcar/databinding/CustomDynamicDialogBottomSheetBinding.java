/*
 * Holds typed references to the custom_dynamic_dialog_bottom_sheet layout: a ConstraintLayout
 * root, a MaterialButton, three plain Buttons, a LinearLayout and a TextView. Inflating goes
 * through bind, which looks up the six children by ID in declaration order. bind throws a
 * NullPointerException naming the first missing ID, so every field of a returned binding is set.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tw.selnevio.tgcar.R;

public final class CustomDynamicDialogBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialButton while the other three buttons are plain Button, so this is the only
   * field through which MaterialButton features can be used.
   */
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final Button btnFavorite;

  @NonNull
  public final Button btnNavigation;

  @NonNull
  public final Button btnPointInfo;

  /**
   * Named after its ID, R.id.linearLayout; it is a child of the root, not the root itself.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView txtName;

  private CustomDynamicDialogBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnCancel, @NonNull Button btnFavorite, @NonNull Button btnNavigation,
      @NonNull Button btnPointInfo, @NonNull LinearLayout linearLayout, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFavorite = btnFavorite;
    this.btnNavigation = btnNavigation;
    this.btnPointInfo = btnPointInfo;
    this.linearLayout = linearLayout;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDynamicDialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDynamicDialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind then
    // casts. Attaching, when asked, happens afterwards through addView on parent, which must then
    // be non-null.
    View root = inflater.inflate(R.layout.custom_dynamic_dialog_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDynamicDialogBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // A tree lacking both btnNavigation and txtName exits at the btnNavigation check, so the
    // message names that ID alone.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      Button btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnNavigation;
      Button btnNavigation = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigation == null) {
        break missingId;
      }

      id = R.id.btnPointInfo;
      Button btnPointInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnPointInfo == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null; the root must also be a
      // ConstraintLayout or this cast throws.
      return new CustomDynamicDialogBottomSheetBinding((ConstraintLayout) rootView, btnCancel,
          btnFavorite, btnNavigation, btnPointInfo, linearLayout, txtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
