package com.galradex.distancelandareameasure.gps.utils;

import android.app.Activity;
import android.net.Uri;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.io.File;

public class UploadDataInStorage {
    FirebaseStorage storage;
    StorageReference storageReference;
    Activity activity;
    UploadCall uploadCall;
    String UUID;
    public UploadDataInStorage(Activity activity,String UUID){
        this.activity = activity;
        this.UUID=UUID;
        storage = FirebaseStorage.getInstance();
        storageReference = storage.getReference();
    }
    /**
     * Puts the file at path under images/{UUID}/ in the storage and hands back its download URL.
     */
    public void uploadImage(UploadCall uploadCall,String path){
        // Each call replaces this field, but the listeners below use the parameter.
        this.uploadCall = uploadCall;
        File file = new File(path);
        // Only the file name is kept, so two files with the same name under one UUID map to one
        // storage path.
        StorageReference imageReference = storageReference.child("images/" + UUID + "/" + file.getName());
        imageReference.putFile(Uri.fromFile(file))
                .addOnSuccessListener(taskSnapshot -> imageReference.getDownloadUrl()
                        .addOnSuccessListener(uri -> uploadCall.onSuccess(uri.toString()))
                        .addOnFailureListener(e -> uploadCall.onFail()))
                .addOnFailureListener(e -> uploadCall.onFail());
    }
    public interface UploadCall{
        void onSuccess(String url);
        void onFail();
    }
}
