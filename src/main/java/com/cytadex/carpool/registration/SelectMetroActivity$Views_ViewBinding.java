/*
 * Looks up the cancel button, save button and metro list in the given view and stores them in
 * SelectMetroActivity.Views. unbind drops the target reference, then nulls those three fields, and
 * throws if it is called a second time.
 */
package com.cytadex.carpool.registration;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytadex.carpool.R;

public class SelectMetroActivity$Views_ViewBinding implements Unbinder {
	private SelectMetroActivity.Views target;

	@UiThread
	public SelectMetroActivity$Views_ViewBinding(SelectMetroActivity.Views target, View source) {
		this.target = target;

		// Each lookup throws if the id is absent or the view is not of the stated type.
		target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancel'", TextView.class);
		target.save = Utils.findRequiredViewAsType(source, R.id.save_button, "field 'save'", TextView.class);
		target.metros = Utils.findRequiredViewAsType(source, R.id.metros, "field 'metros'", ListView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SelectMetroActivity.Views target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.cancel = null;
		target.save = null;
		target.metros = null;
	}
}
