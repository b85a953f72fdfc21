/*
 * A dialog with a transparent theme that lists every area unit from Common.areaUnitList in a
 * one-column grid, with the unit named by data highlighted. show(Callback) stores the listener and
 * then shows the dialog; the first show runs onCreate and initUI. Each row tap goes through
 * UnitAdapter's CommonInter to Callback.clickUnit with the unit name. Picking a unit leaves the
 * dialog open; here only the cancel view dismisses it.
 */
package com.galradex.distancelandareameasure.unit_convetor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.UnitDialogLayoutBinding;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.unit_convetor.adapter.UnitAdapter;
import com.galradex.distancelandareameasure.unit_convetor.interfaces.CommonInter;
import com.galradex.distancelandareameasure.unit_convetor.utils.Common;

public class UnitDialog extends Dialog {
    public Context context;
    /**
     * Unit name handed to UnitAdapter so it can highlight the matching row.
     */
    String data;
    private UnitDialogLayoutBinding binding;
    Callback callback;

    public UnitDialog(Context context, String data) {
        super(context, R.style.Theme_Transparent);
        this.context = context;
        this.data = data;
    }

    public interface Callback {
        void clickUnit(String unit);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        binding = UnitDialogLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initUI();
    }


    /**
     * Use this overload rather than the plain show so that callback is set before any row can be
     * tapped.
     */
    public void show(Callback listener) {
        this.callback = listener;

        show();
    }

    private void initUI() {
        // Consume clicks so they do not fall through
        binding.mainRl.setOnClickListener(view -> {
        });
        binding.cancel.setOnClickListener(view -> dismiss());
        binding.mainLl.setOnClickListener(view -> {
        });

        UnitAdapter unitAdapter = new UnitAdapter(context, Common.areaUnitList(), data, new CommonInter() {
            @Override
            public void clickItem(String unit) {
                callback.clickUnit(unit);
            }
        });
        // A GridLayoutManager with a single span lays the rows out as one vertical column.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        binding.recyclerView.setAdapter(unitAdapter);

        NewHelperResizer.getheightandwidth(context);
        NewHelperResizer.setSize(binding.mainLl, 870, 1320, true);
        NewHelperResizer.setSize(binding.title, 870, 160, true);
        NewHelperResizer.setSize(binding.cancel, 72, 72, true);
        NewHelperResizer.setMargins(binding.cancel, 35, 35, 35, 35);
    }
}
