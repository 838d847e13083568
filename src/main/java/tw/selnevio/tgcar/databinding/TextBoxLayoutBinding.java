/*
 * Gives typed access to the single TextView in the text_box_layout layout, whose root is a
 * LinearLayout; the inflate overloads inflate it and hand the root to bind, which checks the one
 * required child.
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

import tw.selnevio.tgcar.R;

public final class TextBoxLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvViewRouteMsg;

  private TextBoxLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvViewRouteMsg) {
    this.rootView = rootView;
    this.tvViewRouteMsg = tvViewRouteMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that addView below does the attaching; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.text_box_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextBoxLayoutBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block; the ID is used directly in both the lookup
    // and the error message.
    TextView tvViewRouteMsg = ViewBindings.findChildViewById(rootView, R.id.tv_ViewRouteMsg);
    if (tvViewRouteMsg == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_ViewRouteMsg);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root passed to bind to be a LinearLayout.
    return new TextBoxLayoutBinding((LinearLayout) rootView, tvViewRouteMsg);
  }
}
