/*
 * Binds the banner layout's background image, scroll view and headline text. bind resolves them in
 * that order and throws on the first id it cannot find, naming that id in the message.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.selnevio.tgcar.R;

/**
 * Binding for banner_view, which BannerView inflates into itself with attachToParent true, so its
 * root is a real view and not a merge.
 */
public final class BannerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView carBg;

  /**
   * Measures txtContent at its full width, so a long headline scrolls past instead of being cut.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView txtContent;

  private BannerViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView carBg,
      @NonNull HorizontalScrollView scrollView, @NonNull TextView txtContent) {
    this.rootView = rootView;
    this.carBg = carBg;
    this.scrollView = scrollView;
    this.txtContent = txtContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent. The root is attached only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves it pointing at the missing view.
    missingId: {
      id = R.id.carBg;
      ImageView carBg = ViewBindings.findChildViewById(rootView, id);
      if (carBg == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type would throw here.
      return new BannerViewBinding((LinearLayout) rootView, carBg, scrollView, txtContent);
    }
    // getResourceName turns the int id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
