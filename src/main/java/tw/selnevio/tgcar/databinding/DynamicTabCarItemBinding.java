/*
 * Binds the dynamic_tab_car_item layout, an image view and a text view inside a LinearLayoutCompat
 * root. inflate creates the view tree and passes it to bind, which resolves both children by id
 * and returns them in a holder whose fields cannot be reassigned. The root stays reachable through
 * getRoot.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.selnevio.tgcar.R;

public final class DynamicTabCarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgCar;

  @NonNull
  public final AppCompatTextView txtCar;

  private DynamicTabCarItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView imgCar, @NonNull AppCompatTextView txtCar) {
    this.rootView = rootView;
    this.imgCar = imgCar;
    this.txtCar = txtCar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicTabCarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicTabCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root receives layout parameters from it; the view is added to
    // parent separately on the next lines, and only when requested.
    View root = inflater.inflate(R.layout.dynamic_tab_car_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicTabCarItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgCar;
      AppCompatImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
        break missingId;
      }

      id = R.id.txtCar;
      AppCompatTextView txtCar = ViewBindings.findChildViewById(rootView, id);
      if (txtCar == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; if either returned null, the labeled block is
      // left and the exception below names the missing id.
      return new DynamicTabCarItemBinding((LinearLayoutCompat) rootView, imgCar, txtCar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
