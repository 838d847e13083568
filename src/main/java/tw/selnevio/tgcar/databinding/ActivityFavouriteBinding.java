/*
 * Binds the activity_favourite layout's views to public final fields: the root RelativeLayout
 * under two names, plus ten children fetched by id. inflate builds the tree from
 * R.layout.activity_favourite and hands its root to bind. bind casts the root, then looks up the
 * children in a fixed order and throws a NullPointerException naming the first absent id. A
 * returned instance therefore holds eleven non-null references, and getRoot returns the same
 * RelativeLayout as activityFavourite.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tw.selnevio.tgcar.DrawImageView;
import tw.selnevio.tgcar.R;

public final class ActivityFavouriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root itself cast to RelativeLayout, so it is the
   * same object as rootView.
   */
  @NonNull
  public final RelativeLayout activityFavourite;

  @NonNull
  public final MaterialButton btnGoMap;

  @NonNull
  public final DrawImageView drawIV;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView imageReturn2;

  /**
   * Typed as plain View, so bind accepts a view of any class that carries this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llMusic;

  @NonNull
  public final ListView lvFavourite;

  @NonNull
  public final ImageView switchMusic;

  @NonNull
  public final TextView textView;

  /**
   * Only bind calls this, after every lookup has succeeded; nothing is validated here.
   */
  private ActivityFavouriteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityFavourite, @NonNull MaterialButton btnGoMap,
      @NonNull DrawImageView drawIV, @NonNull ImageView imageMenu,
      @NonNull ImageView imageReturn2, @NonNull View line, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llMusic, @NonNull ListView lvFavourite, @NonNull ImageView switchMusic,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.activityFavourite = activityFavourite;
    this.btnGoMap = btnGoMap;
    this.drawIV = drawIV;
    this.imageMenu = imageMenu;
    this.imageReturn2 = imageReturn2;
    this.line = line;
    this.llEmpty = llEmpty;
    this.llMusic = llMusic;
    this.lvFavourite = lvFavourite;
    this.switchMusic = switchMusic;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the returned view is the layout root even
    // when attachToParent is true. The parent only informs the layout params.
    View root = inflater.inflate(R.layout.activity_favourite, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavouriteBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException at once, with no id searched. The cast in the return below applies to
      // this same object.
      RelativeLayout activityFavourite = (RelativeLayout) rootView;

      // Example: if btn_go_map is absent, the block is left at this very step with id still
      // R.id.btn_go_map, so the message names btn_go_map whatever else is missing.
      id = R.id.btn_go_map;
      MaterialButton btnGoMap = ViewBindings.findChildViewById(rootView, id);
      if (btnGoMap == null) {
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

      id = R.id.image_return2;
      ImageView imageReturn2 = ViewBindings.findChildViewById(rootView, id);
      if (imageReturn2 == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llMusic;
      LinearLayout llMusic = ViewBindings.findChildViewById(rootView, id);
      if (llMusic == null) {
        break missingId;
      }

      id = R.id.lv_Favourite;
      ListView lvFavourite = ViewBindings.findChildViewById(rootView, id);
      if (lvFavourite == null) {
        break missingId;
      }

      id = R.id.switch_music;
      ImageView switchMusic = ViewBindings.findChildViewById(rootView, id);
      if (switchMusic == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ActivityFavouriteBinding((RelativeLayout) rootView, activityFavourite, btnGoMap,
          drawIV, imageMenu, imageReturn2, line, llEmpty, llMusic, lvFavourite, switchMusic,
          textView);
    }
    // Reached only through a break, so id holds the first id in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
