/*
 * Supplies the tab pages of a ranking dialog, in this order: an income ranking page, then a
 * contribution ranking page.
 */
package com.daldenor.voice.ui.dialog;

import androidx.fragment.app.Fragment;

import com.daldenor.voice.ui.fragment.LiveContributionRankFragment;
import com.daldenor.voice.ui.fragment.LiveIncomeRankFragment;

import java.util.ArrayList;

public class LiveRankListDialogFragment extends LiveBaseTabDialogFragment {
    @Override
    public ArrayList<Fragment> getFragmentList() {
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new LiveIncomeRankFragment());
        list.add(new LiveContributionRankFragment());
        return list;
    }
}
