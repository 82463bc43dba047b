/*
 * Runs the start screen: it styles the title, builds intents with an adLoaded flag and passes them
 * to a_2, asks for external storage permissions, and opens ChooseOption when the start button is
 * pressed. In the background it downloads two XML feeds into files at the root of external storage
 * and parses the exit feed file into three parallel arrays of apk ids, app names and image URLs.
 * All three tasks are queued from onCreate; with AsyncTask's default serial executor they run in
 * the order start-feed download, exit-feed parse, exit-feed download, so the parse reads whatever
 * exit file an earlier launch left behind.
 */
package com.tl.blend.photoeditor;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import b.b.c.h;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * The three String arrays are shared between the parse task's two phases: doInBackground sizes
 * them and onPostExecute fills them on the main thread.
 */
public class MainActivity extends h {

    /**
     * Source of the feed that DemoDownloadTask saves.
     */
    public String startAdUrl = "http://www.adfeed.example/adfiles/StartAdFile.xml";
    /**
     * Source of the feed that ExitAdDownloadTask saves and ExitAdParseTask later reads.
     */
    public String exitAdUrl = "http://www.adfeed.example/adfiles/exitad.xml";
    /**
     * parseBoolean(null) returns false, so this starts as Boolean.FALSE.
     */
    private Boolean result = Boolean.parseBoolean(null);
    /**
     * Null until the exit feed is parsed; after that each array has one slot per application
     * element, and index i in all three describes the same entry.
     */
    public String[] apkIds = null;
    public String[] appNames = null;
    public String[] imageUrls = null;
    public ImageButton startButton;
    public Button blankButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.v().c();

        // Read once for the first permission check; the second check reads SDK_INT directly and
        // gets the same value.
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        setContentView(R.layout.activity_main);
        startButton = findViewById(R.id.button_id);

        TextView textView = findViewById(R.id.text1);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/BACK_TO_BLACK_DEMO_REGULAR.TTF");
        textView.setTypeface(typeface);

        // Two identical rounds follow, each building one intent per action name with adLoaded set
        // to true and passing it to a_2, so each action is passed twice.
        System.out.println("facebook Ad loaded --------------------------------");
        Intent intent = new Intent("AdLoadedNotification");
        intent.putExtra("adLoaded", true);
        b.q.a.a_2.a(this).c(intent);
        Intent intent_share = new Intent("AdLoadedNotification_share");
        intent_share.putExtra("adLoaded", true);
        b.q.a.a_2.a(this).c(intent_share);


        System.out.println("Admob Ad loaded ___________________________________");
        Intent intent1 = new Intent("AdLoadedNotification");
        intent1.putExtra("adLoaded", true);
        b.q.a.a_2.a(this).c(intent1);
        Intent intent_share1 = new Intent("AdLoadedNotification_share");
        intent_share1.putExtra("adLoaded", true);
        b.q.a.a_2.a(this).c(intent_share1);

        // Runtime permission checks exist only from API 23 (M); older versions grant manifest
        // permissions at install time.
        if (currentapiVersion >= android.os.Build.VERSION_CODES.M) {

            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Request code 51 is the one handled in onRequestPermissionsResult; the read
                // request below uses code 1, which has no case there, so its answer triggers
                // nothing.
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 51);
                //After this point you wait for callback in onRequestPermissionsResult(int, String[], int[]) overriden method
            }
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }

        new DemoDownloadTask().execute();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent i1 = new Intent(getApplicationContext(), ChooseOption.class);
                startActivity(i1);
            }
        });
        // The blank button is black and INVISIBLE, so it keeps its place in the layout but shows
        // nothing.
        blankButton = findViewById(R.id.blank);
        blankButton.setBackgroundColor(Color.BLACK);
        blankButton.setVisibility(View.INVISIBLE);

        System.out.println("++++++++Entered");
        // Queued before the exit download, so under the serial executor it parses the exit file
        // saved earlier, not the one fetched in this launch; on a first launch the file is
        // missing, the parse fails and the arrays stay null.
        new ExitAdParseTask().execute();
        new ExitAdDownloadTask().execute();


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the write-permission request (code 51) is answered here.
        switch (requestCode) {
            case 51:
                // If request is cancelled, the result arrays are empty: that counts as refused.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // The value from canWrite is discarded, so a grant changes nothing on screen.
                    Environment.getExternalStorageDirectory().canWrite();


                } else {
                    // LENGTH_INDEFINITE keeps the message up until it is dismissed or its action
                    // is used.
                    Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), "App Requires Storage Permissions Please Enable it", Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction("ENABLE", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Opens this app's system settings page
                                    Intent i = new Intent();
                                    i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    i.addCategory(Intent.CATEGORY_DEFAULT);
                                    // The package: URI selects this app's own details page in
                                    // system settings.
                                    i.setData(Uri.parse("package:" + getPackageName()));
                                    // NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS keep the
                                    // settings screen out of this app's back stack and the recents
                                    // list, so going back leaves it behind.
                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                    i.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                    startActivity(i);
                                }
                            });
                    snackbar.l(Color.RED);

                    TextView textView = snackbar.c_4.findViewById(R.id.snackbar_text);
                    textView.setTextColor(Color.WHITE);
                    snackbar.m();

                }
                break;
        }

    }

    /**
     * Downloads the start feed to a file in external storage; doInBackground returns null on every
     * path, and onPostExecute does nothing with it.
     */
    public class DemoDownloadTask extends AsyncTask<String, Void, URLConnection> {

        @Override
        public void onPreExecute() {
        }

        public URLConnection doInBackground(String... args) {
            try {
                URL url = new URL(startAdUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                // connect opens the request before the target file is touched, so a failing
                // connection throws IOException and leaves any old file in place.
                connection.connect();

                File file = new File(Environment.getExternalStorageDirectory(), "2131099719Demo.xml");
                // Any old copy is deleted and a new empty file created before the body is read, so
                // if getInputStream then fails, e.g. on an HTTP error status, an empty file is
                // left behind.
                if(file.exists()) {
                    boolean deleted = file.delete();
                    if (deleted)
                        System.out.println("file Deleted :");
                    else
                        System.out.println("file not Deleted :");
                }

                file.createNewFile();
                FileOutputStream fileOutput = new FileOutputStream(file);
                InputStream inputStream = connection.getInputStream();

                // The content length is read but its value is discarded; the loop below copies
                // until read reports end of stream.
                connection.getContentLength();
                // Copies in 1024-byte chunks, writing only the bytes each read returned; e.g. a
                // 2500-byte body is written as 1024, 1024 and 452.
                byte[] buffer = new byte[1024];
                int bufferLength = 0;

                while ((bufferLength = inputStream.read(buffer)) > 0) {
                    fileOutput.write(buffer, 0, bufferLength);
                }
                fileOutput.close();
                inputStream.close();
                connection.disconnect();
            } catch (MalformedURLException e) {
                // Errors are only printed, and the task ends with null just as on success.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        public void onPostExecute(URLConnection c) {

        }
    }

    /**
     * Parses the saved exit file; doInBackground only sizes the three arrays, and onPostExecute
     * fills them on the main thread from the returned NodeList.
     */
    public class ExitAdParseTask extends AsyncTask<String, Void, Object> {
        @Override
        public void onPreExecute() {
        }

        @Override
        public Object doInBackground(String... params) {
            org.w3c.dom.Document doc = null;
            try {
                DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
                // Entity references stay as nodes instead of being replaced by their replacement
                // text.
                dbf.setExpandEntityReferences(false);
                DocumentBuilder db = dbf.newDocumentBuilder();
                File sdCard = Environment.getExternalStorageDirectory();
                File data_file = new File(sdCard, "2131099719exitadd.xml");
                String xmlData = data_file.getPath();
                FileInputStream fs;
                // A missing file throws FileNotFoundException, caught below, so the method returns
                // null and the arrays keep their earlier values.
                fs = new FileInputStream(xmlData);
                doc = db.parse(new InputSource(fs));
                fs.close();
                // normalize merges adjacent text nodes, so each tag's value can be read later as
                // its single first child.
                doc.getDocumentElement().normalize();

                NodeList node = doc.getElementsByTagName("application");

                System.out.println("Node" + node.getLength());
                // Allocating here drops any earlier contents, e.g. three application elements give
                // three empty slots in each array.
                apkIds = new String[node.getLength()];
                appNames = new String[node.getLength()];
                imageUrls = new String[node.getLength()];
                // The NodeList goes to onPostExecute as an Object and is cast back there.
                return node;
            } catch (Exception e) {
                System.out.println("XML Pasing Excpetion = " + e);
            }

            return null;
        }

        @Override
        public void onPostExecute(Object nodeList) {
            NodeList node = null;
            try {
                node = (NodeList) nodeList;
                for (int i = 0; i < node.getLength(); i++) {
                    // Each application element is expected to hold apkid, appname and imageurl
                    // children, and only the first element of each tag is read.
                    Element appElement = (Element) node.item(i);

                    NodeList apkId = appElement.getElementsByTagName("apkid");
                    Element element = (Element) apkId.item(0);
                    NodeList apkIdNodes = element.getChildNodes();
                    // The value is the first child node's text; a missing tag or empty element
                    // throws, and the empty catch ends the whole loop, leaving this and later
                    // slots null while earlier ones keep their values.
                    apkIds[i] = apkIdNodes.item(0).getNodeValue();
                    System.out.println("+++++value1" + apkIds.length);


                    NodeList appName = appElement.getElementsByTagName("appname");
                    element = (Element) appName.item(0);
                    NodeList appNameNodes = element.getChildNodes();
                    appNames[i] = appNameNodes.item(0).getNodeValue();
                    System.out.println("++++++value2" + appNames.length);

                    NodeList imgUrl = appElement.getElementsByTagName("imageurl");
                    element = (Element) imgUrl.item(0);
                    NodeList imageUrlNodes = element.getChildNodes();
                    imageUrls[i] = imageUrlNodes.item(0).getNodeValue();
                    System.out.println("+++++++++++value3" + imageUrls.length);

                }
            } catch (Exception e) {
            }

        }
    }

    /**
     * Same download steps as DemoDownloadTask, but for the exit feed and the file that
     * ExitAdParseTask reads.
     */
    public class ExitAdDownloadTask extends AsyncTask<String, Void, URLConnection> {

        @Override
        public void onPreExecute() {
        }

        public URLConnection doInBackground(String... args) {
            try {
                URL url = new URL(exitAdUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // Same file name as in ExitAdParseTask; the two must stay in step for the parse to
                // find the download.
                File file = new File(Environment.getExternalStorageDirectory(), "2131099719exitadd.xml");
                if(file.exists()) {
                    boolean deleted = file.delete();
                    if (deleted)
                        System.out.println("file Deleted :");
                    else
                        System.out.println("file not Deleted :");
                }

                file.createNewFile();
                FileOutputStream fileOutput = new FileOutputStream(file);
                InputStream inputStream = connection.getInputStream();

                connection.getContentLength();
                byte[] buffer = new byte[1024];
                int bufferLength = 0;

                while ((bufferLength = inputStream.read(buffer)) > 0) {
                    fileOutput.write(buffer, 0, bufferLength);
                }
                fileOutput.close();
                inputStream.close();
                connection.disconnect();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        public void onPostExecute(URLConnection c) {

        }
    }

}
