/*
 * Shows one match: two team line-ups in side-by-side lists, each formation, a title and a date.
 * Every value comes from public static fields that must be filled before the view is created. The
 * fragment's options menu exposes a "more" item. Choosing it copies the upper-cased team names,
 * the benches and the squalif strings into DialogInformazioni's static fields and then shows that
 * dialog.
 */
package com.zalnevan;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.seriea.formazionifantacalcio.R;

import java.util.ArrayList;

public class Fragment5 extends Fragment {
	private Menu menu;
	/**
	 * Static fields are shared by every Fragment5 instance. Only onCreateView and showDialog read
	 * them.
	 */
	public static String panca1, modulo1, panca2, modulo2;
	public static String title, data;
	public static String team1, team2, squalif1;
	public static String squalif2 = "";
	 public static ArrayList<String> lista1;
	 public static ArrayList<String> lista2;

	 public static ListView squadra1;
	 public static ListView squadra2;

	 
	public Fragment5() {
	
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// attachToRoot is false because the fragment framework adds the returned view to container
		// itself.
		View rootView = inflater.inflate(
				R.layout.fragment_gazzetta, container, false);

		// These locals shadow the static squadra1 and squadra2 fields, which this method leaves
		// unassigned.
		ListView squadra1 = (ListView) rootView.findViewById(R.id.listView1);

		ListView squadra2 = (ListView) rootView.findViewById(R.id.listView2);
		
		TextView testo = (TextView) rootView.findViewById(R.id.testo);
		
		TextView dataMatch = (TextView) rootView.findViewById(R.id.data);
		
		TextView mod1 = (TextView) rootView.findViewById(R.id.modulo1);
		
		TextView mod2 = (TextView) rootView.findViewById(R.id.modulo2);
		
		squadra1.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_LEFT);

		 mod1.setText(modulo1);
		 
		 mod2.setText(modulo2);

		 testo.setText(title);

		 dataMatch.setText(data);
		 
		 // Team 1 rows use list_right and team 2 rows use list_left, so the two lists are laid out
		 // facing each other.
		 ArrayAdapter<String> adapt1 = new ArrayAdapter<String>(
		 getActivity(), R.layout.list_right, lista1);

		 ArrayAdapter<String> adapt2 = new ArrayAdapter<String>(
		 getActivity(), R.layout.list_left, lista2);

		 squadra1.setAdapter(adapt1);

		 squadra2.setAdapter(adapt2);

		 adapt1.notifyDataSetChanged();
		 
		 setHasOptionsMenu(true);
		 
		 return rootView;
	}

	 public void showDialog() {
		 DialogInformazioni newFragment = new DialogInformazioni();

		 // team1 and team2 must be non-null here, since toUpperCase is called on them.
		 newFragment.nomesquadra1 = team1.toUpperCase();
		 newFragment.nomesquadra2 = team2.toUpperCase();
		 newFragment.panchina1 = panca1;
		 newFragment.panchina2 = panca2;
		 newFragment.squalif1 = squalif1;
		 newFragment.squalif2 = squalif2;
		 // The values are stored before show, because the dialog reads them later, when its own
		 // view is created.
		 newFragment.show(getFragmentManager(), "missiles");
	 }
	

 



	@Override
	public void onCreateOptionsMenu(final Menu menu,
			final MenuInflater inflater) {
		// Clearing first keeps the items inflated from main from being added on top of whatever
		// the menu already holds.
		menu.clear();
		inflater.inflate(R.menu.main, menu);
		this.menu = menu;

		final MenuItem item = menu.findItem(R.id.more);
		if (menu != null) {
			item.setVisible(true);
		}

		
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {

		boolean Success;
		// "more" is consumed here by returning true. Any other item falls through to the default
		// handling.
		switch (item.getItemId()) {

		case R.id.more:
			Success = true;
			showDialog();
			break;
		default:
			Success = super.onOptionsItemSelected(item);
		}

		return Success;
		
	}


}
