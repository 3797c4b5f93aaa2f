package com.hh.pangle.loader;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Tests' drama catalogue: writes the JSON to a temporary file and names it to the drama source (README). */
public final class TestCatalogue {
    private TestCatalogue() {
    }

    public static void use(String json) throws IOException {
        File catalogue = File.createTempFile("dramas", ".json");
        catalogue.deleteOnExit();
        Files.write(catalogue.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("dp.catalogue", catalogue.getPath());
    }
}
