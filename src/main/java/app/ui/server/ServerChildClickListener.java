/*
 * Handles a tap on a server row in the expandable list: the group and child positions pick a node,
 * which goes back to the main screen as JSON, and then the server screen closes.
 */
package app.ui.server;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.alibaba.fastjson.JSON;
import com.solradex.germvpn.activitymodule.GermMainActivity;
import com.solradex.germvpn.activitymodule.node.GermServerActivity;
import com.solradex.germvpn.pojomodule.GermNode;
import com.solradex.germvpn.pojomodule.GermServer;

public final class ServerChildClickListener implements ExpandableListView.OnChildClickListener {
    public final GermServerActivity activity;

    @Override
    public final boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        GermServerActivity activity = this.activity;
        // Positions index activity.servers and then that server's use-server list, so both must
        // match the data the list view shows or the get calls throw.
        GermNode node =
                ((GermServer) activity.servers.get(groupPosition)).getUseServerList().get(childPosition);

        Intent intent = new Intent(activity.activityRef, GermMainActivity.class);
        // Same extra keys and values as the confirm path in ServerClickListener, so both paths
        // return the chosen node in one shape.
        intent.putExtra("fasted_server", JSON.toJSONString(node));
        intent.putExtra("from_view", "germ_server");
        activity.setResult(Activity.RESULT_OK, intent);
        activity.activityRef.finish();
        // Returning false reports the click to the list view as not consumed.
        return false;
    }

    public ServerChildClickListener (GermServerActivity activity) {
        this.activity = activity;
    }
}
