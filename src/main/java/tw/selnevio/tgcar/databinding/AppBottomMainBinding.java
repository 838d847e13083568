/*
 * Binds the service desk bar. inflate builds it, and bind resolves the contact label, contact
 * person, phone, service time and version text views once, in that order. The first absent id ends
 * the lookup and is reported by its resource name. So bind either returns a binding with every
 * field set or throws.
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

/**
 * Binding for app_bottom_main, the service desk bar included as app_bottom_main in activity_main,
 * fragment_home, fragment_favorite and fragment_preferences.
 */
public final class AppBottomMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvContactPerson;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvServiceTime;

  @NonNull
  public final TextView tvVersion;

  private AppBottomMainBinding(@NonNull LinearLayout rootView, @NonNull TextView tvContact,
      @NonNull TextView tvContactPerson, @NonNull TextView tvPhone,
      @NonNull TextView tvServiceTime, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.tvContact = tvContact;
    this.tvContactPerson = tvContactPerson;
    this.tvPhone = tvPhone;
    this.tvServiceTime = tvServiceTime;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBottomMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBottomMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToParent true then adds the root by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_bottom_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBottomMainBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so after a break it still holds the id that returned null.
    missingId: {
      id = R.id.tv_contact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_contactPerson;
      TextView tvContactPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPerson == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvServiceTime;
      TextView tvServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTime == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new AppBottomMainBinding((LinearLayout) rootView, tvContact, tvContactPerson, tvPhone,
          tvServiceTime, tvVersion);
    }
    // The message carries the full resource name of the missing id, for example one ending in
    // id/tvVersion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
