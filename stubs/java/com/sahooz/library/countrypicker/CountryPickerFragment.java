// Stand-in for country-picker-android (com.sahooz.library.countrypicker.CountryPickerFragment): a
// dialog listing the loaded countries (name and calling code) with a search box; a tap hands the
// country to the PickCountryCallback and closes the dialog.
package com.sahooz.library.countrypicker;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountryPickerFragment extends DialogFragment {

    private PickCountryCallback callback;
    private final List<Country> shown = new ArrayList<>();
    private ArrayAdapter<Country> adapter;

    public static CountryPickerFragment newInstance(PickCountryCallback callback) {
        CountryPickerFragment fragment = new CountryPickerFragment();
        fragment.callback = callback;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (Country.getAll().isEmpty()) {
            try {
                Country.load(requireContext());
            } catch (Exception e) {
                // the list stays empty
            }
        }
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(requireContext());
        search.setSingleLine(true);
        search.setHint(android.R.string.search_go);
        root.addView(search, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ListView list = new ListView(requireContext());
        shown.addAll(Country.getAll());
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, shown);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Country country = shown.get(position);
                dismissAllowingStateLoss();
                if (callback != null) {
                    callback.onPick(country);
                }
            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String q = s.toString().trim().toLowerCase(Locale.ROOT);
                shown.clear();
                for (Country c : Country.getAll()) {
                    if (q.isEmpty() || c.name.toLowerCase(Locale.ROOT).contains(q) || String.valueOf(c.code).startsWith(q)) {
                        shown.add(c);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        return root;
    }
}
