/*
 * Binds the clean point list layout, whose root is a DrawerLayout, into one object with a typed
 * field per view. Either inflate overload builds the view tree and passes the root to bind. bind
 * looks up each required child by ID, wraps the two included sections in their own binding
 * objects, and throws at the first ID it cannot find. Callers keep the returned object, reach
 * views through its fields and use getRoot as the content view.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.selnevio.tgcar.R;

public final class FragmentCleanPointListBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarMainBinding appBarMain;

  @NonNull
  public final CustomDrawerlayoutBinding customDrawerlayout;

  /**
   * This is the same object that getRoot returns, because bind fills both fields from the one cast
   * rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayoutCompat llFavorite;

  @NonNull
  public final RecyclerView rvFavorite;

  private FragmentCleanPointListBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarMainBinding appBarMain, @NonNull CustomDrawerlayoutBinding customDrawerlayout,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayoutCompat llFavorite,
      @NonNull RecyclerView rvFavorite) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.customDrawerlayout = customDrawerlayout;
    this.drawerLayout = drawerLayout;
    this.llFavorite = llFavorite;
    this.rvFavorite = rvFavorite;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCleanPointListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCleanPointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent only supplies layout params and the view is attached by
    // hand below. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_clean_point_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCleanPointListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.app_bar_main;
      View appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }
      // The included section is found as a plain View and then passed to that section's own
      // binding class through its bind.
      AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);

      id = R.id.custom_drawerlayout;
      View customDrawerlayout = ViewBindings.findChildViewById(rootView, id);
      if (customDrawerlayout == null) {
        break missingId;
      }
      CustomDrawerlayoutBinding binding_customDrawerlayout = CustomDrawerlayoutBinding.bind(customDrawerlayout);

      // No lookup is needed because the drawer is the root itself; a root of any other type throws
      // ClassCastException here.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.llFavorite;
      LinearLayoutCompat llFavorite = ViewBindings.findChildViewById(rootView, id);
      if (llFavorite == null) {
        break missingId;
      }

      id = R.id.rvFavorite;
      RecyclerView rvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorite == null) {
        break missingId;
      }

      return new FragmentCleanPointListBinding((DrawerLayout) rootView, binding_appBarMain,
          binding_customDrawerlayout, drawerLayout, llFavorite, rvFavorite);
    }
    // getResourceName turns the numeric ID still held in id into its resource name for the
    // message. For example, if rvFavorite is absent, id holds R.id.rvFavorite and that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
