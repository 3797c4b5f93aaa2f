// Build step run by exec-maven-plugin at generate-sources (single-file launch, JDK only):
//  1. unpacks the classes of the AARs Maven copied (target/aar/main -> target/classes, test-only AARs ->
//     target/aar-test-classes), since Maven puts no AAR on a class path;
//  2. links the app's resources and the AARs' with Debian's aapt into R.java for every R package the sources import
//     (and each AAR's own package) and into target/resources.ap_, which Robolectric loads;
//  3. generates the protobuf message classes of src/main/proto with protoc into target/generated-sources/proto;
//  4. copies src/main/java into target/generated-sources/built, leaving out the files named in pending-sources.txt
//     (first-commit files not yet in the build).
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class Prepare {
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = Paths.get(args[1]);
        String frameworkRes = args[2];
        Path classes = target.resolve("classes"), testClasses = target.resolve("aar-test-classes");
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);
        Set<String> packages = new TreeSet<>();
        List<Path> resDirs = new ArrayList<>();
        Set<String> mainNames = new HashSet<>();
        for (Path aar : list(target.resolve("aar/main"))) {
            mainNames.add(aar.getFileName().toString());
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            // the old support library (ARouter's runtime needs its classes) and DoKit bring resources that clash
            // with AndroidX or need libraries DoKit's own screens use: their classes only
            boolean classesOnly = name.startsWith("com.android.support.") || name.startsWith("android.arch.")
                    || name.startsWith("io.github.didi.dokit.");
            Path res = classesOnly ? null : target.resolve("aar-res").resolve(name);
            String pkg = unpackAar(aar, classes, res);
            if (pkg != null) packages.add(pkg);
            if (res != null && Files.isDirectory(res.resolve("res"))) resDirs.add(res.resolve("res"));
        }
        for (Path aar : list(target.resolve("aar/test")))
            if (!mainNames.contains(aar.getFileName().toString())) unpackAar(aar, testClasses, null);

        Path src = base.resolve("src/main/java"), built = target.resolve("generated-sources/built");
        Set<String> pending = new HashSet<>();
        for (String listName : new String[]{"pending-sources.txt", "pending-new.txt"}) {
            Path list = base.resolve(listName);
            if (Files.exists(list))
                for (String line : Files.readAllLines(list)) if (!line.isBlank() && !line.startsWith("#")) pending.add(line.trim());
        }
        deleteTree(built);
        Pattern rImport = Pattern.compile("^import ([a-z][\\w.]*)\\.R;?\\s*$", Pattern.MULTILINE);
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String rel = base.relativize(f).toString();
                if (pending.contains(rel)) continue;
                Path to = built.resolve(src.relativize(f).toString());
                Files.createDirectories(to.getParent());
                Files.copy(f, to);
                Matcher m = rImport.matcher(Files.readString(f));
                while (m.find()) packages.add(m.group(1));
            }
        }

        Path protoDir = base.resolve("src/main/proto"), protoOut = target.resolve("generated-sources/proto");
        deleteTree(protoOut);
        Files.createDirectories(protoOut);
        if (Files.isDirectory(protoDir)) {
            List<String> protoc = new ArrayList<>(List.of("protoc", "-I" + protoDir, "--java_out=" + protoOut));
            try (Stream<Path> s = Files.walk(protoDir)) {
                s.filter(f -> f.toString().endsWith(".proto")).sorted().forEach(f -> protoc.add(f.toString()));
            }
            if (new ProcessBuilder(protoc).inheritIO().start().waitFor() != 0) throw new IllegalStateException("protoc failed");
        }

        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes,
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString()));
        if (Files.isDirectory(base.resolve("src/main/res"))) { cmd.add("-S"); cmd.add(base.resolve("src/main/res").toString()); }
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        packages.remove(manifestPackage(Files.readString(base.resolve("src/main/AndroidManifest.xml"))));
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    static List<Path> list(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) { return s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
    }

    static String manifestPackage(String manifest) {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
        return m.find() ? m.group(1) : null;
    }

    /** Unpacks an AAR's classes.jar and libs/*.jar (classes, and the Kotlin module files that let Kotlin find
     *  top-level functions) into classesDir and, if resDir is given, its res/ there. */
    static String unpackAar(Path aar, Path classesDir, Path resDir) throws IOException {
        String pkg = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            if (c.isDirectory() || c.getName().endsWith("module-info.class")
                                    || !(c.getName().endsWith(".class") || c.getName().endsWith(".kotlin_module"))) continue;
                            Path to = classesDir.resolve(c.getName());
                            Files.createDirectories(to.getParent());
                            if (c.getName().startsWith("com/alibaba/android/arouter/")) Files.write(to, jetify(jar.readAllBytes()));
                            else Files.copy(jar, to, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                } else if (n.equals("AndroidManifest.xml") && resDir != null) {
                    pkg = manifestPackage(new String(zip.getInputStream(e).readAllBytes()));
                } else if (resDir != null && n.startsWith("res/") && !e.isDirectory()) {
                    Path to = resDir.resolve(n);
                    Files.createDirectories(to.getParent());
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    String dir = to.getParent().getFileName().toString();
                    if (n.endsWith(".xml") && (dir.startsWith("values") || dir.startsWith("layout")))
                        data = rewrite(new String(data, "UTF-8"), dir).getBytes("UTF-8");
                    Files.write(to, data);
                }
            }
        }
        return pkg;
    }

    /** What the Android build's jetifier does to ARouter, a support-library AAR in an AndroidX app: its support
     *  Fragment classes become AndroidX's, so a fragment route hands its extras to the fragment as arguments. */
    static byte[] jetify(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.write(in.readNBytes(8));
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            if (tag == 1) out.writeUTF(in.readUTF().replace("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"));
            else if (tag == 5 || tag == 6) { out.write(in.readNBytes(8)); i++; }
            else out.write(in.readNBytes(tag == 15 ? 3 : tag == 7 || tag == 8 || tag == 16 || tag == 19 || tag == 20 ? 2 : 4));
        }
        out.write(in.readAllBytes());
        return bytes.toByteArray();
    }

    /** What Debian's old aapt can't read in newer AARs: redefined android: attrs, <id> tags, forward @id refs. */
    static String rewrite(String xml, String dir) {
        if (dir.startsWith("layout")) return xml.replace("\"@id/", "\"@+id/");
        xml = xml.replaceAll("<attr format=\"[^\"]*\" name=\"(android:\\w+)\"", "<attr name=\"$1\"")
                .replaceAll("(<attr name=\"android:\\w+\")\\s+format=\"[^\"]*\"", "$1");
        return xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item name=\"$1\" type=\"id\"/>");
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
