/*
 * Sends LiveData updates to a static handler on the store list sheet, the profile screen or the
 * thank-you page, chosen by the kind set in the constructor. The raw Observer type lets one class
 * take any value, and onChanged casts it to what each handler expects (a List, a DaggerResponse or
 * an AddressDataModel), so a mismatched value fails with a ClassCastException.
 */
package com.talravio.emeapp.views.Fragments.DialogsFrags;

import androidx.lifecycle.Observer;

import com.talravio.emeapp.models.AddressDataModel;
import com.talravio.emeapp.models.DaggerResponse;
import com.talravio.emeapp.views.activities.ProfileActivity;
import com.talravio.emeapp.views.activities.ThankYouPage;

import java.util.List;

public final class ObserverRouter implements Observer {
	public final int kind;
	public final Object target;

	public ObserverRouter(StoreListFragment target) {
		this.kind = 0;
		this.target = target;
	}
	public ObserverRouter(ProfileActivity target) {
		this.kind = 1;
		this.target = target;
	}
	public ObserverRouter(ThankYouPage target) {
		this.kind = 2;
		this.target = target;
	}

	@Override
	public final void onChanged(Object value) {
		switch (kind) {
			case 0: StoreListFragment.updateStoreList((StoreListFragment) target, (List) value); break;
			case 1: ProfileActivity.handleSubscribeResponse((ProfileActivity) target, (DaggerResponse) value); break;
			default: ThankYouPage.onStoreSelected((ThankYouPage) target, (AddressDataModel) value); break;
		}
	}
}
