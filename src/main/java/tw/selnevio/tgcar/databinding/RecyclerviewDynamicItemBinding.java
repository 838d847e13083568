/*
 * Binds the recyclerview_dynamic_item layout: a LinearLayout root with two image views, two plain
 * views, a Material text view and two text views. inflate creates the tree, optionally attaches it
 * to a parent, and passes it to bind. bind resolves the seven children by id in declaration order
 * and throws on the first one that is absent. The result only holds the references it was built
 * with.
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

public final class RecyclerviewDynamicItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCar;

  @NonNull
  public final ImageView imgCircle;

  /**
   * Typed as plain View, so a view of any class under line01 passes the lookup, and callers get
   * only the general View API.
   */
  @NonNull
  public final View line01;

  @NonNull
  public final View line02;

  /**
   * Declared as MaterialTextView rather than TextView. The view with id txtNumber must be a
   * MaterialTextView or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialTextView txtNumber;

  @NonNull
  public final TextView txtRouteTitle;

  @NonNull
  public final TextView txtTime;

  private RecyclerviewDynamicItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCar,
      @NonNull ImageView imgCircle, @NonNull View line01, @NonNull View line02,
      @NonNull MaterialTextView txtNumber, @NonNull TextView txtRouteTitle,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.imgCar = imgCar;
    this.imgCircle = imgCircle;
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
  public static RecyclerviewDynamicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a container adds the view itself, pass it as parent with attachToParent false. The root
   * then gets layout parameters built from that parent and is not added here, which would
   * otherwise leave it with two parents.
   */
  @NonNull
  public static RecyclerviewDynamicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recyclerview_dynamic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewDynamicItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; id then names it.
    int id;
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

      id = R.id.line01;
      // Any View subclass satisfies this lookup, so only absence, not type, can make it fail.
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

      // The root cast requires a LinearLayout root; otherwise ClassCastException is thrown after
      // all seven lookups have passed.
      return new RecyclerviewDynamicItemBinding((LinearLayout) rootView, imgCar, imgCircle, line01,
          line02, txtNumber, txtRouteTitle, txtTime);
    }
    // For example, a tree with imgCar but no imgCircle breaks at the second check, so the message
    // names imgCircle and none of the later ids are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
