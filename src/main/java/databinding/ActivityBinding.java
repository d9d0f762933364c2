/*
 * Holds the server-list layout's views, passed in once through the constructor and final
 * afterwards, so the screen reads them without looking each one up. root is the layout's top view.
 */
package databinding;

import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * The views of activity_germ_nodes (the server list screen).
 */
public final class ActivityBinding {
    public final LinearLayout root;
    public final LinearLayout fastedLayout;
    /**
     * A progress view from the SpinKit library, shown while the list loads.
     */
    public final SpinKitView loadingSpinner;
    public final TextView fastestServerText;
    public final ExpandableListView serverList;
    public final ImageView refreshImage;
    public final ImageView backButton;

    public ActivityBinding(LinearLayout root, LinearLayout fastedLayout, SpinKitView loadingSpinner,
                           TextView fastestServerText, ExpandableListView serverList, ImageView refreshImage,
                           ImageView backButton) {
        this.root = root;
        this.fastedLayout = fastedLayout;
        this.loadingSpinner = loadingSpinner;
        this.fastestServerText = fastestServerText;
        this.serverList = serverList;
        this.refreshImage = refreshImage;
        this.backButton = backButton;
    }
}
