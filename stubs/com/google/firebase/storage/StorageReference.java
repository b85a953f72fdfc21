// Small working replacement for Firebase Storage: a file path in the local storage folder, with
// upload (putFile), download (getFile, getBytes), getDownloadUrl (a file: Uri) and delete.
package com.google.firebase.storage;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) {
                joined.append(joined.length() > 0 ? "/" : "").append(part);
            }
        }
        return new StorageReference(storage, joined.toString());
    }

    public String getPath() {
        return "/" + path;
    }

    private File file() {
        return new File(storage.root(), path);
    }

    public UploadTask putFile(Uri uri) {
        TaskCompletionSource<UploadTask.TaskSnapshot> source = new TaskCompletionSource<>();
        UploadTask task = new UploadTask(source.getTask());
        // The whole upload is read and written on the calling thread before putFile returns, so a
        // call from the main thread blocks for the copy; the real SDK runs the transfer in the
        // background, and only the completion callback is posted to the main thread in both.
        try (InputStream in = FirebaseApp.getInstance().getApplicationContext().getContentResolver().openInputStream(uri)) {
            complete(source, task.new TaskSnapshot(this, store(in)), null);
        } catch (IOException | RuntimeException e) {
            complete(source, null, new StorageException(StorageException.ERROR_UNKNOWN, "Upload of " + uri + " failed", e));
        }
        return task;
    }

    public FileDownloadTask getFile(File destinationFile) {
        TaskCompletionSource<FileDownloadTask.TaskSnapshot> source = new TaskCompletionSource<>();
        FileDownloadTask task = new FileDownloadTask(source.getTask());
        // As with putFile, the download is copied synchronously before getFile returns, unlike the
        // real SDK, and only completion is deferred; a missing object fails before the destination
        // file is opened, so that file is left untouched.
        try (InputStream in = new FileInputStream(existing());
             OutputStream out = new FileOutputStream(destinationFile)) {
            complete(source, task.new TaskSnapshot(copy(in, out)), null);
        } catch (StorageException e) {
            complete(source, null, e);
        } catch (IOException e) {
            complete(source, null, new StorageException(StorageException.ERROR_UNKNOWN, "Download failed", e));
        }
        return task;
    }

    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        TaskCompletionSource<byte[]> source = new TaskCompletionSource<>();
        try {
            File file = existing();
            if (file.length() > maxDownloadSizeBytes) {
                throw new StorageException(StorageException.ERROR_UNKNOWN,
                        "The file is larger than " + maxDownloadSizeBytes + " bytes", null);
            }
            // The bytes are also read in full on the calling thread here, while the real SDK
            // downloads in the background.
            try (InputStream in = new FileInputStream(file)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                copy(in, out);
                complete(source, out.toByteArray(), null);
            }
        } catch (StorageException e) {
            complete(source, null, e);
        } catch (IOException e) {
            complete(source, null, new StorageException(StorageException.ERROR_UNKNOWN, "Download failed", e));
        }
        return source.getTask();
    }

    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        try {
            complete(source, Uri.fromFile(existing()), null);
        } catch (StorageException e) {
            complete(source, null, e);
        }
        return source.getTask();
    }

    public Task<Void> delete() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        try {
            if (!existing().delete()) {
                throw new StorageException(StorageException.ERROR_UNKNOWN, "Could not delete " + getPath(), null);
            }
            complete(source, null, null);
        } catch (StorageException e) {
            complete(source, null, e);
        }
        return source.getTask();
    }

    private File existing() throws StorageException {
        File file = file();
        if (!file.isFile()) {
            throw new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location " + getPath(), null);
        }
        return file;
    }

    private long store(InputStream in) throws IOException {
        if (in == null) {
            throw new IOException("Nothing to read");
        }
        File file = file();
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            return copy(in, out);
        }
    }

    private static long copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
            total += n;
        }
        return total;
    }

    /** Results reach the app on the main thread, after the call returns, as from the real SDK. */
    private static <T> void complete(TaskCompletionSource<T> source, T result, Exception error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                source.setException(error);
            } else {
                source.setResult(result);
            }
        });
    }
}
