/*
 * Binds the clean team contact screen, a ConstraintLayout root holding a top header layout and a
 * RecyclerView, to typed fields. inflate creates the tree and bind looks up both children. bind
 * returns the binding only if both exist, and otherwise throws a NullPointerException that names
 * the missing ID.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.selnevio.tgcar.R;

public final class FragmentCleanTeamContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCleanTeamContactTop;

  @NonNull
  public final RecyclerView rvCleanTeamContact;

  private FragmentCleanTeamContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCleanTeamContactTop, @NonNull RecyclerView rvCleanTeamContact) {
    this.rootView = rootView;
    this.llCleanTeamContactTop = llCleanTeamContactTop;
    this.rvCleanTeamContact = rvCleanTeamContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCleanTeamContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCleanTeamContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, parent only supplies layout params. The view is attached by hand when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_clean_team_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCleanTeamContactBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // The header is looked up before the list, so when both are absent the message names
    // llCleanTeamContactTop.
    missingId: {
      id = R.id.llCleanTeamContactTop;
      LinearLayout llCleanTeamContactTop = ViewBindings.findChildViewById(rootView, id);
      if (llCleanTeamContactTop == null) {
        break missingId;
      }

      id = R.id.rvCleanTeamContact;
      RecyclerView rvCleanTeamContact = ViewBindings.findChildViewById(rootView, id);
      if (rvCleanTeamContact == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root throws ClassCastException.
      return new FragmentCleanTeamContactBinding((ConstraintLayout) rootView,
          llCleanTeamContactTop, rvCleanTeamContact);
    }
    // Resolves the numeric ID into its resource name, so the exception text reads as the ID's name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
