package com.galradex.distancelandareameasure.weather.database;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.galradex.distancelandareameasure.weather.model.LocationModel;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The weather screens' access to the saved cities. Writes run one after another on a background
 * thread, in the order they were asked for; getAllData follows every change.
 */
public class LocationViewModal extends AndroidViewModel {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final LocationDao dao;
    private final LiveData<List<LocationModel>> allData;

    public LocationViewModal(@NonNull Application application) {
        super(application);
        dao = LocationDatabase.getInstance(application).locationDao();
        allData = dao.getAllData();
    }

    public LiveData<List<LocationModel>> getAllData() {
        return allData;
    }

    public void insert(LocationModel model) {
        executor.execute(() -> dao.insert(model));
    }

    public void updateTwo(LocationModel model) {
        executor.execute(() -> dao.updateTwo(model));
    }

    public void delete(LocationModel model) {
        executor.execute(() -> dao.delete(model));
    }
}
