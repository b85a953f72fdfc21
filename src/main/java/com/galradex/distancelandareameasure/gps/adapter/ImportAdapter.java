/*
 * Shows imported KML shapes as rows, each with a small view-only map preview. ListAdapter diffs
 * submitted lists with itemCallback, and each holder starts its own MapView, which hands it a
 * GoogleMap asynchronously. Drawing can start from two places: onMapReady draws the holder's
 * current item when the map arrives, and onBindViewHolder clears and redraws when the map already
 * exists, so a row gets its shape whichever comes first. A row tap computes the centre of the
 * shape's bounds and passes it to OnPolyItemClick.
 */
package com.galradex.distancelandareameasure.gps.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galradex.distancelandareameasure.R;
import com.galradex.distancelandareameasure.databinding.SelectionRowBinding;
import com.galradex.distancelandareameasure.gps.models.KmlModel;
import com.galradex.distancelandareameasure.gps.utils.NewHelperResizer;
import com.galradex.distancelandareameasure.gps.utils.Util;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.RoundCap;

import java.util.List;

public class ImportAdapter extends ListAdapter<KmlModel, ImportAdapter.ImportViewHolder> {

    private final OnPolyItemClick onPolyItemClick;
    /**
     * When 1, rows show their checkbox; any other value hides it.
     */
    int type;

    public interface OnPolyItemClick {
        void onPolyItemClick(LatLng center);
    }

    public ImportAdapter(int type, OnPolyItemClick onPolyItemClick) {
        // The shared itemCallback decides how rows change when a new list is submitted.
        super(itemCallback);
        this.type = type;
        this.onPolyItemClick = onPolyItemClick;
    }

    @NonNull
    @Override
    public ImportViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return new ImportViewHolder(
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.selection_row,
                        parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull final ImportViewHolder holder, final int position) {
        final KmlModel item = getItem(position);
        holder.binding.setKmlItem(item);
        // Applies the new item to the views now rather than on the next frame, so a recycled row
        // does not briefly show its old item.
        holder.binding.executePendingBindings();
        // The map is null until onMapReady has run for this holder; in that case onMapReady draws
        // the item instead.
        if (holder.mGoogleMap != null) {
            // Clearing first removes the previous item's shapes from a recycled holder before the
            // new shape is drawn.
            holder.mGoogleMap.clear();
            holder.addPoly(holder.mGoogleMap, item);
        }
        if (type == 1) {
            holder.binding.checkbox.setVisibility(View.VISIBLE);
        } else
            holder.binding.checkbox.setVisibility(View.GONE);
    }

    protected class ImportViewHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback {
        private final SelectionRowBinding binding;
        protected GoogleMap mGoogleMap;

        public ImportViewHolder(@NonNull final SelectionRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            MapView mapView = binding.polyMap;
            // The MapView is created with no saved state and taken through one resume and one
            // pause before the map is requested; onMapReady on this holder receives the result.
            mapView.onCreate(null);
            mapView.onResume();
            mapView.onPause();
            mapView.getMapAsync(this);
            // Together with the gestures turned off in onMapReady, this keeps the preview from
            // being moved or zoomed.
            binding.polyMap.setClickable(false);
            NewHelperResizer.setSize(binding.cardView, 950,250,true);

            itemView.setOnClickListener(v -> {
                final int i = getAdapterPosition();
                // Skips taps on a holder that no longer has a position, or whose position is past
                // the end of the current list.
                if (i == RecyclerView.NO_POSITION || i >= getCurrentList().size()) return;
                final KmlModel clickedItem = getCurrentList().get(i);
                // getPolyCenterPoint yields the bounding box of the coordinates, so the centre is
                // the box midpoint; e.g. points at latitudes 10 and 20 give 15, however many
                // points lie near either end.
                final LatLngBounds bounds = Util.getPolyCenterPoint(clickedItem.getLatLngList());
                final LatLng center = bounds.getCenter();
                onPolyItemClick.onPolyItemClick(center);
            });
        }

        @Override
        public void onMapReady(final GoogleMap googleMap) {
            this.mGoogleMap = googleMap;
            googleMap.getUiSettings().setAllGesturesEnabled(false);
            googleMap.getUiSettings().setMapToolbarEnabled(false);
            // A holder with no position still gets its map settings, but nothing is drawn until
            // the next bind.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // getItem reads from the adapter's current list at the holder's present position.
            final KmlModel item = getItem(getAdapterPosition());

            Log.i("TAG1234", "onMapReady: " + item);
            addPoly(googleMap, item);
        }

        /**
         * Picks the drawing by comparing the item's type with the KMLType names; a type matching
         * none of the three draws nothing.
         */
        private void addPoly(final GoogleMap googleMap, final KmlModel item) {
            if (Util.KMLType.Polygon.name().equals(item.getType())) {
                addPolygon(googleMap, item.getLatLngList());
            } else if (Util.KMLType.LineString.name().equals(item.getType())) {
                addPolyline(googleMap, item.getLatLngList());
            } else if (Util.KMLType.Point.name().equals(item.getType())) {
                addPov(googleMap, item.getLatLngList());
            }
        }

        private void addPov(final GoogleMap googleMap, final List<LatLng> latLngList) {
            // Only the first coordinate is used, so a Point item needs at least one; the camera
            // centres on it at zoom 15.
            googleMap.addMarker(new MarkerOptions().position(latLngList.get(0)));
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLngList.get(0), 15.0f));
        }

        private void addPolyline(final GoogleMap googleMap, final List<LatLng> latLngList) {
            googleMap.addPolyline(new PolylineOptions().addAll(latLngList).startCap(new RoundCap()).endCap(new RoundCap()).color(itemView.getContext().getResources().getColor(R.color.purple_200)));
            // The camera fits the line's bounds with 20 pixels of padding on each side.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(Util.getPolyCenterPoint(latLngList), 20));
        }

        private void addPolygon(final GoogleMap googleMap, final List<LatLng> latLngList) {
            googleMap.addPolygon(new PolygonOptions().addAll(latLngList).strokeWidth(itemView.getResources().getDimension(R.dimen.polygon_width)).strokeColor(itemView.getContext().getResources().getColor(R.color.accent)).fillColor(itemView.getContext().getResources().getColor(R.color.accent_trans)));
            // Same framing as the polyline, so both shape kinds fill the preview in the same way.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(Util.getPolyCenterPoint(latLngList), 20));
        }
    }

    /**
     * Both checks use equals, so an edited item counts as the old entry removed and a new one
     * inserted rather than as an update to the same row.
     */
    private static final DiffUtil.ItemCallback<KmlModel> itemCallback = new DiffUtil.ItemCallback<KmlModel>() {
        @Override
        public boolean areItemsTheSame(@NonNull KmlModel oldItem, @NonNull KmlModel newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull KmlModel oldItem, @NonNull KmlModel newItem) {
            return oldItem.equals(newItem);
        }
    };
}
