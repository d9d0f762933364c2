/*
 * Style and theme IDs passed to setTheme or view constructors. Dots in a style name become
 * underscores in the field, so Theme_Germvpn may stand for Theme.Germvpn; the field name alone
 * doesn't tell which.
 */
package com.solradex.germvpn;

public final class R$style {
    public static int SourceText = 2131886453;
    public static int Theme_Germvpn = 2131886648;
    public static int Widget_MaterialRatingBar_RatingBar = 2131887167;
    public static int Widget_MaterialRatingBar_RatingBar_Indicator = 2131887168;
    public static int Widget_MaterialRatingBar_RatingBar_Indicator_Small = 2131887169;
    public static int Widget_MaterialRatingBar_RatingBar_Small = 2131887170;
    public static int circleImage = 2131887172;
    public static int germDialog = 2131887181;
    public static int germDialogAnimation = 2131887182;
    public static int glaDisConActivity = 2131887183;
    public static int roundCornerImage = 2131887184;

    private R$style() {
    }
}
