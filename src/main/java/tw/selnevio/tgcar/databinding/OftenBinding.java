/*
 * Binds the often layout, whose LinearLayout root must hold two text views with ids tv_o1 and
 * tv_o2. inflate builds the tree and hands it to bind. bind resolves both children and either
 * returns a binding of final references or throws, naming the first id it cannot find.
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

public final class OftenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvO1;

  @NonNull
  public final TextView tvO2;

  private OftenBinding(@NonNull LinearLayout rootView, @NonNull TextView tvO1,
      @NonNull TextView tvO2) {
    this.rootView = rootView;
    this.tvO1 = tvO1;
    this.tvO2 = tvO2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OftenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OftenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching happens in the next step, and
    // only if asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.often, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OftenBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.tv_o1;
      TextView tvO1 = ViewBindings.findChildViewById(rootView, id);
      if (tvO1 == null) {
        break missingId;
      }

      id = R.id.tv_o2;
      TextView tvO2 = ViewBindings.findChildViewById(rootView, id);
      if (tvO2 == null) {
        break missingId;
      }

      // This is reached only when both lookups succeed, so neither text field of the result is
      // null.
      return new OftenBinding((LinearLayout) rootView, tvO1, tvO2);
    }
    // For example, if tv_o1 is absent, tv_o2 is never checked and the message names tv_o1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
