/*
 * Binds the bottom section of the dynamic screen: a RelativeLayout holding location and refresh
 * buttons, a tab layout, a RecyclerView and two text views. FragmentDynamicBinding.bind calls bind
 * here on the included view, and inflate also lets the section be built on its own. Either way,
 * each of the six child IDs must be present, or a NullPointerException names the first missing
 * one.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import tw.selnevio.tgcar.R;

public final class FragmentDynamicBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain Button, while btnRefresh is a MaterialButton; each field's type must match its view
   * class in the layout.
   */
  @NonNull
  public final Button btnLocation;

  @NonNull
  public final MaterialButton btnRefresh;

  @NonNull
  public final RecyclerView rvDynamic;

  @NonNull
  public final TabLayout tabLayoutDynamic;

  @NonNull
  public final TextView txtCarLicence;

  @NonNull
  public final TextView txtLoading;

  private FragmentDynamicBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLocation, @NonNull MaterialButton btnRefresh,
      @NonNull RecyclerView rvDynamic, @NonNull TabLayout tabLayoutDynamic,
      @NonNull TextView txtCarLicence, @NonNull TextView txtLoading) {
    this.rootView = rootView;
    this.btnLocation = btnLocation;
    this.btnRefresh = btnRefresh;
    this.rvDynamic = rvDynamic;
    this.tabLayoutDynamic = tabLayoutDynamic;
    this.txtCarLicence = txtCarLicence;
    this.txtLoading = txtLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. When attachToParent is true
    // the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_dynamic_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // Checks run in this order: btn_location, btnRefresh, rvDynamic, tabLayoutDynamic,
    // txtCarLicence, txtLoading. Only the first absent one is reported.
    missingId: {
      id = R.id.btn_location;
      Button btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      MaterialButton btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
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

      // The root is cast to RelativeLayout. When this binding is reached through
      // FragmentDynamicBinding, the cast applies to the included view found under dynamicBottom.
      return new FragmentDynamicBottomBinding((RelativeLayout) rootView, btnLocation, btnRefresh,
          rvDynamic, tabLayoutDynamic, txtCarLicence, txtLoading);
    }
    // If, say, only txtLoading is missing, all five earlier lookups pass, id ends as
    // R.id.txtLoading, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
