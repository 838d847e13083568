/*
 * Gives typed access to two ImageViews and one TextView inside the text_box2_layout layout, whose
 * root is a LinearLayout. Both inflation and direct binding end in bind. bind resolves the three
 * children in the order image_t, image_t2, tv_ViewRouteMsg and stops at the first one not found.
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

import tw.selnevio.tgcar.R;

public final class TextBox2LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageT;

  @NonNull
  public final ImageView imageT2;

  @NonNull
  public final TextView tvViewRouteMsg;

  private TextBox2LayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageT,
      @NonNull ImageView imageT2, @NonNull TextView tvViewRouteMsg) {
    this.rootView = rootView;
    this.imageT = imageT;
    this.imageT2 = imageT2;
    this.tvViewRouteMsg = tvViewRouteMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextBox2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextBox2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, because the addView call below does the
    // attaching; this keeps one path for both cases and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.text_box2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextBox2LayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the first missing child is reported: if both image_t2 and tv_ViewRouteMsg are absent,
    // id still holds image_t2 when the block is left, so the exception names that one.
    missingId: {
      id = R.id.image_t;
      ImageView imageT = ViewBindings.findChildViewById(rootView, id);
      if (imageT == null) {
        break missingId;
      }

      id = R.id.image_t2;
      ImageView imageT2 = ViewBindings.findChildViewById(rootView, id);
      if (imageT2 == null) {
        break missingId;
      }

      id = R.id.tv_ViewRouteMsg;
      TextView tvViewRouteMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvViewRouteMsg == null) {
        break missingId;
      }

      return new TextBox2LayoutBinding((LinearLayout) rootView, imageT, imageT2, tvViewRouteMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
