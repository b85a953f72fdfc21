/*
 * Lists address strings, each row inflated from search_list_layout with its text1 view set to the
 * address at that position.
 */
package com.galradex.distancelandareameasure.gps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galradex.distancelandareameasure.R;

import java.util.List;

public class SearchListAdapter extends ArrayAdapter<String> {

    private final List<String> addressList;
    private final Context context;

    public SearchListAdapter(@NonNull Context context, List<String> addressList) {
        super(context, R.layout.search_list_layout, addressList);

        this.context = context;
        this.addressList = addressList;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        // A new row is inflated on every call with no parent, so the true attach flag has no
        // effect and the returned view is the row itself.
        View view = layoutInflater.inflate(R.layout.search_list_layout, null,true);

        TextView list_address = view.findViewById(R.id.text1);

        list_address.setText(addressList.get(position));

        return view;
    }
}
