/*
 * Looks up the device calibration marker views under a given root once, at construction, and keeps
 * them in public fields so other code can show or hide each marker's indication. The constructor
 * wraps the four marker views, in order 1 to 4, each in a CalibrationMarker that finds its own
 * ring and indication child views. setMarkersVisible then walks those four markers by index.
 */
package com.melriro.core.ui.presenters;

import android.view.View;
import android.view.ViewGroup;

import static com.melriro.core.ViewIds.*;

import java.util.ArrayList;
import java.util.List;

public class DeviceCalibrationPresenter {
    public View rootView;
    /**
     * The initial capacity of 4 matches the four markers the constructor adds, and list position 0
     * holds marker 1, which is the order setMarkersVisible relies on.
     */
    public List<CalibrationMarker> markers = new ArrayList<>(4);

    public DeviceCalibrationPresenter(View root) {
        rootView = root.findViewById(camera_deviceCalibration_markersRings_root);
        markers.add(new CalibrationMarker(root.findViewById(camera_deviceCalibration_markersRings_1)));
        markers.add(new CalibrationMarker(root.findViewById(camera_deviceCalibration_markersRings_2)));
        markers.add(new CalibrationMarker(root.findViewById(camera_deviceCalibration_markersRings_3)));
        markers.add(new CalibrationMarker(root.findViewById(camera_deviceCalibration_markersRings_4)));
    }

    // ============================================================================================
    // PUBLIC METHODS
    // ============================================================================================

    public void setMarkersVisible(boolean[] indications) {
        int visibleIndication;
        View indic;

        // indications needs at least four entries or this throws ArrayIndexOutOfBoundsException,
        // and any entries past the fourth are ignored; true maps to VISIBLE and false to
        // INVISIBLE, which keeps the layout space, so {true,false,false,true} shows only markers 1
        // and 4.
        for (int i = 0; i < 4; i++) {
            indic = markers.get(i).indication;
            visibleIndication = indications[i] ? View.VISIBLE : View.INVISIBLE;
            indic.setVisibility(visibleIndication);
        }
    }

    // ============================================================================================
    // HELPER CLASS
    // ============================================================================================

    public class CalibrationMarker {
        public ViewGroup ringContainer;
        public View ring;
        public View indication;

        public CalibrationMarker(View root) {
            // The cast throws ClassCastException when a marker view is not a ViewGroup.
            this.ringContainer = (ViewGroup) root;
            ring       = root.findViewById(deviceCalibrationMarker_ring);
            indication = root.findViewById(deviceCalibrationMarker_indication);
        }
    }
}
