/*
 * Binds the activity_district layout to typed view references. inflate builds the tree from the
 * layout and passes the root to bind. bind searches for nine child views in a fixed sequence and
 * builds the binding only if every one is found, reusing the root as both rootView and
 * activityDistrict. The first child that cannot be found ends the search, and bind throws a
 * NullPointerException naming that resource. As a result, no field of a returned binding is null,
 * and bind can also be called on a view that was inflated elsewhere.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.selnevio.tgcar.DrawImageView;
import tw.selnevio.tgcar.R;

public final class ActivityDistrictBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout activityDistrict;

  @NonNull
  public final Button btnD1;

  @NonNull
  public final Button btnD2;

  @NonNull
  public final DrawImageView drawIV;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView imageReturn;

  @NonNull
  public final ListView lvVv;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  private ActivityDistrictBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityDistrict, @NonNull Button btnD1, @NonNull Button btnD2,
      @NonNull DrawImageView drawIV, @NonNull ImageView imageMenu, @NonNull ImageView imageReturn,
      @NonNull ListView lvVv, @NonNull TextView textView, @NonNull TextView textView17,
      @NonNull TextView textView18) {
    this.rootView = rootView;
    this.activityDistrict = activityDistrict;
    this.btnD1 = btnD1;
    this.btnD2 = btnD2;
    this.drawIV = drawIV;
    this.imageMenu = imageMenu;
    this.imageReturn = imageReturn;
    this.lvVv = lvVv;
    this.textView = textView;
    this.textView17 = textView17;
    this.textView18 = textView18;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Identical to activityDistrict; it is held in its own field so that getRoot can return it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public static ActivityDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the inflated root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, since LayoutInflater would otherwise return
    // the parent and bind must receive the layout root; the addView below performs the attach.
    View root = inflater.inflate(R.layout.activity_district, parent, false);
    // Requesting attachment while passing a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistrictBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every failed lookup breaks out with id naming the missing view; only the
    // return at its end avoids the throw that follows.
    missingId: {
      // Casts without checking, so a root that is not a RelativeLayout throws ClassCastException
      // before any lookup runs.
      RelativeLayout activityDistrict = (RelativeLayout) rootView;

      id = R.id.btn_d1;
      // Lookups run in this fixed order and stop at the first null, so with btn_d2 and lv_vv both
      // absent, the error names btn_d2.
      Button btnD1 = ViewBindings.findChildViewById(rootView, id);
      if (btnD1 == null) {
        break missingId;
      }

      id = R.id.btn_d2;
      Button btnD2 = ViewBindings.findChildViewById(rootView, id);
      if (btnD2 == null) {
        break missingId;
      }

      id = R.id.drawIV;
      DrawImageView drawIV = ViewBindings.findChildViewById(rootView, id);
      if (drawIV == null) {
        break missingId;
      }

      id = R.id.image_menu;
      ImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.image_return;
      ImageView imageReturn = ViewBindings.findChildViewById(rootView, id);
      if (imageReturn == null) {
        break missingId;
      }

      id = R.id.lv_vv;
      ListView lvVv = ViewBindings.findChildViewById(rootView, id);
      if (lvVv == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      return new ActivityDistrictBinding((RelativeLayout) rootView, activityDistrict, btnD1, btnD2,
          drawIV, imageMenu, imageReturn, lvVv, textView, textView17, textView18);
    }
    // id still holds the failed lookup's value, and getResourceName renders it in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
