/*
 * Binds the fragment_news_item layout, whose root is a LinearLayout, to nine typed child fields.
 * inflate inflates the layout, optionally adds it to a parent, and passes the root to bind. bind
 * looks up each child id in field order, stops at the first one missing and throws, or else builds
 * the instance through the private constructor. Every field of a returned binding is therefore
 * non-null and final, including the nested RecyclerView rvNewsItem.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.selnevio.tgcar.R;

public final class FragmentNewsItemBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, matching the cast made in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgToggle;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llImgToggle;

  @NonNull
  public final RecyclerView rvNewsItem;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtHitCounts;

  @NonNull
  public final TextView txtTitle01;

  @NonNull
  public final TextView txtTitle02;

  /**
   * Reachable only from bind, which passes these views in this exact parameter order after
   * checking each for null.
   */
  private FragmentNewsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgToggle,
      @NonNull ImageView imgTop, @NonNull LinearLayout llContent, @NonNull LinearLayout llImgToggle,
      @NonNull RecyclerView rvNewsItem, @NonNull TextView txtContent,
      @NonNull TextView txtHitCounts, @NonNull TextView txtTitle01, @NonNull TextView txtTitle02) {
    this.rootView = rootView;
    this.imgToggle = imgToggle;
    this.imgTop = imgTop;
    this.llContent = llContent;
    this.llImgToggle = llImgToggle;
    this.rvNewsItem = rvNewsItem;
    this.txtContent = txtContent;
    this.txtHitCounts = txtHitCounts;
    this.txtTitle01 = txtTitle01;
    this.txtTitle02 = txtTitle02;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is passed only to give the root suitable LayoutParams; attachToRoot stays
    // false so the returned view is the layout root itself.
    View root = inflater.inflate(R.layout.fragment_news_item, parent, false);
    // Callers passing true must also pass a parent; a null parent with true throws
    // NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    // A break from any check skips the return and leaves id set to the view that failed.
    missingId: {
      // The lookup order decides which id the error names: if imgTop and txtTitle02 are both
      // missing, the break happens at imgTop and txtTitle02 is never checked.
      id = R.id.imgToggle;
      ImageView imgToggle = ViewBindings.findChildViewById(rootView, id);
      if (imgToggle == null) {
        break missingId;
      }

      id = R.id.imgTop;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llImgToggle;
      LinearLayout llImgToggle = ViewBindings.findChildViewById(rootView, id);
      if (llImgToggle == null) {
        break missingId;
      }

      id = R.id.rvNewsItem;
      RecyclerView rvNewsItem = ViewBindings.findChildViewById(rootView, id);
      if (rvNewsItem == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = ViewBindings.findChildViewById(rootView, id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtHitCounts;
      TextView txtHitCounts = ViewBindings.findChildViewById(rootView, id);
      if (txtHitCounts == null) {
        break missingId;
      }

      id = R.id.txtTitle01;
      TextView txtTitle01 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle01 == null) {
        break missingId;
      }

      id = R.id.txtTitle02;
      TextView txtTitle02 = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle02 == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root; any other root type throws ClassCastException even
      // when all nine children are present.
      return new FragmentNewsItemBinding((LinearLayout) rootView, imgToggle, imgTop, llContent,
          llImgToggle, rvNewsItem, txtContent, txtHitCounts, txtTitle01, txtTitle02);
    }
    // A missing first title gives "Missing required view with ID: tw.selnevio.tgcar:id/txtTitle01".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
