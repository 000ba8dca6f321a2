/*
 * Sends editor actions either to the login dialog or to the search fragment, depending on the kind
 * the constructor set. The chosen handler's boolean is returned as the listener's consumed flag.
 */
package com.talravio.emeapp.views.Fragments.DialogsFrags;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionRouter implements TextView.OnEditorActionListener {
	public final int kind;
	public final Object target;

	public EditorActionRouter(LoginDialogFragment target) {
		this.kind = 0;
		this.target = target;
	}
	public EditorActionRouter(SearchFrag target) {
		this.kind = 1;
		this.target = target;
	}

	@Override
	public final boolean onEditorAction(TextView textView, int n, KeyEvent keyEvent) {
		switch (kind) {
			case 0: return LoginDialogFragment.handleEditorAction((LoginDialogFragment) target, textView, n, keyEvent);
			default: return SearchFrag.onQueryEditorAction((SearchFrag) target, textView, n, keyEvent);
		}
	}
}
