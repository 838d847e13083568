/*
 * Binds the fragment_news_item_item layout's LinearLayout root and its two required children. bind
 * checks btnLink, then linkTitle, and either returns a binding with both set or throws, naming the
 * first missing id.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tw.selnevio.tgcar.R;

public final class FragmentNewsItemItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnLink;

  @NonNull
  public final TextView linkTitle;

  private FragmentNewsItemItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnLink, @NonNull TextView linkTitle) {
    this.rootView = rootView;
    this.btnLink = btnLink;
    this.linkTitle = linkTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root, and a given
    // parent only supplies its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_news_item_item, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsItemItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out with its id.
    int id;
    missingId: {
      // If both children are missing, only btnLink is reported, because it is checked first.
      id = R.id.btnLink;
      MaterialButton btnLink = ViewBindings.findChildViewById(rootView, id);
      if (btnLink == null) {
        break missingId;
      }

      id = R.id.linkTitle;
      TextView linkTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a LinearLayout.
      return new FragmentNewsItemItemBinding((LinearLayout) rootView, btnLink, linkTitle);
    }
    // For example, "Missing required view with ID: tw.selnevio.tgcar:id/btnLink" when the button is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
