/*
 * Binds the views of the activity_map layout, which holds an osmdroid MapView, a DrawImageView, an
 * EditText and many buttons, images, text views and containers, to typed public fields. Callers
 * get an instance from inflate, which creates the view tree and passes its root to bind, or from
 * bind alone on a tree inflated elsewhere. bind looks up 39 children by id in a fixed order,
 * reuses the root itself as the fortieth field, and builds the binding only when every lookup
 * succeeds. Otherwise it throws, naming the first id that was missing. The fields are final, so
 * the binding never changes which views it holds.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.osmdroid.views.MapView;

import tw.selnevio.tgcar.DrawImageView;
import tw.selnevio.tgcar.R;

public final class ActivityMapBinding implements ViewBinding {
  /**
   * Returned by getRoot and the same object as activityMap; both come from casting the view given
   * to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names follow their layout ids with underscores removed and the next letter capitalised.
   * LinearLayout_m1 therefore yields a field that starts with a capital letter, and
   * image_Keywords_ccm yields imageKeywordsCcm.
   */
  @NonNull
  public final LinearLayout LinearLayoutM1;

  @NonNull
  public final RelativeLayout activityMap;

  @NonNull
  public final Button btn100m;

  @NonNull
  public final Button btn200m;

  @NonNull
  public final Button btn300m;

  @NonNull
  public final Button btnA1;

  @NonNull
  public final Button btnA2;

  @NonNull
  public final Button btnA3;

  @NonNull
  public final Button btnGps;

  @NonNull
  public final Button btnLess;

  @NonNull
  public final Button btnPlus;

  @NonNull
  public final Button btnSet;

  @NonNull
  public final DrawImageView drawIV;

  @NonNull
  public final EditText edNews3;

  @NonNull
  public final ImageView imageA4;

  @NonNull
  public final ImageView imageHelper;

  @NonNull
  public final ImageView imageKexxywo55rds3;

  @NonNull
  public final ImageView imageKexxywords3;

  @NonNull
  public final ImageView imageKeywords3;

  @NonNull
  public final ImageView imageKeywordsCcm;

  @NonNull
  public final ImageView imageKeywordsCxxcm;

  @NonNull
  public final ImageView imageKeywordsM;

  @NonNull
  public final ImageView imageList;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView imageReturn3;

  @NonNull
  public final ImageView imageView129;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgFav;

  /**
   * linM1 is a RelativeLayout while linM2 and linM3 are LinearLayouts. bind assigns each lookup to
   * exactly these types, so changing a container's class in the layout means changing its field
   * type as well, or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout linM1;

  @NonNull
  public final LinearLayout linM2;

  @NonNull
  public final LinearLayout linM3;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvS1;

  @NonNull
  public final TextView tvS2;

  @NonNull
  public final TextView tvS3;

  @NonNull
  public final TextView tvS4;

  @NonNull
  public final TextView tvS5;

  @NonNull
  public final TextView tvS6;

  /**
   * Receives the root twice, as rootView and activityMap, plus one argument per remaining public
   * field in declaration order. bind is the only caller and has already checked every argument for
   * null.
   */
  private ActivityMapBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearLayoutM1, @NonNull RelativeLayout activityMap,
      @NonNull Button btn100m, @NonNull Button btn200m, @NonNull Button btn300m,
      @NonNull Button btnA1, @NonNull Button btnA2, @NonNull Button btnA3, @NonNull Button btnGps,
      @NonNull Button btnLess, @NonNull Button btnPlus, @NonNull Button btnSet,
      @NonNull DrawImageView drawIV, @NonNull EditText edNews3, @NonNull ImageView imageA4,
      @NonNull ImageView imageHelper, @NonNull ImageView imageKexxywo55rds3,
      @NonNull ImageView imageKexxywords3, @NonNull ImageView imageKeywords3,
      @NonNull ImageView imageKeywordsCcm, @NonNull ImageView imageKeywordsCxxcm,
      @NonNull ImageView imageKeywordsM, @NonNull ImageView imageList, @NonNull ImageView imageMenu,
      @NonNull ImageView imageReturn3, @NonNull ImageView imageView129,
      @NonNull ImageView imageView19, @NonNull ImageView imageView4, @NonNull ImageView imgFav,
      @NonNull RelativeLayout linM1, @NonNull LinearLayout linM2, @NonNull LinearLayout linM3,
      @NonNull MapView map, @NonNull TextView textView, @NonNull TextView tvS1,
      @NonNull TextView tvS2, @NonNull TextView tvS3, @NonNull TextView tvS4,
      @NonNull TextView tvS5, @NonNull TextView tvS6) {
    this.rootView = rootView;
    this.LinearLayoutM1 = LinearLayoutM1;
    this.activityMap = activityMap;
    this.btn100m = btn100m;
    this.btn200m = btn200m;
    this.btn300m = btn300m;
    this.btnA1 = btnA1;
    this.btnA2 = btnA2;
    this.btnA3 = btnA3;
    this.btnGps = btnGps;
    this.btnLess = btnLess;
    this.btnPlus = btnPlus;
    this.btnSet = btnSet;
    this.drawIV = drawIV;
    this.edNews3 = edNews3;
    this.imageA4 = imageA4;
    this.imageHelper = imageHelper;
    this.imageKexxywo55rds3 = imageKexxywo55rds3;
    this.imageKexxywords3 = imageKexxywords3;
    this.imageKeywords3 = imageKeywords3;
    this.imageKeywordsCcm = imageKeywordsCcm;
    this.imageKeywordsCxxcm = imageKeywordsCxxcm;
    this.imageKeywordsM = imageKeywordsM;
    this.imageList = imageList;
    this.imageMenu = imageMenu;
    this.imageReturn3 = imageReturn3;
    this.imageView129 = imageView129;
    this.imageView19 = imageView19;
    this.imageView4 = imageView4;
    this.imgFav = imgFav;
    this.linM1 = linM1;
    this.linM2 = linM2;
    this.linM3 = linM3;
    this.map = map;
    this.textView = textView;
    this.tvS1 = tvS1;
    this.tvS2 = tvS2;
    this.tvS3 = tvS3;
    this.tvS4 = tvS4;
    this.tvS5 = tvS5;
    this.tvS6 = tvS6;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the returned root is detached and its layout params
    // are not built for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is always the layout's own top view. Passing parent lets
    // the inflater create layout params suited to it, even when the view is not added.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException, so a
      // caller asking for attachment must supply the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that could not be found.
    int id;
    missingId: {
      // This lookup runs before the root is cast, so a missing LinearLayout_m1 is reported even
      // when the root is not a RelativeLayout.
      id = R.id.LinearLayout_m1;
      LinearLayout LinearLayoutM1 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutM1 == null) {
        break missingId;
      }

      // The root is not searched for but cast and reused as activityMap. A root of another class
      // fails here with ClassCastException instead of the missing-view message.
      RelativeLayout activityMap = (RelativeLayout) rootView;

      id = R.id.btn_100m;
      // Each lookup searches the root's children and assigns the result to the declared type, so a
      // view of the wrong class under this id fails with ClassCastException. The order decides
      // which id is reported: if btn_a2 and tv_s6 are both absent, btn_a2 is named because it is
      // checked first.
      Button btn100m = ViewBindings.findChildViewById(rootView, id);
      if (btn100m == null) {
        break missingId;
      }

      id = R.id.btn_200m;
      Button btn200m = ViewBindings.findChildViewById(rootView, id);
      if (btn200m == null) {
        break missingId;
      }

      id = R.id.btn_300m;
      Button btn300m = ViewBindings.findChildViewById(rootView, id);
      if (btn300m == null) {
        break missingId;
      }

      id = R.id.btn_a1;
      Button btnA1 = ViewBindings.findChildViewById(rootView, id);
      if (btnA1 == null) {
        break missingId;
      }

      id = R.id.btn_a2;
      Button btnA2 = ViewBindings.findChildViewById(rootView, id);
      if (btnA2 == null) {
        break missingId;
      }

      id = R.id.btn_a3;
      Button btnA3 = ViewBindings.findChildViewById(rootView, id);
      if (btnA3 == null) {
        break missingId;
      }

      id = R.id.btn_gps;
      Button btnGps = ViewBindings.findChildViewById(rootView, id);
      if (btnGps == null) {
        break missingId;
      }

      id = R.id.btn_Less;
      Button btnLess = ViewBindings.findChildViewById(rootView, id);
      if (btnLess == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      Button btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.btn_set;
      Button btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.drawIV;
      DrawImageView drawIV = ViewBindings.findChildViewById(rootView, id);
      if (drawIV == null) {
        break missingId;
      }

      id = R.id.ed_news3;
      // The EditText is as required as every other child. No view in this binding is optional, so
      // removing any of these ids from the layout makes bind throw.
      EditText edNews3 = ViewBindings.findChildViewById(rootView, id);
      if (edNews3 == null) {
        break missingId;
      }

      id = R.id.image_a4;
      ImageView imageA4 = ViewBindings.findChildViewById(rootView, id);
      if (imageA4 == null) {
        break missingId;
      }

      id = R.id.image_helper;
      ImageView imageHelper = ViewBindings.findChildViewById(rootView, id);
      if (imageHelper == null) {
        break missingId;
      }

      id = R.id.image_Kexxywo55rds3;
      ImageView imageKexxywo55rds3 = ViewBindings.findChildViewById(rootView, id);
      if (imageKexxywo55rds3 == null) {
        break missingId;
      }

      id = R.id.image_Kexxywords3;
      ImageView imageKexxywords3 = ViewBindings.findChildViewById(rootView, id);
      if (imageKexxywords3 == null) {
        break missingId;
      }

      id = R.id.image_Keywords3;
      ImageView imageKeywords3 = ViewBindings.findChildViewById(rootView, id);
      if (imageKeywords3 == null) {
        break missingId;
      }

      id = R.id.image_Keywords_ccm;
      ImageView imageKeywordsCcm = ViewBindings.findChildViewById(rootView, id);
      if (imageKeywordsCcm == null) {
        break missingId;
      }

      id = R.id.image_Keywords_cxxcm;
      ImageView imageKeywordsCxxcm = ViewBindings.findChildViewById(rootView, id);
      if (imageKeywordsCxxcm == null) {
        break missingId;
      }

      id = R.id.image_Keywords_m;
      ImageView imageKeywordsM = ViewBindings.findChildViewById(rootView, id);
      if (imageKeywordsM == null) {
        break missingId;
      }

      id = R.id.image_List;
      ImageView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.image_menu;
      ImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.image_return3;
      ImageView imageReturn3 = ViewBindings.findChildViewById(rootView, id);
      if (imageReturn3 == null) {
        break missingId;
      }

      id = R.id.imageView129;
      ImageView imageView129 = ViewBindings.findChildViewById(rootView, id);
      if (imageView129 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imgFav;
      ImageView imgFav = ViewBindings.findChildViewById(rootView, id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.lin_m1;
      // Its id says lin_m1 but the view is cast to RelativeLayout, and it is separate from
      // LinearLayout_m1 above, which has a distinct id.
      RelativeLayout linM1 = ViewBindings.findChildViewById(rootView, id);
      if (linM1 == null) {
        break missingId;
      }

      id = R.id.lin_m2;
      LinearLayout linM2 = ViewBindings.findChildViewById(rootView, id);
      if (linM2 == null) {
        break missingId;
      }

      id = R.id.lin_m3;
      LinearLayout linM3 = ViewBindings.findChildViewById(rootView, id);
      if (linM3 == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_s1;
      TextView tvS1 = ViewBindings.findChildViewById(rootView, id);
      if (tvS1 == null) {
        break missingId;
      }

      id = R.id.tv_s2;
      TextView tvS2 = ViewBindings.findChildViewById(rootView, id);
      if (tvS2 == null) {
        break missingId;
      }

      id = R.id.tv_s3;
      TextView tvS3 = ViewBindings.findChildViewById(rootView, id);
      if (tvS3 == null) {
        break missingId;
      }

      id = R.id.tv_s4;
      TextView tvS4 = ViewBindings.findChildViewById(rootView, id);
      if (tvS4 == null) {
        break missingId;
      }

      id = R.id.tv_s5;
      TextView tvS5 = ViewBindings.findChildViewById(rootView, id);
      if (tvS5 == null) {
        break missingId;
      }

      id = R.id.tv_s6;
      TextView tvS6 = ViewBindings.findChildViewById(rootView, id);
      if (tvS6 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Many neighbours share
      // a type, so swapping, say, tvS1 and tvS2 would still compile but store each view in the
      // other's field.
      return new ActivityMapBinding((RelativeLayout) rootView, LinearLayoutM1, activityMap, btn100m,
          btn200m, btn300m, btnA1, btnA2, btnA3, btnGps, btnLess, btnPlus, btnSet, drawIV,
          edNews3, imageA4, imageHelper, imageKexxywo55rds3, imageKexxywords3, imageKeywords3,
          imageKeywordsCcm, imageKeywordsCxxcm, imageKeywordsM, imageList, imageMenu, imageReturn3,
          imageView129, imageView19, imageView4, imgFav, linM1, linM2, linM3, map, textView, tvS1,
          tvS2, tvS3, tvS4, tvS5, tvS6);
    }
    // Reached only through a break, with id still holding the value set just before the failed
    // lookup. If tv_s3 was the first absent view, the message ends with a name of the form
    // package:id/tv_s3.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as NullPointerException, so callers catching only a layout-specific
    // exception will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
