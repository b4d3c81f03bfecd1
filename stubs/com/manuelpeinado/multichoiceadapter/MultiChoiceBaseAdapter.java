// Stand-in for com.manuelpeinado.multichoiceadapter.MultiChoiceBaseAdapter (the multi-choice-adapter
// library), which no registry serves: a BaseAdapter that keeps a set of checked item ids and runs an
// action mode over the ListView it is attached to, started through that ListView's activity.
package com.manuelpeinado.multichoiceadapter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Checkable;
import android.widget.ListView;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class MultiChoiceBaseAdapter extends BaseAdapter implements ActionMode.Callback {

    private final Set<Long> checkedIds = new LinkedHashSet<Long>();
    private ListView listView;
    private ActionMode actionMode;
    private AdapterView.OnItemClickListener onItemClickListener;

    /**
     * Nothing in the app saves a selection into the state bundle, so a new adapter starts with no
     * checked items.
     */
    public MultiChoiceBaseAdapter(Bundle savedInstanceState) {
    }

    /** The row view for position, before the check state is applied to it. */
    protected abstract View getViewImpl(int position, View convertView, ViewGroup parent);

    public abstract boolean isItemCheckable(int position);

    /** The action mode title for the given number of checked items. */
    public abstract String getActionModeTitle(int checkedItemCount);

    /**
     * Whether the adapter leaves long clicks alone; when false, a long click on a checkable row
     * starts the action mode with that row checked.
     */
    public boolean isLongClickSelectionDisabled() {
        return false;
    }

    /**
     * Shows this adapter in listView. Clicks check and uncheck rows while the action mode runs,
     * and go to the listener set with setOnItemClickListener otherwise.
     */
    public void attachTo(ListView listView) {
        this.listView = listView;
        listView.setAdapter(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (actionMode != null) {
                    if (isItemCheckable(position)) {
                        long itemId = getItemId(position);
                        setItemChecked(itemId, !checkedIds.contains(itemId));
                    }
                } else if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(parent, view, position, id);
                }
            }
        });
        if (!isLongClickSelectionDisabled()) {
            listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    if (actionMode != null || !isItemCheckable(position)) {
                        return false;
                    }
                    setItemChecked(getItemId(position), true);
                    return true;
                }
            });
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Checking an item starts the action mode when it is not running yet. */
    public void setItemChecked(long itemId, boolean checked) {
        boolean changed = checked ? checkedIds.add(itemId) : checkedIds.remove(itemId);
        if (!changed) {
            return;
        }
        if (checked && actionMode == null) {
            startActionMode();
        } else {
            updateActionModeTitle();
        }
        notifyDataSetChanged();
    }

    public int getCheckedItemCount() {
        return checkedIds.size();
    }

    /** The ids of the checked items, in the order they were checked. */
    public Set<Long> getCheckedIds() {
        return new LinkedHashSet<Long>(checkedIds);
    }

    /** The positions, in list order, of the items whose ids are checked. */
    public Set<Long> getCheckedPositions() {
        Set<Long> positions = new LinkedHashSet<Long>();
        for (int position = 0; position < getCount(); position++) {
            if (checkedIds.contains(getItemId(position))) {
                positions.add((long) position);
            }
        }
        return positions;
    }

    public void startActionMode() {
        if (actionMode != null || listView == null) {
            return;
        }
        Activity activity = findActivity(listView.getContext());
        if (activity != null) {
            actionMode = activity.startActionMode(this);
            updateActionModeTitle();
            notifyDataSetChanged();
        }
    }

    public void finishActionMode() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    /** Subclasses that override this call it last: it ends the selection. */
    @Override
    public void onDestroyActionMode(ActionMode mode) {
        actionMode = null;
        checkedIds.clear();
        notifyDataSetChanged();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = getViewImpl(position, convertView, parent);
        View checkbox = view.findViewById(android.R.id.checkbox);
        if (checkbox instanceof Checkable) {
            // The row click does the checking, so the box itself only shows the state.
            checkbox.setClickable(false);
            checkbox.setFocusable(false);
            ((Checkable) checkbox).setChecked(checkedIds.contains(getItemId(position)));
        }
        return view;
    }

    private void updateActionModeTitle() {
        if (actionMode != null) {
            actionMode.setTitle(getActionModeTitle(checkedIds.size()));
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
