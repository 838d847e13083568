/*
 * Binds the dynamic_tab_rcar_item layout, whose LinearLayoutCompat root holds an image view and a
 * text view under the ids imgCar and txtCar, the same ids the car item binding looks up. The
 * static inflate methods produce the view tree, and bind checks for and collects the two children.
 * The resulting object exposes them as final fields alongside getRoot.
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

public final class DynamicTabRcarItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView imgCar;

  @NonNull
  public final AppCompatTextView txtCar;

  private DynamicTabRcarItemBinding(@NonNull LinearLayoutCompat rootView,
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
  public static DynamicTabRcarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the returned root gets no layout
    // parameters from a container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicTabRcarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dynamic_tab_rcar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicTabRcarItemBinding bind(@NonNull View rootView) {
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

      return new DynamicTabRcarItemBinding((LinearLayoutCompat) rootView, imgCar, txtCar);
    }
    // id still holds the id of the lookup that failed, imgCar or txtCar, and getResourceName turns
    // it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
