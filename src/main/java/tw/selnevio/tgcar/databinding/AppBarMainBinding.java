/*
 * Binds the app bar layout. inflate builds it, and bind resolves the container row, the back,
 * logout and menu buttons, and the title once, in that order. A missing id stops bind at the first
 * gap and throws with that resource name. So a layout change that drops or renames one of these
 * ids fails at bind time rather than at first use.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.selnevio.tgcar.R;

/**
 * Binding for app_bar_main, included as app_bar_main in activity_main and
 * fragment_clean_point_list. appbarMenu is the bar row below the root, the view that takes the
 * status bar padding.
 */
public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout appbarMenu;

  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView btnMenu;

  @NonNull
  public final TextView txtAppBarTitle;

  private AppBarMainBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout appbarMenu,
      @NonNull TextView btnBack, @NonNull TextView btnLogout, @NonNull TextView btnMenu,
      @NonNull TextView txtAppBarTitle) {
    this.rootView = rootView;
    this.appbarMenu = appbarMenu;
    this.btnBack = btnBack;
    this.btnLogout = btnLogout;
    this.btnMenu = btnMenu;
    this.txtAppBarTitle = txtAppBarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with no parent, for callers that attach the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout params. With attachToParent
    // true, the parent must not be null.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so a break leaves the missing view's id for the error
    // below.
    missingId: {
      id = R.id.appbarMenu;
      LinearLayout appbarMenu = ViewBindings.findChildViewById(rootView, id);
      if (appbarMenu == null) {
        break missingId;
      }

      id = R.id.btnBack;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      TextView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.txtAppBarTitle;
      TextView txtAppBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtAppBarTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a different root type in the layout makes this cast throw.
      return new AppBarMainBinding((FrameLayout) rootView, appbarMenu, btnBack, btnLogout, btnMenu,
          txtAppBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
