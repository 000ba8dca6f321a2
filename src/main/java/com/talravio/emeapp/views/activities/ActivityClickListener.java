/*
 * Gives seven screens or callbacks one shared click listener type. Each constructor stores its
 * target with a kind code from 0 to 6, and onClick passes the clicked view to that target's static
 * handler. target is typed Object, so the constructors keep kind and target's type in step,
 * because onClick casts target according to kind alone.
 */
package com.talravio.emeapp.views.activities;

import android.view.View;

public final class ActivityClickListener implements android.view.View.OnClickListener {
    /**
     * Set only by the constructors: 0 for CartActivity$29, rising in constructor order to 6 for
     * UserDashBoard.
     */
    public final int kind;
    public final Object target;

    public ActivityClickListener(CartActivity$29 cartCallback) {
        this.kind = 0;
        this.target = cartCallback;
    }

    public ActivityClickListener(EMEContactsActivity eMEContactsActivity) {
        this.kind = 1;
        this.target = eMEContactsActivity;
    }

    public ActivityClickListener(Favourites favourites) {
        this.kind = 2;
        this.target = favourites;
    }

    public ActivityClickListener(ManualPrescriptionActivity manualPrescriptionActivity) {
        this.kind = 3;
        this.target = manualPrescriptionActivity;
    }

    public ActivityClickListener(NotificationHistory notificationHistory) {
        this.kind = 4;
        this.target = notificationHistory;
    }

    public ActivityClickListener(UploadPrescriptionActivity uploadPrescriptionActivity) {
        this.kind = 5;
        this.target = uploadPrescriptionActivity;
    }

    public ActivityClickListener(UserDashBoard userDashBoard) {
        this.kind = 6;
        this.target = userDashBoard;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CartActivity$29.applyCouponClick((CartActivity$29) this.target, view);
                return;
            case 1:
                EMEContactsActivity.onFacebookClicked((EMEContactsActivity) this.target, view);
                return;
            case 2:
                Favourites.onBackButtonClick((Favourites) this.target, view);
                return;
            case 3:
                ManualPrescriptionActivity.onViewClick((ManualPrescriptionActivity) this.target, view);
                return;
            case 4:
                NotificationHistory.onBackClicked((NotificationHistory) this.target, view);
                return;
            case 5:
                UploadPrescriptionActivity.showPreviousPrescription((UploadPrescriptionActivity) this.target, view);
                return;
            // Only kind 6 from the UserDashBoard constructor reaches this branch.
            default:
                UserDashBoard.openFavourites((UserDashBoard) this.target, view);
                return;
        }
    }
}
