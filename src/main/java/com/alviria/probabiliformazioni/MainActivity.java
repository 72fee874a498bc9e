package com.alviria.probabiliformazioni;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.zalnevan.Fragment10;
import com.zalnevan.Fragment2;
import com.zalnevan.Fragment3;
import com.zalnevan.Fragment4;
import com.zalnevan.Fragment5;
import com.zalnevan.Fragment6;
import com.zalnevan.Fragment7;
import com.zalnevan.Fragment8;
import com.zalnevan.Fragment9;
import com.zalnevan.FragmentUno;

import java.util.List;

/**
 * The launcher. It asks MyApp for the line-ups, then shows one match at a time, chosen in the
 * action bar's list navigation.
 */
public class MainActivity extends Activity implements ActionBar.OnNavigationListener {
    /**
     * The fragment class of each match, match 1 first.
     */
    private static final Class<?>[] MATCHES = {FragmentUno.class, Fragment2.class, Fragment3.class,
            Fragment4.class, Fragment5.class, Fragment6.class, Fragment7.class, Fragment8.class,
            Fragment9.class, Fragment10.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MyApp) getApplication()).loadData(this);
    }

    @Override
    protected void onDestroy() {
        ((MyApp) getApplication()).stopLoad(this);
        super.onDestroy();
    }

    /**
     * Offers the match titles of the last load in the navigation.
     */
    void showMatches(List<String> partite) {
        ActionBar actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        actionBar.setListNavigationCallbacks(new ArrayAdapter<String>(actionBar.getThemedContext(),
                android.R.layout.simple_spinner_dropdown_item, partite), this);
    }

    @Override
    public boolean onNavigationItemSelected(int itemPosition, long itemId) {
        selectItem(itemPosition);
        return true;
    }

    /**
     * Shows match position+1. Its fragment class gets MyApp's values of team 2*position+1 (home,
     * the fragment's 1) and 2*position+2 (away, its 2), and of match position+1.
     */
    public void selectItem(int position) {
        int home = 2 * position + 1;
        int away = home + 1;
        Class<?> match = MATCHES[position];
        try {
            hand(match, "lista1", "list" + home);
            hand(match, "lista2", "list" + away);
            hand(match, "modulo1", "modulo" + home);
            hand(match, "modulo2", "modulo" + away);
            hand(match, "panca1", "panchina" + home);
            hand(match, "panca2", "panchina" + away);
            hand(match, "squalif1", "altreinfo" + home);
            hand(match, "squalif2", "altreinfo" + away);
            hand(match, "team1", "team" + home);
            hand(match, "team2", "team" + away);
            hand(match, "data", "data" + (position + 1));
            hand(match, "title", "partita" + (position + 1));
            Fragment fragment = (Fragment) match.getConstructor().newInstance();
            getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Copies MyApp's field appField into the match fragment's static field of that name: the ten
     * fragment classes share their field names but no type.
     */
    private void hand(Class<?> match, String field, String appField) throws ReflectiveOperationException {
        match.getField(field).set(null, MyApp.class.getDeclaredField(appField).get(getApplication()));
    }
}
