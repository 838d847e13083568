/*
 * Holds typed references to the views of the fragment_home layout, so callers can reach them
 * without repeated lookups. Both inflate overloads create the layout and pass its root to bind.
 * bind finds each required child by ID, wraps the app_bottom_main child in its own
 * AppBottomMainBinding, and builds the instance through the private constructor. An instance
 * exists only after all sixteen lookups succeed; the first view not found ends bind with a
 * NullPointerException that names its resource. getRoot returns the root, which must be a
 * ConstraintLayout.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import pl.droidsonroids.gif.GifImageView;

import tw.selnevio.tgcar.R;
import tw.selnevio.tgcar.main.home.BannerView;
import tw.selnevio.tgcar.util.custom.CustomMenuView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBottomMainBinding appBottomMain;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final ImageView homeTitle;

  @NonNull
  public final MaterialButton imgBigGarbage;

  @NonNull
  public final GifImageView imgBt;

  @NonNull
  public final CustomMenuView imgFavorite;

  @NonNull
  public final MaterialButton imgHoliday;

  @NonNull
  public final MaterialButton imgInquire;

  @NonNull
  public final CustomMenuView imgInquire2;

  @NonNull
  public final CustomMenuView imgNews;

  @NonNull
  public final CustomMenuView imgOther;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout llCentral;

  @NonNull
  public final ScrollView scrollCentral;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor only stores them.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBottomMainBinding appBottomMain, @NonNull BannerView bannerView,
      @NonNull ImageView homeTitle, @NonNull MaterialButton imgBigGarbage,
      @NonNull GifImageView imgBt, @NonNull CustomMenuView imgFavorite,
      @NonNull MaterialButton imgHoliday, @NonNull MaterialButton imgInquire,
      @NonNull CustomMenuView imgInquire2, @NonNull CustomMenuView imgNews,
      @NonNull CustomMenuView imgOther, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout llCentral, @NonNull ScrollView scrollCentral) {
    this.rootView = rootView;
    this.appBottomMain = appBottomMain;
    this.bannerView = bannerView;
    this.homeTitle = homeTitle;
    this.imgBigGarbage = imgBigGarbage;
    this.imgBt = imgBt;
    this.imgFavorite = imgFavorite;
    this.imgHoliday = imgHoliday;
    this.imgInquire = imgInquire;
    this.imgInquire2 = imgInquire2;
    this.imgNews = imgNews;
    this.imgOther = imgOther;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.llCentral = llCentral;
    this.scrollCentral = scrollCentral;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than the parent; the parent is still passed so the root's layout parameters can be built
    // from it. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this line throws a NullPointerException before
      // any binding takes place.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; a successful
    // run never leaves the block normally because it ends with a return.
    missingId: {
      // id is set before each lookup, so on a break it still holds the ID of the view that was not
      // found. For example, if bannerView is absent, id equals R.id.bannerView when the block is
      // left. Checks run in this fixed order, so when several views are missing only the first one
      // checked is reported.
      id = R.id.app_bottom_main;
      View appBottomMain = ViewBindings.findChildViewById(rootView, id);
      if (appBottomMain == null) {
        break missingId;
      }
      // Any exception from AppBottomMainBinding.bind propagates from here, before the remaining
      // lookups run.
      AppBottomMainBinding binding_appBottomMain = AppBottomMainBinding.bind(appBottomMain);

      id = R.id.bannerView;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.homeTitle;
      ImageView homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.imgBigGarbage;
      MaterialButton imgBigGarbage = ViewBindings.findChildViewById(rootView, id);
      if (imgBigGarbage == null) {
        break missingId;
      }

      id = R.id.imgBt;
      GifImageView imgBt = ViewBindings.findChildViewById(rootView, id);
      if (imgBt == null) {
        break missingId;
      }

      id = R.id.imgFavorite;
      CustomMenuView imgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavorite == null) {
        break missingId;
      }

      id = R.id.imgHoliday;
      MaterialButton imgHoliday = ViewBindings.findChildViewById(rootView, id);
      if (imgHoliday == null) {
        break missingId;
      }

      id = R.id.imgInquire;
      MaterialButton imgInquire = ViewBindings.findChildViewById(rootView, id);
      if (imgInquire == null) {
        break missingId;
      }

      id = R.id.imgInquire2;
      CustomMenuView imgInquire2 = ViewBindings.findChildViewById(rootView, id);
      if (imgInquire2 == null) {
        break missingId;
      }

      id = R.id.imgNews;
      CustomMenuView imgNews = ViewBindings.findChildViewById(rootView, id);
      if (imgNews == null) {
        break missingId;
      }

      id = R.id.imgOther;
      CustomMenuView imgOther = ViewBindings.findChildViewById(rootView, id);
      if (imgOther == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll3;
      LinearLayout ll3 = ViewBindings.findChildViewById(rootView, id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.llCentral;
      LinearLayout llCentral = ViewBindings.findChildViewById(rootView, id);
      if (llCentral == null) {
        break missingId;
      }

      id = R.id.scrollCentral;
      ScrollView scrollCentral = ViewBindings.findChildViewById(rootView, id);
      if (scrollCentral == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here even after every child was found.
      return new FragmentHomeBinding((ConstraintLayout) rootView, binding_appBottomMain, bannerView,
          homeTitle, imgBigGarbage, imgBt, imgFavorite, imgHoliday, imgInquire, imgInquire2, imgNews,
          imgOther, ll1, ll2, ll3, llCentral, scrollCentral);
    }
    // Reached only through a break. The label and this local can share the name missingId because
    // Java keeps labels and variables in separate namespaces. getResourceName turns the numeric ID
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
