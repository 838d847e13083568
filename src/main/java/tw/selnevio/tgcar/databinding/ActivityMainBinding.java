/*
 * Inflates activity_main and finds each required child view once, so the activity reads typed
 * fields instead of calling findViewById. inflate builds the view tree and hands it to bind. bind
 * looks up every id in turn and builds the nested bindings for the two included bars and the
 * drawer. It fails on the first id it cannot find, so it either returns a binding with every field
 * set or throws. Each field is set once in the constructor and never changes.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.selnevio.tgcar.R;

/**
 * Binding for activity_main: the drawer_layout root holds the main ConstraintLayout (app bar,
 * NavHost, bottom bar and the important-message stub) and the custom_drawerlayout drawer.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarMainBinding appBarMain;

  @NonNull
  public final AppBottomMainBinding appBottomMain;

  @NonNull
  public final CustomDrawerlayoutBinding customDrawerlayout;

  /**
   * This is the same object as the root, exposed under its own name.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Inflates importance_msg_view once; the stub leaves the tree at that point, so this field is
   * only good for the first inflate.
   */
  @NonNull
  public final ViewStub importMessageViewStub;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final FragmentContainerView navHostFragment;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarMainBinding appBarMain,
      @NonNull AppBottomMainBinding appBottomMain,
      @NonNull CustomDrawerlayoutBinding customDrawerlayout, @NonNull DrawerLayout drawerLayout,
      @NonNull ViewStub importMessageViewStub, @NonNull ConstraintLayout main,
      @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.appBarMain = appBarMain;
    this.appBottomMain = appBottomMain;
    this.customDrawerlayout = customDrawerlayout;
    this.drawerLayout = drawerLayout;
    this.importMessageViewStub = importMessageViewStub;
    this.main = main;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout params and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and any adding is done by
    // hand afterwards. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup. When a break leaves this block, id still names the view that
    // was missing.
    missingId: {
      id = R.id.app_bar_main;
      View appBarMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarMain == null) {
        break missingId;
      }
      // The nested bind searches only inside the included view, and it throws its own error if one
      // of that layout's views is absent.
      AppBarMainBinding binding_appBarMain = AppBarMainBinding.bind(appBarMain);

      id = R.id.app_bottom_main;
      View appBottomMain = ViewBindings.findChildViewById(rootView, id);
      if (appBottomMain == null) {
        break missingId;
      }
      AppBottomMainBinding binding_appBottomMain = AppBottomMainBinding.bind(appBottomMain);

      id = R.id.custom_drawerlayout;
      View customDrawerlayout = ViewBindings.findChildViewById(rootView, id);
      if (customDrawerlayout == null) {
        break missingId;
      }
      CustomDrawerlayoutBinding binding_customDrawerlayout = CustomDrawerlayoutBinding.bind(customDrawerlayout);

      // The drawer is the root itself. findChildViewById searches only the root's descendants, so
      // it could not find the root's own id.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.importMessageViewStub;
      ViewStub importMessageViewStub = ViewBindings.findChildViewById(rootView, id);
      if (importMessageViewStub == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, binding_appBarMain,
          binding_appBottomMain, binding_customDrawerlayout, drawerLayout, importMessageViewStub,
          main, navHostFragment);
    }
    // getResourceName turns the int id back into its package:id/name form, so the message names
    // the missing view, for example one ending in id/main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
