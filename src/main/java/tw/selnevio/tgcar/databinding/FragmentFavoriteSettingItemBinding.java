/*
 * Binds the fragment_favorite_setting_item layout, a RelativeLayout root with an image and a title
 * text view, to typed fields. inflate builds the tree and hands it to bind, which checks both
 * children by id and throws, naming the first missing one.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.selnevio.tgcar.R;

public final class FragmentFavoriteSettingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, taken from the root rather than looked up, so it is never reported
   * missing.
   */
  @NonNull
  public final RelativeLayout btnDay;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvTitle;

  private FragmentFavoriteSettingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnDay, @NonNull ImageView image, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDay = btnDay;
    this.image = image;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView below does, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.fragment_favorite_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteSettingItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs first, so a root that is not a RelativeLayout throws ClassCastException
      // before either child is searched for.
      RelativeLayout btnDay = (RelativeLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentFavoriteSettingItemBinding((RelativeLayout) rootView, btnDay, image,
          tvTitle);
    }
    // If image is missing, id is R.id.image and tv_title is never checked; otherwise id is
    // R.id.tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
