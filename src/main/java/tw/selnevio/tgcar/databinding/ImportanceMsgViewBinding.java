/*
 * Binds the importance_msg_view layout, whose root is a LinearLayoutCompat, to five typed view
 * fields. Both inflate and a caller-supplied view lead to bind, which looks up btnClose,
 * checkNotShowToday, importWebView, llCheck and llClose in that order. bind stops at the first
 * absent view and throws with its resource name, so the private constructor runs only when all
 * five exist.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import tw.selnevio.tgcar.R;

public final class ImportanceMsgViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Declared as ImageView, so any ImageView subclass placed under R.id.btnClose satisfies the
   * lookup.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final MaterialCheckBox checkNotShowToday;

  @NonNull
  public final WebView importWebView;

  @NonNull
  public final LinearLayoutCompat llCheck;

  @NonNull
  public final LinearLayoutCompat llClose;

  private ImportanceMsgViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView btnClose, @NonNull MaterialCheckBox checkNotShowToday,
      @NonNull WebView importWebView, @NonNull LinearLayoutCompat llCheck,
      @NonNull LinearLayoutCompat llClose) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.checkNotShowToday = checkNotShowToday;
    this.importWebView = importWebView;
    this.llCheck = llCheck;
    this.llClose = llClose;
  }

  /**
   * Returns the same view bind was given, typed to match this layout's LinearLayoutCompat top
   * element.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportanceMsgViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies LayoutParams during inflation. Attaching happens through addView
   * afterwards, so a true flag requires a non-null parent.
   */
  @NonNull
  public static ImportanceMsgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.importance_msg_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportanceMsgViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // Example: if importWebView is missing, id was set to R.id.importWebView just before its
    // lookup. The message then names importWebView, even though btnClose and checkNotShowToday
    // were found.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.checkNotShowToday;
      MaterialCheckBox checkNotShowToday = ViewBindings.findChildViewById(rootView, id);
      if (checkNotShowToday == null) {
        break missingId;
      }

      id = R.id.importWebView;
      WebView importWebView = ViewBindings.findChildViewById(rootView, id);
      if (importWebView == null) {
        break missingId;
      }

      id = R.id.llCheck;
      LinearLayoutCompat llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayoutCompat llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a LinearLayoutCompat; any other root type
      // throws ClassCastException here.
      return new ImportanceMsgViewBinding((LinearLayoutCompat) rootView, btnClose,
          checkNotShowToday, importWebView, llCheck, llClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
