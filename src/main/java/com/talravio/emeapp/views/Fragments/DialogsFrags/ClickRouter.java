/*
 * Sends each View click to a static handler on one of six target types, so a single listener class
 * serves all of them. Each constructor pairs its target with a fixed kind from 0 to 5. onClick
 * switches on that kind, casts the stored target back to its type and passes it along with the
 * clicked view.
 */
package com.talravio.emeapp.views.Fragments.DialogsFrags;

import android.view.View;

import com.talravio.emeapp.views.activities.HomePageActivity;
import com.talravio.emeapp.views.activities.ThankYouPage;
import com.talravio.emeapp.views.activities.UploadPrescriptionActivity;
import com.payu.custombrowser.Bank;

public final class ClickRouter implements View.OnClickListener {
	public final int kind;
	public final Object target;

	public ClickRouter(ImagePrescriptionDialog target) {
		this.kind = 0;
		this.target = target;
	}
	public ClickRouter(LoginDialogFragment target) {
		this.kind = 1;
		this.target = target;
	}
	public ClickRouter(HomePageActivity target) {
		this.kind = 2;
		this.target = target;
	}
	public ClickRouter(ThankYouPage target) {
		this.kind = 3;
		this.target = target;
	}
	public ClickRouter(UploadPrescriptionActivity target) {
		this.kind = 4;
		this.target = target;
	}
	public ClickRouter(Bank target) {
		this.kind = 5;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0: ImagePrescriptionDialog.selectImageTab((ImagePrescriptionDialog) target, view); break;
			case 1: LoginDialogFragment.handleClick((LoginDialogFragment) target, view); break;
			case 2: HomePageActivity.invokeOnCreateClick((HomePageActivity) target, view); break;
			case 3: ThankYouPage.onSelectStoreClick((ThankYouPage) target, view); break;
			case 4: UploadPrescriptionActivity.goBack((UploadPrescriptionActivity) target, view); break;
			// Every kind other than 0 to 4 lands here, and only the Bank constructor sets such a
			// value (5), so this cast holds for any router built by these constructors.
			default: Bank.r((Bank) target, view); break;
		}
	}
}
