/*
 * Holds typed references to the views of the a_m_widget layout, whose root must be a
 * RelativeLayout. The inflate overloads inflate that layout and hand its root to bind. bind looks
 * up each required child by ID, in a fixed order, and stops at the first one it cannot find.
 * Callers should reach the views only through an instance returned by bind or inflate, since the
 * constructor is private and performs no checks.
 */
package it.eltaria.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eltaria.app.R;

public final class AMWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final ImageView icoDayWeather;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView maxTemp;

  @NonNull
  public final TextView minTemp;

  @NonNull
  public final TextView rc1Hour;

  @NonNull
  public final ImageView rc1Ico;

  @NonNull
  public final TextView rc1Prec;

  @NonNull
  public final ImageView rc1PrecIco;

  @NonNull
  public final TextView rc1Temp;

  @NonNull
  public final TextView rc2Hour;

  @NonNull
  public final ImageView rc2Ico;

  @NonNull
  public final TextView rc2Prec;

  @NonNull
  public final ImageView rc2PrecIco;

  @NonNull
  public final TextView rc2Temp;

  @NonNull
  public final TextView rc3Hour;

  @NonNull
  public final ImageView rc3Ico;

  @NonNull
  public final TextView rc3Prec;

  @NonNull
  public final ImageView rc3PrecIco;

  @NonNull
  public final TextView rc3Temp;

  /**
   * This is the same object as rootView: bind casts the same root view for both, so the two fields
   * always refer to one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Only bind calls this, after confirming that every child reference is non-null.
   */
  private AMWidgetBinding(@NonNull RelativeLayout rootView, @NonNull TextView cityName,
      @NonNull ImageView icoDayWeather, @NonNull ImageView imageView4, @NonNull TextView maxTemp,
      @NonNull TextView minTemp, @NonNull TextView rc1Hour, @NonNull ImageView rc1Ico,
      @NonNull TextView rc1Prec, @NonNull ImageView rc1PrecIco, @NonNull TextView rc1Temp,
      @NonNull TextView rc2Hour, @NonNull ImageView rc2Ico, @NonNull TextView rc2Prec,
      @NonNull ImageView rc2PrecIco, @NonNull TextView rc2Temp, @NonNull TextView rc3Hour,
      @NonNull ImageView rc3Ico, @NonNull TextView rc3Prec, @NonNull ImageView rc3PrecIco,
      @NonNull TextView rc3Temp, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.icoDayWeather = icoDayWeather;
    this.imageView4 = imageView4;
    this.maxTemp = maxTemp;
    this.minTemp = minTemp;
    this.rc1Hour = rc1Hour;
    this.rc1Ico = rc1Ico;
    this.rc1Prec = rc1Prec;
    this.rc1PrecIco = rc1PrecIco;
    this.rc1Temp = rc1Temp;
    this.rc2Hour = rc2Hour;
    this.rc2Ico = rc2Ico;
    this.rc2Prec = rc2Prec;
    this.rc2PrecIco = rc2PrecIco;
    this.rc2Temp = rc2Temp;
    this.rc3Hour = rc3Hour;
    this.rc3Ico = rc3Ico;
    this.rc3Prec = rc3Prec;
    this.rc3PrecIco = rc3PrecIco;
    this.rc3Temp = rc3Temp;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AMWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflated view gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AMWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, which
    // is the view bind needs. Attaching is then done by hand when requested.
    View root = inflater.inflate(R.layout.a_m_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AMWidgetBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, on failure, it holds the ID of the first child that was
    // not found.
    int id;
    // Any break leaves this block early, skips the return and falls through to the throw below.
    // The block is only exited normally when all 20 lookups succeed.
    missingId: {
      id = R.id.cityName;
      // Searches for the ID under rootView. A null result means the layout lacks a view with this
      // ID, and the binding then fails.
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.icoDayWeather;
      ImageView icoDayWeather = ViewBindings.findChildViewById(rootView, id);
      if (icoDayWeather == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.maxTemp;
      TextView maxTemp = ViewBindings.findChildViewById(rootView, id);
      if (maxTemp == null) {
        break missingId;
      }

      id = R.id.minTemp;
      TextView minTemp = ViewBindings.findChildViewById(rootView, id);
      if (minTemp == null) {
        break missingId;
      }

      // The rc1, rc2 and rc3 groups each bind the same five views (hour, ico, prec, prec_ico,
      // temp), in the same order, under their own IDs.
      id = R.id.rc1_hour;
      TextView rc1Hour = ViewBindings.findChildViewById(rootView, id);
      if (rc1Hour == null) {
        break missingId;
      }

      id = R.id.rc1_ico;
      ImageView rc1Ico = ViewBindings.findChildViewById(rootView, id);
      if (rc1Ico == null) {
        break missingId;
      }

      id = R.id.rc1_prec;
      TextView rc1Prec = ViewBindings.findChildViewById(rootView, id);
      if (rc1Prec == null) {
        break missingId;
      }

      id = R.id.rc1_prec_ico;
      ImageView rc1PrecIco = ViewBindings.findChildViewById(rootView, id);
      if (rc1PrecIco == null) {
        break missingId;
      }

      id = R.id.rc1_temp;
      TextView rc1Temp = ViewBindings.findChildViewById(rootView, id);
      if (rc1Temp == null) {
        break missingId;
      }

      id = R.id.rc2_hour;
      TextView rc2Hour = ViewBindings.findChildViewById(rootView, id);
      if (rc2Hour == null) {
        break missingId;
      }

      id = R.id.rc2_ico;
      ImageView rc2Ico = ViewBindings.findChildViewById(rootView, id);
      if (rc2Ico == null) {
        break missingId;
      }

      id = R.id.rc2_prec;
      TextView rc2Prec = ViewBindings.findChildViewById(rootView, id);
      if (rc2Prec == null) {
        break missingId;
      }

      id = R.id.rc2_prec_ico;
      ImageView rc2PrecIco = ViewBindings.findChildViewById(rootView, id);
      if (rc2PrecIco == null) {
        break missingId;
      }

      id = R.id.rc2_temp;
      TextView rc2Temp = ViewBindings.findChildViewById(rootView, id);
      if (rc2Temp == null) {
        break missingId;
      }

      id = R.id.rc3_hour;
      TextView rc3Hour = ViewBindings.findChildViewById(rootView, id);
      if (rc3Hour == null) {
        break missingId;
      }

      id = R.id.rc3_ico;
      ImageView rc3Ico = ViewBindings.findChildViewById(rootView, id);
      if (rc3Ico == null) {
        break missingId;
      }

      id = R.id.rc3_prec;
      TextView rc3Prec = ViewBindings.findChildViewById(rootView, id);
      if (rc3Prec == null) {
        break missingId;
      }

      id = R.id.rc3_prec_ico;
      ImageView rc3PrecIco = ViewBindings.findChildViewById(rootView, id);
      if (rc3PrecIco == null) {
        break missingId;
      }

      id = R.id.rc3_temp;
      TextView rc3Temp = ViewBindings.findChildViewById(rootView, id);
      if (rc3Temp == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a RelativeLayout. This
      // check happens only after all child lookups pass.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // The root is passed twice, once as rootView and once as rootLayout.
      return new AMWidgetBinding((RelativeLayout) rootView, cityName, icoDayWeather, imageView4,
          maxTemp, minTemp, rc1Hour, rc1Ico, rc1Prec, rc1PrecIco, rc1Temp, rc2Hour, rc2Ico, rc2Prec,
          rc2PrecIco, rc2Temp, rc3Hour, rc3Ico, rc3Prec, rc3PrecIco, rc3Temp, rootLayout);
    }
    // Converts the numeric ID into its resource name for the message. For example, if rc2_ico is
    // absent, id still holds R.id.rc2_ico when the loop breaks, so the name of that resource is
    // what gets reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
