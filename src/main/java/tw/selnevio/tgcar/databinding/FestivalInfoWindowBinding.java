/*
 * Binds festival_info_window, a LinearLayout holding three text views for a festival's area,
 * caption and time. inflate builds the tree, and bind looks up the three views in the order area,
 * caption, time. It either returns them all in a new binding or throws, naming the first one
 * missing, so a returned binding never has a null view field.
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

/**
 * 節慶資訊自訂標記
 */
public final class FestivalInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 地點
   */
  @NonNull
  public final TextView tvArea;

  /**
   * 標題
   */
  @NonNull
  public final TextView tvCaption;

  /**
   * 時間
   */
  @NonNull
  public final TextView tvTime;

  private FestivalInfoWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView tvArea,
      @NonNull TextView tvCaption, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvArea = tvArea;
    this.tvCaption = tvCaption;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FestivalInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FestivalInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout parameters for the root, while attaching is
    // left to the explicit addView below.
    View root = inflater.inflate(R.layout.festival_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FestivalInfoWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step records the id it is about to look up, and a break out of missingId leaves that
      // id for the message; for example, a layout without tvCaption fails with that name after
      // tvArea was found.
      id = R.id.tvArea;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tvCaption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new FestivalInfoWindowBinding((LinearLayout) rootView, tvArea, tvCaption, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
