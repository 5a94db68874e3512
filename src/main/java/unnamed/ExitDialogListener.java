/*
 * Dialog button listener that ends the whole process with status zero whenever its button is
 * clicked.
 */
package unnamed;

import android.content.DialogInterface;

class ExitDialogListener implements
	android.content.DialogInterface.OnClickListener {
	final GravityRunGame game;
	
	ExitDialogListener(GravityRunGame game) {
		this.game = game;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		System.exit(0);
	}
	
}
