/*
 * Binds the custom_menu_view layout, a LinearLayoutCompat root holding an image view and a text
 * view. Both inflate overloads end in bind, which finds btnIcon and then btnText by ID. bind
 * throws a NullPointerException naming the first one that is absent, so a returned binding holds
 * both views.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.selnevio.tgcar.R;

public final class CustomMenuViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnIcon;

  @NonNull
  public final TextView btnText;

  private CustomMenuViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnIcon, @NonNull TextView btnText) {
    this.rootView = rootView;
    this.btnIcon = btnIcon;
    this.btnText = btnText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMenuViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMenuViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout's own root. Attaching, when requested, is
    // done by addView on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.custom_menu_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMenuViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // With both views missing, the block leaves at the btnIcon check, so only R.id.btnIcon appears
    // in the message.
    missingId: {
      id = R.id.btnIcon;
      AppCompatImageView btnIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnIcon == null) {
        break missingId;
      }

      id = R.id.btnText;
      TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast; a different root type throws
      // ClassCastException after both lookups have succeeded.
      return new CustomMenuViewBinding((LinearLayoutCompat) rootView, btnIcon, btnText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
