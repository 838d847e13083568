/*
 * Gathers the views of the activity_opinion_content layout into one object, with a final, non-null
 * field for each required view. inflate builds the tree and passes its root to bind. bind checks
 * 25 child IDs in a fixed order, then either calls the private constructor with all of them or
 * throws, naming the first ID it could not find. Field names come from the IDs with underscores
 * removed and the next character upper-cased, so a3_1 becomes a31, a3_x1 becomes a3X1 and a4_1x
 * becomes a41x.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.selnevio.tgcar.R;

/**
 * Only bind calls the constructor, so each public field refers to a view found under the root, and
 * activityOpinionContent is that root.
 */
public final class ActivityOpinionContentBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as activityOpinionContent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView a1;

  @NonNull
  public final TextView a10;

  @NonNull
  public final TextView a2;

  @NonNull
  public final TextView a3;

  @NonNull
  public final TextView a31;

  @NonNull
  public final TextView a3X1;

  @NonNull
  public final TextView a4;

  @NonNull
  public final TextView a41;

  @NonNull
  public final TextView a41x;

  @NonNull
  public final TextView a5;

  @NonNull
  public final TextView a6;

  @NonNull
  public final TextView a7;

  @NonNull
  public final TextView a8;

  @NonNull
  public final TextView a9;

  @NonNull
  public final RelativeLayout activityOpinionContent;

  @NonNull
  public final Button btnO1;

  @NonNull
  public final Button btnO2;

  @NonNull
  public final EditText edO1;

  @NonNull
  public final EditText edO2;

  @NonNull
  public final EditText edO3;

  @NonNull
  public final EditText edO4;

  @NonNull
  public final EditText edO5;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final Spinner spO1;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvO1;

  /**
   * Parameters follow string order of the names, so a10 comes right after a1. Sixteen are
   * TextViews and five are EditTexts, so a mismatch with the argument order in bind would compile
   * and silently bind the wrong views.
   */
  private ActivityOpinionContentBinding(@NonNull RelativeLayout rootView, @NonNull TextView a1,
      @NonNull TextView a10, @NonNull TextView a2, @NonNull TextView a3, @NonNull TextView a31,
      @NonNull TextView a3X1, @NonNull TextView a4, @NonNull TextView a41, @NonNull TextView a41x,
      @NonNull TextView a5, @NonNull TextView a6, @NonNull TextView a7, @NonNull TextView a8,
      @NonNull TextView a9, @NonNull RelativeLayout activityOpinionContent, @NonNull Button btnO1,
      @NonNull Button btnO2, @NonNull EditText edO1, @NonNull EditText edO2, @NonNull EditText edO3,
      @NonNull EditText edO4, @NonNull EditText edO5, @NonNull ImageView imageView9,
      @NonNull Spinner spO1, @NonNull TextView textView11, @NonNull TextView tvO1) {
    this.rootView = rootView;
    this.a1 = a1;
    this.a10 = a10;
    this.a2 = a2;
    this.a3 = a3;
    this.a31 = a31;
    this.a3X1 = a3X1;
    this.a4 = a4;
    this.a41 = a41;
    this.a41x = a41x;
    this.a5 = a5;
    this.a6 = a6;
    this.a7 = a7;
    this.a8 = a8;
    this.a9 = a9;
    this.activityOpinionContent = activityOpinionContent;
    this.btnO1 = btnO1;
    this.btnO2 = btnO2;
    this.edO1 = edO1;
    this.edO2 = edO2;
    this.edO3 = edO3;
    this.edO4 = edO4;
    this.edO5 = edO5;
    this.imageView9 = imageView9;
    this.spO1 = spO1;
    this.textView11 = textView11;
    this.tvO1 = tvO1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpinionContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets neither container layout params nor an attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpinionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; the parent only shapes layout params, and
    // attaching is handled below.
    View root = inflater.inflate(R.layout.activity_opinion_content, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpinionContentBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was missing.
    int id;
    // Any break skips the return and goes to the error path, so only the first missing ID is
    // reported.
    missingId: {
      id = R.id.a1;
      // findChildViewById returns null when no descendant has the ID; a view of another class
      // under the ID fails its cast instead of reaching the null check.
      TextView a1 = ViewBindings.findChildViewById(rootView, id);
      if (a1 == null) {
        break missingId;
      }

      id = R.id.a10;
      TextView a10 = ViewBindings.findChildViewById(rootView, id);
      if (a10 == null) {
        break missingId;
      }

      id = R.id.a2;
      TextView a2 = ViewBindings.findChildViewById(rootView, id);
      if (a2 == null) {
        break missingId;
      }

      id = R.id.a3;
      TextView a3 = ViewBindings.findChildViewById(rootView, id);
      if (a3 == null) {
        break missingId;
      }

      // The resource ID keeps its underscore (a3_1), while the field drops it (a31).
      id = R.id.a3_1;
      TextView a31 = ViewBindings.findChildViewById(rootView, id);
      if (a31 == null) {
        break missingId;
      }

      id = R.id.a3_x1;
      TextView a3X1 = ViewBindings.findChildViewById(rootView, id);
      if (a3X1 == null) {
        break missingId;
      }

      id = R.id.a4;
      TextView a4 = ViewBindings.findChildViewById(rootView, id);
      if (a4 == null) {
        break missingId;
      }

      id = R.id.a4_1;
      TextView a41 = ViewBindings.findChildViewById(rootView, id);
      if (a41 == null) {
        break missingId;
      }

      id = R.id.a4_1x;
      TextView a41x = ViewBindings.findChildViewById(rootView, id);
      if (a41x == null) {
        break missingId;
      }

      id = R.id.a5;
      TextView a5 = ViewBindings.findChildViewById(rootView, id);
      if (a5 == null) {
        break missingId;
      }

      id = R.id.a6;
      TextView a6 = ViewBindings.findChildViewById(rootView, id);
      if (a6 == null) {
        break missingId;
      }

      id = R.id.a7;
      TextView a7 = ViewBindings.findChildViewById(rootView, id);
      if (a7 == null) {
        break missingId;
      }

      id = R.id.a8;
      TextView a8 = ViewBindings.findChildViewById(rootView, id);
      if (a8 == null) {
        break missingId;
      }

      id = R.id.a9;
      TextView a9 = ViewBindings.findChildViewById(rootView, id);
      if (a9 == null) {
        break missingId;
      }

      // The root cast comes after the fourteen lookups above, so a missing one of those views is
      // reported before a root of the wrong type would throw ClassCastException here.
      RelativeLayout activityOpinionContent = (RelativeLayout) rootView;

      id = R.id.btn_o1;
      Button btnO1 = ViewBindings.findChildViewById(rootView, id);
      if (btnO1 == null) {
        break missingId;
      }

      id = R.id.btn_o2;
      Button btnO2 = ViewBindings.findChildViewById(rootView, id);
      if (btnO2 == null) {
        break missingId;
      }

      id = R.id.ed_o1;
      EditText edO1 = ViewBindings.findChildViewById(rootView, id);
      if (edO1 == null) {
        break missingId;
      }

      id = R.id.ed_o2;
      EditText edO2 = ViewBindings.findChildViewById(rootView, id);
      if (edO2 == null) {
        break missingId;
      }

      id = R.id.ed_o3;
      EditText edO3 = ViewBindings.findChildViewById(rootView, id);
      if (edO3 == null) {
        break missingId;
      }

      id = R.id.ed_o4;
      EditText edO4 = ViewBindings.findChildViewById(rootView, id);
      if (edO4 == null) {
        break missingId;
      }

      id = R.id.ed_o5;
      EditText edO5 = ViewBindings.findChildViewById(rootView, id);
      if (edO5 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.sp_o1;
      // Must be a Spinner in the layout; any other class under sp_o1 fails the cast.
      Spinner spO1 = ViewBindings.findChildViewById(rootView, id);
      if (spO1 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tv_o1;
      TextView tvO1 = ViewBindings.findChildViewById(rootView, id);
      if (tvO1 == null) {
        break missingId;
      }

      // Reached only after all 25 lookups succeed; the root appears twice, as rootView and as
      // activityOpinionContent.
      return new ActivityOpinionContentBinding((RelativeLayout) rootView, a1, a10, a2, a3, a31,
          a3X1, a4, a41, a41x, a5, a6, a7, a8, a9, activityOpinionContent, btnO1, btnO2, edO1, edO2,
          edO3, edO4, edO5, imageView9, spO1, textView11, tvO1);
    }
    // getResourceName gives the "package:type/entry" form, e.g. "tw.selnevio.tgcar:id/sp_o1".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception means callers never see a binding with a null field; the message
    // carries the full resource name looked up above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
