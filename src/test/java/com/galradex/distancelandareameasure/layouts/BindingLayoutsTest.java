/*
 * Checks the generated binding classes against the app's layouts. The first test looks up
 * "layout/<name>_0" in DataBinderMapperImpl for each R.layout field, inflates every mapped layout
 * with DataBindingUtil, and requires a <Camel>BindingImpl instance whose public View and binding
 * fields are all non-null; exactly 38 must be mapped. The second loads <Camel>Binding for each
 * layout, skips missing classes and data bindings, and calls its static inflate on a fresh
 * activity; more than 70 must succeed. camel turns a snake_case layout name into the class name,
 * so "activity_maps" becomes "ActivityMaps".
 */
package com.galradex.distancelandareameasure.layouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galradex.distancelandareameasure.DataBinderMapperImpl;
import com.galradex.distancelandareameasure.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Every layout that DataBinderMapperImpl maps inflates into its BindingImpl with all its views bound. */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest {

    @Test
    public void everyMappedLayoutBindsItsViews() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The app theme is applied before inflating, so layouts that use themed attributes
        // resolve.
        activity.setTheme(R.style.Theme_GpsFieldAreaMeasure);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int mapped = 0;
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            int id = mapper.getLayoutId("layout/" + name + "_0");
            // A result of 0 means the mapper has no entry for this layout.
            if (id == 0) {
                continue;
            }
            mapped++;
            // The mapper's id must equal the R.layout field for the same name.
            assertEquals(name, layout.getInt(null), id);
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), id, new FrameLayout(activity), false);
            assertNotNull(name, binding);
            assertEquals(name, camel(name) + "BindingImpl", binding.getClass().getSimpleName());
            // Climbs from the BindingImpl through its generated base class and stops before
            // ViewDataBinding, whose own fields are not checked.
            for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    boolean bound = View.class.isAssignableFrom(field.getType()) || ViewDataBinding.class.isAssignableFrom(field.getType());
                    if (bound && Modifier.isPublic(field.getModifiers())) {
                        assertNotNull(name + "." + field.getName(), field.get(binding));
                    }
                }
            }
        }
        // Pins the count, so adding or removing a data-binding layout changes this number.
        assertEquals(38, mapped);
    }

    /** The view bindings find every view they look up (bind throws on a missing one). */
    @Test
    public void everyViewBindingFindsItsViews() throws Exception {
        int bound = 0;
        for (Field layout : R.layout.class.getFields()) {
            Class<?> type;
            try {
                type = Class.forName("com.galradex.distancelandareameasure.databinding." + camel(layout.getName()) + "Binding");
            } catch (ClassNotFoundException e) {
                continue;
            }
            // Data bindings are covered by the first test; only view bindings are inflated here.
            if (ViewDataBinding.class.isAssignableFrom(type)) {
                continue;
            }
            // A fresh screen each time: the map layouts hold a fragment with the same id.
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            activity.setTheme(R.style.Theme_GpsFieldAreaMeasure);
            // Static inflate(LayoutInflater, ViewGroup, boolean), called by reflection with
            // attachToParent false.
            Object binding = type.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class)
                    .invoke(null, LayoutInflater.from(activity), new FrameLayout(activity), false);
            assertNotNull(layout.getName(), binding);
            bound++;
        }
        assertEquals(true, bound > 70);
    }

    private static String camel(String name) {
        StringBuilder type = new StringBuilder();
        for (String part : name.split("_")) {
            type.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        return type.toString();
    }
}
