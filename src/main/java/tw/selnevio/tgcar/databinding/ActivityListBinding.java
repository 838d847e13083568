/*
 * Binds the activity_list layout's root RelativeLayout and five children found by id to public
 * final fields. inflate builds the tree from R.layout.activity_list and passes it to bind. bind
 * casts the root and looks up the children in a fixed order. It either returns a binding with all
 * six fields set or throws a NullPointerException naming the first child that was not found.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind fills it from the cast root, not from an id.
   */
  @NonNull
  public final RelativeLayout activityList;

  @NonNull
  public final DrawImageView drawIV;

  @NonNull
  public final ImageView imageListReturn;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ListView lvList;

  @NonNull
  public final TextView textView;

  /**
   * Only bind calls this, after all five lookups have succeeded.
   */
  private ActivityListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityList, @NonNull DrawImageView drawIV,
      @NonNull ImageView imageListReturn, @NonNull ImageView imageMenu, @NonNull ListView lvList,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.activityList = activityList;
    this.drawIV = drawIV;
    this.imageListReturn = imageListReturn;
    this.imageMenu = imageMenu;
    this.lvList = lvList;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off and added by hand, so bind always receives the layout root
    // rather than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // Casting first means a root that is not a RelativeLayout throws ClassCastException before
      // any child is searched.
      RelativeLayout activityList = (RelativeLayout) rootView;

      id = R.id.drawIV;
      DrawImageView drawIV = ViewBindings.findChildViewById(rootView, id);
      if (drawIV == null) {
        break missingId;
      }

      id = R.id.image_List_return;
      ImageView imageListReturn = ViewBindings.findChildViewById(rootView, id);
      if (imageListReturn == null) {
        break missingId;
      }

      id = R.id.image_menu;
      ImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.lv_List;
      ListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      // Example: with textView the only absent view, four lookups succeed, then id is
      // R.id.textView at the break and the message names textView.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ActivityListBinding((RelativeLayout) rootView, activityList, drawIV,
          imageListReturn, imageMenu, lvList, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
