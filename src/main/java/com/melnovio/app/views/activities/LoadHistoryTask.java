/*
 * Runs HistoryManager initialization on a pool thread, then has the fragment reload its list on
 * the main thread. The raw AsyncTask overrides cast their arguments and forward them to typed
 * helpers.
 */
package com.melnovio.app.views.activities;

import android.os.AsyncTask;

import com.melnovio.store.HistoryManager;

class LoadHistoryTask extends AsyncTask {
    final HistoryFragment historyFragment;

    LoadHistoryTask(HistoryFragment fragment) {
        historyFragment = fragment;
    }

    protected void onLoaded(Void voidR) {
        super.onPostExecute(voidR);
        this.historyFragment.reloadHistory();
    }

    protected Void initInBackground(Void... voidArr) {
        HistoryManager.getInstance().init(this.historyFragment.getActivity());
        return null;
    }

    @Override
    protected Object doInBackground(Object[] objArr) {
        return initInBackground((Void[]) objArr);
    }

    @Override
    protected void onPostExecute(Object obj) {
        onLoaded((Void) obj);
    }
}
