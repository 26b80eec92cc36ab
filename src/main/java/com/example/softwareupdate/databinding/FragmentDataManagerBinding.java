/*
 * Holds the data manager screen's views for two connections, mobile and Wi-Fi. Each has a card
 * with a title and total, received and sent texts, all stored as final fields by one constructor.
 */
package com.example.softwareupdate.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of the data manager screen (layout fragment_data_manager): the mobile card (first) and the
 * Wi-Fi card (second), each with a title and its total, received and sent values. Built by
 * DataUsageBindingInflater.
 */
public final class FragmentDataManagerBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final TextView firstTitle;
  public final TextView tvMobileTotal;
  public final TextView tvMobileReceived;
  public final TextView tvMobileSent;
  public final MaterialCardView firstCard;
  public final TextView secondTitle;
  public final TextView tvWifiTotal;
  public final TextView tvWifiReceived;
  public final MaterialCardView secondCard;
  public final TextView tvWifiSent;

  /**
   * The argument order differs between the groups: tvMobileSent comes before firstCard, but
   * secondCard comes before tvWifiSent. Callers must follow this list exactly, since most
   * arguments are TextViews and a swap still compiles.
   */
  public FragmentDataManagerBinding(ConstraintLayout rootView, TextView firstTitle, TextView tvMobileTotal,
      TextView tvMobileReceived, TextView tvMobileSent, MaterialCardView firstCard, TextView secondTitle,
      TextView tvWifiTotal, TextView tvWifiReceived, MaterialCardView secondCard, TextView tvWifiSent) {
    this.rootView = rootView;
    this.firstTitle = firstTitle;
    this.tvMobileTotal = tvMobileTotal;
    this.tvMobileReceived = tvMobileReceived;
    this.tvMobileSent = tvMobileSent;
    this.firstCard = firstCard;
    this.secondTitle = secondTitle;
    this.tvWifiTotal = tvWifiTotal;
    this.tvWifiReceived = tvWifiReceived;
    this.secondCard = secondCard;
    this.tvWifiSent = tvWifiSent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
