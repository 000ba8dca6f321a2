/*
 * Binds the text views for the per-eye prescription values and for the actual and expected
 * distance readouts, looking each one up once in the constructor and keeping it in a public field.
 */
package com.melriro.core.ui.presenters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import static com.melriro.core.ViewIds.*;

public class PrescriptionPresenter {
    public ViewGroup prescriptionContainer;
    public TextView leftSphere;
    public TextView leftCyl;
    public TextView leftAxis;
    public TextView rightSphere;
    public TextView rightCyl;
    public TextView rightAxis;

    public ViewGroup distanceContainer;
    public TextView distanceActual;
    public TextView distanceExpected;

    public PrescriptionPresenter(View root) {
        // Each container is found from root first, and its children are then searched only inside
        // that container; if a container is absent, findViewById returns null and the lookups that
        // follow throw NullPointerException.
        this.prescriptionContainer = root.findViewById(camera_prescription_container);
        this.leftSphere            = prescriptionContainer.findViewById(prescription_left_sphere);
        this.leftCyl               = prescriptionContainer.findViewById(prescription_left_cyl);
        this.leftAxis              = prescriptionContainer.findViewById(prescription_left_axis);
        this.rightSphere           = prescriptionContainer.findViewById(prescription_right_sphere);
        this.rightCyl              = prescriptionContainer.findViewById(prescription_right_cyl);
        this.rightAxis             = prescriptionContainer.findViewById(prescription_right_axis);

        this.distanceContainer     = root.findViewById(camera_distance_container);
        this.distanceActual        = distanceContainer.findViewById(camera_distance_actual);
        this.distanceExpected      = distanceContainer.findViewById(camera_distance_expected);
    }
}
