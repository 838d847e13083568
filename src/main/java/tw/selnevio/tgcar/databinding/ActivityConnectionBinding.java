/*
 * Binds the activity_connection layout to typed view references. Both inflate overloads produce
 * the view tree and hand its root to bind. bind looks up eight children in a fixed order and, only
 * when all eight exist, constructs the binding with the root serving as both rootView and
 * activityConnection. A missing child ends the lookups at that point and raises a
 * NullPointerException that carries the resource name. A binding therefore never holds a null
 * view, and callers that already have the inflated view can call bind directly.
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

public final class ActivityConnectionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout activityConnection;

  @NonNull
  public final DrawImageView drawIV;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView imageReturn;

  @NonNull
  public final ListView lvC1;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  private ActivityConnectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityConnection, @NonNull DrawImageView drawIV,
      @NonNull ImageView imageMenu, @NonNull ImageView imageReturn, @NonNull ListView lvC1,
      @NonNull TextView textView, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull TextView textView16) {
    this.rootView = rootView;
    this.activityConnection = activityConnection;
    this.drawIV = drawIV;
    this.imageMenu = imageMenu;
    this.imageReturn = imageReturn;
    this.lvC1 = lvC1;
    this.textView = textView;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Points to the same RelativeLayout as activityConnection; it exists to back getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public static ActivityConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root receives no layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, because inflating with attach true would return the parent, and
    // bind needs the layout's own root; the root is added to the parent manually below when
    // requested.
    View root = inflater.inflate(R.layout.activity_connection, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectionBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labelled block with id holding the view that was not found; a
    // successful run returns from inside it and never reaches the throw.
    missingId: {
      // The cast assumes the layout root is a RelativeLayout and throws ClassCastException for any
      // other root view.
      RelativeLayout activityConnection = (RelativeLayout) rootView;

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

      id = R.id.lv_c1;
      // Lookup order decides which ID the error reports: with lv_c1 and textView15 both absent,
      // lv_c1 is checked first and named.
      ListView lvC1 = ViewBindings.findChildViewById(rootView, id);
      if (lvC1 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      return new ActivityConnectionBinding((RelativeLayout) rootView, activityConnection, drawIV,
          imageMenu, imageReturn, lvC1, textView, textView14, textView15, textView16);
    }
    // Converts the failing numeric id back into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
