/*
 * Performs a blocking HTTP GET and returns the response body as one string. On Android it has to
 * run off the main thread, which throws NetworkOnMainThreadException for network calls. The body
 * is read whether or not the status is 200, and any failure yields null.
 */
package com.galradex.distancelandareameasure.weather.utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpRequest {


    public static String excuteGet(String targetURL) {
        HttpURLConnection connection = null;
        try {
            //Create connection
            URL url = new URL(targetURL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");

            InputStream is;

            //Get Response
            int code = connection.getResponseCode();
            // For statuses other than 200 the error stream is read, so the server's error body is
            // still returned.
            if (code == HttpURLConnection.HTTP_OK) {
                is = connection.getInputStream();

            } else {
                is = connection.getErrorStream();

            }

            // getErrorStream can be null, which makes this constructor throw and routes execution
            // to the catch that returns null; the reader uses the platform default charset.
            BufferedReader rd = new BufferedReader(new InputStreamReader(is));
            StringBuffer response = new StringBuffer();
            String line;
            while ((line = rd.readLine()) != null) {
                response.append(line);
                // Every line ends with '\r' in place of its original terminator, so a body "a\nb"
                // comes back as "a\rb\r".
                response.append('\r');
            }
            rd.close();
            return response.toString();

        } catch (Exception e) {
            e.printStackTrace();
            // Covers a malformed URL, I/O errors and a missing stream alike.
            return null;

        } finally {

            // Runs after the return value is computed, releasing the connection on success and
            // failure.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }


}
