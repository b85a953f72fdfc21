package com.galradex.distancelandareameasure.gps.utils;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Common {

    /**
     * The measure id read from an imported KML file; 0 when the file has none.
     */
    public static long kmlId = 0;

    /**
     * The image upload/delete server: upload2.php and delete.php under it, and the uploaded files
     * under url. Set with the system property "gps.server" or setServer; by default this machine.
     */
    public static String server = System.getProperty("gps.server", "http://127.0.0.1:8089/");
    public static String url = server + "app/uploads/";

    public static void setServer(String address) {
        server = address.endsWith("/") ? address : address + "/";
        url = server + "app/uploads/";
    }

    /**
     * Makes (if needed) Documents/folder/subFolder on the shared storage and returns its path.
     */
    public static String create_folder_with_sub_folder(String folder, String subFolder) {
        File dir = new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), folder), subFolder);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
