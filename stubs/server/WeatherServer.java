// Small working replacement for the weather forecast API (forecast.json of the v1 API that the app's
// APIInterface calls): a local HTTP server on this machine. Every value is computed from the city
// name, the date and the hour (no canned answers); each unit pair is converted from the same value.
// Start: java -cp <classes>:<gson.jar> server.WeatherServer [port=8091] [key file, or keys "a&b"]
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

/**
 * Forecast values are derived from hashes of the city name, the date and the hour rather than from
 * observed weather. The location always echoes q as its name, leaves region and country empty, and
 * takes lat and lon from that hash. This differs from the public forecast service, which resolves
 * the query to a real place and fills in its name, region, country and coordinates.
 */
public class WeatherServer {
    public static final int DEFAULT_PORT = 8091;
    static final String ICON_PREFIX = "//cdn.weatherapi.com/weather/64x64/";
    static final String[] COMPASS = {"N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE",
            "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"};
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter HOUR_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final DateTimeFormatter LOCAL_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd H:mm");
    static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Set<String> keys = args.length > 1 ? readKeys(args[1]) : new HashSet<>();
        HttpServer server = start(port, keys);
        System.out.println("Weather server on http://127.0.0.1:" + server.getAddress().getPort()
                + "/v1/forecast.json with " + keys.size() + " key(s)");
    }

    /**
     * The keys of a key file ("a&b&c", the file the app downloads), or of the text itself when no
     * such file exists.
     */
    public static Set<String> readKeys(String fileOrKeys) throws IOException {
        Path path = Paths.get(fileOrKeys);
        String text = Files.isRegularFile(path) ? new String(Files.readAllBytes(path), StandardCharsets.UTF_8) : fileOrKeys;
        Set<String> keys = new HashSet<>();
        for (String key : text.split("[&\\s]+")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }

    /** Starts the server on the loopback address; port 0 picks a free port. */
    public static HttpServer start(int port, Collection<String> keys) throws IOException {
        Set<String> validKeys = new HashSet<>(keys);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> handle(exchange, validKeys));
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return server;
    }

    static void handle(HttpExchange exchange, Set<String> keys) throws IOException {
        try {
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String key = query.get("key");
            String q = query.get("q");
            if (!"GET".equals(exchange.getRequestMethod()) || !exchange.getRequestURI().getPath().endsWith("/forecast.json")) {
                send(exchange, 400, error(1005, "API request url is invalid"));
            } else if (key == null || key.isEmpty()) {
                send(exchange, 401, error(1002, "API key not provided."));
            } else if (!keys.contains(key)) {
                send(exchange, 401, error(2006, "API key provided is invalid"));
            } else if (q == null || q.trim().isEmpty()) {
                send(exchange, 400, error(1003, "Parameter 'q' not provided."));
            } else {
                int days = 1;
                try {
                    days = Math.max(1, Math.min(14, Integer.parseInt(query.get("days"))));
                } catch (Exception ignored) {
                }
                JsonObject answer = forecast(q.trim(), days, "yes".equals(query.get("aqi")),
                        "yes".equals(query.get("alerts")), ZonedDateTime.now(ZoneId.systemDefault()));
                send(exchange, 200, answer);
            }
        } finally {
            exchange.close();
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        // The app's "forecast.json?" path gives "?&key=...": empty parts are skipped.
        for (String part : raw.split("&")) {
            if (part.isEmpty()) {
                continue;
            }
            int eq = part.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
            map.put(name, value);
        }
        return map;
    }

    static JsonObject error(int code, String message) {
        JsonObject inner = new JsonObject();
        inner.addProperty("code", code);
        inner.addProperty("message", message);
        JsonObject error = new JsonObject();
        error.add("error", inner);
        return error;
    }

    static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- the forecast ----

    /** The whole answer for city q: location, current (the current hour) and days days from today. */
    public static JsonObject forecast(String q, int days, boolean aqi, boolean alerts, ZonedDateTime now) {
        City city = new City(q);
        JsonObject answer = new JsonObject();

        JsonObject location = new JsonObject();
        location.addProperty("name", q);
        location.addProperty("region", "");
        location.addProperty("country", "");
        location.addProperty("lat", round(city.lat, 2));
        location.addProperty("lon", round(city.lon, 2));
        // tz_id, localtime and localtime_epoch use the zone of the machine running this server,
        // not the zone of the city. The public service reports the local zone and time of the
        // resolved location.
        location.addProperty("tz_id", now.getZone().getId());
        location.addProperty("localtime_epoch", now.toEpochSecond());
        location.addProperty("localtime", now.format(LOCAL_TIME));
        answer.add("location", location);

        JsonArray forecastDays = new JsonArray();
        JsonObject current = null;
        for (int d = 0; d < days; d++) {
            LocalDate date = now.toLocalDate().plusDays(d);
            JsonObject forecastDay = forecastDay(city, date, now.getZone(), aqi);
            forecastDays.add(forecastDay);
            if (d == 0) {
                current = current(forecastDay.getAsJsonArray("hour").get(now.getHour()).getAsJsonObject(), aqi);
            }
        }
        answer.add("current", current);
        JsonObject forecast = new JsonObject();
        forecast.add("forecastday", forecastDays);
        answer.add("forecast", forecast);
        if (alerts) {
            JsonObject alertList = new JsonObject();
            // The alert list is always empty here, whereas the public service lists any weather
            // alerts issued for the location when alerts=yes is sent.
            alertList.add("alert", new JsonArray());
            answer.add("alerts", alertList);
        }
        return answer;
    }

    static JsonObject current(JsonObject hour, boolean aqi) {
        JsonObject current = new JsonObject();
        current.addProperty("last_updated_epoch", hour.get("time_epoch").getAsLong());
        current.addProperty("last_updated", hour.get("time").getAsString());
        for (String name : new String[]{"temp_c", "temp_f", "is_day", "condition", "wind_mph", "wind_kph",
                "wind_degree", "wind_dir", "pressure_mb", "pressure_in", "precip_mm", "precip_in", "humidity",
                "cloud", "feelslike_c", "feelslike_f", "vis_km", "vis_miles", "uv", "gust_mph", "gust_kph"}) {
            current.add(name, hour.get(name));
        }
        if (aqi) {
            current.add("air_quality", hour.get("air_quality"));
        }
        return current;
    }

    static JsonObject forecastDay(City city, LocalDate date, ZoneId zone, boolean aqi) {
        int doy = date.getDayOfYear();
        Sun sun = new Sun(city, doy);
        JsonArray hours = new JsonArray();
        double maxT = -1000, minT = 1000, sumT = 0, maxWind = 0, totalPrecip = 0, totalSnow = 0, sumVis = 0, sumHum = 0,
                maxUv = 0, dayCloud = 0;
        int rainHours = 0, snowHours = 0, dayHours = 0;
        for (int h = 0; h < 24; h++) {
            JsonObject hour = hour(city, date, h, sun, zone);
            hours.add(hour);
            double t = hour.get("temp_c").getAsDouble();
            maxT = Math.max(maxT, t);
            minT = Math.min(minT, t);
            sumT += t;
            maxWind = Math.max(maxWind, hour.get("wind_kph").getAsDouble());
            double precip = hour.get("precip_mm").getAsDouble();
            totalPrecip += precip;
            totalSnow += hour.get("snow_cm").getAsDouble();
            if (precip > 0) {
                if (t <= 0) {
                    snowHours++;
                } else {
                    rainHours++;
                }
            }
            sumVis += hour.get("vis_km").getAsDouble();
            sumHum += hour.get("humidity").getAsInt();
            maxUv = Math.max(maxUv, hour.get("uv").getAsDouble());
            if (hour.get("is_day").getAsInt() == 1) {
                dayCloud += hour.get("cloud").getAsInt();
                dayHours++;
            }
            if (!aqi) {
                hour.remove("air_quality");
            }
        }
        double avgT = round(sumT / 24, 1);
        double avgHum = Math.round(sumHum / 24);
        double avgVis = round(sumVis / 24, 1);
        totalPrecip = round(totalPrecip, 2);
        maxWind = round(maxWind, 1);

        JsonObject day = new JsonObject();
        day.addProperty("maxtemp_c", maxT);
        day.addProperty("maxtemp_f", cToF(maxT));
        day.addProperty("mintemp_c", minT);
        day.addProperty("mintemp_f", cToF(minT));
        day.addProperty("avgtemp_c", avgT);
        day.addProperty("avgtemp_f", cToF(avgT));
        day.addProperty("maxwind_mph", kphToMph(maxWind));
        day.addProperty("maxwind_kph", maxWind);
        day.addProperty("totalprecip_mm", totalPrecip);
        day.addProperty("totalprecip_in", mmToIn(totalPrecip));
        day.addProperty("totalsnow_cm", round(totalSnow, 2));
        day.addProperty("avgvis_km", avgVis);
        day.addProperty("avgvis_miles", kmToMiles(avgVis));
        day.addProperty("avghumidity", avgHum);
        day.addProperty("daily_will_it_rain", rainHours > 0 ? 1 : 0);
        day.addProperty("daily_chance_of_rain", Math.min(100, rainHours * 100 / 6));
        day.addProperty("daily_will_it_snow", snowHours > 0 ? 1 : 0);
        day.addProperty("daily_chance_of_snow", Math.min(100, snowHours * 100 / 6));
        day.add("condition", condition(true, dayHours == 0 ? 0 : dayCloud / dayHours, totalPrecip / 4, maxT, avgHum, avgVis));
        day.addProperty("uv", maxUv);

        Moon moon = new Moon(date, sun);
        JsonObject astro = new JsonObject();
        astro.addProperty("sunrise", clock(sun.rise));
        astro.addProperty("sunset", clock(sun.set));
        astro.addProperty("moonrise", clock(moon.rise));
        astro.addProperty("moonset", clock(moon.set));
        astro.addProperty("moon_phase", moon.phase);
        astro.addProperty("moon_illumination", String.valueOf(moon.illumination));
        astro.addProperty("is_moon_up", 0);
        astro.addProperty("is_sun_up", 0);

        JsonObject forecastDay = new JsonObject();
        forecastDay.addProperty("date", date.format(DATE));
        forecastDay.addProperty("date_epoch", date.atStartOfDay(ZoneId.of("UTC")).toEpochSecond());
        forecastDay.add("day", day);
        forecastDay.add("astro", astro);
        forecastDay.add("hour", hours);
        return forecastDay;
    }

    /** One hour's weather: a daily temperature curve, humidity opposite to it, clouds, rain, wind and sun. */
    static JsonObject hour(City city, LocalDate date, int h, Sun sun, ZoneId zone) {
        int doy = date.getDayOfYear();
        double season = Math.cos(2 * Math.PI * (doy - city.warmestDay) / 365.0);
        double dayOffset = 6 * (noise(city.hash, date.getYear(), doy, 99) - 0.5);
        double meanT = city.meanTemp + city.seasonAmp * season + dayOffset;
        double range = 5 + 7 * (1 - city.wetness);
        // Coolest at 04:00, warmest at 15:00.
        double tempC = round(meanT + range / 2 * curve(h), 1);

        double cloudWave = Math.sin(2 * Math.PI * (doy * 0.37 + h / 30.0) + city.phase);
        int cloud = (int) clamp(Math.round(100 * (0.5 * city.wetness + 0.45 * cloudWave + 0.25 * (noise(city.hash, date.getYear(), doy, h) - 0.5)) + 35), 0, 100);
        int humidity = (int) clamp(Math.round(100 * city.wetness - 18 * curve(h) + cloud * 0.15), 5, 100);
        double precipMm = cloud > 80 && humidity > 60 ? round((cloud - 80) / 20.0 * (1 + 3 * city.wetness), 1) : 0;
        double snowCm = tempC <= 0 ? precipMm : 0;

        double windKph = round(city.wind + 6 * Math.sin(2 * Math.PI * (h - 9) / 24.0) + 8 * (noise(city.hash, date.getYear(), doy, h + 24) - 0.5) + cloud / 20.0, 1);
        windKph = Math.max(0, windKph);
        int windDegree = (int) Math.floorMod(Math.round(city.windDir + 40 * Math.sin(doy * 0.9 + h / 8.0)), 360);
        double gustKph = round(windKph * 1.5, 1);
        double pressureMb = Math.round(1013 + 10 * Math.sin(2 * Math.PI * doy / 7.0 + city.phase) - (cloud - 50) / 10.0 - 0.4 * Math.sin(2 * Math.PI * h / 12.0));
        double visKm = precipMm > 0 ? (precipMm > 2 ? 2 : 5) : (humidity >= 95 ? 1 : 10);

        boolean isDay = h + 0.5 >= sun.rise && h + 0.5 < sun.set;
        double uv = 0;
        if (isDay) {
            double sunHeight = Math.sin(Math.PI * (h + 0.5 - sun.rise) / (sun.set - sun.rise));
            // The UV index is given in whole numbers, as the real API gives it.
            uv = Math.max(1, Math.round(sun.uvMax * sunHeight * (1 - 0.6 * cloud / 100.0)));
        }
        double feelsC = round(feelsLike(tempC, windKph, humidity), 1);
        double dewC = round(dewPoint(tempC, humidity), 1);

        LocalDateTime time = date.atTime(h, 0);
        JsonObject hour = new JsonObject();
        hour.addProperty("time_epoch", time.atZone(zone).toEpochSecond());
        hour.addProperty("time", time.format(HOUR_TIME));
        hour.addProperty("temp_c", tempC);
        hour.addProperty("temp_f", cToF(tempC));
        hour.addProperty("is_day", isDay ? 1 : 0);
        hour.add("condition", condition(isDay, cloud, precipMm, tempC, humidity, visKm));
        hour.addProperty("wind_mph", kphToMph(windKph));
        hour.addProperty("wind_kph", windKph);
        hour.addProperty("wind_degree", windDegree);
        hour.addProperty("wind_dir", COMPASS[(int) Math.round(windDegree / 22.5) % 16]);
        hour.addProperty("pressure_mb", pressureMb);
        hour.addProperty("pressure_in", round(pressureMb * 0.02953, 2));
        hour.addProperty("precip_mm", precipMm);
        hour.addProperty("precip_in", mmToIn(precipMm));
        hour.addProperty("snow_cm", snowCm);
        hour.addProperty("humidity", humidity);
        hour.addProperty("cloud", cloud);
        hour.addProperty("feelslike_c", feelsC);
        hour.addProperty("feelslike_f", cToF(feelsC));
        hour.addProperty("dewpoint_c", dewC);
        hour.addProperty("dewpoint_f", cToF(dewC));
        hour.addProperty("will_it_rain", precipMm > 0 && tempC > 0 ? 1 : 0);
        hour.addProperty("chance_of_rain", precipMm > 0 && tempC > 0 ? 100 : Math.max(0, cloud - 60));
        hour.addProperty("will_it_snow", snowCm > 0 ? 1 : 0);
        hour.addProperty("chance_of_snow", snowCm > 0 ? 100 : 0);
        hour.addProperty("vis_km", visKm);
        hour.addProperty("vis_miles", kmToMiles(visKm));
        hour.addProperty("gust_mph", kphToMph(gustKph));
        hour.addProperty("gust_kph", gustKph);
        hour.addProperty("uv", uv);
        hour.add("air_quality", airQuality(city, h, windKph, precipMm));
        return hour;
    }

    /** Pollution builds with the morning and evening traffic and is thinned by wind and rain. */
    static JsonObject airQuality(City city, int h, double windKph, double precipMm) {
        double traffic = 1 + 0.35 * Math.cos(2 * Math.PI * (h - 8) / 12.0);
        double clean = 1 / (1 + windKph / 25 + precipMm);
        double pm25 = round(city.pollution * traffic * clean, 1);
        JsonObject air = new JsonObject();
        air.addProperty("co", round(200 + 20 * city.pollution * traffic * clean, 1));
        air.addProperty("no2", round(city.pollution * 0.8 * traffic * clean, 1));
        air.addProperty("o3", round(40 + 30 * Math.max(0, Math.sin(Math.PI * (h - 6) / 14.0)), 1));
        air.addProperty("so2", round(city.pollution * 0.2 * clean, 1));
        air.addProperty("pm2_5", pm25);
        air.addProperty("pm10", round(pm25 * 1.6, 1));
        air.addProperty("us-epa-index", pm25 <= 12 ? 1 : pm25 <= 35.4 ? 2 : pm25 <= 55.4 ? 3 : pm25 <= 150.4 ? 4 : pm25 <= 250.4 ? 5 : 6);
        air.addProperty("gb-defra-index", (int) clamp(Math.ceil(pm25 / 7.0), 1, 10));
        return air;
    }

    /** Text and icon from the values: rain or snow by amount, then fog, then cloud cover. */
    static JsonObject condition(boolean isDay, double cloud, double precipMm, double tempC, double humidity, double visKm) {
        String text;
        int code;
        int icon;
        if (precipMm > 0 && tempC <= 0) {
            text = precipMm < 1 ? "Light snow" : precipMm < 3 ? "Moderate snow" : "Heavy snow";
            code = precipMm < 1 ? 1213 : precipMm < 3 ? 1219 : 1225;
            icon = precipMm < 1 ? 326 : precipMm < 3 ? 332 : 338;
        } else if (precipMm > 0) {
            text = precipMm < 1 ? "Light rain" : precipMm < 3 ? "Moderate rain" : "Heavy rain";
            code = precipMm < 1 ? 1183 : precipMm < 3 ? 1189 : 1195;
            icon = precipMm < 1 ? 296 : precipMm < 3 ? 302 : 308;
        } else if (humidity >= 95 && visKm <= 1) {
            text = "Mist";
            code = 1030;
            icon = 143;
        } else if (cloud < 20) {
            text = isDay ? "Sunny" : "Clear";
            code = 1000;
            icon = 113;
        } else if (cloud < 50) {
            text = "Partly cloudy";
            code = 1003;
            icon = 116;
        } else if (cloud < 80) {
            text = "Cloudy";
            code = 1006;
            icon = 119;
        } else {
            text = "Overcast";
            code = 1009;
            icon = 122;
        }
        JsonObject condition = new JsonObject();
        condition.addProperty("text", text);
        condition.addProperty("icon", ICON_PREFIX + (isDay ? "day" : "night") + "/" + icon + ".png");
        condition.addProperty("code", code);
        return condition;
    }

    /** -1 at 04:00, +1 at 15:00, following a smooth day curve in between. */
    static double curve(int h) {
        double x = h < 4 ? h + 24 : h;
        if (x <= 15) {
            return -Math.cos(Math.PI * (x - 4) / 11.0);
        }
        return Math.cos(Math.PI * (x - 15) / 13.0);
    }

    static double feelsLike(double tempC, double windKph, int humidity) {
        if (tempC <= 10 && windKph > 4.8) {
            double v = Math.pow(windKph, 0.16);
            return 13.12 + 0.6215 * tempC - 11.37 * v + 0.3965 * tempC * v;
        }
        if (tempC >= 27) {
            double t = tempC * 1.8 + 32;
            double hi = -42.379 + 2.04901523 * t + 10.14333127 * humidity - 0.22475541 * t * humidity
                    - 0.00683783 * t * t - 0.05481717 * humidity * humidity + 0.00122874 * t * t * humidity
                    + 0.00085282 * t * humidity * humidity - 0.00000199 * t * t * humidity * humidity;
            return (hi - 32) / 1.8;
        }
        return tempC;
    }

    static double dewPoint(double tempC, int humidity) {
        double g = Math.log(Math.max(1, humidity) / 100.0) + 17.62 * tempC / (243.12 + tempC);
        return 243.12 * g / (17.62 - g);
    }

    // ---- units: the second of each pair is converted from the first, as sent ----

    static double cToF(double c) {
        return round(c * 9 / 5 + 32, 1);
    }

    static double kphToMph(double kph) {
        return round(kph / 1.609344, 1);
    }

    static double mmToIn(double mm) {
        return round(mm / 25.4, 2);
    }

    /** Visibility in miles comes in whole miles, as the real API gives it. */
    static double kmToMiles(double km) {
        return Math.round(km / 1.609344);
    }

    static double round(double value, int places) {
        double scale = Math.pow(10, places);
        return Math.round(value * scale) / scale;
    }

    static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    /** Hours of the day (e.g. 6.25) as "06:15 AM". */
    static String clock(double hours) {
        int minutes = (int) Math.floorMod(Math.round(hours * 60), 24L * 60);
        return LocalDateTime.of(2000, 1, 1, minutes / 60 % 24, minutes % 60).format(CLOCK);
    }

    /** A number in [0, 1) fixed by the city, the date and a slot (hour or purpose). */
    static double noise(long cityHash, int year, int doy, int slot) {
        return (mix(cityHash ^ mix(year * 1000L + doy) ^ mix(slot + 7919L)) >>> 11) / (double) (1L << 53);
    }

    static long mix(long z) {
        z += 0x9E3779B97F4A7C15L;
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        return z ^ (z >>> 31);
    }

    /** The climate of a city, all from the hash of its name. */
    static class City {
        final long hash;
        final double lat, lon, meanTemp, seasonAmp, wetness, wind, windDir, pollution, phase, noonShift;
        final int warmestDay;

        City(String name) {
            long h = 0xcbf29ce484222325L;
            for (byte b : name.toLowerCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8)) {
                h = (h ^ (b & 0xff)) * 0x100000001b3L;
            }
            hash = h;
            lat = -50 + 115 * unit(1);
            lon = -180 + 360 * unit(2);
            meanTemp = 29 - 0.42 * Math.abs(lat) + 4 * (unit(3) - 0.5);
            seasonAmp = 1 + 0.3 * Math.abs(lat);
            warmestDay = lat >= 0 ? 200 : 17;
            wetness = 0.35 + 0.5 * unit(4);
            wind = 5 + 20 * unit(5);
            windDir = 360 * unit(6);
            pollution = 4 + 60 * unit(7) * unit(7);
            phase = 2 * Math.PI * unit(8);
            noonShift = unit(9) - 0.5;
        }

        double unit(int slot) {
            return (mix(hash + slot) >>> 11) / (double) (1L << 53);
        }
    }

    /** Sunrise and sunset (hours of the day) from the city's latitude and the sun's declination. */
    static class Sun {
        final double rise, set, uvMax;

        Sun(City city, int doy) {
            double declination = 23.44 * Math.sin(2 * Math.PI * (284 + doy) / 365.0);
            double cosH = -Math.tan(Math.toRadians(city.lat)) * Math.tan(Math.toRadians(declination));
            double halfDay = Math.toDegrees(Math.acos(clamp(cosH, -0.98, 0.98))) / 15.0;
            double noon = 12.5 + city.noonShift;
            rise = noon - halfDay;
            set = noon + halfDay;
            uvMax = Math.max(1, 12 * Math.cos(Math.toRadians(city.lat - declination)));
        }
    }

    /** Moon age from a known new moon (2000-01-06); it rises about 50 minutes later each day. */
    static class Moon {
        final double rise, set;
        final int illumination;
        final String phase;

        Moon(LocalDate date, Sun sun) {
            double synodic = 29.530588853;
            double days = date.toEpochDay() - LocalDate.of(2000, 1, 6).toEpochDay();
            double age = (days % synodic + synodic) % synodic;
            illumination = (int) Math.round((1 - Math.cos(2 * Math.PI * age / synodic)) / 2 * 100);
            String[] names = {"New Moon", "Waxing Crescent", "First Quarter", "Waxing Gibbous",
                    "Full Moon", "Waning Gibbous", "Last Quarter", "Waning Crescent"};
            phase = names[(int) Math.floor(age / synodic * 8 + 0.5) % 8];
            rise = sun.rise + age / synodic * 24;
            set = rise + 12.4;
        }
    }
}
