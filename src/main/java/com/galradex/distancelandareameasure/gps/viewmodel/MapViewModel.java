/*
 * Keeps the state of a map measuring screen: the markers and shapes drawn on the map, the running
 * distance and area of the shape being built, a GPS track, and saved distance, area and point
 * records. Saved records arrive through the addTo*Map methods and become KmlModel entries keyed by
 * id plus a type suffix. Those entries are exposed through kmlLive, and onlyListFor narrows that
 * same list by the type and group held in typeLive and groupNameLive. Distance and area totals are
 * converted to the unit index stored in SpManager and published as text through firstTextLive and
 * secTextLive. Deletions act on selectedPolyId, so it must be set before any removeFrom*Map call,
 * and address search runs the platform Geocoder off the main thread.
 */
package com.galradex.distancelandareameasure.gps.viewmodel;

import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galradex.distancelandareameasure.gps.common_utils.UnitConverterFunction;
import com.galradex.distancelandareameasure.gps.database.AreaData;
import com.galradex.distancelandareameasure.gps.database.DistanceData;
import com.galradex.distancelandareameasure.gps.database.GroupData;
import com.galradex.distancelandareameasure.gps.database.ImageModel;
import com.galradex.distancelandareameasure.gps.database.PovData;
import com.galradex.distancelandareameasure.gps.models.KmlModel;
import com.galradex.distancelandareameasure.gps.utils.SpManager;
import com.galradex.distancelandareameasure.gps.utils.Util;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.Polyline;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.maps.android.SphericalUtil;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * As an AndroidViewModel it holds the Application, which getLocationFromAddress passes to the
 * Geocoder instead of an Activity context.
 */
public class MapViewModel extends AndroidViewModel {

    @Deprecated
    public void addToMeasureList(int pos, String string) {
    }

    /**
     * Current interaction mode; updatePolyClickState reads it together with the mode's mutable
     * modeType.
     */
    private SelectionMode selectionMode = SelectionMode.NONE;
    /**
     * One-element output buffer reused by every calcDistance call, because
     * Location.distanceBetween writes its result into an array rather than returning it.
     */
    private final float[] result = new float[1];
    /**
     * total is the running path length in meters, fed by addToTotal, setTotal and calcTotal;
     * latitude and longitude are only stored and returned by their accessors.
     */
    private double latitude, longitude, total;
    private boolean isGpsModeActive = false, isGpsFirstClick = true;
    /**
     * Public, and also reachable through getters and setters; nothing in this class reads them.
     */
    public String dataName, groupName;
    /**
     * Id of the saved record the user picked; removeFromDistanceMap, removeFromAreaMap and
     * removeFromPovMap build their keys from it.
     */
    private long selectedPolyId;
    private final MutableLiveData<String> firstTextLive = new MutableLiveData<>();
    private final MutableLiveData<String> secTextLive = new MutableLiveData<>();
    private final MutableLiveData<String> editSearchLive = new MutableLiveData<>();
    private final MutableLiveData<List<Address>> addressLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<KmlModel>> kmlLive = new MutableLiveData<>();
    private final MutableLiveData<List<GroupData>> groupLive = new MutableLiveData<>();
    /**
     * Filter inputs for onlyListFor: typeLive 0 means every type and 1 to 3 pick a suffix from
     * typeIdentity; groupNameLive holds an index into groupList, not a name.
     */
    private final MutableLiveData<Integer> typeLive = new MutableLiveData<>();
    private final MutableLiveData<Integer> groupNameLive = new MutableLiveData<>();
    private final MutableLiveData<List<LatLng>> gpsLive = new MutableLiveData<>();
    /**
     * Markers of the shape being drawn, in tap order; calcTotal and calcTotalArea rebuild
     * latLngList from it.
     */
    private final List<Marker> markerList = new ArrayList<>();
    /**
     * Scratch list of marker positions; calcTotal and calcTotalArea clear and refill it,
     * discarding anything added through addLatLangToList.
     */
    private final List<LatLng> latLngList = new ArrayList<>();
    private final List<Marker> centerMarkerList = new ArrayList<>();
    private final List<LatLng> gpsLatLngList = new ArrayList<>();
    /**
     * Saved records by database id; kmlModelMap mirrors them as KmlModel entries under keys such
     * as 12_D.
     */
    private final Map<Long, DistanceData> distanceDataMap = new HashMap<>();
    private final Map<Long, AreaData> areaDataMap = new HashMap<>();
    private final Map<Long, PovData> povDataMap = new HashMap<>();
    /**
     * Keys join id and suffix, so a distance and an area that share id 12 stay apart as 12_D and
     * 12_A.
     */
    private final Map<String, KmlModel> kmlModelMap = new HashMap<>();
    private final List<ImageModel> imagesList = new ArrayList<>();
    /**
     * One list instance shared by the parse methods, the removeFrom methods, onlyListFor and
     * kmlLive, so every post hands observers this same mutable list.
     */
    private final List<KmlModel> kmlList = new ArrayList<>();
    private final List<Polyline> polylineList = new ArrayList<>();
    private final List<Polygon> polygonList = new ArrayList<>();
    private final List<Marker> povMarkList = new ArrayList<>();
    private final List<GroupData> groupList = new ArrayList<>();
    /**
     * Suffix per record type: index 0 distance, 1 area, 2 point; onlyListFor reads it at type - 1.
     */
    private final String[] typeIdentity = {"_D", "_A", "_P"};

    public MapViewModel(Application application) {
        super(application);
    }

    /**
     * Posts the same list object each time, so observers see the whole track so far, not just the
     * new point; setValue requires the main thread.
     */
    public void addToGpsList(LatLng latLng) {
        gpsLatLngList.add(latLng);
        gpsLive.setValue(gpsLatLngList);
    }

    /**
     * Clears without notifying gpsLive, so observers keep holding the same list object, now empty,
     * until the next addToGpsList.
     */
    public void resetGpsList() {
        gpsLatLngList.clear();
    }

    public boolean isGpsModeActive() {
        return isGpsModeActive;
    }

    public void setGpsModeActive(boolean gpsModeActive) {
        isGpsModeActive = gpsModeActive;
    }

    public boolean isGpsFirstClick() {
        return isGpsFirstClick;
    }

    public void setGpsFirstClick(boolean gpsFirstClick) {
        isGpsFirstClick = gpsFirstClick;
    }

    /**
     * Read-only view; it still reflects later additions and clears.
     */
    public List<LatLng> getGpsLatLngList() {
        return Collections.unmodifiableList(gpsLatLngList);
    }

    public LiveData<List<LatLng>> getGpsLive() {
        return gpsLive;
    }

    public void addMarkerToList(Marker marker) {
        markerList.add(marker);
    }

    /**
     * Returns the live list itself, so callers can change the markers that calcTotal and
     * calcTotalArea measure.
     */
    public List<Marker> getMarkerList() {
        return markerList;
    }

    public long getSelectedPolyId() {
        return selectedPolyId;
    }

    public void setSelectedPolyId(final long selectedPolyId) {
        this.selectedPolyId = selectedPolyId;
    }

    /**
     * Turns off clicks on all saved shapes only while drawing a distance or area whose modeType
     * has been moved away from -1; every other case turns clicks back on. Every constant starts at
     * -1, so until setModeType is called this always takes the enabling branch.
     */
    public void updatePolyClickState() {
        if ((selectionMode == SelectionMode.DISTANCE || selectionMode == SelectionMode.AREA) && selectionMode.getModeType() != -1) {
            for (Polygon polygon : polygonList) {
                polygon.setClickable(false);
            }
            for (Polyline polyline : polylineList) {
                polyline.setClickable(false);
            }
        } else {
            for (Polygon polygon : polygonList) {
                polygon.setClickable(true);
            }
            for (Polyline polyline : polylineList) {
                polyline.setClickable(true);
            }
        }
    }

    /**
     * Adds one leg in meters to the running total and republishes the whole total, so callers pass
     * only the newest segment. The unit index picks a converter and suffix. Index 11 shows meters
     * unconverted: a total of 1234.567 formats as Distance: 1234.57 m, and 3.0 as Distance: 3 m,
     * since # drops trailing zeros. An index outside 0 to 12 leaves just the Distance: prefix.
     */
    public void addToTotal(float distance) {
        total += distance;
        Log.d("TAG", "addToTotal:--------> 123 ");
        String str = "Distance: ";
        if (SpManager.getUnittypeDistanceIN() == 0) {
            double finaltotal = UnitConverterFunction.getMetersToInches(total);
            str += new DecimalFormat("##.##").format(finaltotal) + " inch";
        } else if (SpManager.getUnittypeDistanceIN() == 1) {
            double finaltotal = UnitConverterFunction.getMetersToKeub(total);
            str += new DecimalFormat("##.##").format(finaltotal) + " keub";
        } else if (SpManager.getUnittypeDistanceIN() == 2) {
            double finaltotal = UnitConverterFunction.getMetersToSok(total);
            str += new DecimalFormat("##.##").format(finaltotal) + " sok";
        } else if (SpManager.getUnittypeDistanceIN() == 3) {
            double finaltotal = UnitConverterFunction.getMetersToWah(total);
            str += new DecimalFormat("##.##").format(finaltotal) + " wah";
        } else if (SpManager.getUnittypeDistanceIN() == 4) {
            double finaltotal = UnitConverterFunction.getMetersToSen(total);
            str += new DecimalFormat("##.##").format(finaltotal) + " sen";
        } else if (SpManager.getUnittypeDistanceIN() == 5) {
            double finaltotal = UnitConverterFunction.getMetersToYot(total);
            str += new DecimalFormat("##.##").format(finaltotal) + " yot";
        } else if (SpManager.getUnittypeDistanceIN() == 6) {
            double finaltotal = UnitConverterFunction.getMetertoFeet(total);
            str += new DecimalFormat("##.##").format(finaltotal) + " ft";
        } else if (SpManager.getUnittypeDistanceIN() == 7) {
            double finaltotal = UnitConverterFunction.getMetertoYard(total);
            str += new DecimalFormat("##.##").format(finaltotal) + " yd";
        } else if (SpManager.getUnittypeDistanceIN() == 8) {
            double finaltotal = UnitConverterFunction.getMetertoMile(total);
            str += new DecimalFormat("##.##").format(finaltotal) + " mi";
        } else if (SpManager.getUnittypeDistanceIN() == 9) {
            double finaltotal = UnitConverterFunction.getMetersToMillimeters(total);
            str += new DecimalFormat("##.##").format(finaltotal) + " mm";
        } else if (SpManager.getUnittypeDistanceIN() == 10) {
            double finaltotal = UnitConverterFunction.getMetersToCentimeters(total);
            str += new DecimalFormat("##.##").format(finaltotal) + " cm";
        } else if (SpManager.getUnittypeDistanceIN() == 11) {
            str += new DecimalFormat("##.##").format(total) + " m";
        } else if (SpManager.getUnittypeDistanceIN() == 12) {
            double finaltotal = UnitConverterFunction.getMetertoKm(total);
            str += new DecimalFormat("##.##").format(finaltotal) + " km";
        }
        firstTextLive.setValue(str);
    }

    /**
     * Overwrites the running total in meters without republishing firstTextLive; the next
     * addToTotal starts from this value.
     */
    public void setTotal(double total) {
        this.total = total;
    }

    /**
     * Skips entries already present by equals and keeps argument order. It uses postValue, so it
     * may run off the main thread; the posted value is groupList itself.
     */
    public void addToGroupList(GroupData... groupData) {
        for (GroupData data : groupData) {
            if (!groupList.contains(data)) {
                groupList.add(data);
            }
        }
        groupLive.postValue(groupList);
    }

    public List<GroupData> getGroupList() {
        return Collections.unmodifiableList(groupList);
    }

    public MutableLiveData<Integer> getTypeLive() {
        return typeLive;
    }

    public MutableLiveData<Integer> getGroupNameLive() {
        return groupNameLive;
    }

    public void addToPolyLine(Polyline polyline) {
        polylineList.add(polyline);
    }

    public void removeFromPolyline(Polyline polyline) {
        polylineList.remove(polyline);
    }

    public List<Polyline> getPolylineList() {
        return Collections.unmodifiableList(polylineList);
    }

    public void addToPolygonList(Polygon polygon) {
        polygonList.add(polygon);
    }

    public void removeFromPolygonList(Polygon polygon) {
        polygonList.remove(polygon);
    }

    public List<Polygon> getPolygonList() {
        return Collections.unmodifiableList(polygonList);
    }

    public void addToPovList(Marker marker) {
        povMarkList.add(marker);
    }

    public void removeFromPovList(Marker marker) {
        povMarkList.remove(marker);
    }

    public List<Marker> getPovMarkList() {
        return Collections.unmodifiableList(povMarkList);
    }

    /**
     * Toggles one shape kind as a group: checkPolyVisible reads the first shape's state and
     * polyTask applies the opposite to every shape of that kind. Example: when polylines are
     * showing, the first is visible, so isVisible is false and all lines are hidden.
     */
    public void handlePolyVisibility(Util.KMLType type) {
        final boolean isVisible = checkPolyVisible(type);
        switch (type) {
            case LineString:
                polyTask(polylineList, type, isVisible);
                break;
            case Polygon:
                polyTask(polygonList, type, isVisible);
                break;
            case Point:
                polyTask(povMarkList, type, isVisible);
                break;
        }
    }

    /**
     * Casts each element by type, so the list passed must hold the matching map class or a
     * ClassCastException follows. Hidden lines and polygons also stop taking clicks, while markers
     * only change visibility.
     */
    private <T> void polyTask(final List<T> shapes, final Util.KMLType type, final boolean isVisible) {
        for (T shape : shapes) {
            switch (type) {
                case LineString: {
                    Polyline polyline = (Polyline) shape;
                    polyline.setVisible(isVisible);
                    polyline.setClickable(isVisible);
                    break;
                }
                case Polygon: {
                    Polygon polygon = (Polygon) shape;
                    polygon.setVisible(isVisible);
                    polygon.setClickable(isVisible);
                    break;
                }
                case Point:
                    Marker marker = (Marker) shape;
                    marker.setVisible(isVisible);
                    break;
            }
        }
    }

    /**
     * Returns the visibility to switch to, not the current one: true when the list is empty or its
     * first shape is hidden. Only the first shape is inspected, so mixed states all follow that
     * one shape.
     */
    public boolean checkPolyVisible(final Util.KMLType type) {
        switch (type) {
            case LineString:
                return polylineList.isEmpty() || !polylineList.get(0).isVisible();
            case Polygon:
                return polygonList.isEmpty() || !polygonList.get(0).isVisible();
            case Point:
                return povMarkList.isEmpty() || !povMarkList.get(0).isVisible();
            default:
                return true;
        }
    }

    /**
     * Returns the live list; nothing else in this class writes to it.
     */
    public List<ImageModel> getImagesList() {
        return imagesList;
    }

    /**
     * Seeds kmlLive with kmlList once. Because postValue delivers later, a value read right after
     * the first call may still be null.
     */
    public LiveData<List<KmlModel>> getKmlLive() {
        if (kmlLive.getValue() == null)
            kmlLive.postValue(kmlList);
        return kmlLive;
    }

    /**
     * Rebuilds kmlList from kmlModelMap for the chosen type and group. It clears first, so if
     * either filter is unset it returns with an empty list that is not reposted. Example: type 2
     * and group 0 give suffix _A and the name of groupList's first entry, keeping keys like 12_A
     * in that group. Order follows HashMap iteration, not insertion, and a group index beyond
     * groupList throws IndexOutOfBoundsException.
     */
    public void onlyListFor() {
        kmlList.clear();
        final Integer type = typeLive.getValue();
        final Integer group = groupNameLive.getValue();
        if (type == null || group == null) return;
        String identity = type == 0 ? null : typeIdentity[type - 1];
        String groupName = groupList.get(group).groupName;
        for (Map.Entry<String, KmlModel> entry : kmlModelMap.entrySet()) {
            // The suffix is matched as a substring of the key, such as _D inside 12_D; with type 0
            // only the group name is compared.
            if (((identity == null && entry.getValue().getGroup().equals(groupName)) || ((identity != null && entry.getKey().contains(identity) && entry.getValue().getGroup().equals(groupName)))))
                kmlList.add(entry.getValue());
        }
        // Uses setValue, so unlike the parse methods this must run on the main thread.
        kmlLive.setValue(kmlList);
    }

    /**
     * Seeds with groupList on first access; setValue ties that first call to the main thread.
     */
    public LiveData<List<GroupData>> getGroupLive() {
        if (groupLive.getValue() == null)
            groupLive.setValue(groupList);
        return groupLive;
    }

    /**
     * Inserts at the front with no duplicate check and posts a copy, so observers get a new list
     * object, unlike addToGroupList.
     */
    public void addGroupDataAtStart(GroupData groupData) {
        groupList.add(0, groupData);
        groupLive.setValue(new ArrayList<>(groupList));
    }

    /**
     * Decodes the stored JSON point list with Gson into a LineString model and stores it under id
     * plus _D. The model already held under that key is removed before appending, so re-adding the
     * same id replaces its entry and moves it to the end of kmlList; with no earlier entry,
     * remove(null) changes nothing.
     */
    private synchronized void parseDistanceData(DistanceData distanceData) {
        final KmlModel model = new KmlModel();
        model.setLatLngList(new Gson().fromJson(distanceData.latLngList, new TypeToken<ArrayList<LatLng>>() {
        }.getType()));
        model.setType(Util.KMLType.LineString.name());
        model.setName(distanceData.measureName);
        model.setGroup(distanceData.group);
        String key = getFormattedId(distanceData.id, typeIdentity[0]);
        KmlModel pastModel = kmlModelMap.get(key);
        kmlList.remove(pastModel);
        kmlList.add(model);
        kmlModelMap.put(key, model);
        kmlLive.postValue(kmlList);
    }

    /**
     * key fills distanceDataMap while the kml key comes from distanceData.id, so both must be the
     * same id for removeFromDistanceMap to clear both maps.
     */
    public void addToDistanceMap(long key, DistanceData distanceData) {
        distanceDataMap.put(key, distanceData);
        parseDistanceData(distanceData);
    }

    /**
     * Deletes the record named by selectedPolyId from kmlList, distanceDataMap and kmlModelMap; an
     * unknown id leaves all three unchanged.
     */
    public void removeFromDistanceMap() {
        String key = getFormattedId(selectedPolyId, typeIdentity[0]);
        KmlModel model = kmlModelMap.get(key);
        kmlList.remove(model);
        distanceDataMap.remove(selectedPolyId);
        kmlModelMap.remove(key);
        kmlLive.postValue(kmlList);
    }

    public Map<Long, DistanceData> getDistanceDataMap() {
        return distanceDataMap;
    }

    /**
     * Same flow as addToDistanceMap, for area records.
     */
    public void addToAreaMap(long key, AreaData areaData) {
        areaDataMap.put(key, areaData);
        parseAreaData(areaData);
    }

    /**
     * Same as parseDistanceData, but builds a Polygon model under id plus _A.
     */
    private synchronized void parseAreaData(AreaData areaData) {
        final KmlModel model = new KmlModel();
        model.setLatLngList(new Gson().fromJson(areaData.latLngList, new TypeToken<ArrayList<LatLng>>() {
        }.getType()));
        model.setType(Util.KMLType.Polygon.name());
        model.setName(areaData.measureName);
        model.setGroup(areaData.group);
        String key = getFormattedId(areaData.id, typeIdentity[1]);
        KmlModel pastModel = kmlModelMap.get(key);
        kmlList.remove(pastModel);
        kmlList.add(model);
        kmlModelMap.put(key, model);
        kmlLive.postValue(kmlList);
    }

    /**
     * Same as removeFromDistanceMap, for area records under suffix _A.
     */
    public void removeFromAreaMap() {
        String key = getFormattedId(selectedPolyId, typeIdentity[1]);
        KmlModel model = kmlModelMap.get(key);
        kmlList.remove(model);
        areaDataMap.remove(selectedPolyId);
        kmlModelMap.remove(key);
        kmlLive.postValue(kmlList);
    }

    public Map<Long, AreaData> getAreaDataMap() {
        return areaDataMap;
    }

    /**
     * Same flow as addToDistanceMap, for point records.
     */
    public void addToPovMap(long key, PovData povData) {
        povDataMap.put(key, povData);
        parsePovData(povData);
    }

    /**
     * Reads latLng as latitude,longitude text, so 10.5,20.25 gives one LatLng(10.5, 20.25). Fewer
     * than two parts throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
     * NumberFormatException. The result is stored as a Point model under id plus _P.
     */
    private synchronized void parsePovData(PovData povData) {
        final KmlModel model = new KmlModel();
        String[] latLng = povData.latLng.split(",");
        model.setLatLngList(new ArrayList<>(Collections.singletonList(
                new LatLng(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1])))));
        model.setType(Util.KMLType.Point.name());
        model.setName(povData.measureName);
        model.setGroup(povData.group);
        String key = getFormattedId(povData.id, typeIdentity[2]);
        KmlModel pastModel = kmlModelMap.get(key);
        kmlList.remove(pastModel);
        kmlList.add(model);
        kmlModelMap.put(key, model);
        kmlLive.postValue(kmlList);
    }

    /**
     * Same as removeFromDistanceMap, for point records under suffix _P.
     */
    public void removeFromPovMap() {
        String key = getFormattedId(selectedPolyId, typeIdentity[2]);
        KmlModel model = kmlModelMap.get(key);
        kmlList.remove(model);
        povDataMap.remove(selectedPolyId);
        kmlModelMap.remove(key);
        kmlLive.postValue(kmlList);
    }

    public Map<Long, PovData> getPovDataMap() {
        return povDataMap;
    }

    /**
     * Joins id and suffix, so 12 and _D give 12_D.
     */
    private String getFormattedId(long id, final String typeSuffix) {
        return id + typeSuffix;
    }

    /**
     * Recomputes the path length from scratch over the current marker positions, summing
     * consecutive legs; ++i advances the loop while fetching the second point. Example: markers A,
     * B and C give d(A,B) + d(B,C). With fewer than two markers total stays 0, shown as Distance:
     * 0 m for unit index 11. The unit table matches addToTotal.
     */
    public void calcTotal() {
        this.latLngList.clear();
        for (Marker marker : markerList)
            this.latLngList.add(marker.getPosition());
        this.total = 0;
        if (this.latLngList.size() >= 2) {
            int i = 0;
            while (i < this.latLngList.size() - 1) {
                LatLng LatLng1, LatLng2;
                LatLng1 = this.latLngList.get(i);
                LatLng2 = this.latLngList.get(++i);
                this.total += calcDistance(LatLng1.latitude, LatLng1.longitude, LatLng2.latitude, LatLng2.longitude);
            }
        }
        Log.d("TAG", "addToTotal:--------> 456 ");
        String str = "Distance: ";
        if (SpManager.getUnittypeDistanceIN() == 0) {
            double finaltotal = UnitConverterFunction.getMetersToInches(this.total);
            str += new DecimalFormat("##.##").format(finaltotal) + " inch";
        } else if (SpManager.getUnittypeDistanceIN() == 1) {
            double finaltotal = UnitConverterFunction.getMetersToKeub(this.total);
            str += new DecimalFormat("##.##").format(finaltotal) + " keub";
        } else if (SpManager.getUnittypeDistanceIN() == 2) {
            double finaltotal = UnitConverterFunction.getMetersToSok(this.total);
            str += new DecimalFormat("##.##").format(finaltotal) + " sok";
        } else if (SpManager.getUnittypeDistanceIN() == 3) {
            double finaltotal = UnitConverterFunction.getMetersToWah(this.total);
            str += new DecimalFormat("##.##").format(finaltotal) + " wah";
        } else if (SpManager.getUnittypeDistanceIN() == 4) {
            double finaltotal = UnitConverterFunction.getMetersToSen(this.total);
            str += new DecimalFormat("##.##").format(finaltotal) + " sen";
        } else if (SpManager.getUnittypeDistanceIN() == 5) {
            double finaltotal = UnitConverterFunction.getMetersToYot(this.total);
            str += new DecimalFormat("##.##").format(finaltotal) + " yot";
        } else if (SpManager.getUnittypeDistanceIN() == 6) {
            double finaltotal = UnitConverterFunction.getMetertoFeet(this.total);
            str += new DecimalFormat("##.##").format(finaltotal) + " ft";
        } else if (SpManager.getUnittypeDistanceIN() == 7) {
            double finaltotal = UnitConverterFunction.getMetertoYard(this.total);
            str += new DecimalFormat("##.##").format(finaltotal) + " yd";
        } else if (SpManager.getUnittypeDistanceIN() == 8) {
            double finaltotal = UnitConverterFunction.getMetertoMile(this.total);
            str += new DecimalFormat("##.##").format(finaltotal) + " mi";
        } else if (SpManager.getUnittypeDistanceIN() == 9) {
            double finaltotal = UnitConverterFunction.getMetersToMillimeters(this.total);
            str += new DecimalFormat("##.##").format(finaltotal) + " mm";
        } else if (SpManager.getUnittypeDistanceIN() == 10) {
            double finaltotal = UnitConverterFunction.getMetersToCentimeters(this.total);
            str += new DecimalFormat("##.##").format(finaltotal) + " cm";
        } else if (SpManager.getUnittypeDistanceIN() == 11) {
            str += new DecimalFormat("##.##").format(this.total) + " m";
        } else if (SpManager.getUnittypeDistanceIN() == 12) {
            double finaltotal = UnitConverterFunction.getMetertoKm(this.total);
            str += new DecimalFormat("##.##").format(finaltotal) + " km";
        }
        setFirstText(str);
    }

    public LiveData<String> getFirstTextLive() {
        return firstTextLive;
    }

    public LiveData<String> getSecTextLive() {
        return secTextLive;
    }

    /**
     * Sets both text lines at once; setValue means callers must be on the main thread.
     */
    public void setTopText(String dis, String area) {
        firstTextLive.setValue(dis);
        secTextLive.setValue(area);
    }

    public void setFirstText(String text) {
        firstTextLive.setValue(text);
    }

    public void setSecText(String text) {
        secTextLive.setValue(text);
    }

    public double getTotalDistance() {
        return this.total;
    }

    /**
     * Appends without touching markerList; the next calcTotal or calcTotalArea overwrites this
     * list.
     */
    public void addLatLangToList(LatLng latLng) {
        latLngList.add(latLng);
    }

    public List<LatLng> getLatLngList() {
        return this.latLngList;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Expects lat1, lon1, lat2, lon2 in that order, and fewer than four values throws
     * ArrayIndexOutOfBoundsException. The distance in meters is read from the shared result buffer
     * straight after the call.
     */
    public float calcDistance(double... value) {
        Location.distanceBetween(value[0], value[1], value[2], value[3], result);
        return result[0];
    }

    /**
     * Rounds half up to the given number of decimals by scaling, truncating with an int cast and
     * adding 1 when the dropped fraction is at least .5. Example: 0.125f with 2 gives 12.5,
     * fraction .5, so 13 / 100 = 0.13. Any decimal below 2 keeps the multiplier at 10, one place.
     * For negatives the fraction is negative, so -0.125f gives -0.12.
     */
    public float round(float d, int decimal) {
        int multiplier = 10;
        for (int i = 1; i < decimal; i++) {
            multiplier *= 10;
        }
        return (int) (d * multiplier + ((d * multiplier) - (int) (d * multiplier) >= .5 ? 1 : 0)) / (float) multiplier;
    }

    /**
     * Returns the center of the bounding box of the two points, as computed by
     * LatLngBounds.getCenter.
     */
    public LatLng getCenterPoint(LatLng p1, LatLng p2) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(p1);
        builder.include(p2);
        LatLngBounds bounds = builder.build();
        return bounds.getCenter();
    }

    /**
     * Pairs latLng with the second-to-last marker, so markerList needs at least two markers or get
     * throws IndexOutOfBoundsException.
     */
    public LatLng calCenterPoint(LatLng latLng) {
        int i = this.markerList.size();
        Marker lastMarker = this.markerList.get(i - 2);
        return getCenterPoint(lastMarker.getPosition(), latLng);
    }

    /**
     * A position greater than the list size throws IndexOutOfBoundsException.
     */
    public void addCenterMarkerToList(int currentPosition, Marker centerMarker) {
        // -1 appends at the end, any other value inserts at that position
        if (currentPosition == -1) this.centerMarkerList.add(centerMarker);
        else this.centerMarkerList.add(currentPosition, centerMarker);
    }

    /**
     * Returns the live list, so callers can insert or remove center markers directly.
     */
    public List<Marker> getCenterMarkerList() {
        return centerMarkerList;
    }

    public void setSelectionMode(SelectionMode mode) {
        this.selectionMode = mode;
    }

    public SelectionMode getSelectionMode() {
        return selectionMode;
    }

    /**
     * Measures the closed polygon through the marker positions with SphericalUtil.computeArea,
     * which returns square meters and gives 0 for fewer than three points. The area unit index
     * picks converter and suffix. Index 8 keeps square meters, so 1500.456 shows Area: 1500.46 m².
     * The suffixes ac, gu and ha get no squared mark, and an index outside 0 to 11 publishes an
     * empty string.
     */
    public void calcTotalArea() {
        this.latLngList.clear();
        for (Marker marker : markerList)
            this.latLngList.add(marker.getPosition());
        double finalTotal = SphericalUtil.computeArea(this.latLngList);
        String str = "";
        if (SpManager.getUnitTypeAreaIN() == 0) {
            double convertedTotal = UnitConverterFunction.getSquareMetersToSquareWah(finalTotal);
            str += "Area: " + new DecimalFormat("##.##").format(convertedTotal) + " " + subScriptString("square wah");
        } else if (SpManager.getUnitTypeAreaIN() == 1) {
            double convertedTotal = UnitConverterFunction.getSquareMetersToNgan(finalTotal);
            str += "Area: " + new DecimalFormat("##.##").format(convertedTotal) + " " + subScriptString("ngan");
        } else if (SpManager.getUnitTypeAreaIN() == 2) {
            double convertedTotal = UnitConverterFunction.getSquareMetersToRai(finalTotal);
            str += "Area: " + new DecimalFormat("##.##").format(convertedTotal) + " " + subScriptString("rai");
        } else if (SpManager.getUnitTypeAreaIN() == 3) {
            double convertedTotal = UnitConverterFunction.getSquareMetersToSquareInches(finalTotal);
            str += "Area: " + new DecimalFormat("##.##").format(convertedTotal) + " " + subScriptString("square inch");
        } else if (SpManager.getUnitTypeAreaIN() == 4) {
            double convertedTotal = UnitConverterFunction.getMeter2toFeet2(finalTotal);
            str += "Area: " + new DecimalFormat("##.##").format(convertedTotal) + " " + subScriptString("ft");
        } else if (SpManager.getUnitTypeAreaIN() == 5) {
            double convertedTotal = UnitConverterFunction.getMeter2toYard2(finalTotal);
            str += "Area: " + new DecimalFormat("##.##").format(convertedTotal) + " " + subScriptString("yd");
        } else if (SpManager.getUnitTypeAreaIN() == 6) {
            double convertedTotal = UnitConverterFunction.getMeter2toAcer(finalTotal);
            str += "Area: " + new DecimalFormat("##.##").format(convertedTotal) + " ac";
        } else if (SpManager.getUnitTypeAreaIN() == 7) {
            double convertedTotal = UnitConverterFunction.getMeter2toMile2(finalTotal);
            str += "Area: " + new DecimalFormat("##.##").format(convertedTotal) + " " + subScriptString("mi");
        } else if (SpManager.getUnitTypeAreaIN() == 8) {
            str += "Area: " + new DecimalFormat("##.##").format(finalTotal) + " " + subScriptString("m");
        } else if (SpManager.getUnitTypeAreaIN() == 9) {
            double convertedTotal = UnitConverterFunction.getMeter2toKiloMeter2(finalTotal);
            str += "Area: " + new DecimalFormat("##.##").format(convertedTotal) + " " + subScriptString("km");
        } else if (SpManager.getUnitTypeAreaIN() == 10) {
            double convertedTotal = UnitConverterFunction.getMetertoGuntha(finalTotal);
            str += "Area: " + new DecimalFormat("##.##").format(convertedTotal)+ " gu";
        } else if (SpManager.getUnitTypeAreaIN() == 11) {
            double convertedTotal = UnitConverterFunction.getMeter2toHacter(finalTotal);
            str += "Area: " + new DecimalFormat("##.##").format(convertedTotal) + " ha";
        }
        setSecText(str);
    }

    /**
     * Appends the superscript two sign, so ft becomes ft².
     */
    public String subScriptString(String unit) {
        return unit + "\u00B2";
    }

    /**
     * Every constant starts with modeType -1. Enum constants are single shared instances, so
     * setModeType changes the value seen by every holder of that constant until it is set again.
     */
    public enum SelectionMode {
        AREA(-1),
        DISTANCE(-1),
        NONE(-1),
        POV(-1),
        POLY(-1);
        private int modeType;

        SelectionMode(int i) {
            this.modeType = i;
        }

        public int getModeType() {
            return modeType;
        }

        public void setModeType(final int modeType) {
            this.modeType = modeType;
        }
    }

    public MutableLiveData<String> getEditSearchLive() {
        return editSearchLive;
    }

    public LiveData<List<Address>> getAddressLiveData() {
        return addressLiveData;
    }

    /**
     * Empty input clears addressLiveData at once. Otherwise the Geocoder is asked for at most 5
     * matches on a new cached thread pool created for each call. The result is posted as a list,
     * or as null when the list is null or empty or an IOException occurs. A null argument throws
     * at isEmpty.
     */
    public void getLocationFromAddress(String strEditext) {
        if (strEditext.isEmpty()) {
            addressLiveData.setValue(null);
            return;
        }
        Executors.newCachedThreadPool().execute(() -> {
            Geocoder coder = new Geocoder(getApplication());
            List<Address> addressLS;
            try {
                addressLS = coder.getFromLocationName(strEditext, 5);
                addressLiveData.postValue(addressLS == null || addressLS.isEmpty() ? null : addressLS);
            } catch (IOException ex) {
                ex.printStackTrace();
                addressLiveData.postValue(null);
            }
        });
    }

    /**
     * Returns the formatted length of the segment between the two points, not a point. It uses
     * SphericalUtil.computeDistanceBetween and the same unit table as addToTotal but no Distance:
     * prefix, so index 11 with 250.0 meters gives 250 m; an unknown index gives an empty string.
     */
    public String calculateCenter(LatLng firstPoint, LatLng nextPoint) {
        String str = "";
        double finalTotal = SphericalUtil.computeDistanceBetween(firstPoint, nextPoint);
        if (SpManager.getUnittypeDistanceIN() == 0) {
            double finaltotal = UnitConverterFunction.getMetersToInches(finalTotal);
            str += new DecimalFormat("##.##").format(finaltotal) + " inch";
        } else if (SpManager.getUnittypeDistanceIN() == 1) {
            double finaltotal = UnitConverterFunction.getMetersToKeub(finalTotal);
            str += new DecimalFormat("##.##").format(finaltotal) + " keub";
        } else if (SpManager.getUnittypeDistanceIN() == 2) {
            double finaltotal = UnitConverterFunction.getMetersToSok(finalTotal);
            str += new DecimalFormat("##.##").format(finaltotal) + " sok";
        } else if (SpManager.getUnittypeDistanceIN() == 3) {
            double finaltotal = UnitConverterFunction.getMetersToWah(finalTotal);
            str += new DecimalFormat("##.##").format(finaltotal) + " wah";
        } else if (SpManager.getUnittypeDistanceIN() == 4) {
            double finaltotal = UnitConverterFunction.getMetersToSen(finalTotal);
            str += new DecimalFormat("##.##").format(finaltotal) + " sen";
        } else if (SpManager.getUnittypeDistanceIN() == 5) {
            double finaltotal = UnitConverterFunction.getMetersToYot(finalTotal);
            str += new DecimalFormat("##.##").format(finaltotal) + " yot";
        } else if (SpManager.getUnittypeDistanceIN() == 6) {
            double finaltotal = UnitConverterFunction.getMetertoFeet(finalTotal);
            str += new DecimalFormat("##.##").format(finaltotal) + " ft";
        } else if (SpManager.getUnittypeDistanceIN() == 7) {
            double finaltotal = UnitConverterFunction.getMetertoYard(finalTotal);
            str += new DecimalFormat("##.##").format(finaltotal) + " yd";
        } else if (SpManager.getUnittypeDistanceIN() == 8) {
            double finaltotal = UnitConverterFunction.getMetertoMile(finalTotal);
            str += new DecimalFormat("##.##").format(finaltotal) + " mi";
        } else if (SpManager.getUnittypeDistanceIN() == 9) {
            double finaltotal = UnitConverterFunction.getMetersToMillimeters(finalTotal);
            str += new DecimalFormat("##.##").format(finaltotal) + " mm";
        } else if (SpManager.getUnittypeDistanceIN() == 10) {
            double finaltotal = UnitConverterFunction.getMetersToCentimeters(finalTotal);
            str += new DecimalFormat("##.##").format(finaltotal) + " cm";
        } else if (SpManager.getUnittypeDistanceIN() == 11) {
            str += new DecimalFormat("##.##").format(finalTotal) + " m";
        } else if (SpManager.getUnittypeDistanceIN() == 12) {
            double finaltotal = UnitConverterFunction.getMetertoKm(finalTotal);
            str += new DecimalFormat("##.##").format(finaltotal) + " km";
        }
        return str;
    }

    public String getDataName() {
        return dataName;
    }

    public void setDataName(String dataName) {
        this.dataName = dataName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

}
