/*
 * Binds the views of the activity_map2 layout to typed fields, so callers reach them without
 * repeated findViewById calls. A caller starts with one of the inflate methods, which build the
 * view tree from the layout resource and pass its root to bind, or calls bind directly on a tree
 * inflated elsewhere. bind looks up each required child by id and calls the private constructor
 * only once every one has been found. The references are final, so a binding stays tied to the
 * single view tree it was built from. A missing child makes bind throw rather than return a partly
 * filled binding.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.osmdroid.views.MapView;

import tw.selnevio.tgcar.DrawImageView;
import tw.selnevio.tgcar.R;

public final class ActivityMap2Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as activityMap, because
   * bind casts the one root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMap;

  @NonNull
  public final Button btn100m;

  @NonNull
  public final Button btn150m;

  @NonNull
  public final Button btn200m;

  @NonNull
  public final Button btnGps;

  @NonNull
  public final Button btnLess;

  @NonNull
  public final Button btnPlus;

  @NonNull
  public final DrawImageView drawIV;

  @NonNull
  public final ImageView imageList;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView imageReturn3;

  @NonNull
  public final LinearLayout linM3;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView textView;

  /**
   * Only bind calls this, after it has checked every view for null, so the annotations hold for
   * each argument.
   */
  private ActivityMap2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMap, @NonNull Button btn100m, @NonNull Button btn150m,
      @NonNull Button btn200m, @NonNull Button btnGps, @NonNull Button btnLess,
      @NonNull Button btnPlus, @NonNull DrawImageView drawIV, @NonNull ImageView imageList,
      @NonNull ImageView imageMenu, @NonNull ImageView imageReturn3, @NonNull LinearLayout linM3,
      @NonNull MapView map, @NonNull TextView textView) {
    this.rootView = rootView;
    this.activityMap = activityMap;
    this.btn100m = btn100m;
    this.btn150m = btn150m;
    this.btn200m = btn200m;
    this.btnGps = btnGps;
    this.btnLess = btnLess;
    this.btnPlus = btnPlus;
    this.drawIV = drawIV;
    this.imageList = imageList;
    this.imageMenu = imageMenu;
    this.imageReturn3 = imageReturn3;
    this.linM3 = linM3;
    this.map = map;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMap2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so nothing is attached and the root's layout parameters are not built
    // for any container; the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMap2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here, so the returned view is the layout's own root rather than the
    // parent. The parent is still passed so the root's layout params are created for that
    // container. Attaching happens through the addView below, and in that case parent must not be
    // null.
    View root = inflater.inflate(R.layout.activity_map2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMap2Binding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that could not be found.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than with the missing-view message.
      RelativeLayout activityMap = (RelativeLayout) rootView;

      id = R.id.btn_100m;
      // Searches the root's children for the id. The result is assigned to the declared type, so a
      // view of another class under this id also fails with ClassCastException. Lookups run in a
      // fixed order and the first null wins: if both btn_150m and map are absent, only btn_150m is
      // named.
      Button btn100m = ViewBindings.findChildViewById(rootView, id);
      if (btn100m == null) {
        break missingId;
      }

      id = R.id.btn_150m;
      Button btn150m = ViewBindings.findChildViewById(rootView, id);
      if (btn150m == null) {
        break missingId;
      }

      id = R.id.btn_200m;
      Button btn200m = ViewBindings.findChildViewById(rootView, id);
      if (btn200m == null) {
        break missingId;
      }

      id = R.id.btn_gps;
      Button btnGps = ViewBindings.findChildViewById(rootView, id);
      if (btnGps == null) {
        break missingId;
      }

      id = R.id.btn_Less;
      Button btnLess = ViewBindings.findChildViewById(rootView, id);
      if (btnLess == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      Button btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.drawIV;
      DrawImageView drawIV = ViewBindings.findChildViewById(rootView, id);
      if (drawIV == null) {
        break missingId;
      }

      id = R.id.image_List;
      ImageView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.image_menu;
      ImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.image_return3;
      ImageView imageReturn3 = ViewBindings.findChildViewById(rootView, id);
      if (imageReturn3 == null) {
        break missingId;
      }

      id = R.id.lin_m3;
      LinearLayout linM3 = ViewBindings.findChildViewById(rootView, id);
      if (linM3 == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ActivityMap2Binding((RelativeLayout) rootView, activityMap, btn100m, btn150m,
          btn200m, btnGps, btnLess, btnPlus, drawIV, imageList, imageMenu, imageReturn3, linM3, map,
          textView);
    }
    // Reached only through a break. getResourceName turns the numeric id in id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
