import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Build step of the app module, before compiling:
 * 1. Debian's aapt links the app's res/ with every repacked AAR's res/ into the resource file that Robolectric
 *    loads, and writes the app's R. Every other R package (the libraries' and those that the code imports) gets
 *    an R whose nested classes extend the app R's, so that each holds the final ids.
 * 2. The Kotlin files that the app pom's compiler excludes do not name are copied for the Kotlin compiler,
 *    which has no excludes of its own.
 * 3. Robolectric's test_config.properties points at the resource file and the manifest (without receivers).
 * Usage: java AndroidResources.java APP_DIR LIBS_RES_DIR OUT_DIR
 */
public class AndroidResources {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /** The package of the app's R (the code imports it); the application id is the manifest's package. */
    static final String APP_PACKAGE = "com.zenrolio.calculator.droidphone";

    public static void main(String[] args) throws Exception {
        Path app = Paths.get(args[0]).toAbsolutePath().normalize(), root = app.getParent();
        Path libsRes = Paths.get(args[1]).toAbsolutePath(), out = Paths.get(args[2]).toAbsolutePath();
        Path manifest = root.resolve("src/main/AndroidManifest.xml"), javaSrc = root.resolve("src/main/java");
        Path gen = out.resolve("generated-sources/r"), apk = out.resolve("resources.ap_");
        deleteTree(gen);
        Files.createDirectories(gen);

        List<Path> libs;
        try (Stream<Path> s = Files.list(libsRes)) { libs = s.sorted().collect(Collectors.toList()); }
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", FRAMEWORK, "-J", gen.toString(),
                "-F", apk.toString(), "--custom-package", APP_PACKAGE, "--output-text-symbols", out.toString(), "-S", root.resolve("src/main/res").toString()));
        if (Files.isDirectory(root.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(root.resolve("src/main/assets").toString()); }
        Set<String> packages = new TreeSet<>();
        Map<String, Path> libraryOf = new HashMap<>();
        for (Path lib : libs) {
            if (Files.isDirectory(lib.resolve("res"))) { cmd.add("-S"); cmd.add(lib.resolve("res").toString()); }
            Path m = lib.resolve("AndroidManifest.xml");
            if (Files.exists(m)) {
                Matcher pm = Pattern.compile("package=\"([\\w.]+)\"").matcher(Files.readString(m));
                if (pm.find()) { packages.add(pm.group(1)); libraryOf.put(pm.group(1), lib); }
            }
        }
        Set<String> libraryPackages = new HashSet<>(packages);
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Path appR = gen.resolve(APP_PACKAGE.replace('.', '/')).resolve("R.java");
        String r = Files.readString(appR).replace("public final class R", "public class R")
                .replace("public static final class", "public static class");
        Files.writeString(appR, r);
        List<String> types = new ArrayList<>();
        Matcher tm = Pattern.compile("public static class (\\w+)").matcher(r);
        while (tm.find()) types.add(tm.group(1));

        List<Path> sources = new ArrayList<>();
        try (Stream<Path> s = Files.walk(javaSrc)) { s.filter(f -> f.toString().matches(".*\\.(java|kt)")).forEach(sources::add); }
        Set<String> handWritten = new HashSet<>();
        for (Path f : sources) {
            if (f.getFileName().toString().equals("R.java")) handWritten.add(javaSrc.relativize(f.getParent()).toString().replace('/', '.'));
        }
        Pattern imp = Pattern.compile("import\\s+([\\w.]+)\\.R\\b"), qual = Pattern.compile("\\b([a-z]\\w*(?:\\.\\w+)+)\\.R\\.[a-z]");
        Pattern pkg = Pattern.compile("^package\\s+([\\w.]+)", Pattern.MULTILINE), bare = Pattern.compile("(?<![\\w.])R\\.[a-z]\\w*\\.");
        for (Path f : sources) {
            String text = Files.readString(f);
            Matcher m = imp.matcher(text);
            boolean imported = false;
            while (m.find()) { packages.add(m.group(1)); imported = true; }
            m = qual.matcher(text);
            while (m.find()) packages.add(m.group(1));
            Matcher pm = pkg.matcher(text);
            if (!imported && pm.find() && bare.matcher(text).find()) packages.add(pm.group(1));
        }
        packages.remove(APP_PACKAGE);
        packages.remove("android");
        packages.removeAll(handWritten);
        // The app's own R packages also declare the app's own resources as fields, for code that reads them by reflection.
        Map<String, StringBuilder> own = appOwnFields(root.resolve("src/main/res"), out.resolve("R.txt"));
        for (String p2 : packages) {
            boolean library = libraryPackages.contains(p2);
            StringBuilder sb = new StringBuilder("/* Generated by build/AndroidResources.java: the ids of the app's R. */\npackage ")
                    .append(p2).append(";\n\npublic final class R {\n");
            Map<String, StringBuilder> fields = library ? dropped(libraryOf.get(p2).resolve("R.txt"), out.resolve("R.txt")) : own;
            for (String t : types) {
                sb.append("  public static final class ").append(t).append(" extends ").append(APP_PACKAGE).append(".R.").append(t)
                        .append(" {").append(!fields.containsKey(t) ? "" : "\n" + fields.get(t) + "  ").append("}\n");
            }
            Path target = gen.resolve(p2.replace('.', '/')).resolve("R.java");
            Files.createDirectories(target.getParent());
            Files.writeString(target, sb.append("}\n"));
        }

        // Kotlin sources that are in the build
        Path kotlin = out.resolve("kotlin-sources");
        deleteTree(kotlin);
        List<PathMatcher> excluded = new ArrayList<>();
        Matcher em = Pattern.compile("<exclude>([^<]+)</exclude>").matcher(Files.readString(app.resolve("pom.xml")));
        while (em.find()) {
            String glob = em.group(1).trim();
            excluded.add(FileSystems.getDefault().getPathMatcher("glob:" + glob));
        }
        for (Path f : sources) {
            Path rel = javaSrc.relativize(f);
            if (!f.toString().endsWith(".kt") || excluded.stream().anyMatch(x -> x.matches(rel))) continue;
            Path target = kotlin.resolve(rel);
            Files.createDirectories(target.getParent());
            Files.copy(f, target);
        }
        Files.createDirectories(kotlin);

        Path config = out.resolve("test-config/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Robolectric builds every manifest receiver before Application.onCreate, which a device never
        // does; the tests' copy of the manifest leaves them out, and widget tests build their provider.
        Path testManifest = out.resolve("test-config/AndroidManifest.xml");
        Files.writeString(testManifest, Files.readString(manifest).replaceAll("(?s)\\s*<receiver\\b[^>]*?(?:/>|>.*?</receiver>)", ""));
        Matcher id = Pattern.compile("package=\"([\\w.]+)\"").matcher(Files.readString(manifest));
        id.find();
        Files.writeString(config, "android_resource_apk=" + apk + "\nandroid_merged_manifest=" + testManifest
                + "\nandroid_custom_package=" + id.group(1) + "\n");
    }

    /**
     * A library's styleable indices of framework attrs that RepackAars dropped (newer than API 29): each takes the
     * index of the library's own attr of the same name, so that the library's code reads that one instead.
     */
    static Map<String, StringBuilder> dropped(Path libSymbols, Path symbols) throws IOException {
        Map<String, String> linked = new HashMap<>();
        for (String line : Files.readAllLines(symbols)) {
            String[] p = line.split(" ", 4);
            linked.put(p[1] + " " + p[2], p[3]);
        }
        Map<String, StringBuilder> fields = new HashMap<>();
        if (!Files.exists(libSymbols)) return fields;
        for (String line : Files.readAllLines(libSymbols)) {
            String[] p = line.split(" ", 4);
            String own = p[2].replace("_android_", "_");
            if (p[0].equals("int") && !linked.containsKey(p[1] + " " + p[2]) && linked.containsKey(p[1] + " " + own)) {
                fields.computeIfAbsent(p[1], k -> new StringBuilder())
                        .append("    public static final int ").append(p[2]).append(" = ").append(linked.get(p[1] + " " + own)).append(";\n");
            }
        }
        return fields;
    }

    /** Field lines, by type, of the resources that src/main/res itself defines, with the ids aapt gave them. */
    static Map<String, StringBuilder> appOwnFields(Path res, Path symbols) throws IOException {
        Set<String> names = new HashSet<>();
        Pattern value = Pattern.compile("<([\\w-]+)\\s+(?:type=\"(\\w+)\"\\s+)?name=\"([\\w.]+)\""), id = Pattern.compile("@\\+id/(\\w+)");
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String dir = f.getParent().getFileName().toString().split("-")[0], file = f.getFileName().toString();
                if (!dir.equals("values")) names.add(dir + " " + file.substring(0, file.indexOf('.')).replace('.', '_'));
                if (!file.endsWith(".xml")) continue;
                String text = Files.readString(f);
                Matcher m = id.matcher(text);
                while (m.find()) names.add("id " + m.group(1));
                if (!dir.equals("values")) continue;
                m = value.matcher(text);
                while (m.find()) {
                    String type = m.group(2) != null ? m.group(2) : m.group(1).equals("string-array") || m.group(1).equals("integer-array") ? "array" : m.group(1);
                    names.add((type.equals("declare-styleable") ? "styleable" : type) + " " + m.group(3).replace('.', '_'));
                }
            }
        }
        Map<String, StringBuilder> fields = new HashMap<>();
        for (String line : Files.readAllLines(symbols)) {
            String[] p = line.split(" ", 4);
            if (p[0].equals("int") && names.contains(p[1] + " " + p[2])) {
                fields.computeIfAbsent(p[1], k -> new StringBuilder())
                        .append("    public static final int ").append(p[2]).append(" = ").append(p[3]).append(";\n");
            }
        }
        return fields;
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
