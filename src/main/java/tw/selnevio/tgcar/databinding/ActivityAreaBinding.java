/*
 * Binds the activity_area layout to typed view references. inflate builds the view tree and passes
 * its root to bind, which looks up seven child views by ID. When all seven are found, bind builds
 * the binding and uses the root both as rootView and as activityArea. Callers either inflate fresh
 * or call bind on a view that is already inflated. If any lookup returns null, bind stops at that
 * ID and throws a NullPointerException naming the resource, so every field of a constructed
 * binding is non-null.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.selnevio.tgcar.DrawImageView;
import tw.selnevio.tgcar.R;

public final class ActivityAreaBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout activityArea;

  @NonNull
  public final Button btnA1;

  @NonNull
  public final DrawImageView drawIV;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView imageReturn;

  @NonNull
  public final Spinner spA1;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView9;

  private ActivityAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityArea, @NonNull Button btnA1, @NonNull DrawImageView drawIV,
      @NonNull ImageView imageMenu, @NonNull ImageView imageReturn, @NonNull Spinner spA1,
      @NonNull TextView textView, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.activityArea = activityArea;
    this.btnA1 = btnA1;
    this.drawIV = drawIV;
    this.imageMenu = imageMenu;
    this.imageReturn = imageReturn;
    this.spA1 = spA1;
    this.textView = textView;
    this.textView9 = textView9;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The same object as activityArea; it is kept separately so that getRoot can return it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public static ActivityAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent layout parameters are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then adds the root itself, so bind receives the
    // layout root rather than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_area, parent, false);
    // Passing attachToParent as true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAreaBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a failed lookup breaks out with id still set to the missing view, skipping
    // the return, so the code after the block runs only on failure.
    missingId: {
      // Throws ClassCastException if the given root is not a RelativeLayout.
      RelativeLayout activityArea = (RelativeLayout) rootView;

      id = R.id.btn_a1;
      // The lookups run in a fixed order, and the first one that fails is the one reported; if
      // both btn_a1 and sp_a1 are absent, the message names btn_a1.
      Button btnA1 = ViewBindings.findChildViewById(rootView, id);
      if (btnA1 == null) {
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

      id = R.id.sp_a1;
      Spinner spA1 = ViewBindings.findChildViewById(rootView, id);
      if (spA1 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      return new ActivityAreaBinding((RelativeLayout) rootView, activityArea, btnA1, drawIV,
          imageMenu, imageReturn, spA1, textView, textView9);
    }
    // getResourceName turns the failed id into its package:type/entry form so that the message
    // identifies the view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
