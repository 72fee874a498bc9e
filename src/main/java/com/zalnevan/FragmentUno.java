/*
 * Presents one match: a title and a date on top, a text for each side and two string lists side by
 * side. All of these are taken from public static fields that callers must assign before the view
 * is created, and the fields are shared by every instance. The options menu is enabled during view
 * creation, and its R.id.more item opens a DialogInformazioni with both team names upper-cased
 * plus the panca and squalif values.
 */
package com.zalnevan;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.seriea.formazionifantacalcio.R;

import java.util.ArrayList;

public class FragmentUno extends Fragment {

    public static ArrayList<String> lista1;
    public static ArrayList<String> lista2;

    public static ListView squadra1;
    public static ListView squadra2;

    public static String modulo1;
    public static String modulo2;

    public static String panca1;
    public static String panca2;

    public static String squalif1;
    /**
     * The only static field given an initial value, an empty string; squalif1 and the rest stay
     * null until assigned.
     */
    public static  String squalif2="";

    public static String team1;
    public static String team2;
    public static String data;
    public static String title;

    private Menu menu;

    private InterstitialAd interstitial;

    public FragmentUno() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gazzetta, container, false);

        ListView squad1 = (ListView) rootView.findViewById(R.id.listView1);
        ListView squad2 = (ListView) rootView.findViewById(R.id.listView2);

        TextView partita = (TextView) rootView.findViewById(R.id.testo);
        TextView dataMatch = (TextView) rootView.findViewById(R.id.data);

        TextView mod1 = (TextView) rootView.findViewById(R.id.modulo1);
        TextView mod2 = (TextView) rootView.findViewById(R.id.modulo2);

        // Moves the first list's scrollbar to the left edge; the second list keeps its default
        // position.
        squad1.setVerticalScrollbarPosition(View.SCROLLBAR_POSITION_LEFT);

        mod1.setText(modulo1);
        mod2.setText(modulo2);

        partita.setText(title);
        dataMatch.setText(data);

        // The adapters take lista1 and lista2 as they stand now, so both must be assigned before
        // the view is created; the first list uses list_right rows and the second list_left.
        ArrayAdapter<String> adapt1=new ArrayAdapter<String>(getActivity(), R.layout.list_right, lista1);
        ArrayAdapter<String> adapt2=new ArrayAdapter<String>(getActivity(), R.layout.list_left, lista2);

        if (adapt1 == null || adapt2 == null) {
            Log.d("log", "adapt null");
        }

        squad1.setAdapter(adapt1);
        squad2.setAdapter(adapt2);

        adapt1.notifyDataSetChanged();

        // Required for this fragment's onCreateOptionsMenu and onOptionsItemSelected to be called
        // at all.
        setHasOptionsMenu(true);

        return rootView;
    }

    /**
     * team1 and team2 must be non-null since toUpperCase is called on them; panca and squalif
     * values go through unchanged, null included.
     */
    public void showDialog() {

        DialogInformazioni newFragment = new DialogInformazioni();
        newFragment.nomesquadra1 = team1.toUpperCase();
        newFragment.nomesquadra2 = team2.toUpperCase();
        newFragment.panchina1 = panca1;
        newFragment.panchina2 = panca2;
        newFragment.squalif1=squalif1;
        newFragment.squalif2 = squalif2;
        // Show the Dialog.
        newFragment.show(getFragmentManager(), "missiles");
    }
    /**
     * Clears existing items so the menu holds only R.menu.main, then makes R.id.more visible.
     */
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater){
        menu.clear();
        inflater.inflate(R.menu.main, menu);
        this.menu = menu;

        if (menu != null) {
            final MenuItem item = menu.findItem(R.id.more);
            item.setVisible(true);
        }
    }

    /**
     * R.id.more opens the dialog and returns true; other items return whatever the superclass
     * decides.
     */
    public boolean onOptionsItemSelected(final MenuItem item){
        boolean mostrato = true;
        switch (item.getItemId()) {
            case R.id.more:
                mostrato = true;
                showDialog();
                break;
            default:
                mostrato = super.onOptionsItemSelected(item);
        }
        return mostrato;
    }
}
