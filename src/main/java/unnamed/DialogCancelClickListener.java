/*
 * Handler for the Ok button of the properties dialog; it cancels the dialog it is attached to.
 */
package unnamed;

import android.content.DialogInterface;

class DialogCancelClickListener implements DialogInterface.OnClickListener {
	final PropertiesClickListener propertiesListener;

	DialogCancelClickListener(PropertiesClickListener propertiesListener) {
		this.propertiesListener = propertiesListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
