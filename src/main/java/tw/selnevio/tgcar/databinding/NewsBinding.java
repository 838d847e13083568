/*
 * Gives typed, checked access to the views of the news layout. A caller either inflates the layout
 * with an inflate method or passes an already inflated tree to bind, and both routes end in bind.
 * bind looks up each required child by id in a fixed order and builds the binding only when every
 * one is found. The root doubles as linNews, so there is one fewer lookup than view fields.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.selnevio.tgcar.R;

public final class NewsBinding implements ViewBinding {
  /**
   * This is the same object as linNews, because bind uses the root as that view; getRoot returns
   * it for placing the whole layout into a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBga;

  @NonNull
  public final LinearLayout linGis;

  @NonNull
  public final LinearLayout linNews;

  @NonNull
  public final ListView lvNews;

  @NonNull
  public final TextView tvCONTENT;

  @NonNull
  public final TextView tvNewsbga;

  @NonNull
  public final TextView tvNewstitle;

  private NewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBga,
      @NonNull LinearLayout linGis, @NonNull LinearLayout linNews, @NonNull ListView lvNews,
      @NonNull TextView tvCONTENT, @NonNull TextView tvNewsbga, @NonNull TextView tvNewstitle) {
    this.rootView = rootView;
    this.imageBga = imageBga;
    this.linGis = linGis;
    this.linNews = linNews;
    this.lvNews = lvNews;
    this.tvCONTENT = tvCONTENT;
    this.tvNewsbga = tvNewsbga;
    this.tvNewstitle = tvNewstitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from parent
    // while leaving the view detached. The addView below does the attaching, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.image_bga;
      // The lookup's result type is inferred from the variable, so a view found under this id but
      // of another class throws ClassCastException at the assignment instead of breaking out.
      ImageView imageBga = ViewBindings.findChildViewById(rootView, id);
      if (imageBga == null) {
        break missingId;
      }

      id = R.id.lin_gis;
      LinearLayout linGis = ViewBindings.findChildViewById(rootView, id);
      if (linGis == null) {
        break missingId;
      }

      // There is no lookup here, because the root itself is this container and is cast rather than
      // searched for; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout linNews = (LinearLayout) rootView;

      id = R.id.lv_news;
      ListView lvNews = ViewBindings.findChildViewById(rootView, id);
      if (lvNews == null) {
        break missingId;
      }

      id = R.id.tv_CONTENT;
      TextView tvCONTENT = ViewBindings.findChildViewById(rootView, id);
      if (tvCONTENT == null) {
        break missingId;
      }

      id = R.id.tv_newsbga;
      TextView tvNewsbga = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsbga == null) {
        break missingId;
      }

      id = R.id.tv_newstitle;
      TextView tvNewstitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewstitle == null) {
        break missingId;
      }

      return new NewsBinding((LinearLayout) rootView, imageBga, linGis, linNews, lvNews,
          tvCONTENT, tvNewsbga, tvNewstitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing lv_news gives a message ending in id/lv_news.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
