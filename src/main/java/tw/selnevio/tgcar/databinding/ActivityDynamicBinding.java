/*
 * Binds the twelve named child views of the activity_dynamic layout to public final fields, so
 * callers reach them without their own id lookups. Either inflate overload builds the tree from
 * R.layout.activity_dynamic and passes its root to bind, and bind can also be called on a tree
 * obtained elsewhere. bind fetches each child by id in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names it. The private constructor therefore
 * runs, and an instance exists, only when all twelve views were found.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import tw.selnevio.tgcar.DrawImageView;
import tw.selnevio.tgcar.R;

public final class ActivityDynamicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final DrawImageView drawIV;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView imgRefresh;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvDynamic;

  @NonNull
  public final TabLayout tabLayoutDynamic;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtCarLicence;

  @NonNull
  public final TextView txtLoading;

  @NonNull
  public final TextView txtRefreshText;

  /**
   * Private, so bind is the only caller; it stores the references without checking them and relies
   * on bind having rejected every null first.
   */
  private ActivityDynamicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull DrawImageView drawIV, @NonNull ImageView imageMenu, @NonNull ImageView imgRefresh,
      @NonNull LinearLayout llRefresh, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvDynamic, @NonNull TabLayout tabLayoutDynamic,
      @NonNull TextView textView, @NonNull TextView txtCarLicence, @NonNull TextView txtLoading,
      @NonNull TextView txtRefreshText) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.drawIV = drawIV;
    this.imageMenu = imageMenu;
    this.imgRefresh = imgRefresh;
    this.llRefresh = llRefresh;
    this.llTitle = llTitle;
    this.rvDynamic = rvDynamic;
    this.tabLayoutDynamic = tabLayoutDynamic;
    this.textView = textView;
    this.txtCarLicence = txtCarLicence;
    this.txtLoading = txtLoading;
    this.txtRefreshText = txtRefreshText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for its type. Attachment
    // is always false at this call and is done by hand below, which keeps the returned view the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_dynamic, parent, false);
    // Passing true with a null parent fails here, since addView is called on parent directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block and skips its return, so breaking out
    // is the only way control reaches the throw below.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Example: with btnBack found and drawIV absent, the break leaves id equal to R.id.drawIV,
      // so the exception names drawIV and no later view is looked up.
      id = R.id.drawIV;
      DrawImageView drawIV = ViewBindings.findChildViewById(rootView, id);
      if (drawIV == null) {
        break missingId;
      }

      id = R.id.image_menu;
      ImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.imgRefresh;
      ImageView imgRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imgRefresh == null) {
        break missingId;
      }

      id = R.id.llRefresh;
      LinearLayout llRefresh = ViewBindings.findChildViewById(rootView, id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rvDynamic;
      RecyclerView rvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (rvDynamic == null) {
        break missingId;
      }

      id = R.id.tabLayoutDynamic;
      TabLayout tabLayoutDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDynamic == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txtCarLicence;
      TextView txtCarLicence = ViewBindings.findChildViewById(rootView, id);
      if (txtCarLicence == null) {
        break missingId;
      }

      id = R.id.txtLoading;
      TextView txtLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      id = R.id.txtRefreshText;
      TextView txtRefreshText = ViewBindings.findChildViewById(rootView, id);
      if (txtRefreshText == null) {
        break missingId;
      }

      // The cast happens only here, after all twelve lookups, so a root that is not a
      // RelativeLayout is still searched and then fails with ClassCastException instead of the
      // missing-view message.
      return new ActivityDynamicBinding((RelativeLayout) rootView, btnBack, drawIV, imageMenu,
          imgRefresh, llRefresh, llTitle, rvDynamic, tabLayoutDynamic, textView, txtCarLicence,
          txtLoading, txtRefreshText);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
