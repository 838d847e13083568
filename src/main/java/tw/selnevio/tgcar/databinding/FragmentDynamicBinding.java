/*
 * Binds the dynamic screen: a ConstraintLayout root holding an osmdroid MapView, a bottom sheet
 * container and an included bottom section. bind finds the included section first and wraps it
 * with FragmentDynamicBottomBinding.bind, which checks that section's own children. It then finds
 * the sheet and the map.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.osmdroid.views.MapView;

import tw.selnevio.tgcar.R;

public final class FragmentDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included bottom layout; its views are reached through this binding's fields.
   */
  @NonNull
  public final FragmentDynamicBottomBinding dynamicBottom;

  @NonNull
  public final LinearLayout llBottomSheet;

  @NonNull
  public final MapView map;

  private FragmentDynamicBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentDynamicBottomBinding dynamicBottom, @NonNull LinearLayout llBottomSheet,
      @NonNull MapView map) {
    this.rootView = rootView;
    this.dynamicBottom = dynamicBottom;
    this.llBottomSheet = llBottomSheet;
    this.map = map;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the root unattached during inflation. attachToParent true adds it to parent
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDynamicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      id = R.id.dynamicBottom;
      View dynamicBottom = ViewBindings.findChildViewById(rootView, id);
      if (dynamicBottom == null) {
        break missingId;
      }
      // The nested bind runs before llBottomSheet and map are checked. So a view missing inside
      // the bottom section is reported by that bind before this one reaches the later IDs.
      FragmentDynamicBottomBinding binding_dynamicBottom = FragmentDynamicBottomBinding.bind(dynamicBottom);

      id = R.id.llBottomSheet;
      LinearLayout llBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSheet == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      return new FragmentDynamicBinding((ConstraintLayout) rootView, binding_dynamicBottom,
          llBottomSheet, map);
    }
    // The message carries the resource name of id, for example the map's ID if map is the first
    // view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
