/*
 * Binds the custom_dialog layout, whose LinearLayout root is exposed both through getRoot and as
 * the public dialogRoot field. Both inflate overloads end in bind. bind needs a RecyclerView with
 * ID rvItems below the root and otherwise throws a NullPointerException naming that ID.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.selnevio.tgcar.R;

public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout dialogRoot;

  @NonNull
  public final RecyclerView rvItems;

  private CustomDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogRoot,
      @NonNull RecyclerView rvItems) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.rvItems = rvItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    // dialogRoot is the root itself, so it is cast rather than looked up. A root of another type
    // fails here with ClassCastException before rvItems is searched for.
    LinearLayout dialogRoot = (LinearLayout) rootView;

    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      // The root is cast a second time for the private field; both casts see the same object.
      return new CustomDialogBinding((LinearLayout) rootView, dialogRoot, rvItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
