/*
 * Binds the point2_info_window layout, a LinearLayout root with five required text views. Both
 * inflate overloads end in bind. bind checks tv_p1, tv_p3, tv_p4, tv_p5 and then z3, in that
 * order, and constructs the binding only after all five are found. The tv_p fields skip 2, so
 * there is no tv_p2 field on this binding.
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

import tw.selnevio.tgcar.R;

public final class Point2InfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvP1;

  @NonNull
  public final TextView tvP3;

  @NonNull
  public final TextView tvP4;

  @NonNull
  public final TextView tvP5;

  @NonNull
  public final TextView z3;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private Point2InfoWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvP1,
      @NonNull TextView tvP3, @NonNull TextView tvP4, @NonNull TextView tvP5, @NonNull TextView z3) {
    this.rootView = rootView;
    this.tvP1 = tvP1;
    this.tvP3 = tvP3;
    this.tvP4 = tvP4;
    this.tvP5 = tvP5;
    this.z3 = z3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Point2InfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the returned root carries no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Point2InfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout parameters. The view is added to it
    // below, and a true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.point2_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Point2InfoWindowBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.tv_p1;
      TextView tvP1 = ViewBindings.findChildViewById(rootView, id);
      if (tvP1 == null) {
        break missingId;
      }

      id = R.id.tv_p3;
      TextView tvP3 = ViewBindings.findChildViewById(rootView, id);
      if (tvP3 == null) {
        break missingId;
      }

      id = R.id.tv_p4;
      TextView tvP4 = ViewBindings.findChildViewById(rootView, id);
      if (tvP4 == null) {
        break missingId;
      }

      id = R.id.tv_p5;
      TextView tvP5 = ViewBindings.findChildViewById(rootView, id);
      if (tvP5 == null) {
        break missingId;
      }

      id = R.id.z3;
      TextView z3 = ViewBindings.findChildViewById(rootView, id);
      if (z3 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new Point2InfoWindowBinding((LinearLayout) rootView, tvP1, tvP3, tvP4, tvP5, z3);
    }
    // id still holds the value assigned just before the break, which is the lookup that failed.
    // For example, a missing tv_p4 reports tv_p4 even though tv_p1 and tv_p3 were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
