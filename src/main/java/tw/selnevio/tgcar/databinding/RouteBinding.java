/*
 * Gives typed access to the route layout's CheckBox, ImageView and TextView under a LinearLayout
 * root. Both inflate overloads inflate the layout and pass the root to bind. bind looks up each
 * required child by ID and throws if any is absent, so a returned binding always holds non-null
 * views.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.selnevio.tgcar.R;

public final class RouteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox chRoute;

  @NonNull
  public final ImageView imageColor;

  @NonNull
  public final TextView tvTat;

  private RouteBinding(@NonNull LinearLayout rootView, @NonNull CheckBox chRoute,
      @NonNull ImageView imageColor, @NonNull TextView tvTat) {
    this.rootView = rootView;
    this.chRoute = chRoute;
    this.imageColor = imageColor;
    this.tvTat = tvTat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing ID for the
    // error message; if ch_route is found but image_color is not, the message names image_color.
    missingId: {
      id = R.id.ch_route;
      CheckBox chRoute = ViewBindings.findChildViewById(rootView, id);
      if (chRoute == null) {
        break missingId;
      }

      id = R.id.image_color;
      ImageView imageColor = ViewBindings.findChildViewById(rootView, id);
      if (imageColor == null) {
        break missingId;
      }

      id = R.id.tv_tat;
      TextView tvTat = ViewBindings.findChildViewById(rootView, id);
      if (tvTat == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a LinearLayout.
      return new RouteBinding((LinearLayout) rootView, chRoute, imageColor, tvTat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
