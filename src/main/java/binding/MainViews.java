/*
 * Holds the main screen's views as final fields that the constructor fills once: drawer and
 * navigation, server name, flag and city, the connect button with its state layouts, the native ad
 * container and the mode controls. Nothing here changes a view; screen code reads the fields and
 * updates the views itself.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/**
 * The views of activity_germ_main. The connect button holds three faces: the switch (idle), the
 * progress layout (connecting) and the success image (connected).
 */
public final class MainViews {
    /**
     * rootLayout and drawerLayout are separate arguments of the same type, so swapping them at the
     * call site still compiles.
     */
    public final DrawerLayout rootLayout;
    public final LinearLayout cityText;
    public final View connectButton;
    public final ImageView flagView;
    public final RelativeLayout moreLayout;
    public final NavigationView navigationView;
    public final RelativeLayout positionLayout;
    public final LinearLayout connectingLayout;
    public final TextView progressText;
    public final RelativeLayout queryLayout;
    public final TextView serverNameView;
    public final RelativeLayout shareLayout;
    public final ImageView switchView;
    public final FrameLayout nativeAdContainer;
    public final ConstraintLayout connectedLayout;
    public final DrawerLayout drawerLayout;
    /**
     * modeImageA, modeImageB, modeImageC and modeView are all ImageView, and autoLayout, tcpLayout
     * and udpLayout are all View, so only argument position tells their roles apart.
     */
    public final ImageView modeImageA;
    public final View autoLayout;
    public final ImageView modeView;
    public final ImageView modeImageB;
    public final View tcpLayout;
    public final ImageView modeImageC;
    public final View udpLayout;

    /**
     * Stores the twenty-three arguments in order with no null checks; a null view fails only where
     * its field is first used, and same-typed arguments passed in the wrong order are not caught.
     */
    public MainViews(DrawerLayout rootLayout, LinearLayout cityText, View connectButton, ImageView flagView,
                     RelativeLayout moreLayout, NavigationView navigationView, RelativeLayout positionLayout,
                     LinearLayout connectingLayout, TextView progressText, RelativeLayout queryLayout,
                     TextView serverNameView, RelativeLayout shareLayout, ImageView switchView,
                     FrameLayout nativeAdContainer, ConstraintLayout connectedLayout, DrawerLayout drawerLayout,
                     ImageView modeImageA, View autoLayout, ImageView modeView, ImageView modeImageB, View tcpLayout,
                     ImageView modeImageC, View udpLayout) {
        this.rootLayout = rootLayout;
        this.cityText = cityText;
        this.connectButton = connectButton;
        this.flagView = flagView;
        this.moreLayout = moreLayout;
        this.navigationView = navigationView;
        this.positionLayout = positionLayout;
        this.connectingLayout = connectingLayout;
        this.progressText = progressText;
        this.queryLayout = queryLayout;
        this.serverNameView = serverNameView;
        this.shareLayout = shareLayout;
        this.switchView = switchView;
        this.nativeAdContainer = nativeAdContainer;
        this.connectedLayout = connectedLayout;
        this.drawerLayout = drawerLayout;
        this.modeImageA = modeImageA;
        this.autoLayout = autoLayout;
        this.modeView = modeView;
        this.modeImageB = modeImageB;
        this.tcpLayout = tcpLayout;
        this.modeImageC = modeImageC;
        this.udpLayout = udpLayout;
    }
}
