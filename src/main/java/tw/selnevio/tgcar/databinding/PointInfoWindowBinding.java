/*
 * Binds point_info_window to thirty typed fields plus the root. The root must be a LinearLayout.
 * Under it, bind resolves each child by id in the order the fields are declared, mixing image,
 * text, linear layout, tab layout and tab item types, and it stops at the first id it cannot
 * resolve. Both inflate overloads build the view tree and delegate to bind, so every route to an
 * instance passes the same checks. After construction the object only hands out the references it
 * was given.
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

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import tw.selnevio.tgcar.R;

public final class PointInfoWindowBinding implements ViewBinding {
  /**
   * This is the inflated top view. It is not also exposed as a public field, so getRoot is the
   * only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name is the id LinearLayout_delay without its underscore. Callers use this name.
   */
  @NonNull
  public final LinearLayout LinearLayoutDelay;

  /**
   * The field is declared as TextView, so callers get the text view API whatever the name
   * suggests. The view with id btnDynamic must be a TextView or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView btnDynamic;

  @NonNull
  public final ImageView imageP1;

  @NonNull
  public final ImageView imageP2;

  @NonNull
  public final ImageView imageP3;

  @NonNull
  public final ImageView imageP4;

  @NonNull
  public final ImageView imageP5;

  /**
   * The name and its id are both spelled imageVie2w and differ from imageView only by the 2; bind
   * looks up each under its own id, so the two must stay distinct in the layout.
   */
  @NonNull
  public final ImageView imageVie2w;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout ll01;

  @NonNull
  public final LinearLayout ll02;

  @NonNull
  public final LinearLayout llArrivalTime;

  @NonNull
  public final ImageView navigationImg;

  /**
   * TabItem fields are looked up like any other view, so bind needs views with ids tab01 and tab02
   * of type TabItem to be found in the tree.
   */
  @NonNull
  public final TabItem tab01;

  @NonNull
  public final TabItem tab02;

  /**
   * The tab layout is held under its own id and is checked in bind only after both tab items.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView tvDelay;

  /**
   * The tv_p fields here run 2, 3, 5, 6 and 7, with no tv_p1 or tv_p4. Code written against the
   * tv_p1 or tv_p4 fields of Point2InfoWindowBinding therefore cannot be applied to this binding.
   */
  @NonNull
  public final TextView tvP2;

  @NonNull
  public final TextView tvP3;

  @NonNull
  public final TextView tvP5;

  @NonNull
  public final TextView tvP6;

  @NonNull
  public final TextView tvP7;

  @NonNull
  public final TextView tvT1;

  @NonNull
  public final TextView txt01;

  @NonNull
  public final TextView txt02;

  @NonNull
  public final TextView txtArea;

  @NonNull
  public final TextView txtReciprocal;

  @NonNull
  public final TextView z3;

  @NonNull
  public final TextView z4;

  /**
   * The constructor is private and is called only from bind, after all thirty lookups, so none of
   * its arguments is null. Adding a view means changing the fields, this parameter list and bind
   * together, keeping the same order.
   */
  private PointInfoWindowBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayoutDelay, @NonNull TextView btnDynamic,
      @NonNull ImageView imageP1, @NonNull ImageView imageP2, @NonNull ImageView imageP3,
      @NonNull ImageView imageP4, @NonNull ImageView imageP5, @NonNull ImageView imageVie2w,
      @NonNull ImageView imageView, @NonNull LinearLayout ll01, @NonNull LinearLayout ll02,
      @NonNull LinearLayout llArrivalTime, @NonNull ImageView navigationImg, @NonNull TabItem tab01,
      @NonNull TabItem tab02, @NonNull TabLayout tabLayout, @NonNull TextView textView20,
      @NonNull TextView tvDelay, @NonNull TextView tvP2, @NonNull TextView tvP3,
      @NonNull TextView tvP5, @NonNull TextView tvP6, @NonNull TextView tvP7,
      @NonNull TextView tvT1, @NonNull TextView txt01, @NonNull TextView txt02,
      @NonNull TextView txtArea, @NonNull TextView txtReciprocal, @NonNull TextView z3,
      @NonNull TextView z4) {
    this.rootView = rootView;
    this.LinearLayoutDelay = LinearLayoutDelay;
    this.btnDynamic = btnDynamic;
    this.imageP1 = imageP1;
    this.imageP2 = imageP2;
    this.imageP3 = imageP3;
    this.imageP4 = imageP4;
    this.imageP5 = imageP5;
    this.imageVie2w = imageVie2w;
    this.imageView = imageView;
    this.ll01 = ll01;
    this.ll02 = ll02;
    this.llArrivalTime = llArrivalTime;
    this.navigationImg = navigationImg;
    this.tab01 = tab01;
    this.tab02 = tab02;
    this.tabLayout = tabLayout;
    this.textView20 = textView20;
    this.tvDelay = tvDelay;
    this.tvP2 = tvP2;
    this.tvP3 = tvP3;
    this.tvP5 = tvP5;
    this.tvP6 = tvP6;
    this.tvP7 = tvP7;
    this.tvT1 = tvT1;
    this.txt01 = txt01;
    this.txt02 = txt02;
    this.txtArea = txtArea;
    this.txtReciprocal = txtReciprocal;
    this.z3 = z3;
    this.z4 = z4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attaching, so the root has no container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to create layout parameters for the root. attachToRoot is
    // false, so the inflater never adds the view itself.
    View root = inflater.inflate(R.layout.point_info_window, parent, false);
    // Attaching here keeps bind receiving the layout root, because inflating with attachToRoot
    // true would return the parent instead. A true flag with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointInfoWindowBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // Checks start with LinearLayout_delay. Each break leaves id at the failed lookup, so a tree
      // missing both this view and z4 reports only LinearLayout_delay.
      id = R.id.LinearLayout_delay;
      LinearLayout LinearLayoutDelay = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutDelay == null) {
        break missingId;
      }

      id = R.id.btnDynamic;
      TextView btnDynamic = ViewBindings.findChildViewById(rootView, id);
      if (btnDynamic == null) {
        break missingId;
      }

      id = R.id.image_p1;
      ImageView imageP1 = ViewBindings.findChildViewById(rootView, id);
      if (imageP1 == null) {
        break missingId;
      }

      id = R.id.image_p2;
      ImageView imageP2 = ViewBindings.findChildViewById(rootView, id);
      if (imageP2 == null) {
        break missingId;
      }

      id = R.id.image_p3;
      ImageView imageP3 = ViewBindings.findChildViewById(rootView, id);
      if (imageP3 == null) {
        break missingId;
      }

      id = R.id.image_p4;
      ImageView imageP4 = ViewBindings.findChildViewById(rootView, id);
      if (imageP4 == null) {
        break missingId;
      }

      id = R.id.image_p5;
      ImageView imageP5 = ViewBindings.findChildViewById(rootView, id);
      if (imageP5 == null) {
        break missingId;
      }

      id = R.id.imageVie2w;
      ImageView imageVie2w = ViewBindings.findChildViewById(rootView, id);
      if (imageVie2w == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll01;
      LinearLayout ll01 = ViewBindings.findChildViewById(rootView, id);
      if (ll01 == null) {
        break missingId;
      }

      id = R.id.ll02;
      LinearLayout ll02 = ViewBindings.findChildViewById(rootView, id);
      if (ll02 == null) {
        break missingId;
      }

      id = R.id.llArrivalTime;
      LinearLayout llArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (llArrivalTime == null) {
        break missingId;
      }

      id = R.id.navigation_img;
      ImageView navigationImg = ViewBindings.findChildViewById(rootView, id);
      if (navigationImg == null) {
        break missingId;
      }

      // The generic lookup infers TabItem from the variable. A view with this id of another type
      // causes ClassCastException here instead of a missing-view error.
      id = R.id.tab01;
      TabItem tab01 = ViewBindings.findChildViewById(rootView, id);
      if (tab01 == null) {
        break missingId;
      }

      id = R.id.tab02;
      TabItem tab02 = ViewBindings.findChildViewById(rootView, id);
      if (tab02 == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_p2;
      TextView tvP2 = ViewBindings.findChildViewById(rootView, id);
      if (tvP2 == null) {
        break missingId;
      }

      id = R.id.tv_p3;
      TextView tvP3 = ViewBindings.findChildViewById(rootView, id);
      if (tvP3 == null) {
        break missingId;
      }

      id = R.id.tv_p5;
      TextView tvP5 = ViewBindings.findChildViewById(rootView, id);
      if (tvP5 == null) {
        break missingId;
      }

      id = R.id.tv_p6;
      TextView tvP6 = ViewBindings.findChildViewById(rootView, id);
      if (tvP6 == null) {
        break missingId;
      }

      id = R.id.tv_p7;
      TextView tvP7 = ViewBindings.findChildViewById(rootView, id);
      if (tvP7 == null) {
        break missingId;
      }

      id = R.id.tv_t1;
      TextView tvT1 = ViewBindings.findChildViewById(rootView, id);
      if (tvT1 == null) {
        break missingId;
      }

      id = R.id.txt01;
      TextView txt01 = ViewBindings.findChildViewById(rootView, id);
      if (txt01 == null) {
        break missingId;
      }

      id = R.id.txt02;
      TextView txt02 = ViewBindings.findChildViewById(rootView, id);
      if (txt02 == null) {
        break missingId;
      }

      id = R.id.txtArea;
      TextView txtArea = ViewBindings.findChildViewById(rootView, id);
      if (txtArea == null) {
        break missingId;
      }

      id = R.id.txtReciprocal;
      TextView txtReciprocal = ViewBindings.findChildViewById(rootView, id);
      if (txtReciprocal == null) {
        break missingId;
      }

      id = R.id.z3;
      TextView z3 = ViewBindings.findChildViewById(rootView, id);
      if (z3 == null) {
        break missingId;
      }

      id = R.id.z4;
      TextView z4 = ViewBindings.findChildViewById(rootView, id);
      if (z4 == null) {
        break missingId;
      }

      // This is reached only after all thirty lookups have returned views. The root cast assumes a
      // LinearLayout root and throws ClassCastException otherwise.
      return new PointInfoWindowBinding((LinearLayout) rootView, LinearLayoutDelay, btnDynamic,
          imageP1, imageP2, imageP3, imageP4, imageP5, imageVie2w, imageView, ll01, ll02,
          llArrivalTime, navigationImg, tab01, tab02, tabLayout, textView20, tvDelay, tvP2, tvP3,
          tvP5, tvP6, tvP7, tvT1, txt01, txt02, txtArea, txtReciprocal, z3, z4);
    }
    // Turns the numeric id into a readable package:type/entry name for the message. For example,
    // the message ends in id/tv_delay when that was the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers that handle layout errors
    // must catch that type. No partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
