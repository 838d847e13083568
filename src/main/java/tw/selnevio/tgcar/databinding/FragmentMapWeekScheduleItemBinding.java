/*
 * Gives typed, non-null handles to three TextViews in the fragment_map_week_schedule_item layout
 * and to its LinearLayout root, which getRoot returns. The inflate overloads build the tree and
 * pass its root to bind. bind finds each id below the root and, if one is absent, throws before
 * any binding exists, naming that id.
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

public final class FragmentMapWeekScheduleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGarbage;

  @NonNull
  public final TextView tvRecycle;

  @NonNull
  public final TextView tvWeek;

  private FragmentMapWeekScheduleItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGarbage, @NonNull TextView tvRecycle, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.tvGarbage = tvGarbage;
    this.tvRecycle = tvRecycle;
    this.tvWeek = tvWeek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapWeekScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapWeekScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's root, not parent, reaches bind. addView then
    // attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_map_week_schedule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapWeekScheduleItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id to report it.
    int id;
    // Checked in the order tvGarbage, tvRecycle, tvWeek. If tvRecycle and tvWeek are both absent,
    // only tvRecycle is reported.
    missingId: {
      id = R.id.tvGarbage;
      TextView tvGarbage = ViewBindings.findChildViewById(rootView, id);
      if (tvGarbage == null) {
        break missingId;
      }

      id = R.id.tvRecycle;
      TextView tvRecycle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycle == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // All three views were found. The LinearLayout cast fails with ClassCastException if
      // rootView is of another class.
      return new FragmentMapWeekScheduleItemBinding((LinearLayout) rootView, tvGarbage, tvRecycle,
          tvWeek);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
