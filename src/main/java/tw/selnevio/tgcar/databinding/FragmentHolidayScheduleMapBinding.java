/*
 * Binds the fragment_holiday_schedule_map layout. Its root ConstraintLayout holds two image
 * buttons and an osmdroid MapView. inflate builds the tree and delegates to bind. bind looks up
 * btnList, btnNowLocation and map in that order and throws NullPointerException naming the first
 * absent id, so a returned binding has all three views.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.osmdroid.views.MapView;

import tw.selnevio.tgcar.R;

public final class FragmentHolidayScheduleMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnList;

  @NonNull
  public final AppCompatImageView btnNowLocation;

  /**
   * The map comes from the osmdroid library rather than from the Android platform.
   */
  @NonNull
  public final MapView map;

  private FragmentHolidayScheduleMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnList, @NonNull AppCompatImageView btnNowLocation,
      @NonNull MapView map) {
    this.rootView = rootView;
    this.btnList = btnList;
    this.btnNowLocation = btnNowLocation;
    this.map = map;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHolidayScheduleMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done here rather than by the inflater. attachToParent true with a null parent
   * throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentHolidayScheduleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_holiday_schedule_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHolidayScheduleMapBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, the reported name is that of the first view not found.
    // If btnList and map are both absent, btnList is named.
    missingId: {
      id = R.id.btnList;
      AppCompatImageView btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.btnNowLocation;
      AppCompatImageView btnNowLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnNowLocation == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentHolidayScheduleMapBinding((ConstraintLayout) rootView, btnList,
          btnNowLocation, map);
    }
    // getResourceName maps the int id to a readable name, for example tw.selnevio.tgcar:id/map.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
