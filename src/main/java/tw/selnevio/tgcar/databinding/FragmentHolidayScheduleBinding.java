/*
 * Holds typed references to the root ConstraintLayout of the fragment_holiday_schedule layout and
 * six children: two MaterialButtons, a CardView, a LinearLayoutCompat, a district picker and a
 * message text view. inflate creates the tree and passes it to bind. bind finds each child by id
 * in a fixed order and either returns a fully populated binding or throws NullPointerException
 * naming the first id it could not find. The fields are final and set only by the private
 * constructor.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tw.selnevio.tgcar.R;
import tw.selnevio.tgcar.util.custom.ListDialogTextView;

public final class FragmentHolidayScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDownloadSchedule;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayoutCompat llNormal;

  /**
   * Despite its txt prefix, this field is a ListDialogTextView, the same type the feedback content
   * binding uses for lDDistrict, not a plain text view.
   */
  @NonNull
  public final ListDialogTextView txtDistrict;

  @NonNull
  public final AppCompatTextView txtFestivalMsg;

  /**
   * The parameters are positional. btnDownloadSchedule and btnSearch share the MaterialButton
   * type, so passing them in swapped order would still compile.
   */
  private FragmentHolidayScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDownloadSchedule, @NonNull MaterialButton btnSearch,
      @NonNull CardView card, @NonNull LinearLayoutCompat llNormal,
      @NonNull ListDialogTextView txtDistrict, @NonNull AppCompatTextView txtFestivalMsg) {
    this.rootView = rootView;
    this.btnDownloadSchedule = btnDownloadSchedule;
    this.btnSearch = btnSearch;
    this.card = card;
    this.llNormal = llNormal;
    this.txtDistrict = txtDistrict;
    this.txtFestivalMsg = txtFestivalMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHolidayScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given parent only for layout params. Attaching happens through parent.addView,
   * which throws NullPointerException if attachToParent is true and parent is null.
   */
  @NonNull
  public static FragmentHolidayScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_holiday_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHolidayScheduleBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search, so on a break it still holds the id of the view that
    // returned null. For example, a missing card leaves id equal to R.id.card.
    missingId: {
      id = R.id.btnDownloadSchedule;
      MaterialButton btnDownloadSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadSchedule == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.llNormal;
      LinearLayoutCompat llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.txtDistrict;
      ListDialogTextView txtDistrict = ViewBindings.findChildViewById(rootView, id);
      if (txtDistrict == null) {
        break missingId;
      }

      id = R.id.txtFestivalMsg;
      AppCompatTextView txtFestivalMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtFestivalMsg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentHolidayScheduleBinding((ConstraintLayout) rootView, btnDownloadSchedule,
          btnSearch, card, llNormal, txtDistrict, txtFestivalMsg);
    }
    // The int id is turned into its resource name, such as tw.selnevio.tgcar:id/txtFestivalMsg,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
