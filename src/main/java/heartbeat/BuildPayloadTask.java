package heartbeat;

import android.util.Base64;
import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the heart beat payload: a JSON object with the following key value pairs, gzipped
 * and encoded as URL-safe base64 without padding or line wraps.
 *
 * <ul>
 *   <li>"heartbeats" -> a JSON array of the stored heart beats, each with an "agent" and its
 *       "dates".
 *   <li>"version" -> the version of the payload, i.e. "2".
 * </ul>
 *
 * <p>The stored heart beats are deleted once read.
 */
public final class BuildPayloadTask implements Callable<String> {

  public final HeartBeatController controller;

  public BuildPayloadTask(HeartBeatController controller) {
    this.controller = controller;
  }

  @Override
  public final String call() throws IOException, JSONException {
    // Held for the whole read-then-delete so no heart beat stored in between is lost or counted
    // twice.
    synchronized (controller) {
      HeartBeatStorage storage = controller.storage.get();
      List<HeartBeatData> storedHeartBeats = storage.getAllHeartBeats();
      // Deleted before encoding; if encoding then throws, the beats read here are gone.
      storage.deleteAllHeartBeats();
      JSONArray heartBeatsJson = new JSONArray();
      for (int i = 0; i < storedHeartBeats.size(); i++) {
        HeartBeatData heartBeat = storedHeartBeats.get(i);
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("agent", heartBeat.getUserAgent());
        jsonObject.put("dates", new JSONArray(heartBeat.getUsedDates()));
        heartBeatsJson.put(jsonObject);
      }
      JSONObject root = new JSONObject();
      root.put("heartbeats", heartBeatsJson);
      root.put("version", "2");

      ByteArrayOutputStream out = new ByteArrayOutputStream();
      // Streams nest so bytes go JSON, then gzip, then base64; closing the outer gzip stream first
      // flushes the gzip trailer into the encoder before it finishes.
      try (
          Base64OutputStream b64out = new Base64OutputStream(out, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
          GZIPOutputStream gzipOutputStream = new GZIPOutputStream(b64out)) {
        gzipOutputStream.write(root.toString().getBytes("UTF-8"));
      }
      // The base64 alphabet is ASCII, so decoding the buffer as UTF-8 gives the encoded text
      // unchanged.
      return new String(out.toString("UTF-8"));
    }
  }

}
