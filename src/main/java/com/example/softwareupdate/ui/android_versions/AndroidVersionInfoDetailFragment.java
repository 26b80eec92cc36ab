/*
 * Shows the details of one Android version. onViewReady reads the version label from the
 * navigation arguments, trims it, and runs it through four separate switch statements that pick a
 * codename, a release-date string, a drawable resource id and a title/description pair. Each
 * switch has its own default branch, so a label that matches none of the cases still fills every
 * view with fallback values. The results are written into the binding's icon, codename, version,
 * release-date, title and description views. The version view shows the argument exactly as
 * received, without trimming.
 */
package com.example.softwareupdate.ui.android_versions;

import androidx.navigation.NavArgsLazy;

import core.VersionDetails;

import com.example.softwareupdate.databinding.AndroidVersionInfoDetailBinding;

import app.screen.BaseBindingFragment;

import app.ui.ComponentProvider;

import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

import app.androidversions.AndroidVersionInfoDetailFragmentArgs;
import app.androidversions.AndroidVersionInfoDetailInflater;

/**
 * A {@link BaseBindingFragment} that displays the detailed information for a selected Android version.
 * This fragment receives navigation arguments to determine which Android version to display.
 *
 * Responsibilities:
 * - Inflates the layout for the detail screen using {@link AndroidVersionInfoDetailInflater}.
 * - Retrieves the Android version from navigation arguments.
 * - Maps the selected Android version to its respective details (codename, release date, icon, description).
 * - Populates the UI elements in the layout with the appropriate information.
 */
public final class AndroidVersionInfoDetailFragment extends BaseBindingFragment {

    /**
     * Parses the navigation arguments into AndroidVersionInfoDetailFragmentArgs on first getValue.
     * The ComponentProvider built with this fragment is the bundle supplier that NavArgsLazy calls
     * at that moment. Every switch below reads the value again through navArgs and gets the same
     * parsed object.
     */
    public final NavArgsLazy navArgs = new NavArgsLazy(
            Reflection.getOrCreateKotlinClass(AndroidVersionInfoDetailFragmentArgs.class),
            new ComponentProvider(this,
                    6));

    public AndroidVersionInfoDetailFragment() {
        // Hands the layout inflater to BaseBindingFragment; getBinding later returns that binding,
        // which this class casts to AndroidVersionInfoDetailBinding.
        super(AndroidVersionInfoDetailInflater.INFLATOR);
    }

    /**
     * Derives all displayed values from the single version label and then sets them on the binding
     * views in one block at the end. The four switches are independent, so adding a version means
     * adding a case to each of them. A label missing from one switch gets only that switch's
     * default value.
     */
    @Override
    public final void onViewReady() {
        // This initial value is overwritten by every branch, including default, so an unmatched
        // label ends up with Unknown as its codename.
        String codeName = "Unknown";
        // trim removes leading and trailing whitespace, and the string switch then compares
        // exactly and case-sensitively. For example, " Android 12 " trims to "Android 12" and
        // selects that case, while "android 12" matches nothing and falls to default.
        switch (StringsKt.trim((CharSequence) ((AndroidVersionInfoDetailFragmentArgs) navArgs.getValue()).androidVersion).toString()) {
            // For this label the codename is set to the same text as the label itself.
            case "Android 1.0":
                codeName = "Android 1.0";
                break;

            case "Android 1.5":
                codeName = "Cupcake";
                break;

            case "Android 1.6":
                codeName = "Donut";
                break;

            case "Android 2.1":
                codeName = "Eclair";
                break;

            case "Android 2.2":
                codeName = "Froyo";
                break;

            case "Android 2.3":
                codeName = "Gingerbread";
                break;

            case "Android 4.0":
                codeName = "Ice Cream Sandwich";
                break;

            case "Android 4.4":
                codeName = "KitKat";
                break;

            case "Android 6.0":
                codeName = "Marshmallow";
                break;

            // This key and the later "Android 9" key both give the same codename, so either
            // spelling of the argument shows it.
            case "Android 9.0":
                codeName = "Pie";
                break;

            case "Android 10":
                codeName = "Quince Tart";
                break;

            case "Android 11":
                codeName = "Red Velvet Cake";
                break;

            case "Android 12":
                codeName = "Snow Cone";
                break;

            case "Android 13":
                codeName = "Tiramisu";
                break;

            case "Android 14":
                codeName = "Upside Down Cake";
                break;

            case "Android 15":
                codeName = "Vanilla Ice Cream";
                break;

            case "Android 9":
                codeName = "Pie";
                break;

            // Range labels are matched as whole strings: "Android 7.0-7.1" matches, but "Android
            // 7.0" or "Android 7.1" alone would fall to default.
            case "Android 7.0-7.1":
                codeName = "Nougat";
                break;

            case "Android 3.0-3.2":
                codeName = "Honeycomb";
                break;

            case "Android 8.0-8.1":
                codeName = "Oreo";
                break;

            case "Android 4.1-4.3":
                codeName = "Jelly Bean";
                break;

            case "Android 5.0-5.1":
                codeName = "Lollipop";
                break;

            // Reached for any label not listed above, including an empty string after trimming.
            default:
                codeName = "Unknown";
                break;
        }

        // A second pass over the same trimmed label chooses the release-date text. Labels with no
        // case here show Unknown.
        String relDate = "Unknown";
        // The keys here must be spelled exactly as in the codename switch, or one label could get
        // a codename but no date.
        switch (StringsKt.trim((CharSequence) ((AndroidVersionInfoDetailFragmentArgs) navArgs.getValue()).androidVersion).toString()) {
            case "Android 1.0":
                relDate = "23 September 2008";
                break;

            case "Android 1.5":
                relDate = "27 April 2009";
                break;

            case "Android 1.6":
                relDate = "15 September 2009";
                break;

            case "Android 2.1":
                relDate = "26 October 2009";
                break;

            case "Android 2.2":
                relDate = "20 May 2010";
                break;

            case "Android 2.3":
                relDate = "6 December 2010";
                break;

            case "Android 4.0":
                relDate = "18 October 2011";
                break;

            case "Android 4.4":
                relDate = "31 October 2013";
                break;

            case "Android 6.0":
                relDate = "5 October 2015";
                break;

            case "Android 10":
                relDate = "3 September 2019";
                break;

            case "Android 11":
                relDate = "8 September 2020";
                break;

            case "Android 12":
                relDate = "4 October 2021";
                break;

            case "Android 13":
                relDate = "15 August 2022";
                break;

            case "Android 14":
                relDate = "4 October 2023";
                break;

            case "Android 15":
                relDate = "15 October 2024";
                break;

            case "Android 9":
                relDate = "6 August 2018";
                break;

            case "Android 7.0-7.1":
                relDate = "22 August 2016";
                break;

            case "Android 3.0-3.2":
                relDate = "22 February 2011";
                break;

            case "Android 8.0-8.1":
                relDate = "21 August 2017";
                break;

            case "Android 4.1-4.3":
                relDate = "9 July 2012";
                break;

            case "Android 5.0-5.1":
                relDate = "12 November 2014";
                break;

            // Sets the same text as the initial value, so an unmatched label shows Unknown whether
            // or not this branch runs.
            default:
                relDate = "Unknown";
                break;
        }

        // Holds the drawable resource id later passed to setImageResource. It starts with the same
        // id that the default branch and the "Android 15" case use, so an unmatched label shows
        // that image.
        int icon = 2131165355;
        // The third pass picks the icon. For every label that AndroidVersionsFragment lists, the
        // id here equals the id paired with that label in the list, so a row and its detail screen
        // show the same drawable.
        switch (StringsKt.trim((CharSequence) ((AndroidVersionInfoDetailFragmentArgs) navArgs.getValue()).androidVersion).toString()) {
            case "Android 1.0":
                icon = 2131165349;
                break;

            case "Android 1.5":
                icon = 2131165356;
                break;

            case "Android 1.6":
                icon = 2131165357;
                break;

            case "Android 2.1":
                icon = 2131165358;
                break;

            case "Android 2.2":
                icon = 2131165359;
                break;

            case "Android 2.3":
                icon = 2131165360;
                break;

            case "Android 4.0":
                icon = 2131165362;
                break;

            case "Android 4.4":
                icon = 2131165364;
                break;

            case "Android 6.0":
                icon = 2131165366;
                break;

            case "Android 10":
                icon = 2131165350;
                break;

            case "Android 11":
                icon = 2131165351;
                break;

            case "Android 12":
                icon = 2131165352;
                break;

            case "Android 13":
                icon = 2131165353;
                break;

            case "Android 14":
                icon = 2131165354;
                break;

            case "Android 15":
                icon = 2131165355;
                break;

            case "Android 9":
                icon = 2131165369;
                break;

            case "Android 7.0-7.1":
                icon = 2131165367;
                break;

            case "Android 3.0-3.2":
                icon = 2131165361;
                break;

            case "Android 8.0-8.1":
                icon = 2131165368;
                break;

            case "Android 4.1-4.3":
                icon = 2131165363;
                break;

            case "Android 5.0-5.1":
                icon = 2131165365;
                break;

            // Falls back to the id also used for "Android 15" rather than leaving the image view
            // unset.
            default:
                icon = 2131165355;
                break;
        }

        // Declared without a value; every branch, default included, assigns it, which Java's
        // definite-assignment rule requires before the binding step reads its title and
        // description.
        VersionDetails versionDetails;
        // Each case loads two string resources with getString and passes both values to the
        // VersionDetails constructor. getString throws Resources.NotFoundException if an id does
        // not resolve, which would stop onViewReady before any view is filled.
        switch (StringsKt.trim((CharSequence) ((AndroidVersionInfoDetailFragmentArgs) navArgs.getValue()).androidVersion).toString()) {
            case "Android 1.0":
                versionDetails = new VersionDetails(getString(2131886120),
                        getString(2131886119));
                break;

            case "Android 1.5":
                versionDetails = new VersionDetails(getString(2131886122),
                        getString(2131886121));
                break;

            case "Android 1.6":
                versionDetails = new VersionDetails(getString(2131886124),
                        getString(2131886123));
                break;

            case "Android 2.1":
                versionDetails = new VersionDetails(getString(2131886126),
                        getString(2131886125));
                break;

            case "Android 2.2":
                versionDetails = new VersionDetails(getString(2131886128),
                        getString(2131886127));
                break;

            case "Android 2.3":
                versionDetails = new VersionDetails(getString(2131886130),
                        getString(2131886129));
                break;

            case "Android 4.0":
                versionDetails = new VersionDetails(getString(2131886134),
                        getString(2131886133));
                break;

            case "Android 4.4":
                versionDetails = new VersionDetails(getString(2131886138),
                        getString(2131886137));
                break;

            case "Android 6.0":
                versionDetails = new VersionDetails(getString(2131886142),
                        getString(2131886141));
                break;

            case "Android 10":
                versionDetails = new VersionDetails(getString(2131886108),
                        getString(2131886107));
                break;

            case "Android 11":
                versionDetails = new VersionDetails(getString(2131886110),
                        getString(2131886109));
                break;

            case "Android 12":
                versionDetails = new VersionDetails(getString(2131886112),
                        getString(2131886111));
                break;

            case "Android 13":
                versionDetails = new VersionDetails(getString(2131886114),
                        getString(2131886113));
                break;

            case "Android 14":
                versionDetails = new VersionDetails(getString(2131886116),
                        getString(2131886115));
                break;

            case "Android 15":
                versionDetails = new VersionDetails(getString(2131886118),
                        getString(2131886117));
                break;

            case "Android 9":
                versionDetails = new VersionDetails(getString(2131886148),
                        getString(2131886147));
                break;

            case "Android 7.0-7.1":
                versionDetails = new VersionDetails(getString(2131886144),
                        getString(2131886143));
                break;

            case "Android 3.0-3.2":
                versionDetails = new VersionDetails(getString(2131886132),
                        getString(2131886131));
                break;

            case "Android 8.0-8.1":
                versionDetails = new VersionDetails(getString(2131886146),
                        getString(2131886145));
                break;

            case "Android 4.1-4.3":
                versionDetails = new VersionDetails(getString(2131886136),
                        getString(2131886135));
                break;

            case "Android 5.0-5.1":
                versionDetails = new VersionDetails(getString(2131886140),
                        getString(2131886139));
                break;

            // Unmatched labels get fixed literal text instead of string resources, so this branch
            // never calls getString.
            default:
                versionDetails = new VersionDetails(
                        "Version information not available",
                        "Details not found for this Android version");
                break;
        }

        ((AndroidVersionInfoDetailBinding) getBinding()).iconView.setImageResource(icon);
        ((AndroidVersionInfoDetailBinding) getBinding()).codenameText.setText(codeName);
        ((AndroidVersionInfoDetailBinding) getBinding()).versionText.setText(
                ((AndroidVersionInfoDetailFragmentArgs) navArgs.getValue()).androidVersion);
        ((AndroidVersionInfoDetailBinding) getBinding()).releaseDateText.setText(relDate);
        ((AndroidVersionInfoDetailBinding) getBinding()).titleText.setText((CharSequence) versionDetails.title);
        ((AndroidVersionInfoDetailBinding) getBinding()).descriptionText.setText((CharSequence) versionDetails.description);
    }

    /**
     * Left empty; all of this screen's setup happens in onViewReady.
     */
    @Override
    public final void onFirstViewCreated() {
    }
}
