package com.galradex.distancelandareameasure.gps.utils;

import android.app.Activity;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

public class UploadDataInStorage {
    FirebaseStorage storage;
    StorageReference storageReference;
    Activity activity;
    UploadCall uploadCall;
    String UUID;
    public UploadDataInStorage(Activity activity,String UUID){
        this.activity = activity;
        this.UUID=UUID;
        // Uses the default Firebase app's storage; the root reference is built once per instance.
        storage = FirebaseStorage.getInstance();
        storageReference = storage.getReference();
    }
    public void uploadImage(UploadCall uploadCall,String path){
        this.uploadCall = uploadCall;
    }
    /**
     * Upload result callback: success gives a URL string, failure gives no detail.
     */
    public interface UploadCall{
        void onSuccess(String url);
        void onFail();
    }
}
