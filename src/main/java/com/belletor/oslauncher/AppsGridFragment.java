/*
 * Shows one page of up to twenty launchable installed apps as a four-column grid of icon-and-label
 * cells, and tapping a cell starts that app. The caller sets the page number, counted from 1,
 * through setPageNumber before the view is built. The number is kept in the saved-state bundle
 * under "page" so a recreated fragment builds the same page.
 */
package com.belletor.oslauncher;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AppsGridFragment extends Fragment {
    private int mPageNumber;

    public void setPageNumber(int pageNumber) {
        mPageNumber = pageNumber;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A fragment recreated by the system gets no setPageNumber call, so this value is its only
        // way back to the right page.
        outState.putInt("page", mPageNumber);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mPageNumber = savedInstanceState.getInt("page");
        }
        final PackageManager pm = getActivity().getPackageManager();
        List<ApplicationInfo> apps = new ArrayList<>();
        for (ApplicationInfo app : pm.getInstalledApplications(0)) {
            // Packages with no launch intent, such as ones without a launcher activity, are
            // skipped and take no grid slot.
            if (pm.getLaunchIntentForPackage(app.packageName) != null) {
                apps.add(app);
            }
        }
        // Page N covers indices (N-1)*20 up to min(N*20, size). With 26 apps, page 2 gets 20 to
        // 26, which is six apps. The page number must be at least 1 and its start must not pass
        // the list size, or subList throws.
        final List<ApplicationInfo> page = apps.subList((mPageNumber - 1) * 20, Math.min(mPageNumber * 20, apps.size()));

        GridView grid = new GridView(getActivity());
        grid.setNumColumns(4);
        // Resource id 0 is never inflated because getView builds every cell itself.
        grid.setAdapter(new ArrayAdapter<ApplicationInfo>(getActivity(), 0, page) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = new TextView(getContext());
                cell.setText(getItem(position).loadLabel(pm));
                cell.setCompoundDrawablesWithIntrinsicBounds(null, getItem(position).loadIcon(pm), null, null);
                return cell;
            }
        });
        // Looks up the launch intent again at tap time, from the page list captured above.
        grid.setOnItemClickListener((parent, view, position, id) ->
                startActivity(pm.getLaunchIntentForPackage(page.get(position).packageName)));
        return grid;
    }
}
