/*
 * Wraps the views of the activity_news layout in one object. inflate builds the view tree from
 * that layout and passes its root to bind. bind looks up each required child by ID in a fixed
 * order and hands the results to the private constructor, which stores them in final fields.
 * Callers get either a fully populated binding or an exception naming the first child that could
 * not be found. The root RelativeLayout is exposed twice, through getRoot and through the
 * activityNews field, and both hold the same object.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.selnevio.tgcar.DrawImageView;
import tw.selnevio.tgcar.R;

/**
 * Instances are created only by bind, so every public field refers to a view that was found under
 * the root; the fields are final and never reassigned.
 */
public final class ActivityNewsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the one cast root for both this and activityNews, so the two
   * are the same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityNews;

  @NonNull
  public final CheckBox checkBoxD1;

  @NonNull
  public final DrawImageView drawIV;

  @NonNull
  public final EditText edNews;

  @NonNull
  public final ExpandableListView expendlist;

  @NonNull
  public final ImageView imageD1;

  @NonNull
  public final ImageView imageD2;

  @NonNull
  public final ImageView imageKeywords;

  @NonNull
  public final ImageView imageMenu;

  @NonNull
  public final ImageView imageReturn;

  @NonNull
  public final RecyclerView rvEnv;

  @NonNull
  public final RecyclerView rvGov;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView txtTop01;

  @NonNull
  public final TextView txtTop02;

  @NonNull
  public final TextView txtTop03;

  @NonNull
  public final RelativeLayout viewList01;

  @NonNull
  public final View viewTop01;

  @NonNull
  public final View viewTop02;

  @NonNull
  public final View viewTop03;

  /**
   * Private, so bind is the only way in. Several parameters share a type (five ImageViews, four
   * TextViews, three Views), so the argument order in bind must match this list exactly; a swap
   * would still compile.
   */
  private ActivityNewsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout activityNews,
      @NonNull CheckBox checkBoxD1, @NonNull DrawImageView drawIV, @NonNull EditText edNews,
      @NonNull ExpandableListView expendlist, @NonNull ImageView imageD1,
      @NonNull ImageView imageD2, @NonNull ImageView imageKeywords, @NonNull ImageView imageMenu,
      @NonNull ImageView imageReturn, @NonNull RecyclerView rvEnv, @NonNull RecyclerView rvGov,
      @NonNull TextView textView, @NonNull TextView txtTop01, @NonNull TextView txtTop02,
      @NonNull TextView txtTop03, @NonNull RelativeLayout viewList01, @NonNull View viewTop01,
      @NonNull View viewTop02, @NonNull View viewTop03) {
    this.rootView = rootView;
    this.activityNews = activityNews;
    this.checkBoxD1 = checkBoxD1;
    this.drawIV = drawIV;
    this.edNews = edNews;
    this.expendlist = expendlist;
    this.imageD1 = imageD1;
    this.imageD2 = imageD2;
    this.imageKeywords = imageKeywords;
    this.imageMenu = imageMenu;
    this.imageReturn = imageReturn;
    this.rvEnv = rvEnv;
    this.rvGov = rvGov;
    this.textView = textView;
    this.txtTop01 = txtTop01;
    this.txtTop02 = txtTop02;
    this.txtTop03 = txtTop03;
    this.viewList01 = viewList01;
    this.viewTop01 = viewTop01;
    this.viewTop02 = viewTop02;
    this.viewTop03 = viewTop03;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached;
    // the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent only lets LayoutInflater build layout
    // params for the root, and attaching is done below so one path serves both cases.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when a lookup fails, the block is left with id still
    // set to that ID, and the error message reports it.
    int id;
    // Labeled block: each break jumps past the return to the error path, so checking stops at the
    // first missing view and later IDs are never tried. The label shares its name with the string
    // local below; Java keeps labels and variables in separate namespaces.
    missingId: {
      // The root itself is cast, not looked up; a root that is not a RelativeLayout throws
      // ClassCastException here, before any child is checked.
      RelativeLayout activityNews = (RelativeLayout) rootView;

      id = R.id.checkBox_d1;
      // findChildViewById searches the root's descendants and returns null when none has the ID.
      // The result is cast to the declared type, so a view of another class under this ID throws
      // ClassCastException instead of taking the null path.
      CheckBox checkBoxD1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxD1 == null) {
        break missingId;
      }

      id = R.id.drawIV;
      // Typed as DrawImageView, so the layout must declare that class under this ID for the cast
      // to succeed.
      DrawImageView drawIV = ViewBindings.findChildViewById(rootView, id);
      if (drawIV == null) {
        break missingId;
      }

      id = R.id.ed_news;
      EditText edNews = ViewBindings.findChildViewById(rootView, id);
      if (edNews == null) {
        break missingId;
      }

      id = R.id.expendlist;
      ExpandableListView expendlist = ViewBindings.findChildViewById(rootView, id);
      if (expendlist == null) {
        break missingId;
      }

      id = R.id.image_d1;
      ImageView imageD1 = ViewBindings.findChildViewById(rootView, id);
      if (imageD1 == null) {
        break missingId;
      }

      id = R.id.image_d2;
      ImageView imageD2 = ViewBindings.findChildViewById(rootView, id);
      if (imageD2 == null) {
        break missingId;
      }

      id = R.id.image_Keywords;
      ImageView imageKeywords = ViewBindings.findChildViewById(rootView, id);
      if (imageKeywords == null) {
        break missingId;
      }

      id = R.id.image_menu;
      ImageView imageMenu = ViewBindings.findChildViewById(rootView, id);
      if (imageMenu == null) {
        break missingId;
      }

      id = R.id.image_return;
      ImageView imageReturn = ViewBindings.findChildViewById(rootView, id);
      if (imageReturn == null) {
        break missingId;
      }

      id = R.id.rvEnv;
      RecyclerView rvEnv = ViewBindings.findChildViewById(rootView, id);
      if (rvEnv == null) {
        break missingId;
      }

      id = R.id.rvGov;
      RecyclerView rvGov = ViewBindings.findChildViewById(rootView, id);
      if (rvGov == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.txtTop01;
      TextView txtTop01 = ViewBindings.findChildViewById(rootView, id);
      if (txtTop01 == null) {
        break missingId;
      }

      id = R.id.txtTop02;
      TextView txtTop02 = ViewBindings.findChildViewById(rootView, id);
      if (txtTop02 == null) {
        break missingId;
      }

      id = R.id.txtTop03;
      TextView txtTop03 = ViewBindings.findChildViewById(rootView, id);
      if (txtTop03 == null) {
        break missingId;
      }

      id = R.id.viewList01;
      RelativeLayout viewList01 = ViewBindings.findChildViewById(rootView, id);
      if (viewList01 == null) {
        break missingId;
      }

      id = R.id.viewTop01;
      View viewTop01 = ViewBindings.findChildViewById(rootView, id);
      if (viewTop01 == null) {
        break missingId;
      }

      id = R.id.viewTop02;
      View viewTop02 = ViewBindings.findChildViewById(rootView, id);
      if (viewTop02 == null) {
        break missingId;
      }

      id = R.id.viewTop03;
      View viewTop03 = ViewBindings.findChildViewById(rootView, id);
      if (viewTop03 == null) {
        break missingId;
      }

      // Reached only when all eighteen child lookups succeed; the root is passed twice, once as
      // rootView and once as activityNews.
      return new ActivityNewsBinding((RelativeLayout) rootView, activityNews, checkBoxD1, drawIV,
          edNews, expendlist, imageD1, imageD2, imageKeywords, imageMenu, imageReturn, rvEnv,
          rvGov, textView, txtTop01, txtTop02, txtTop03, viewList01, viewTop01, viewTop02,
          viewTop03);
    }
    // getResourceName yields the full "package:type/entry" form, e.g. "tw.selnevio.tgcar:id/drawIV".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no caller ever receives a binding with a null field; a layout missing one
    // required ID fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
