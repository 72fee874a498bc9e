/*
 * Fetches one web page listing ten matches on a worker thread and stores, for each match and for
 * each of its two sides, the text pulled from the page in fields of the application object. Sides
 * are numbered 1 to 20: side N belongs to match-((N+1)/2), and odd N is the home side while even N
 * is the away side, so side 7 is match-4's home side. MainActivity calls loadData, which starts an
 * UpdateTask. Its onPreExecute shows a dialog and recreates the twenty player lists,
 * doInBackground fetches and parses the page, and onPostExecute passes the ten match labels to the
 * activity and selects item 0. stopLoad has to be called with the activity being destroyed, so
 * that a load started for it ends without calling back into it. The results sit in static and
 * instance fields that outlive each task, so a later load overwrites what an earlier one left.
 */
package com.alviria.probabiliformazioni;

import android.app.Application;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.parse.Parse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * One instance per process, created by Android before any activity, so fields stored here survive
 * an activity being destroyed and recreated. That lets a recreated MainActivity reach the same
 * task and the same scraped data.
 */
public class MyApp extends Application {
    /**
     * Player names per side, filled in doInBackground: listN holds side N, so list1 and list2 are
     * match-1's home and away sides and list7 is match-4's home side. The loops in doInBackground
     * add through these fields rather than through local copies, so a running task always writes
     * into whichever lists are current at that moment.
     */
    ArrayList<String> list1 ,list2, list3, list4, list5, list6,list7,list8,list9,list10,list11,list12,list13,list14,list15,list16,list17,list18,list19,list20;
    /**
     * Per-match and per-side strings written by doInBackground. dataK is the date/time text of
     * match-K, moduloN is the trimmed text after the first colon of side N's module label, and
     * partitaK is match-K's label built from its two team names. Being instance fields, they are
     * reached only through the MyApp object, and they keep the values of the last load that got as
     * far as assigning them.
     */
    String data1,data2,data3,data4,data5,data6,data7,data8,data9,data10,modulo1,modulo2,modulo3,modulo4,modulo5,modulo6,modulo7,modulo8,modulo9,modulo10,modulo11,modulo12,modulo13,modulo14,modulo15,modulo16,modulo17,modulo18,modulo19,modulo20,partita1,partita2,partita3,partita4,partita5,partita6,partita7,partita8,partita9,partita10;
    /**
     * Static per-side strings, shared by every reader in the process without a MyApp reference.
     * Each starts as "", so none is null before the first load. teamN is the upper-cased team
     * name, altroN and squalifN are two detail paragraphs, altreinfoN joins them, and panchinaN is
     * the text after the "Panchina:" label. A failed load can leave some of these updated and
     * others holding an earlier load's values.
     */
    static String team1="",team2="",team3="",team4="",team5="",team6="",team7="",team8="",team9="",team10="",team11="",team12="",team13="",team14="",team15="",team16="",team17="",team18="",team19="",team20="",
            altreinfo1="",altreinfo2="",altreinfo3="",altreinfo4="",altreinfo5="",altreinfo6="",altreinfo7="",altreinfo8="",altreinfo9="",altreinfo10="",altreinfo11="",altreinfo12="",altreinfo13="",altreinfo14="",altreinfo15="",altreinfo16="",altreinfo17="",altreinfo18="",altreinfo19="",altreinfo20="",altro1="",altro2="",altro3="",altro4="",altro5="",altro6="",altro7="",altro8="",altro9="",altro10="",altro11="",altro12="",altro13="",altro14="",altro15="",altro16="",altro17="",altro18="",altro19="",altro20="",squalif1="",squalif2="",squalif3="",squalif4="",squalif5="",squalif6="",squalif7="",squalif8="",squalif9="",squalif10="",squalif11="",squalif12="",squalif13="",squalif14="",squalif15="",squalif16="",squalif17="",squalif18="",squalif19="",squalif20="",panchina1="",panchina2="",panchina3="",panchina4="",panchina5="",panchina6="",panchina7="",panchina8="",panchina9="",panchina10="",panchina11="",panchina12="",panchina13="",panchina14="",panchina15="",panchina16="",panchina17="",panchina18="",panchina19="",panchina20="";
    /**
     * Match labels handed to MainActivity.showMatches. It starts as an empty ArrayList, and
     * doInBackground replaces it with a fixed-size list from Arrays.asList. Holders of that list
     * can set entries, but adding or removing throws UnsupportedOperationException.
     */
    List<String> partite = new ArrayList<String>();
    /**
     * The last load started.
     */
    private UpdateTask task;
    /**
     * Android runs this once per process, before any activity starts. Parse is initialized with
     * the application id and client key before initSingletons is called, so Parse is set up before
     * MySingleton.initInstance runs.
     */
    @Override
    public void onCreate(){
        super.onCreate();
        Parse.initialize(this, "YOUR_PARSE_APPLICATION_ID", "YOUR_PARSE_CLIENT_KEY");
        initSingletons();
    }
    /**
     * Starts a new load for the given activity and records it in task as the latest one. A load
     * that is already running is not cancelled here; it keeps running. Because every load writes
     * through the same list fields, stopLoad is what cancels a load whose activity goes away. An
     * AsyncTask instance can be executed only once, so each call builds a new UpdateTask, and
     * execute() has to be called on the main thread.
     */
    public void loadData(MainActivity callingActivity){

        task = new UpdateTask(callingActivity);
        // execute() calls onPreExecute on this thread before returning, so the dialog is already
        // showing and the lists are already empty when loadData returns. doInBackground then runs
        // on AsyncTask's worker.
        task.execute();

    }
    /**
     * Called when the activity is destroyed. If the last load was started for it, the load is
     * cancelled and its dialog dismissed, so that the load's end touches neither that activity nor
     * the lists of the load that a recreated activity starts.
     */
    void stopLoad(MainActivity activity){
        // Needs an earlier loadData call, because task is read without a null check. The
        // comparison is by identity. Example: if the latest load was started for activity A,
        // stopLoad(A) cancels it, while stopLoad(B) for any other activity B leaves it running.
        if (task.activity == activity) {
            // cancel(false) does not interrupt the worker thread, so the fetch and the parsing go
            // on. When doInBackground returns, AsyncTask calls onCancelled instead of
            // onPostExecute, and the isCancelled() check inside doInBackground stops it before it
            // adds any player names.
            task.cancel(false);
            // The dialog has to be dismissed here, because onPostExecute, which dismisses it on a
            // normal end, is not called for a cancelled task.
            task.progressD.dismiss();
        }
    }
    /**
     * Scrapes the lineup page on a worker thread and hands control back to the calling
     * MainActivity when it finishes. It keeps a reference to that activity until it is destroyed.
     */
    private class UpdateTask extends AsyncTask<String, Integer, String> {
        /**
         * Compared by identity in stopLoad. It is the context for the dialog and the Toast and the
         * target of showMatches and selectItem.
         */
        public MainActivity activity;
        /**
         * Shown in onPreExecute and dismissed in whichever of onPostExecute or stopLoad ends the
         * load.
         */
        private ProgressDialog progressD;
        public UpdateTask(MainActivity activity) {
            this.activity = activity;
            this.progressD = new ProgressDialog(activity);
        }
        /**
         * Runs on the calling thread inside execute(), before the worker starts, so the dialog is
         * visible and the lists are fresh before any scraping begins. setCancelable(false) keeps
         * the back key from closing the dialog; only onPostExecute or stopLoad dismiss it.
         */
        @Override
        protected void onPreExecute()
        {
            progressD = new ProgressDialog(activity);
            progressD.setMessage("Caricamento...");
            progressD.setIndeterminate(false);
            progressD.setCancelable(false);
            progressD.show();
            // These are new lists rather than clear() on the old ones. The previous load's lists
            // stay intact for any code still holding them, while the fields now point to empty
            // lists that this load fills.
            list1= new ArrayList<String>();
            list2= new ArrayList<String>();
            list3= new ArrayList<String>();
            list4= new ArrayList<String>();
            list5= new ArrayList<String>();
            list6= new ArrayList<String>();
            list7= new ArrayList<String>();
            list8= new ArrayList<String>();
            list9= new ArrayList<String>();
            list10= new ArrayList<String>();
            list11= new ArrayList<String>();
            list12= new ArrayList<String>();
            list13= new ArrayList<String>();
            list14= new ArrayList<String>();
            list15= new ArrayList<String>();
            list16= new ArrayList<String>();
            list17= new ArrayList<String>();
            list18= new ArrayList<String>();
            list19= new ArrayList<String>();
            list20= new ArrayList<String>();
        }

        /**
         * Returns "ALL DONE" on success and null on failure or cancellation; onPostExecute checks
         * only for null. params is never read.
         */
        @Override
        protected String doInBackground(String... params)
        {

            // The network call has to stay off the main thread, where Android rejects it. A network
            // failure, a null from first() or a short split(":") result skips the rest of the
            // assignments and ends the load as failed.
            try {

                // get() sends an HTTP GET and parses the response into a DOM. An unreachable host,
                // a timeout or an error status throws an IOException, which the catch below
                // handles.
                Document doc = Jsoup.connect("http://www.gazzetta.it/Calcio/prob_form/").get();

                /************************* nomi squadre***********************/

                Element squadra1 = doc.select("div.matchFieldContainer.match-1 > div.match > div.team.homeTeam > span.teamName").first();
                // first() returns null when the selector matches nothing, so the load fails unless
                // all twenty team names are present.
                Element squadra2 = doc.select("div.matchFieldContainer.match-1 > div.match > div.team.awayTeam > span.teamName").first();
                // Each match-K container gives two names: homeTeam is side 2K-1 and awayTeam is
                // side 2K. Example: match-2 gives squadra3 (home) and squadra4 (away).
                Element squadra3 = doc.select("div.matchFieldContainer.match-2 > div.match > div.team.homeTeam > span.teamName").first();
                Element squadra4 = doc.select("div.matchFieldContainer.match-2 > div.match > div.team.awayTeam > span.teamName").first();
                Element squadra5 = doc.select("div.matchFieldContainer.match-3 > div.match > div.team.homeTeam > span.teamName").first();
                Element squadra6 = doc.select("div.matchFieldContainer.match-3 > div.match > div.team.awayTeam > span.teamName").first();
                Element squadra7 = doc.select("div.matchFieldContainer.match-4 > div.match > div.team.homeTeam > span.teamName").first();
                Element squadra8 = doc.select("div.matchFieldContainer.match-4 > div.match > div.team.awayTeam > span.teamName").first();
                Element squadra9 = doc.select("div.matchFieldContainer.match-5 > div.match > div.team.homeTeam > span.teamName").first();
                Element squadra10 = doc.select("div.matchFieldContainer.match-5 > div.match > div.team.awayTeam > span.teamName").first();
                Element squadra11 = doc.select("div.matchFieldContainer.match-6 > div.match > div.team.homeTeam > span.teamName").first();
                Element squadra12 = doc.select("div.matchFieldContainer.match-6 > div.match > div.team.awayTeam > span.teamName").first();
                Element squadra13 = doc.select("div.matchFieldContainer.match-7 > div.match > div.team.homeTeam > span.teamName").first();
                Element squadra14 = doc.select("div.matchFieldContainer.match-7 > div.match > div.team.awayTeam > span.teamName").first();
                Element squadra15 = doc.select("div.matchFieldContainer.match-8 > div.match > div.team.homeTeam > span.teamName").first();
                Element squadra16 = doc.select("div.matchFieldContainer.match-8 > div.match > div.team.awayTeam > span.teamName").first();

                Element squadra17 = doc.select("div.matchFieldContainer.match-9 > div.match > div.team.homeTeam > span.teamName").first();
                Element squadra18 = doc.select("div.matchFieldContainer.match-9 > div.match > div.team.awayTeam > span.teamName").first();
                Element squadra19 = doc.select("div.matchFieldContainer.match-10 > div.match > div.team.homeTeam > span.teamName").first();
                Element squadra20 = doc.select("div.matchFieldContainer.match-10 > div.match > div.team.awayTeam > span.teamName").first();

                // text() gives the element's combined text with whitespace normalized, and
                // toUpperCase() uses the default locale. These static fields are set before the
                // remaining selects run, so a later failure still leaves the new team names in
                // place.
                team1=squadra1.text().toUpperCase();
                team2=squadra2.text().toUpperCase();
                team3=squadra3.text().toUpperCase();
                team4=squadra4.text().toUpperCase();
                team5=squadra5.text().toUpperCase();
                team6=squadra6.text().toUpperCase();
                team7=squadra7.text().toUpperCase();
                team8=squadra8.text().toUpperCase();
                team9=squadra9.text().toUpperCase();
                team10=squadra10.text().toUpperCase();
                team11=squadra11.text().toUpperCase();
                team12=squadra12.text().toUpperCase();
                team13=squadra13.text().toUpperCase();
                team14=squadra14.text().toUpperCase();
                team15=squadra15.text().toUpperCase();
                team16=squadra16.text().toUpperCase();
                team17=squadra17.text().toUpperCase();
                team18=squadra18.text().toUpperCase();
                team19=squadra19.text().toUpperCase();
                team20=squadra20.text().toUpperCase();


                // Elements.text() joins the text of every match with spaces and gives "" when
                // nothing matches, so unlike the first() calls these selects never fail the load.
                // p:nth-child(4) matches only when the fourth element child of the side's details
                // block is a p element; siblings of any tag count toward the position.
                squalif1 =doc.select("div.matchFieldContainer.match-1 > div.matchFieldInner > div.matchDetails > div.homeDetails > p:nth-child(4)").text();
                squalif2 =doc.select("div.matchFieldContainer.match-1 > div.matchFieldInner > div.matchDetails > div.awayDetails > p:nth-child(4)").text();
                squalif3=doc.select("div.matchFieldContainer.match-2 > div.matchFieldInner > div.matchDetails > div.homeDetails > p:nth-child(4)").text();
                squalif4=doc.select("div.matchFieldContainer.match-2 > div.matchFieldInner > div.matchDetails > div.awayDetails > p:nth-child(4)").text();
                squalif5=doc.select("div.matchFieldContainer.match-3 > div.matchFieldInner > div.matchDetails > div.homeDetails > p:nth-child(4)").text();
                squalif6 =doc.select("div.matchFieldContainer.match-3 > div.matchFieldInner > div.matchDetails > div.awayDetails > p:nth-child(4)").text();

                squalif7=doc.select("div.matchFieldContainer.match-4 > div.matchFieldInner > div.matchDetails > div.homeDetails > p:nth-child(4)").text();

                squalif8 =doc.select("div.matchFieldContainer.match-4 > div.matchFieldInner > div.matchDetails > div.awayDetails > p:nth-child(4)").text();



                squalif9=doc.select("div.matchFieldContainer.match-5 > div.matchFieldInner > div.matchDetails > div.homeDetails > p:nth-child(4)").text();
                squalif10 =doc.select("div.matchFieldContainer.match-5 > div.matchFieldInner > div.matchDetails > div.awayDetails > p:nth-child(4)").text();

                squalif11=doc.select("div.matchFieldContainer.match-6 > div.matchFieldInner > div.matchDetails > div.homeDetails > p:nth-child(4)").text();
                squalif12 =doc.select("div.matchFieldContainer.match-6 > div.matchFieldInner > div.matchDetails > div.awayDetails > p:nth-child(4)").text();

                squalif13=doc.select("div.matchFieldContainer.match-7 > div.matchFieldInner > div.matchDetails > div.homeDetails > p:nth-child(4)").text();
                squalif14 =doc.select("div.matchFieldContainer.match-7 > div.matchFieldInner > div.matchDetails > div.awayDetails > p:nth-child(4)").text();

                squalif15=doc.select("div.matchFieldContainer.match-8 > div.matchFieldInner > div.matchDetails > div.homeDetails > p:nth-child(4)").text();
                squalif16 =doc.select("div.matchFieldContainer.match-8 > div.matchFieldInner > div.matchDetails > div.awayDetails > p:nth-child(4)").text();

                squalif17=doc.select("div.matchFieldContainer.match-9 > div.matchFieldInner > div.matchDetails > div.homeDetails > p:nth-child(4)").text();



                squalif18 =doc.select("div.matchFieldContainer.match-9 > div.matchFieldInner > div.matchDetails > div.awayDetails > p:nth-child(4)").text();
                squalif19 =doc.select("div.matchFieldContainer.match-10 > div.matchFieldInner > div.matchDetails > div.homeDetails > p:nth-child(4)").text();
                squalif20 =doc.select("div.matchFieldContainer.match-10 > div.matchFieldInner > div.matchDetails > div.awayDetails > p:nth-child(4)").text();
                /************************altre_info*****************************/
                altro1=doc.select("div.matchFieldContainer.match-1 > div.matchFieldInner > div.matchDetails > div.homeDetails > p:nth-child(3)").text();
                // p:nth-child(3) takes the child just before the one read into squalifN, and the
                // side numbering is the same: altro1 and altro2 are match-1's home and away sides.
                altro2=doc.select("div.matchFieldContainer.match-1 > div.matchFieldInner > div.matchDetails > div.awayDetails > p:nth-child(3)").text();
                altro3=doc.select("div.matchFieldContainer.match-2 > div.matchFieldInner > div.matchDetails > div.homeDetails > p:nth-child(3)").text();
                altro4=doc.select("div.matchFieldContainer.match-2 > div.matchFieldInner > div.matchDetails > div.awayDetails > p:nth-child(3)").text();
                altro5=doc.select("div.matchFieldContainer.match-3 > div.matchFieldInner > div.matchDetails > div.homeDetails > p:nth-child(3)").text();
                altro6 =doc.select("div.matchFieldContainer.match-3 > div.matchFieldInner > div.matchDetails > div.awayDetails > p:nth-child(3)").text();
                altro7=doc.select("div.matchFieldContainer.match-4 > div.matchFieldInner > div.matchDetails > div.homeDetails > p:nth-child(3)").text();
                altro8 =doc.select("div.matchFieldContainer.match-4 > div.matchFieldInner > div.matchDetails > div.awayDetails > p:nth-child(3)").text();
                altro9=doc.select("div.matchFieldContainer.match-5 > div.matchFieldInner > div.matchDetails > div.homeDetails > p:nth-child(3)").text();
                altro10 =doc.select("div.matchFieldContainer.match-5 > div.matchFieldInner > div.matchDetails > div.awayDetails > p:nth-child(3)").text();
                altro11=doc.select("div.matchFieldContainer.match-6 > div.matchFieldInner > div.matchDetails > div.homeDetails > p:nth-child(3)").text();
                altro12 =doc.select("div.matchFieldContainer.match-6 > div.matchFieldInner > div.matchDetails > div.awayDetails > p:nth-child(3)").text();
                altro13=doc.select("div.matchFieldContainer.match-7 > div.matchFieldInner > div.matchDetails > div.homeDetails > p:nth-child(3)").text();
                altro14 =doc.select("div.matchFieldContainer.match-7 > div.matchFieldInner > div.matchDetails > div.awayDetails > p:nth-child(3)").text();
                altro15=doc.select("div.matchFieldContainer.match-8 > div.matchFieldInner > div.matchDetails > div.homeDetails > p:nth-child(3)").text();
                altro16 =doc.select("div.matchFieldContainer.match-8 > div.matchFieldInner > div.matchDetails > div.awayDetails > p:nth-child(3)").text();
                altro17=doc.select("div.matchFieldContainer.match-9 > div.matchFieldInner > div.matchDetails > div.homeDetails > p:nth-child(3)").text();
                altro18 =doc.select("div.matchFieldContainer.match-9 > div.matchFieldInner > div.matchDetails > div.awayDetails > p:nth-child(3)").text();
                altro19 =doc.select("div.matchFieldContainer.match-10 > div.matchFieldInner > div.matchDetails > div.homeDetails > p:nth-child(3)").text();
                altro20 =doc.select("div.matchFieldContainer.match-10 > div.matchFieldInner > div.matchDetails > div.awayDetails > p:nth-child(3)").text();
                // Joins the two paragraphs with a newline, third child first. Example: altro5 "A"
                // with squalif5 "" gives "A\n", and a side with neither paragraph gives "\n", so
                // altreinfoN is never empty after a load reaches this point.
                altreinfo1=altro1+"\n"+squalif1;
                altreinfo2=altro2+"\n"+squalif2;
                altreinfo3=altro3+"\n"+squalif3;
                altreinfo4=altro4+"\n"+squalif4;
                altreinfo5=altro5+"\n"+squalif5;
                altreinfo6=altro6+"\n"+squalif6;
                altreinfo7=altro7+"\n"+squalif7;
                altreinfo8=altro8+"\n"+squalif8;
                altreinfo9=altro9+"\n"+squalif9;
                altreinfo10=altro10+"\n"+squalif10;
                altreinfo11=altro11+"\n"+squalif11;
                altreinfo12=altro12+"\n"+squalif12;
                altreinfo13=altro13+"\n"+squalif13;
                altreinfo14=altro14+"\n"+squalif14;
                altreinfo15=altro15+"\n"+squalif15;
                altreinfo16=altro16+"\n"+squalif16;
                altreinfo17=altro17+"\n"+squalif17;
                altreinfo18=altro18+"\n"+squalif18;
                altreinfo19=altro19+"\n"+squalif19;
                altreinfo20=altro20+"\n"+squalif20;
                /****************Panchine partite********************/


                panchina1=doc.select("div.matchFieldContainer.match-1 > div.matchFieldInner > div.matchDetails > div.homeDetails > p:nth-child(1)").text();
                // p:nth-child(1) is the first child of each side's details block. Its raw text is
                // stored here and cut down by the checks below.
                panchina2=doc.select("div.matchFieldContainer.match-1 > div.matchFieldInner > div.matchDetails > div.awayDetails > p:nth-child(1)").text();
                panchina3=doc.select("div.matchFieldContainer.match-2 > div.matchFieldInner > div.matchDetails > div.homeDetails > p:nth-child(1)").text();
                // Logs only side 3's raw text, before it is cut down.
                Log.d("panchina3: ",panchina3);
                panchina4=doc.select("div.matchFieldContainer.match-2 > div.matchFieldInner > div.matchDetails > div.awayDetails > p:nth-child(1)").text();
                panchina5=doc.select("div.matchFieldContainer.match-3 > div.matchFieldInner > div.matchDetails > div.homeDetails > p:nth-child(1)").text();
                panchina6 =doc.select("div.matchFieldContainer.match-3 > div.matchFieldInner > div.matchDetails > div.awayDetails > p:nth-child(1)").text();

                panchina7=doc.select("div.matchFieldContainer.match-4 > div.matchFieldInner > div.matchDetails > div.homeDetails > p:nth-child(1)").text();

                panchina8 =doc.select("div.matchFieldContainer.match-4 > div.matchFieldInner > div.matchDetails > div.awayDetails > p:nth-child(1)").text();



                panchina9=doc.select("div.matchFieldContainer.match-5 > div.matchFieldInner > div.matchDetails > div.homeDetails > p:nth-child(1)").text();
                panchina10 =doc.select("div.matchFieldContainer.match-5 > div.matchFieldInner > div.matchDetails > div.awayDetails > p:nth-child(1)").text();

                panchina11=doc.select("div.matchFieldContainer.match-6 > div.matchFieldInner > div.matchDetails > div.homeDetails > p:nth-child(1)").text();
                panchina12 =doc.select("div.matchFieldContainer.match-6 > div.matchFieldInner > div.matchDetails > div.awayDetails > p:nth-child(1)").text();

                panchina13=doc.select("div.matchFieldContainer.match-7 > div.matchFieldInner > div.matchDetails > div.homeDetails > p:nth-child(1)").text();
                panchina14 =doc.select("div.matchFieldContainer.match-7 > div.matchFieldInner > div.matchDetails > div.awayDetails > p:nth-child(1)").text();

                panchina15=doc.select("div.matchFieldContainer.match-8 > div.matchFieldInner > div.matchDetails > div.homeDetails > p:nth-child(1)").text();
                panchina16 =doc.select("div.matchFieldContainer.match-8 > div.matchFieldInner > div.matchDetails > div.awayDetails > p:nth-child(1)").text();

                panchina17=doc.select("div.matchFieldContainer.match-9 > div.matchFieldInner > div.matchDetails > div.homeDetails > p:nth-child(1)").text();



                panchina18 =doc.select("div.matchFieldContainer.match-9 > div.matchFieldInner > div.matchDetails > div.awayDetails > p:nth-child(1)").text();
                panchina19 =doc.select("div.matchFieldContainer.match-10 > div.matchFieldInner > div.matchDetails > div.homeDetails > p:nth-child(1)").text();
                panchina20 =doc.select("div.matchFieldContainer.match-10 > div.matchFieldInner > div.matchDetails > div.awayDetails > p:nth-child(1)").text();
                // keep only the names after "Panchina:", or nothing when the list is empty
                if(!panchina1.equalsIgnoreCase("Panchina:"))panchina1=panchina1.split(":")[1].trim();
                else panchina1="";
                // Same rule for every side. Text that is exactly "Panchina:" (any case) becomes
                // "". Anything else must contain a colon: only the piece between the first and
                // second colon is kept and trimmed. For example, "Panchina: A, B" becomes "A, B",
                // while "Panchina: A: B" becomes "A". Text without a colon, including "" from an
                // empty selection, gives a one-element array, and [1] fails the load.
                if(!panchina2.equalsIgnoreCase("Panchina:"))panchina2=panchina2.split(":")[1].trim();
                else panchina2="";
                if(!panchina3.equalsIgnoreCase("Panchina:"))panchina3=panchina3.split(":")[1].trim();
                else panchina3="";
                if(!panchina4.equalsIgnoreCase("Panchina:"))panchina4=panchina4.split(":")[1].trim();
                else panchina4="";
                if(!panchina5.equalsIgnoreCase("Panchina:"))panchina5=panchina5.split(":")[1].trim();
                else panchina5="";
                if(!panchina6.equalsIgnoreCase("Panchina:"))panchina6=panchina6.split(":")[1].trim();
                else panchina6="";
                if(!panchina7.equalsIgnoreCase("Panchina:"))panchina7=panchina7.split(":")[1].trim();
                else panchina7="";
                if(!panchina8.equalsIgnoreCase("Panchina:"))panchina8=panchina8.split(":")[1].trim();
                else panchina8="";
                if(!panchina9.equalsIgnoreCase("Panchina:"))panchina9=panchina9.split(":")[1].trim();
                else panchina9="";
                if(!panchina10.equalsIgnoreCase("Panchina:"))panchina10=panchina10.split(":")[1].trim();
                else panchina10="";
                if(!panchina11.equalsIgnoreCase("Panchina:"))panchina11=panchina11.split(":")[1].trim();
                else panchina11="";
                if(!panchina12.equalsIgnoreCase("Panchina:"))panchina12=panchina12.split(":")[1].trim();
                else panchina12="";
                if(!panchina13.equalsIgnoreCase("Panchina:"))panchina13=panchina13.split(":")[1].trim();
                else panchina13="";
                if(!panchina14.equalsIgnoreCase("Panchina:"))panchina14=panchina14.split(":")[1].trim();
                else panchina14="";
                if(!panchina15.equalsIgnoreCase("Panchina:"))panchina15=panchina15.split(":")[1].trim();
                else panchina15="";
                if(!panchina16.equalsIgnoreCase("Panchina:"))panchina16=panchina16.split(":")[1].trim();
                else panchina16="";
                if(!panchina17.equalsIgnoreCase("Panchina:"))panchina17=panchina17.split(":")[1].trim();
                else panchina17="";
                if(!panchina18.equalsIgnoreCase("Panchina:"))panchina18=panchina18.split(":")[1].trim();
                else panchina18="";
                if(!panchina19.equalsIgnoreCase("Panchina:"))panchina19=panchina19.split(":")[1].trim();
                else panchina19="";
                if(!panchina20.equalsIgnoreCase("Panchina:"))panchina20=panchina20.split(":")[1].trim();
                else panchina20="";


                // One date/time string per match, taken from moduleDetails rather than the team
                // blocks. A missing node makes first() return null and fails the load.
                data1=doc.select("div.matchFieldContainer.match-1 > div.matchFieldInner > div.moduleDetails > div.matchDateTime").first().text();
                data2=doc.select("div.matchFieldContainer.match-2 > div.matchFieldInner > div.moduleDetails > div.matchDateTime").first().text();
                data3=doc.select("div.matchFieldContainer.match-3 > div.matchFieldInner > div.moduleDetails > div.matchDateTime").first().text();
                data4=doc.select("div.matchFieldContainer.match-4 > div.matchFieldInner > div.moduleDetails > div.matchDateTime").first().text();
                data5=doc.select("div.matchFieldContainer.match-5 > div.matchFieldInner > div.moduleDetails > div.matchDateTime").first().text();
                data6=doc.select("div.matchFieldContainer.match-6 > div.matchFieldInner > div.moduleDetails > div.matchDateTime").first().text();
                data7=doc.select("div.matchFieldContainer.match-7 > div.matchFieldInner > div.moduleDetails > div.matchDateTime").first().text();
                data8=doc.select("div.matchFieldContainer.match-8 > div.matchFieldInner > div.moduleDetails > div.matchDateTime").first().text();
                data9=doc.select("div.matchFieldContainer.match-9 > div.matchFieldInner > div.moduleDetails > div.matchDateTime").first().text();
                // Ten date strings are read, one per match container from match-1 to match-10,
                // because the date belongs to the match rather than to a side.
                data10=doc.select("div.matchFieldContainer.match-10 > div.matchFieldInner > div.moduleDetails > div.matchDateTime").first().text();



                // Each side's label is read from moduleDetails: homeModule is side 2K-1 and
                // awayModule is side 2K of match-K. first() makes a missing label fail the load.
                modulo1=doc.select("div.matchFieldContainer.match-1 > div.matchFieldInner > div.moduleDetails > div.singleModule.homeModule > span.modulo").first().text();
                modulo2=doc.select("div.matchFieldContainer.match-1 > div.matchFieldInner > div.moduleDetails > div.singleModule.awayModule > span.modulo").first().text();
                modulo3=doc.select("div.matchFieldContainer.match-2 > div.matchFieldInner > div.moduleDetails > div.singleModule.homeModule > span.modulo").first().text();
                modulo4=doc.select("div.matchFieldContainer.match-2 > div.matchFieldInner > div.moduleDetails > div.singleModule.awayModule > span.modulo").first().text();
                modulo5=doc.select("div.matchFieldContainer.match-3 > div.matchFieldInner > div.moduleDetails > div.singleModule.homeModule > span.modulo").first().text();
                modulo6=doc.select("div.matchFieldContainer.match-3 > div.matchFieldInner > div.moduleDetails > div.singleModule.awayModule > span.modulo").first().text();
                modulo7=doc.select("div.matchFieldContainer.match-4 > div.matchFieldInner > div.moduleDetails > div.singleModule.homeModule > span.modulo").first().text();
                modulo8=doc.select("div.matchFieldContainer.match-4 > div.matchFieldInner > div.moduleDetails > div.singleModule.awayModule > span.modulo").first().text();
                modulo9=doc.select("div.matchFieldContainer.match-5 > div.matchFieldInner > div.moduleDetails > div.singleModule.homeModule > span.modulo").first().text();
                modulo10=doc.select("div.matchFieldContainer.match-5 > div.matchFieldInner > div.moduleDetails > div.singleModule.awayModule > span.modulo").first().text();


                modulo11=doc.select("div.matchFieldContainer.match-6 > div.matchFieldInner > div.moduleDetails > div.singleModule.homeModule > span.modulo").first().text();
                modulo12=doc.select("div.matchFieldContainer.match-6 > div.matchFieldInner > div.moduleDetails > div.singleModule.awayModule > span.modulo").first().text();
                modulo13=doc.select("div.matchFieldContainer.match-7 > div.matchFieldInner > div.moduleDetails > div.singleModule.homeModule > span.modulo").first().text();
                modulo14=doc.select("div.matchFieldContainer.match-7 > div.matchFieldInner > div.moduleDetails > div.singleModule.awayModule > span.modulo").first().text();

                modulo15=doc.select("div.matchFieldContainer.match-8 > div.matchFieldInner > div.moduleDetails > div.singleModule.homeModule > span.modulo").first().text();
                modulo16=doc.select("div.matchFieldContainer.match-8 > div.matchFieldInner > div.moduleDetails > div.singleModule.awayModule > span.modulo").first().text();
                modulo17=doc.select("div.matchFieldContainer.match-9 > div.matchFieldInner > div.moduleDetails > div.singleModule.homeModule > span.modulo").first().text();
                modulo18=doc.select("div.matchFieldContainer.match-9 > div.matchFieldInner > div.moduleDetails > div.singleModule.awayModule > span.modulo").first().text();
                modulo19=doc.select("div.matchFieldContainer.match-10 > div.matchFieldInner > div.moduleDetails > div.singleModule.homeModule > span.modulo").first().text();
                modulo20=doc.select("div.matchFieldContainer.match-10 > div.matchFieldInner > div.moduleDetails > div.singleModule.awayModule > span.modulo").first().text();

                // Unlike the panchina values, these have no branch for a label with nothing after
                // the colon. split drops trailing empty strings, so "M:" gives ["M"] and [1] fails
                // the load, while "M: 4-4-2" gives "4-4-2". When the text holds more colons, only
                // the piece between the first two is kept.
                modulo1=modulo1.split(":")[1].trim();
                modulo2=modulo2.split(":")[1].trim();
                modulo3=modulo3.split(":")[1].trim();
                modulo4=modulo4.split(":")[1].trim();
                modulo5=modulo5.split(":")[1].trim();
                modulo6=modulo6.split(":")[1].trim();
                modulo7=modulo7.split(":")[1].trim();
                modulo8=modulo8.split(":")[1].trim();
                modulo9=modulo9.split(":")[1].trim();
                modulo10=modulo10.split(":")[1].trim();
                modulo11=modulo11.split(":")[1].trim();
                modulo12=modulo12.split(":")[1].trim();
                modulo13=modulo13.split(":")[1].trim();

                modulo14=modulo14.split(":")[1].trim();
                modulo15=modulo15.split(":")[1].trim();

                modulo16=modulo16.split(":")[1].trim();
                modulo17=modulo17.split(":")[1].trim();
                modulo18=modulo18.split(":")[1].trim();
                modulo19=modulo19.split(":")[1].trim();
                modulo20=modulo20.split(":")[1].trim();

                // Logs only side 1's reduced label.
                Log.d("modulo",modulo1);

                // Builds each match label from its home and away names with " - " between them,
                // pairing (team1, team2) for match-1 up to (team19, team20) for match-10. Example:
                // "HOME" and "AWAY" give "HOME - AWAY".
                partita1=(team1+" - "+team2).toUpperCase();
                partita2=(team3+" - "+team4).toUpperCase();
                partita3=(team5+" - "+team6).toUpperCase();
                partita4=(team7+" - "+team8).toUpperCase();
                partita5=(team9+" - "+team10).toUpperCase();
                partita6=(team11+" - "+team12).toUpperCase();
                partita7=(team13+" - "+team14).toUpperCase();
                partita8=(team15+" - "+team16).toUpperCase();
                partita9=(team17+" - "+team18).toUpperCase();
                partita10=(team19+" - "+team20).toUpperCase();
                // partite is replaced here, before the cancellation check and the player loops, so
                // a load cancelled after this point has already changed the labels. The order of
                // partita1 to partita10 fixes each match's index in the list passed to
                // showMatches.
                partite=Arrays.asList(partita1,partita2,partita3,partita4,partita5,partita6,partita7,partita8,partita9,partita10);


/**********************titolari*******************************/
                /*********************titolari partita1*******************************/
                Elements giocatori1 = doc.select("div.matchFieldContainer.match-1 > div.matchFieldInner > ul > li:nth-child(1) > ul  span.team-player");
                // li:nth-child(1) under the match's list is the home side and li:nth-child(2) is
                // the away side. The space before span.team-player makes it a descendant match, so
                // players at any depth below that inner ul are taken. An empty selection leaves
                // that side's list empty without failing the load.
                Elements giocatori2 = doc.select("div.matchFieldContainer.match-1 > div.matchFieldInner > ul > li:nth-child(2) > ul  span.team-player");
                /*********************titolari partita2*******************************/
                Elements giocatori3 = doc.select("div.matchFieldContainer.match-2 > div.matchFieldInner > ul > li:nth-child(1) > ul  span.team-player");
                Elements giocatori4 = doc.select("div.matchFieldContainer.match-2 > div.matchFieldInner > ul > li:nth-child(2) > ul  span.team-player");
                /*********************titolari partita3*******************************/
                Elements giocatori5 = doc.select("div.matchFieldContainer.match-3 > div.matchFieldInner > ul > li:nth-child(1) > ul  span.team-player");
                Elements giocatori6 = doc.select("div.matchFieldContainer.match-3 > div.matchFieldInner > ul > li:nth-child(2) > ul  span.team-player");
                /*********************titolari partita4*******************************/
                Elements giocatori7 = doc.select("div.matchFieldContainer.match-4 > div.matchFieldInner > ul > li:nth-child(1) > ul  span.team-player");
                Elements giocatori8 = doc.select("div.matchFieldContainer.match-4 > div.matchFieldInner > ul > li:nth-child(2) > ul  span.team-player");
                /*********************titolari partita5 ******************************/
                Elements giocatori9 = doc.select("div.matchFieldContainer.match-5 > div.matchFieldInner > ul > li:nth-child(1) > ul  span.team-player");
                Elements giocatori10 = doc.select("div.matchFieldContainer.match-5 > div.matchFieldInner > ul > li:nth-child(2) > ul  span.team-player");
                /***********************titolari partita6*******************************/
                Elements giocatori11 = doc.select("div.matchFieldContainer.match-6 > div.matchFieldInner > ul > li:nth-child(1) > ul  span.team-player");
                Elements giocatori12 = doc.select("div.matchFieldContainer.match-6 > div.matchFieldInner > ul > li:nth-child(2) > ul  span.team-player");
                /*********************titolari partita7 ******************************/
                Elements giocatori13 = doc.select("div.matchFieldContainer.match-7 > div.matchFieldInner > ul > li:nth-child(1) > ul  span.team-player");
                Elements giocatori14 = doc.select("div.matchFieldContainer.match-7 > div.matchFieldInner > ul > li:nth-child(2) > ul  span.team-player");
                /*******************titolari partita8********************************/
                Elements giocatori15 = doc.select("div.matchFieldContainer.match-8 > div.matchFieldInner > ul > li:nth-child(1) > ul  span.team-player");
                Elements giocatori16 = doc.select("div.matchFieldContainer.match-8 > div.matchFieldInner > ul > li:nth-child(2) > ul  span.team-player");
                /*******************titolari partita9*********************************/
                Elements giocatori17 = doc.select("div.matchFieldContainer.match-9 > div.matchFieldInner > ul > li:nth-child(1) > ul  span.team-player");
                Elements giocatori18 = doc.select("div.matchFieldContainer.match-9 > div.matchFieldInner > ul > li:nth-child(2) > ul  span.team-player");
                /*******************titolari partita10**********************************/
                Elements giocatori19 = doc.select("div.matchFieldContainer.match-10 > div.matchFieldInner > ul > li:nth-child(1) > ul  span.team-player");
                // giocatori19 and giocatori20 cover match-10. None of these Elements are read
                // until after the cancellation check below.
                Elements giocatori20 = doc.select("div.matchFieldContainer.match-10 > div.matchFieldInner > ul > li:nth-child(2) > ul  span.team-player");




                // A cancelled load adds no players: the lists are already those of the next load.
                if (isCancelled()) return null;
                // Names are upper-cased as they are added, so the lists and the team names share
                // one casing.
                for (Element p : giocatori1) {
                    String nomegiocatore= p.text().toUpperCase();
                    list1.add(nomegiocatore);
                }

                /*********************lista secondo*******************************/
                for (Element p : giocatori2) {
                    String nomegiocatore= p.text().toUpperCase();
                    // Names are added in page order, so a name's index in listN is its position
                    // among side N's matched players. Duplicates are kept as they appear.
                    list2.add(nomegiocatore);
                }

                /***********************lista terzo*******************************/
                for (Element p : giocatori3) {
                    String nomegiocatore= p.text().toUpperCase();
                    list3.add(nomegiocatore);
                }
                /*********************lista quarto*******************************/
                for (Element p : giocatori4) {
                    String nomegiocatore= p.text().toUpperCase();
                    list4.add(nomegiocatore);
                }

                /***********************lista quinto*******************************/
                for (Element p : giocatori5) {
                    String nomegiocatore= p.text().toUpperCase();
                    list5.add(nomegiocatore);
                }
                /*********************lista sesto*******************************/
                for (Element p : giocatori6) {
                    String nomegiocatore= p.text().toUpperCase();
                    list6.add(nomegiocatore);
                }

                /***********************lista settimo*******************************/
                for (Element p : giocatori7) {
                    String nomegiocatore= p.text().toUpperCase();
                    list7.add(nomegiocatore);
                }
                /*********************lista ottavo*******************************/
                for (Element p : giocatori8) {
                    String nomegiocatore= p.text().toUpperCase();
                    list8.add(nomegiocatore);
                }

                /***********************lista nono*******************************/
                for (Element p : giocatori9) {
                    String nomegiocatore= p.text().toUpperCase();
                    list9.add(nomegiocatore);
                }
                /*********************lista decimo*******************************/
                for (Element p : giocatori10) {
                    String nomegiocatore= p.text().toUpperCase();
                    list10.add(nomegiocatore);
                }
                /***********************lista undicesimo*******************************/
                for (Element p : giocatori11) {
                    String nomegiocatore= p.text().toUpperCase();
                    list11.add(nomegiocatore);
                }
                /*********************lista dodicesimo*******************************/
                for (Element p : giocatori12) {
                    String nomegiocatore= p.text().toUpperCase();
                    list12.add(nomegiocatore);
                }
                /***********************lista tredicesimo*******************************/
                for (Element p : giocatori13) {
                    String nomegiocatore= p.text().toUpperCase();
                    list13.add(nomegiocatore);
                }
                /*********************lista quattordicesimo*******************************/
                for (Element p : giocatori14) {
                    String nomegiocatore= p.text().toUpperCase();
                    list14.add(nomegiocatore);
                }
                /***********************lista quindicesimo*******************************/
                for (Element p : giocatori15) {
                    String nomegiocatore= p.text().toUpperCase();
                    list15.add(nomegiocatore);
                }
                /*********************lista sedicesimo*******************************/
                for (Element p : giocatori16) {
                    String nomegiocatore= p.text().toUpperCase();
                    list16.add(nomegiocatore);
                }
                /***********************lista diciassettesimo*******************************/
                for (Element p : giocatori17) {
                    String nomegiocatore= p.text().toUpperCase();
                    list17.add(nomegiocatore);
                }
                /*********************lista diciottesimo*******************************/
                for (Element p : giocatori18) {
                    String nomegiocatore= p.text().toUpperCase();
                    list18.add(nomegiocatore);
                }
                /***********************lista diciannovesimo*******************************/
                for (Element p : giocatori19) {
                    String nomegiocatore= p.text().toUpperCase();
                    list19.add(nomegiocatore);
                }
                /*********************lista ventesimo*******************************/
                for (Element p : giocatori20) {
                    String nomegiocatore= p.text().toUpperCase();
                    // list20 is match-10's away side and the last of the twenty. Once this loop
                    // ends, every list holds this load's names and only the success return is
                    // left.
                    list20.add(nomegiocatore);
                }






                // Logs an empty message under the Jsoup tag as the last step of a parse that
                // succeeded.
                Log.d("Jsoup","");
            }catch (IOException | RuntimeException e) {
                // After a failure, fields assigned before the failure hold new values and the rest
                // keep earlier ones. The lists can be empty or partly filled because they were
                // recreated in onPreExecute, so null tells onPostExecute not to show them.
                e.printStackTrace();
                return null;
            }
            // Any non-null value marks success; onPostExecute never reads the text of the string.
            return "ALL DONE";
        }
        @Override
        protected void onProgressUpdate(Integer... values) {
            // Defers to AsyncTask's default handling. doInBackground never calls publishProgress,
            // so the dialog shows no progress numbers.
            super.onProgressUpdate(values);
        }
        /**
         * Runs on the main thread unless the load was cancelled. After a successful load,
         * selectItem(0) on the activity is called before the dialog is dismissed; after a failed
         * one, the screen stays as it was and a message says so.
         */
        @Override
        protected void onPostExecute(String result)
        {if (result != null) {activity.showMatches(partite);
            activity.selectItem(0);}
            else Toast.makeText(activity, "Caricamento non riuscito", Toast.LENGTH_LONG).show();
            // Reached on both branches, so a successful load and a failed one each close the
            // dialog.
            progressD.dismiss();}
    }
    /**
     * Called from onCreate after Parse.initialize. It is protected, so a subclass can change what
     * runs at startup.
     */
    protected void initSingletons()
    {
        MySingleton.initInstance();
    }
    public void customAppMethod()
    {
    }
}
