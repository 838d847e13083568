/*
 * Gives typed access to the ImageView and TextView of the setfavourite_item layout, whose root is
 * a RelativeLayout. The inflate overloads inflate that layout and pass the root to bind. bind
 * finds both children by ID and throws NullPointerException naming the first one absent, so a
 * returned binding never holds a null view.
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

public final class SetfavouriteItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageI1;

  @NonNull
  public final TextView tvTitle;

  private SetfavouriteItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageI1,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageI1 = imageI1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetfavouriteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation creates no LayoutParams from the root element's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetfavouriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView fails, so callers that attach must
    // supply the parent.
    View root = inflater.inflate(R.layout.setfavourite_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetfavouriteItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id on the lookup that failed; with image_i1 present and tv_title absent, the
    // message names tv_title.
    missingId: {
      id = R.id.image_i1;
      ImageView imageI1 = ViewBindings.findChildViewById(rootView, id);
      if (imageI1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SetfavouriteItemBinding((RelativeLayout) rootView, imageI1, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
