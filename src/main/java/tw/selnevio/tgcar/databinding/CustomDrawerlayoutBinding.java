/*
 * Holds typed references to the custom_drawerlayout layout: a ConstraintLayout root, a nested
 * LinearLayout, a close image and six MaterialButtons. The inflate overloads build the tree and
 * pass it to bind, which can also be called on a tree inflated elsewhere. bind resolves the eight
 * children by ID in a fixed order and throws a NullPointerException naming the first ID it cannot
 * find, so a returned binding has every field filled.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tw.selnevio.tgcar.R;

public final class CustomDrawerlayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain ImageView, so it offers none of the MaterialButton API that the other
   * button fields have.
   */
  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final MaterialButton btnGoFavorite;

  @NonNull
  public final MaterialButton btnGoHome;

  @NonNull
  public final MaterialButton btnGoInquire;

  /**
   * Resolved from its own ID, R.id.btnGoInquire2, so it is a separate view from btnGoInquire.
   */
  @NonNull
  public final MaterialButton btnGoInquire2;

  @NonNull
  public final MaterialButton btnGoNews;

  @NonNull
  public final MaterialButton btnGoOther;

  /**
   * A descendant found by ID, not the root; the root is the ConstraintLayout held in rootView.
   */
  @NonNull
  public final LinearLayout customDrawer;

  private CustomDrawerlayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCancel, @NonNull MaterialButton btnGoFavorite,
      @NonNull MaterialButton btnGoHome, @NonNull MaterialButton btnGoInquire,
      @NonNull MaterialButton btnGoInquire2, @NonNull MaterialButton btnGoNews,
      @NonNull MaterialButton btnGoOther, @NonNull LinearLayout customDrawer) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnGoFavorite = btnGoFavorite;
    this.btnGoHome = btnGoHome;
    this.btnGoInquire = btnGoInquire;
    this.btnGoInquire2 = btnGoInquire2;
    this.btnGoNews = btnGoNews;
    this.btnGoOther = btnGoOther;
    this.customDrawer = customDrawer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDrawerlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDrawerlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand when attachToParent is true, so the view handed to
    // bind is always the layout's top view. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.custom_drawerlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDrawerlayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // For example, a layout missing both btnGoNews and customDrawer reports only R.id.btnGoNews,
    // since the block leaves at the first failed check.
    missingId: {
      id = R.id.btnCancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnGoFavorite;
      MaterialButton btnGoFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnGoFavorite == null) {
        break missingId;
      }

      id = R.id.btnGoHome;
      MaterialButton btnGoHome = ViewBindings.findChildViewById(rootView, id);
      if (btnGoHome == null) {
        break missingId;
      }

      id = R.id.btnGoInquire;
      MaterialButton btnGoInquire = ViewBindings.findChildViewById(rootView, id);
      if (btnGoInquire == null) {
        break missingId;
      }

      id = R.id.btnGoInquire2;
      MaterialButton btnGoInquire2 = ViewBindings.findChildViewById(rootView, id);
      if (btnGoInquire2 == null) {
        break missingId;
      }

      id = R.id.btnGoNews;
      MaterialButton btnGoNews = ViewBindings.findChildViewById(rootView, id);
      if (btnGoNews == null) {
        break missingId;
      }

      id = R.id.btnGoOther;
      MaterialButton btnGoOther = ViewBindings.findChildViewById(rootView, id);
      if (btnGoOther == null) {
        break missingId;
      }

      id = R.id.customDrawer;
      LinearLayout customDrawer = ViewBindings.findChildViewById(rootView, id);
      if (customDrawer == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new CustomDrawerlayoutBinding((ConstraintLayout) rootView, btnCancel, btnGoFavorite,
          btnGoHome, btnGoInquire, btnGoInquire2, btnGoNews, btnGoOther, customDrawer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
