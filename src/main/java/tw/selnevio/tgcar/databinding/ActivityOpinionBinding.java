/*
 * Builds a typed holder for the activity_opinion layout. inflate creates the view tree, and bind
 * finds the nine required children under the root in a fixed order. The private constructor then
 * stores them, together with the root, in final fields. A missing child stops bind at the first
 * failed lookup, which throws with that view's resource name; on success every field is non-null.
 * The activityOpinion field and getRoot both return the same root RelativeLayout.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.selnevio.tgcar.DrawImageView;
import tw.selnevio.tgcar.R;

public final class ActivityOpinionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityOpinion;

  @NonNull
  public final Button btnO1;

  @NonNull
  public final Button btnO2;

  @NonNull
  public final DrawImageView drawIV;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView imageReturn;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  /**
   * Parameters of one type sit side by side (two Buttons, three ImageViews, three TextViews), so
   * their order must match the call in bind; the compiler would accept a swap.
   */
  private ActivityOpinionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityOpinion, @NonNull Button btnO1, @NonNull Button btnO2,
      @NonNull DrawImageView drawIV, @NonNull ImageView imageMenu, @NonNull ImageView imageReturn,
      @NonNull ImageView imageView9, @NonNull TextView textView, @NonNull TextView textView10,
      @NonNull TextView textView11) {
    this.rootView = rootView;
    this.activityOpinion = activityOpinion;
    this.btnO1 = btnO1;
    this.btnO2 = btnO2;
    this.drawIV = drawIV;
    this.imageMenu = imageMenu;
    this.imageReturn = imageReturn;
    this.imageView9 = imageView9;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView11 = textView11;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_opinion, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpinionBinding bind(@NonNull View rootView) {
    // Left holding the ID of the failed lookup when a break leaves the block.
    int id;
    missingId: {
      // The cast comes first, so a root of any other type fails with ClassCastException before any
      // child lookup.
      RelativeLayout activityOpinion = (RelativeLayout) rootView;

      id = R.id.btn_o1;
      // Null from findChildViewById means no descendant has this ID; the break leaves id set to
      // btn_o1, so the message names that view.
      Button btnO1 = ViewBindings.findChildViewById(rootView, id);
      if (btnO1 == null) {
        break missingId;
      }

      id = R.id.btn_o2;
      Button btnO2 = ViewBindings.findChildViewById(rootView, id);
      if (btnO2 == null) {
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

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // Reached only if all nine lookups found a view.
      return new ActivityOpinionBinding((RelativeLayout) rootView, activityOpinion, btnO1, btnO2,
          drawIV, imageMenu, imageReturn, imageView9, textView, textView10, textView11);
    }
    // Example message: "Missing required view with ID: tw.selnevio.tgcar:id/btn_o1".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for the first missing ID only; lookups after it are never run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
