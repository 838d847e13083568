/*
 * Binds the activity_holiday layout's eleven views to public final fields: the root RelativeLayout
 * and ten children found by id. An inflate overload builds the tree from R.layout.activity_holiday
 * and passes it to bind, and bind may also wrap a tree built elsewhere. bind stops at the first
 * child it cannot find and throws a NullPointerException with that id's resource name, so a
 * returned binding never holds a null field.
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

public final class ActivityHolidayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, assigned in bind by casting rootView, never by an id lookup.
   */
  @NonNull
  public final RelativeLayout activityHoliday;

  @NonNull
  public final Button btnH1;

  @NonNull
  public final Button btnH2;

  @NonNull
  public final DrawImageView drawIV;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView imageReturn;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final Spinner spH1;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvMess;

  /**
   * Reached only from bind, once all ten lookups have returned non-null views.
   */
  private ActivityHolidayBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityHoliday, @NonNull Button btnH1, @NonNull Button btnH2,
      @NonNull DrawImageView drawIV, @NonNull ImageView imageMenu, @NonNull ImageView imageReturn,
      @NonNull ImageView imageView7, @NonNull Spinner spH1, @NonNull TextView textView,
      @NonNull TextView textView9, @NonNull TextView tvMess) {
    this.rootView = rootView;
    this.activityHoliday = activityHoliday;
    this.btnH1 = btnH1;
    this.btnH2 = btnH2;
    this.drawIV = drawIV;
    this.imageMenu = imageMenu;
    this.imageReturn = imageReturn;
    this.imageView7 = imageView7;
    this.spH1 = spH1;
    this.textView = textView;
    this.textView9 = textView9;
    this.tvMess = tvMess;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHolidayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the returned root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHolidayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater. Inflating with false and adding by hand keeps
    // the return value the layout root instead of the parent.
    View root = inflater.inflate(R.layout.activity_holiday, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHolidayBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      RelativeLayout activityHoliday = (RelativeLayout) rootView;

      id = R.id.btn_h1;
      // findChildViewById is generic, so this assignment casts the result to Button. A view that
      // has this id but is not a Button throws ClassCastException here rather than being reported
      // as missing.
      Button btnH1 = ViewBindings.findChildViewById(rootView, id);
      if (btnH1 == null) {
        break missingId;
      }

      id = R.id.btn_h2;
      Button btnH2 = ViewBindings.findChildViewById(rootView, id);
      if (btnH2 == null) {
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

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.sp_h1;
      Spinner spH1 = ViewBindings.findChildViewById(rootView, id);
      if (spH1 == null) {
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

      // Example: if all nine earlier views exist and tv_mess does not, id is R.id.tv_mess at the
      // break and the message names tv_mess.
      id = R.id.tv_mess;
      TextView tvMess = ViewBindings.findChildViewById(rootView, id);
      if (tvMess == null) {
        break missingId;
      }

      return new ActivityHolidayBinding((RelativeLayout) rootView, activityHoliday, btnH1, btnH2,
          drawIV, imageMenu, imageReturn, imageView7, spH1, textView, textView9, tvMess);
    }
    // id keeps the value of the failed step because it is declared outside the block;
    // getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
