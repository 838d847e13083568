/*
 * Binds the district news setting screen: a ConstraintLayout root with a setting button, a linear
 * container and a RecyclerView. inflate builds the tree and bind resolves the three children in
 * order. Callers get either a binding with every field present or a NullPointerException naming
 * the first missing ID.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tw.selnevio.tgcar.R;

public final class FragmentDistrictNewsSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This must be a MaterialButton in the layout; otherwise the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final MaterialButton btnSetting;

  @NonNull
  public final LinearLayoutCompat llNormal;

  @NonNull
  public final RecyclerView rvDistrictNewsSetting;

  private FragmentDistrictNewsSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSetting, @NonNull LinearLayoutCompat llNormal,
      @NonNull RecyclerView rvDistrictNewsSetting) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.llNormal = llNormal;
    this.rvDistrictNewsSetting = rvDistrictNewsSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDistrictNewsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDistrictNewsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent, when given, only lends layout params here. The
    // explicit addView below attaches the view and fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_district_news_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDistrictNewsSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // The button is checked first, then the container, then the list. A break skips straight to
    // the message built from id.
    missingId: {
      id = R.id.btnSetting;
      MaterialButton btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.llNormal;
      LinearLayoutCompat llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.rvDistrictNewsSetting;
      RecyclerView rvDistrictNewsSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvDistrictNewsSetting == null) {
        break missingId;
      }

      return new FragmentDistrictNewsSettingBinding((ConstraintLayout) rootView, btnSetting,
          llNormal, rvDistrictNewsSetting);
    }
    // Builds the message from the ID's resource name, such as the name of rvDistrictNewsSetting
    // when only the list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
