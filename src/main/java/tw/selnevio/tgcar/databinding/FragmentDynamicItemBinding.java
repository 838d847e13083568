/*
 * Binds the views of the fragment_dynamic_item layout, a LinearLayout root holding three images,
 * two plain views and three text views, to typed final fields. The inflate overloads build the
 * view tree and pass its root to bind. bind looks up each child by id and builds the instance, and
 * a caller can also pass an already inflated view straight to bind. The fields never change after
 * construction, so they refer to the same views for the life of the object.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import tw.selnevio.tgcar.R;

public final class FragmentDynamicItemBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which is typed as the layout's actual root class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final ImageView imgCircle;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final View line01;

  @NonNull
  public final View line02;

  @NonNull
  public final MaterialTextView txtNumber;

  @NonNull
  public final TextView txtRouteTitle;

  @NonNull
  public final TextView txtTime;

  private FragmentDynamicItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCar,
      @NonNull ImageView imgCircle, @NonNull ImageView imgFav, @NonNull View line01,
      @NonNull View line02, @NonNull MaterialTextView txtNumber, @NonNull TextView txtRouteTitle,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.imgCar = imgCar;
    this.imgCircle = imgCircle;
    this.imgFav = imgFav;
    this.line01 = line01;
    this.line02 = line02;
    this.txtNumber = txtNumber;
    this.txtRouteTitle = txtRouteTitle;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; the inflater is always
    // told not to attach. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dynamic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so after a break id names the view that failed.
    // For example, if imgCar and imgCircle are found but imgFav is not, the message names imgFav,
    // and later missing views go unreported.
    missingId: {
      id = R.id.imgCar;
      ImageView imgCar = ViewBindings.findChildViewById(rootView, id);
      if (imgCar == null) {
        break missingId;
      }

      id = R.id.imgCircle;
      ImageView imgCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgCircle == null) {
        break missingId;
      }

      id = R.id.imgFav;
      ImageView imgFav = ViewBindings.findChildViewById(rootView, id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.line01;
      View line01 = ViewBindings.findChildViewById(rootView, id);
      if (line01 == null) {
        break missingId;
      }

      id = R.id.line02;
      View line02 = ViewBindings.findChildViewById(rootView, id);
      if (line02 == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      MaterialTextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txtRouteTitle;
      TextView txtRouteTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtRouteTitle == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // here, after every lookup has succeeded.
      return new FragmentDynamicItemBinding((LinearLayout) rootView, imgCar, imgCircle, imgFav,
          line01, line02, txtNumber, txtRouteTitle, txtTime);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
