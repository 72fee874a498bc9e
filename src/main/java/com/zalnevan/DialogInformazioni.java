/*
 * Shows a cancelable dialog with no title that lists two teams' names, benches and the squalif
 * strings. It reads them from static fields, so the caller must set them before show. Building the
 * view also initializes InMobi and starts loading an interstitial, which onCancel shows only if
 * loading has completed.
 */
package com.zalnevan;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.inmobi.commons.InMobi;
import com.inmobi.monetization.IMInterstitial;
import com.seriea.formazionifantacalcio.R;

public class DialogInformazioni  extends DialogFragment {
	/**
	 * These are static, so every instance shares them. Callers write them through an instance just
	 * before show, and each new dialog displays the values written last.
	 */
	static String nomesquadra1, nomesquadra2, squalif1, squalif2, indisp1, indisp2;
	static String panchina1, panchina2;
	public static TextView dialogTeam1, dialogTeam2, dialogPanchina1, dialogPanchina2, altro1, altro2;
	IMInterstitial interstitial;
	
	@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		// requestFeature must run before the window gets its content. Doing it in onCreateDialog,
		// before the view from onCreateView is installed, keeps that order.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		
		return dialog;
		
		}

		@Override
		public void onCancel(DialogInterface dialog) {
			// Cancelling the dialog, for example with back, shows the ad only when it is READY. If
			// it is still loading, cancelling just closes the dialog.
			if (interstitial.getState() == IMInterstitial.State.READY) {
					interstitial.show();
				}
		}
	
			  
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	Bundle savedInstanceState) {
	View view = inflater.inflate(R.layout.dialog, container);
	
	dialogTeam1 = (TextView) view.findViewById(R.id.tviewTeam1);
	dialogTeam2 = (TextView) view.findViewById(R.id.tviewTeam2);
	dialogPanchina1 = (TextView) view.findViewById(R.id.panchina1);
	dialogPanchina2 = (TextView) view.findViewById(R.id.panchina2);
	altro1 = (TextView) view.findViewById(R.id.altro1);
	altro2 = (TextView) view.findViewById(R.id.altro2);
	// The SDK is initialized with the activity before the interstitial is built, then loading
	// starts at once so it may be ready by the time the dialog is cancelled.
	InMobi.initialize(getActivity(), "YOUR_INMOBI_APP_ID");
	interstitial = new IMInterstitial(getActivity(), "YOUR_INMOBI_APP_ID");
	interstitial.loadInterstitial();

	// Example: if panchina1 is "Rossi, Bianchi", pan1 becomes "<b>Panchina: </b> Rossi, Bianchi"
	// and fromHtml renders the label in bold. If panchina1 is null, concatenation appends the text
	// "null".
	String pan1 = "<b>Panchina: </b> ";
	String pan2 = "<b>Panchina: </b> ";
	
	pan1 = pan1 + panchina1;
	pan2 = pan2 + panchina2;
	
	altro1.setText(squalif1);
	altro2.setText(squalif2);
	
	dialogTeam1.setText(nomesquadra1);
	dialogTeam2.setText(nomesquadra2);
	
	dialogPanchina1.setText(Html.fromHtml(pan1));
	dialogPanchina2.setText(Html.fromHtml(pan2));
	
	
	return view;
	  
	}
	
}
