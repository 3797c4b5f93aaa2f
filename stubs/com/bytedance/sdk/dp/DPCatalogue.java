// Stand-in for the Pangrowth drama SDK (not served): serves the dramas of a JSON catalogue file (see DPCatalogue).
package com.bytedance.sdk.dp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The catalogue is a JSON array of dramas in the file named by the system property {@value #PROPERTY};
 * without that file it is empty.
 */
final class DPCatalogue {
    static final String PROPERTY = "dp.catalogue";

    private DPCatalogue() {
    }

    static List<DPDrama> load() throws IOException, JSONException {
        List<DPDrama> dramas = new ArrayList<>();
        String path = System.getProperty(PROPERTY);
        if (path == null || !new File(path).isFile()) {
            return dramas;
        }
        JSONArray array = new JSONArray(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            DPDrama drama = new DPDrama();
            drama.id = item.getLong("id");
            drama.title = item.optString("title");
            drama.coverImage = item.optString("coverImage");
            drama.status = item.optInt("status");
            drama.total = item.optInt("total", 1);
            drama.index = item.optInt("index", 1);
            drama.type = item.optString("type");
            drama.desc = item.optString("desc");
            drama.scriptName = item.optString("scriptName");
            drama.scriptAuthor = item.optString("scriptAuthor");
            dramas.add(drama);
        }
        return dramas;
    }

    static DPDrama find(long id) throws IOException, JSONException {
        for (DPDrama drama : load()) {
            if (drama.id == id) {
                return drama;
            }
        }
        return null;
    }
}
