/*
 * Binds one district news setting row: a ConstraintLayout holding an AppCompatImageView in
 * chkSetting, a linear container and a title text. inflate produces the row and bind looks up the
 * three children. The result has every field set, and a missing child throws instead of leaving a
 * field null.
 */
package tw.selnevio.tgcar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.selnevio.tgcar.R;

public final class FragmentDistrictNewsSettingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as an image view, so it has no checked state of its own.
   */
  @NonNull
  public final AppCompatImageView chkSetting;

  @NonNull
  public final LinearLayoutCompat llNormal;

  @NonNull
  public final AppCompatTextView txtTitle;

  private FragmentDistrictNewsSettingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chkSetting, @NonNull LinearLayoutCompat llNormal,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.chkSetting = chkSetting;
    this.llNormal = llNormal;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDistrictNewsSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDistrictNewsSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater only borrows parent's layout params and returns the
    // root unattached. The root is added below only if attachToParent is true, and that path needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_district_news_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDistrictNewsSettingItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    // Lookups run chkSetting, llNormal, then txtTitle. The first missing one ends the block, and
    // its ID remains in id for the message.
    missingId: {
      id = R.id.chkSetting;
      AppCompatImageView chkSetting = ViewBindings.findChildViewById(rootView, id);
      if (chkSetting == null) {
        break missingId;
      }

      id = R.id.llNormal;
      LinearLayoutCompat llNormal = ViewBindings.findChildViewById(rootView, id);
      if (llNormal == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new FragmentDistrictNewsSettingItemBinding((ConstraintLayout) rootView, chkSetting,
          llNormal, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
