// Stand-in for Firebase Realtime Database: one JSON tree kept in the app's files dir (firebase-database.json).
package com.google.firebase.database;

import android.app.ActivityThread;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class FirebaseDatabase {
    // What the tree holds before anything is written: the update flags of the remote database, off.
    private static final String INITIAL = "{\"AppVersionAndroid\":{\"shouldPresentUpdatePopUp\":false,\"shouldPresentForceUpdate\":false}}";
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    private static File file() {
        return new File(ActivityThread.currentApplication().getFilesDir(), "firebase-database.json");
    }

    static JSONObject load() throws IOException, JSONException {
        File file = file();
        return new JSONObject(file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : INITIAL);
    }

    static void save(JSONObject root) throws IOException {
        Files.write(file().toPath(), root.toString().getBytes(StandardCharsets.UTF_8));
    }
}
