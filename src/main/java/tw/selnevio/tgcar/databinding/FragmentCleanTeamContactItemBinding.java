/*
 * Binds one clean team contact row: a ConstraintLayout with a linear container and three AppCompat
 * text views for address, phone and team unit. Rows are made through inflate, which inflates
 * without attaching unless asked and then calls bind. bind checks the four IDs in order and either
 * returns a fully filled binding or throws, naming the first absent ID.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.selnevio.tgcar.R;

public final class FragmentCleanTeamContactItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llNormal;

  @NonNull
  public final AppCompatTextView txtAddress;

  @NonNull
  public final AppCompatTextView txtPhone;

  @NonNull
  public final AppCompatTextView txtTeamUnit;

  private FragmentCleanTeamContactItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llNormal, @NonNull AppCompatTextView txtAddress,
      @NonNull AppCompatTextView txtPhone, @NonNull AppCompatTextView txtTeamUnit) {
    this.rootView = rootView;
    this.llNormal = llNormal;
    this.txtAddress = txtAddress;
    this.txtPhone = txtPhone;
    this.txtTeamUnit = txtTeamUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCleanTeamContactItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCleanTeamContactItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned root as the item view itself.
    // attachToParent true then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_clean_team_contact_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCleanTeamContactItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // Each lookup sets id before searching, so a break always leaves id pointing at the view that
    // was not found. For example, a layout lacking txtPhone fails after llNormal and txtAddress
    // succeed, and txtPhone is reported.
    missingId: {
      id = R.id.llNormal;
      LinearLayoutCompat llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      AppCompatTextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtPhone;
      AppCompatTextView txtPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtPhone == null) {
        break missingId;
      }

      id = R.id.txtTeamUnit;
      AppCompatTextView txtTeamUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamUnit == null) {
        break missingId;
      }

      // All four children have been found by this point. The root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new FragmentCleanTeamContactItemBinding((ConstraintLayout) rootView, llNormal,
          txtAddress, txtPhone, txtTeamUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
