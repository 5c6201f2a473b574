/*
 * Feeds an ExpandableListView from the shared list of DataBean groups. getGroupView shows a
 * group's floor, a count of its machines and an arrow that follows the expanded state, and
 * getChildView shows one machine's number. Both view methods reuse the recycled convertView and
 * its tagged holder, so findViewById runs only when a row is first inflated. Every group and child
 * lookup goes through machines(), which reads the group's list afresh on each call, so a refill of
 * the shared list shows on the next refresh.
 */
package com.alsavo.yrjwash.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.alsavo.yrjwash.R;
import com.alsavo.yrjwash.entity.bean.GetNearByMachine;

import java.util.List;

/**
 * Machines of one building: each group (a floor or laundry room) shows its name and how many
 * machines it has, its children are the machines by number. A child can be picked (the screen
 * binds that machine).
 */
public class GetNearByMachineAdapter extends BaseExpandableListAdapter {

    /**
     * The screen's list, held as is: the screen refills it in place and calls notifyDataSetChanged.
     */
    private List<GetNearByMachine.DataBean> groups;
    /**
     * Created once from the constructor's context and used to inflate every group and child row.
     */
    private LayoutInflater inflater;

    public GetNearByMachineAdapter(List<GetNearByMachine.DataBean> groups, Context context) {
        this.groups = groups;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Reads the group's machine list on each call instead of caching it, so counts and children
     * follow the shared list; the result may be null, which getChildrenCount turns into zero.
     */
    private List<GetNearByMachine.DataBean.ListBean> machines(int groupPosition) {
        return groups.get(groupPosition).getList();
    }

    @Override
    public int getGroupCount() {
        // A null groups list counts as zero groups, so the list shows nothing.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<GetNearByMachine.DataBean.ListBean> list = machines(groupPosition);
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return machines(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; because hasStableIds returns false, the list does not use them
        // to follow items across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // Only a new row is inflated and has its three TextViews looked up; a recycled row brings
        // back its GroupHolder through the view tag, which is set here so the cast below works.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_get_near_by_machine_group, parent, false);
            holder = new GroupHolder();
            holder.groupNameTv = (TextView) convertView.findViewById(R.id.group_name_tv);
            holder.groupCountTv = (TextView) convertView.findViewById(R.id.group_count_tv);
            holder.groupArrowTv = (TextView) convertView.findViewById(R.id.group_arrow_tv);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        GetNearByMachine.DataBean group = groups.get(groupPosition);
        // A null floor is shown as empty text, so a recycled row never keeps another group's name.
        holder.groupNameTv.setText(group.getFloor() == null ? "" : group.getFloor());
        // The count comes from getChildrenCount, so a group with a null list reads 0台, and a group
        // of three machines reads 3台.
        holder.groupCountTv.setText(getChildrenCount(groupPosition) + "台");
        // The arrow is set on every bind from isExpanded, so it flips when the group is opened or
        // closed.
        holder.groupArrowTv.setText(isExpanded ? "▲" : "▼");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_get_near_by_machine_child, parent, false);
            holder = new ChildHolder();
            holder.machineNumberTv = (TextView) convertView.findViewById(R.id.machine_number_tv);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // Only the number changes from child to child; for example, number 12 shows as 洗衣机编号：12.
        holder.machineNumberTv.setText("洗衣机编号：" + machines(groupPosition).get(childPosition).getNumber());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children must be selectable, or the list never reports child clicks to the screen.
        return true;
    }

    /**
     * The fields are filled once, when the row is inflated, and are then reused for every group
     * bound to that row.
     */
    static class GroupHolder {
        TextView groupNameTv;
        TextView groupCountTv;
        TextView groupArrowTv;
    }

    static class ChildHolder {
        TextView machineNumberTv;
    }
}
