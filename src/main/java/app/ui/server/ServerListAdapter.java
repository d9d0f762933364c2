/*
 * Two-level adapter over the activity's server list: groups are GermServer entries, and children
 * are the nodes in each server's getUseServerList. Group and child rows share one layout built by
 * row, which fills the flag and the text. Each view method then sets the visibility of every
 * optional view. Child rows read the activity's pingedNodes set under its lock to choose between
 * the spinner and the latency.
 */
package app.ui.server;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solradex.germvpn.R;
import com.solradex.germvpn.activitymodule.node.GermServerActivity;
import com.solradex.germvpn.pojomodule.GermNode;
import com.solradex.germvpn.pojomodule.GermServer;

import java.util.ArrayList;
import java.util.Locale;

import utils.FlagUtils;

/**
 * The server list: each server (a country) is a group, its usable nodes are the children. It
 * reads the activity's own list, so notifyDataSetChanged shows whatever the list holds now.
 */
public final class ServerListAdapter extends BaseExpandableListAdapter {
    public final GermServerActivity activity;
    public final ArrayList servers;

    public ServerListAdapter(GermServerActivity activity, ArrayList servers) {
        this.activity = activity;
        this.servers = servers;
    }

    @Override
    public int getGroupCount() {
        return servers.size();
    }

    @Override
    public int getChildrenCount(int group) {
        return ((GermServer) servers.get(group)).getUseServerList().size();
    }

    @Override
    public Object getGroup(int group) {
        return servers.get(group);
    }

    @Override
    public Object getChild(int group, int child) {
        return ((GermServer) servers.get(group)).getUseServerList().get(child);
    }

    @Override
    public long getGroupId(int group) {
        // Ids are plain positions; hasStableIds returns false, so the list does not rely on them
        // across changes.
        return group;
    }

    @Override
    public long getChildId(int group, int child) {
        return child;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int group, boolean expanded, View row, ViewGroup parent) {
        GermServer server = (GermServer) servers.get(group);
        row = row(row, parent, server.getCountry(), server.getName());
        // A reused row may have shown a child, so the group row hides the type, speed and spinner
        // views itself.
        row.findViewById(R.id.germ_item_type).setVisibility(View.GONE);
        row.findViewById(R.id.germ_item_speed).setVisibility(View.GONE);
        row.findViewById(R.id.germ_item_load).setVisibility(View.GONE);
        return row;
    }

    @Override
    public View getChildView(int group, int child, boolean last, View row, ViewGroup parent) {
        GermNode node = (GermNode) getChild(group, child);
        row = row(row, parent, node.getCountry(), node.getCity());
        TextView type = row.findViewById(R.id.germ_item_type);
        type.setVisibility(View.VISIBLE);
        // modeType 2 shows UDP and any other value TCP, the same split readTunnel uses for the
        // proto line.
        type.setText(node.getModeType() == 2 ? "UDP" : "TCP");
        boolean pinged;
        // This is the same lock the probe tasks take when adding nodes, so the check does not race
        // a batch update.
        synchronized (activity.pingedNodes) {
            pinged = activity.pingedNodes.contains(node);
        }
        // The spinner turns while the node's probe runs; then its latency shows, coloured as the
        // fastest-server label is (below 300 ms green, below 500 yellow, else red).
        TextView speed = row.findViewById(R.id.germ_item_speed);
        speed.setVisibility(pinged ? View.VISIBLE : View.GONE);
        row.findViewById(R.id.germ_item_load).setVisibility(pinged ? View.GONE : View.VISIBLE);
        int ms = node.getSpeed();
        // Text and colour are set even while hidden; 320 ms shows yellow and the unreachable 9999
        // shows red.
        speed.setText(ms + " ms");
        speed.setTextColor(Color.parseColor(ms < 300 ? "#4DF154" : ms < 500 ? "#FFEB3B" : "#F44336"));
        return row;
    }

    @Override
    public boolean isChildSelectable(int group, int child) {
        // Picking a node goes through the list's child click listener.
        return true;
    }

    /**
     * A view_germ_item row (reused when given) with the country's flag and the text.
     */
    private View row(View row, ViewGroup parent, String country, String text) {
        // A supplied row is reused as it is; a new row is inflated without attaching it to parent,
        // since the list attaches it.
        if (row == null) row = LayoutInflater.from(activity).inflate(R.layout.view_germ_item, parent, false);
        ((ImageView) row.findViewById(R.id.germ_item_flag))
                .setImageResource(FlagUtils.flagResourceFor(country == null ? null : country.toLowerCase(Locale.ROOT)));
        ((TextView) row.findViewById(R.id.germ_item_text)).setText(text);
        return row;
    }
}
