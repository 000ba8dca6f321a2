/*
 * Serves two unrelated roles under one class. Kinds 0 and 1 act as a prescription bottom sheet's
 * value-selected listener: they forward the chosen text, with the stored option listener, index
 * and dialog, to ManualPrescriptionActivity or UploadPrescriptionActivity. Kind 2 acts as a
 * SynchronizationGuard critical section whose execute calls Uploader.g with the stored uploader,
 * transport context and index. Each role reads only the fields its own constructor filled, cast
 * according to kind.
 */
package com.talravio.emeapp.views.activities;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ValueSelectedListener implements ManualPrescriptionActivity.onValueSelectedListner,
        UploadPrescriptionActivity.onValueSelectedListner, SynchronizationGuard.CriticalSection {
    public final int kind;
    // an option listener or an uploader, depending on kind
    public final Object target;
    /**
     * The option index for kinds 0 and 1; for kind 2, the int passed on to Uploader.g.
     */
    public final int index;
    // a bottom sheet or a transport context, depending on kind
    public final Object argument;

    public ValueSelectedListener(ManualPrescriptionActivity.OnBottomSheetOptionSelectedListner onBottomSheetOptionSelectedListner, int i, BottomSheetDialog bottomSheetDialog) {
        this.kind = 0;
        this.target = onBottomSheetOptionSelectedListner;
        this.index = i;
        this.argument = bottomSheetDialog;
    }

    public ValueSelectedListener(UploadPrescriptionActivity.OnBottomSheetOptionSelectedListner onBottomSheetOptionSelectedListner, int i, BottomSheetDialog bottomSheetDialog) {
        this.kind = 1;
        this.target = onBottomSheetOptionSelectedListner;
        this.index = i;
        this.argument = bottomSheetDialog;
    }

    /**
     * The argument order differs from the other constructors: here the transport context comes
     * before the int.
     */
    public ValueSelectedListener(Uploader uploader, TransportContext transportContext, int i) {
        this.kind = 2;
        this.target = uploader;
        this.argument = transportContext;
        this.index = i;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        // execute does not consult kind and casts straight to the Uploader role's types, so it
        // matches only the Uploader constructor.
        return Uploader.g((Uploader) this.target, (TransportContext) this.argument, this.index);
    }

    @Override // com.talravio.emeapp.views.activities.ManualPrescriptionActivity.onValueSelectedListner
    public final void onValueSelected(String str) {
        switch (this.kind) {
            case 0:
                ManualPrescriptionActivity.selectOptionAndDismiss((ManualPrescriptionActivity.OnBottomSheetOptionSelectedListner) this.target, this.index, (BottomSheetDialog) this.argument, str);
                return;
            // Any kind other than 0 forwards to UploadPrescriptionActivity, and the casts here
            // assume the upload constructor's types.
            default:
                UploadPrescriptionActivity.dispatchOptionSelected((UploadPrescriptionActivity.OnBottomSheetOptionSelectedListner) this.target, this.index, (BottomSheetDialog) this.argument, str);
                return;
        }
    }
}
