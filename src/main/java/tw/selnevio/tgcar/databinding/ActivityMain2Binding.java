/*
 * Binds the activity_main2 layout's sixteen views to public final fields: the root RelativeLayout
 * plus fifteen children found by id. An inflate overload builds the tree from
 * R.layout.activity_main2 and passes its root to bind, or bind is called directly on an existing
 * tree. bind walks the fifteen ids in a fixed order, breaks out at the first one that is absent
 * and throws a NullPointerException naming it. The private constructor therefore only ever
 * receives non-null views.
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

public final class ActivityMain2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, cast in bind, so it and rootView are one object.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final ImageView imageFavourite;

  @NonNull
  public final ImageView imageHoliday;

  @NonNull
  public final ImageView imageHoliday2;

  @NonNull
  public final ImageView imageInquire;

  @NonNull
  public final ImageView imageNews;

  @NonNull
  public final ImageView imageOther;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView tvMm1;

  @NonNull
  public final TextView tvMm2;

  @NonNull
  public final TextView tvMm3;

  @NonNull
  public final TextView tvVer;

  /**
   * Stores the sixteen references unchecked; bind makes sure they are non-null before calling.
   */
  private ActivityMain2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull ImageView imageFavourite,
      @NonNull ImageView imageHoliday, @NonNull ImageView imageHoliday2,
      @NonNull ImageView imageInquire, @NonNull ImageView imageNews,
      @NonNull ImageView imageOther, @NonNull ImageView imageView2, @NonNull ImageView imageView5,
      @NonNull ImageView imageView6, @NonNull TextView textView19, @NonNull TextView textView21,
      @NonNull TextView tvMm1, @NonNull TextView tvMm2, @NonNull TextView tvMm3,
      @NonNull TextView tvVer) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.imageFavourite = imageFavourite;
    this.imageHoliday = imageHoliday;
    this.imageHoliday2 = imageHoliday2;
    this.imageInquire = imageInquire;
    this.imageNews = imageNews;
    this.imageOther = imageOther;
    this.imageView2 = imageView2;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.textView19 = textView19;
    this.textView21 = textView21;
    this.tvMm1 = tvMm1;
    this.tvMm2 = tvMm2;
    this.tvMm3 = tvMm3;
    this.tvVer = tvVer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMain2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater, and the root is added by hand below. The return
    // value is thus the layout root rather than the parent, and the parent argument only helps
    // build layout params.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain2Binding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another class throws ClassCastException and no id is
      // searched.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.image_Favourite;
      // The assignment casts the generic result to ImageView, so a view with this id but another
      // class throws ClassCastException here; only a null result takes the break.
      ImageView imageFavourite = ViewBindings.findChildViewById(rootView, id);
      if (imageFavourite == null) {
        break missingId;
      }

      id = R.id.image_holiday;
      ImageView imageHoliday = ViewBindings.findChildViewById(rootView, id);
      if (imageHoliday == null) {
        break missingId;
      }

      id = R.id.image_holiday2;
      ImageView imageHoliday2 = ViewBindings.findChildViewById(rootView, id);
      if (imageHoliday2 == null) {
        break missingId;
      }

      id = R.id.image_Inquire;
      ImageView imageInquire = ViewBindings.findChildViewById(rootView, id);
      if (imageInquire == null) {
        break missingId;
      }

      id = R.id.image_news;
      ImageView imageNews = ViewBindings.findChildViewById(rootView, id);
      if (imageNews == null) {
        break missingId;
      }

      id = R.id.image_other;
      ImageView imageOther = ViewBindings.findChildViewById(rootView, id);
      if (imageOther == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.tv_mm1;
      TextView tvMm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMm1 == null) {
        break missingId;
      }

      id = R.id.tv_mm2;
      TextView tvMm2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMm2 == null) {
        break missingId;
      }

      id = R.id.tv_mm3;
      TextView tvMm3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMm3 == null) {
        break missingId;
      }

      // Example: if the first fourteen views exist and only tv_ver is absent, fourteen lookups run
      // before the break with id set to R.id.tv_ver, so the message names tv_ver. If imageView2
      // were also absent, it would be reported instead, because it comes earlier.
      id = R.id.tv_ver;
      TextView tvVer = ViewBindings.findChildViewById(rootView, id);
      if (tvVer == null) {
        break missingId;
      }

      // All fifteen lookups succeeded, so every constructor argument is non-null.
      return new ActivityMain2Binding((RelativeLayout) rootView, activityMain, imageFavourite,
          imageHoliday, imageHoliday2, imageInquire, imageNews, imageOther, imageView2, imageView5,
          imageView6, textView19, textView21, tvMm1, tvMm2, tvMm3, tvVer);
    }
    // id was declared outside the block, so it still holds the failed step's id; getResourceName
    // turns it into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
