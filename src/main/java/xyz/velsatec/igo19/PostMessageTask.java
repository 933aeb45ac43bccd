package xyz.velsatec.igo19;

import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * Sends a game record to a server in the background as a URL-encoded POST with fields sgf and
 * version, taken from the first and second arguments. The target comes from system property
 * igo19.kifu.url, falling back to a built-in default address. The response is ignored, an
 * IOException is only printed, and the result is always null.
 */
public class PostMessageTask extends AsyncTask<String,Integer,Integer> {
    @Override
    protected Integer doInBackground(String... contents) {
        HttpClient httpcl = new DefaultHttpClient();
        HttpPost httpp = new HttpPost(System.getProperty("igo19.kifu.url", "http://kifu.example/cakephp/Kifu19/save"));
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Callers must pass at least two strings, or indexing fails before any request is sent.
        params.add(new BasicNameValuePair("sgf", contents[0]));
        params.add(new BasicNameValuePair("version", contents[1]));
        try {
            httpp.setEntity(new UrlEncodedFormEntity(params, "utf-8"));
            httpcl.execute(httpp);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
