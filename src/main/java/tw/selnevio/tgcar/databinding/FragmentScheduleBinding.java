/*
 * Collects the four required views of the fragment_schedule layout into typed final fields.
 * inflate builds the layout and passes its root to bind. bind finds btnDownload, card, llNormal
 * and txtDistrict in that order and throws on the first one missing, so an instance exists only
 * when all four were found.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import tw.selnevio.tgcar.R;
import tw.selnevio.tgcar.util.custom.ListDialogTextView;

public final class FragmentScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayoutCompat llNormal;

  /**
   * The lookup is an unchecked generic cast, so the layout must declare the custom
   * ListDialogTextView class under this ID; any other view type throws ClassCastException where
   * bind assigns it.
   */
  @NonNull
  public final ListDialogTextView txtDistrict;

  private FragmentScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDownload, @NonNull CardView card,
      @NonNull LinearLayoutCompat llNormal, @NonNull ListDialogTextView txtDistrict) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.card = card;
    this.llNormal = llNormal;
    this.txtDistrict = txtDistrict;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is forced to false during inflation so the returned root is the layout's own
   * view. The flag is applied afterwards by adding that root to parent, which then must not be
   * null.
   */
  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID for the error message.
    int id;
    // id is set before each lookup, so after a break it names the missing view. If llNormal is
    // absent, for instance, the error names llNormal even though btnDownload and card were found.
    missingId: {
      id = R.id.btnDownload;
      MaterialButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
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

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentScheduleBinding((ConstraintLayout) rootView, btnDownload, card, llNormal,
          txtDistrict);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
