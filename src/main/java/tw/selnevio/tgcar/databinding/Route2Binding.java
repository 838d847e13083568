/*
 * Binds the route2 layout, a LinearLayout root holding one required CheckBox with id ch_route.
 * inflate delegates to bind, which returns the binding or throws, naming ch_route.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.selnevio.tgcar.R;

public final class Route2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CheckBox, so callers can read and set its checked state directly. A view under
   * ch_route of another type throws ClassCastException in bind.
   */
  @NonNull
  public final CheckBox chRoute;

  private Route2Binding(@NonNull LinearLayout rootView, @NonNull CheckBox chRoute) {
    this.rootView = rootView;
    this.chRoute = chRoute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Route2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Route2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters. Attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.route2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Route2Binding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.ch_route;
      CheckBox chRoute = ViewBindings.findChildViewById(rootView, id);
      if (chRoute == null) {
        break missingId;
      }

      // Reached only if ch_route was found; the cast throws ClassCastException when the root is
      // not a LinearLayout.
      return new Route2Binding((LinearLayout) rootView, chRoute);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
