/*
 * Binds fragment_other: a ConstraintLayout root holding a NestedScrollView, a GridLayout and ten
 * CustomMenuView entries numbered 01 to 10. Both inflate overloads end in bind, which checks the
 * grid, the ten entries and then the scroll view. The first missing one ends the checks with an
 * exception naming it. Otherwise all twelve children and the root go to the private constructor,
 * so every field of a returned binding is non-null and final.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.selnevio.tgcar.R;
import tw.selnevio.tgcar.util.custom.CustomMenuView;

public final class FragmentOtherBinding implements ViewBinding {
  /**
   * Exposed through getRoot with the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared and looked up as a GridLayout, so the layout must use that class or a subclass for
   * this id.
   */
  @NonNull
  public final GridLayout llOtherMenu;

  /**
   * The ten entries are separate fields rather than an array, so code acting on all of them must
   * name each one.
   */
  @NonNull
  public final CustomMenuView otherService01;

  @NonNull
  public final CustomMenuView otherService02;

  @NonNull
  public final CustomMenuView otherService03;

  @NonNull
  public final CustomMenuView otherService04;

  @NonNull
  public final CustomMenuView otherService05;

  @NonNull
  public final CustomMenuView otherService06;

  @NonNull
  public final CustomMenuView otherService07;

  @NonNull
  public final CustomMenuView otherService08;

  @NonNull
  public final CustomMenuView otherService09;

  @NonNull
  public final CustomMenuView otherService10;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private; bind is the only caller, and it passes the views in the same order as these
   * parameters.
   */
  private FragmentOtherBinding(@NonNull ConstraintLayout rootView, @NonNull GridLayout llOtherMenu,
      @NonNull CustomMenuView otherService01, @NonNull CustomMenuView otherService02,
      @NonNull CustomMenuView otherService03, @NonNull CustomMenuView otherService04,
      @NonNull CustomMenuView otherService05, @NonNull CustomMenuView otherService06,
      @NonNull CustomMenuView otherService07, @NonNull CustomMenuView otherService08,
      @NonNull CustomMenuView otherService09, @NonNull CustomMenuView otherService10,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.llOtherMenu = llOtherMenu;
    this.otherService01 = otherService01;
    this.otherService02 = otherService02;
    this.otherService03 = otherService03;
    this.otherService04 = otherService04;
    this.otherService05 = otherService05;
    this.otherService06 = otherService06;
    this.otherService07 = otherService07;
    this.otherService08 = otherService08;
    this.otherService09 = otherService09;
    this.otherService10 = otherService10;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the result is the layout root rather than parent, and
    // parent, if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_other, parent, false);
    // With attachToParent true and a null parent, this throws NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // Any break leaves id naming the failed lookup, and the code after the block turns it into the
    // error message.
    missingId: {
      id = R.id.llOtherMenu;
      GridLayout llOtherMenu = ViewBindings.findChildViewById(rootView, id);
      if (llOtherMenu == null) {
        break missingId;
      }

      // Entries are checked in numeric order, so with otherService03 and otherService07 both
      // absent, the error names otherService03.
      id = R.id.otherService01;
      CustomMenuView otherService01 = ViewBindings.findChildViewById(rootView, id);
      if (otherService01 == null) {
        break missingId;
      }

      id = R.id.otherService02;
      CustomMenuView otherService02 = ViewBindings.findChildViewById(rootView, id);
      if (otherService02 == null) {
        break missingId;
      }

      id = R.id.otherService03;
      CustomMenuView otherService03 = ViewBindings.findChildViewById(rootView, id);
      if (otherService03 == null) {
        break missingId;
      }

      id = R.id.otherService04;
      CustomMenuView otherService04 = ViewBindings.findChildViewById(rootView, id);
      if (otherService04 == null) {
        break missingId;
      }

      id = R.id.otherService05;
      CustomMenuView otherService05 = ViewBindings.findChildViewById(rootView, id);
      if (otherService05 == null) {
        break missingId;
      }

      id = R.id.otherService06;
      CustomMenuView otherService06 = ViewBindings.findChildViewById(rootView, id);
      if (otherService06 == null) {
        break missingId;
      }

      id = R.id.otherService07;
      CustomMenuView otherService07 = ViewBindings.findChildViewById(rootView, id);
      if (otherService07 == null) {
        break missingId;
      }

      id = R.id.otherService08;
      CustomMenuView otherService08 = ViewBindings.findChildViewById(rootView, id);
      if (otherService08 == null) {
        break missingId;
      }

      id = R.id.otherService09;
      CustomMenuView otherService09 = ViewBindings.findChildViewById(rootView, id);
      if (otherService09 == null) {
        break missingId;
      }

      id = R.id.otherService10;
      CustomMenuView otherService10 = ViewBindings.findChildViewById(rootView, id);
      if (otherService10 == null) {
        break missingId;
      }

      // Checked last: if only scrollView is absent, all eleven earlier lookups have succeeded
      // before the throw.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when every child id
      // is present.
      return new FragmentOtherBinding((ConstraintLayout) rootView, llOtherMenu, otherService01,
          otherService02, otherService03, otherService04, otherService05, otherService06,
          otherService07, otherService08, otherService09, otherService10, scrollView);
    }
    // getResourceName throws Resources.NotFoundException for an id these resources do not know.
    // For ids from this layout it gives, e.g., tw.selnevio.tgcar:id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    // Reporting the missing view as a NullPointerException means it surfaces as the same exception
    // type as a null parent passed to inflate with attachToParent true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
